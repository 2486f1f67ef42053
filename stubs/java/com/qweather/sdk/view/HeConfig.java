/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.view;

/** Keeps the account settings; the stand-in answers from its own data. */
public class HeConfig {
    static String publicId, key;
    static boolean bizService;

    /**
     * The values are kept but never read here; the SDK uses them to authenticate its requests.
     */
    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.key = key;
    }

    public static void switchToBizService() { bizService = true; }
}
