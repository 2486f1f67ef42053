// Stand-in for the XUI library's XUI entry point (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application so library helpers can reach a context.
 */
public final class XUI {

    private static Application sContext;

    private XUI() {
    }

    /** Stores the application. */
    public static void init(Application app) {
        sContext = app;
    }

    /** The application given to {@link #init}, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
