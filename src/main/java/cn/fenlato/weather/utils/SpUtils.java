/*
 * Stores string settings and Gson-serialised beans under keys in one private preferences file.
 * Writes use apply(), so they return at once and reach disk in the background, while later reads
 * in the same process already see the new value.
 */
package cn.fenlato.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.fenlato.weather.WeatherApplication;

import com.google.gson.Gson;

/**
 * Settings and saved cities. Always the application's preferences, whatever context is passed, so
 * an answer that arrives after its page has closed is still saved.
 */
public class SpUtils {

    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return WeatherApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The bean stored as JSON under key, or null when nothing is stored.
     */
    public static <T> T getBean(Context context, String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        // Gson rebuilds the object from the class alone, so no generic element type is known for
        // fields it cannot infer.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void saveBean(Context context, String key, Object bean) {
        sp().edit().putString(key, new Gson().toJson(bean)).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
