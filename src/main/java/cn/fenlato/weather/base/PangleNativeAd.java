/*
 * Loads one express feed ad and puts its view in the given container, replacing what was there. On
 * error the container is emptied. When the load returns no ads, the container is left as it was.
 */
package cn.fenlato.weather.base;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * A native (feed) ad placed in a container of the page; with no ad the container stays empty.
 */
public class PangleNativeAd {

    private static final String TAG = "PangleNativeAd";
    private static final String CODE_ID = "weather_native";

    public void loadAd(FrameLayout container, Activity activity) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(340, 0)
                .build();
        Log.i(TAG, "load native ad");
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "no native ad: " + code + " " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The ad is rendered, then the container's old children are removed so exactly one
                // ad view is shown.
                ad.render();
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }
}
