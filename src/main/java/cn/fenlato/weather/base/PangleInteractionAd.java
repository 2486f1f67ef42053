/*
 * Requests one interstitial express ad from the Pangle SDK for the given activity and shows the
 * first one returned over that activity. A failure is only logged. Each call to loadAd makes a new
 * request.
 */
package cn.fenlato.weather.base;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * An interstitial ad shown over the activity once it has loaded.
 */
public class PangleInteractionAd {

    private static final String TAG = "PangleInteractionAd";
    private static final String CODE_ID = "weather_interaction";

    public void loadAd(Activity activity) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Asks for a single ad with an accepted express size of 300 by 300.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();
        Log.i(TAG, "load interaction ad");
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "no interaction ad: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is shown; a null or empty list shows nothing.
                if (ads != null && !ads.isEmpty()) {
                    ads.get(0).showInteractionExpressAd(activity);
                }
            }
        });
    }
}
