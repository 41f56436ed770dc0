package com.elrimex.carmel;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Keys and values kept in the app's preferences.
 */
public class Constants {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void saveBoolPrefsByKey(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolPrefsByKey(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void savePrefsByKey(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getPrefsByKey(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    /**
     * The field's tag joined with the screen type, so that each screen's field has a key of its own.
     */
    public static String getKeyByTag(View view, String type) {
        return view.getTag() + "_" + type;
    }
}
