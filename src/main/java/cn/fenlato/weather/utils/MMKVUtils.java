/*
 * Stores and reads strings in MMKV's default instance, which must already be initialised when
 * these are called.
 */
package cn.fenlato.weather.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    public static void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }
}
