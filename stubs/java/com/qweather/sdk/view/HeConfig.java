/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.view;

/** Holds the account settings; the stand-in answers from its own data, so they are only kept. */
public class HeConfig {
    static String publicId;
    static String key;
    static boolean bizService;

    /** Stores the account's public id and key. */
    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.key = key;
    }

    /** Records that the business service was chosen; there is no other server to switch to. */
    public static void switchToBizService() {
        bizService = true;
    }
}
