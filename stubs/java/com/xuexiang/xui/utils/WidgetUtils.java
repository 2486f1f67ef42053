// Stand-in for the XUI library's WidgetUtils (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xui.utils;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

/**
 * Widget factory helpers.
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /** A new loading dialog showing this message. */
    public static LoadingDialog getLoadingDialog(Context context, String message) {
        return new LoadingDialog(context, message);
    }
}
