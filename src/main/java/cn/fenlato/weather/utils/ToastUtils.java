/*
 * Shows a short toast through the application context; error and success look identical. Both must
 * run on a thread with a Looper, normally the main one.
 */
package cn.fenlato.weather.utils;

import android.widget.Toast;

import cn.fenlato.weather.WeatherApplication;

public class ToastUtils {

    public static void error(String message) {
        Toast.makeText(WeatherApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        Toast.makeText(WeatherApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
