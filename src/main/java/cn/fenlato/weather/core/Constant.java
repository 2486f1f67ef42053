/*
 * Static values shared across the app: server addresses built from one base, a load flag, a header
 * factory and the ad switch.
 */
package cn.fenlato.weather.core;

import cn.fenlato.weather.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    public static boolean isLoadSuccess = false;

    /**
     * The maker's server. By default the version server stand-in on this machine (see README);
     * the system property "weather.server" points the app elsewhere.
     */
    private static final String SERVER = System.getProperty("weather.server", "http://127.0.0.1:8080");

    /**
     * Each address is the server base plus a fixed path; for example, "/version" is appended to
     * the base for the version check.
     */
    public static String version_link = SERVER + "/version";
    public static String privacy_policy_url = SERVER + "/privacy";
    public static String user_agreement_url = SERVER + "/agreement";

    /**
     * A new map each call, so a caller can add its own request headers.
     */
    public static Map<String, String> getHeader() {
        return new HashMap<>();
    }

    /**
     * Ads show unless the version server switched them off ("cloes", as WeatherApplication stores it).
     */
    public static boolean checkAdState() {
        // An unset key reads as the empty string, so ads stay on until exactly "cloes" has been
        // stored.
        return !"cloes".equals(MMKVUtils.getString("ad_state", ""));
    }
}
