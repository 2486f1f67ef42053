// Stand-in for the Pangle ad SDK's TTAdManager (an ad service, not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Makes ad loaders. Every load is answered with onError(20001, "no fill") on the main thread,
 * after the load call has returned.
 */
public class TTAdManager {

    /** Error code of an empty answer. */
    static final int NO_FILL_CODE = 20001;
    static final String NO_FILL_MESSAGE = "no fill";

    /**
     * The context is ignored, and the loader never contacts Pangle's servers; the SDK's loader
     * requests ads over the network and can deliver them.
     */
    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /** A loader that never has an ad. */
    private static final class NoFillAdNative implements TTAdNative {

        private final Handler mMainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            answerNoFill(listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            answerNoFill(listener);
        }

        private void answerNoFill(final NativeExpressAdListener listener) {
            if (listener == null) {
                return;
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
                }
            });
        }
    }
}
