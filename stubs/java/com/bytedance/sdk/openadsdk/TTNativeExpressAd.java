// Stand-in for the Pangle ad SDK's TTNativeExpressAd (an ad service, not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * A loaded express ad. The stand-in never loads one.
 */
public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();

    void showInteractionExpressAd(Activity activity);
}
