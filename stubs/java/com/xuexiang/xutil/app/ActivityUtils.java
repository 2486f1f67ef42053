// Stand-in for the XUtil library's ActivityUtils (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xui.XUI;

/**
 * Activity helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts the activity from the application context (hence in a new task). */
    public static void startActivity(Class<? extends Activity> clazz) {
        Context context = XUI.getContext();
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
