// Stand-in for Tencent's MMKV: its real native library can't load on the JVM under Robolectric,
// so this replacement keeps values in the SharedPreferences named "mmkv". Only the members this app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A key-value store backed by SharedPreferences.
 */
public class MMKV {

    private static final String PREFS_NAME = "mmkv";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Keeps the application context; returns the files directory path. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        synchronized (MMKV.class) {
            sDefault = null;
        }
        // Returns the files directory itself, while the real MMKV returns the "mmkv" folder inside
        // it, where it keeps its data files.
        return sContext.getFilesDir().getAbsolutePath();
    }

    /** The default store; initialize must have been called. */
    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    /** Stores the value, readable at once. */
    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return mPrefs.contains(key);
    }
}
