// Stand-in for the Pangle ad SDK's TTAdSdk (an ad service, not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Entry point; its ad manager answers every load with no fill.
 */
public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
