// Stand-in for the XUtil library's StringUtils (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xutil.common;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or zero length. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
