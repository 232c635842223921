/*
 * Wraps one private SharedPreferences file with typed setters and getters; reads of absent keys
 * give false or an empty string.
 */
package com.syrivia.wuji.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's SharedPreferences file.
 */
public class PrefsUtil {

    private static final String PREFS_NAME = "wuji_prefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply returns before the write reaches disk, but later reads in the same process already see
     * the new value.
     */
    public static void putBool(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBool(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }
}
