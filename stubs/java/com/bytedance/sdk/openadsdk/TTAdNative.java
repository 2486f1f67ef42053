// Stand-in for the Pangle ad SDK's TTAdNative (an ad service, not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Loads ads; answers arrive through the listener.
 */
public interface TTAdNative {

    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);

    /** Told the outcome of a load. */
    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
