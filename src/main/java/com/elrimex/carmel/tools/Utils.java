package com.elrimex.carmel.tools;

import android.content.Context;

import com.elrimex.carmel.Constants;

/**
 * The "remove_ads" purchase and the date that ads were last shown, in the app's preferences.
 */
public class Utils {

    public static boolean isPayed(Context context) {
        return Constants.getBoolPrefsByKey(context, "remove_ads");
    }

    // Called by Billing once the store reports the purchase.
    public static void setPayed(Context context) {
        Constants.saveBoolPrefsByKey(context, "remove_ads", true);
    }

    public static void saveDateShowAds(Context context) {
        Constants.savePrefsByKey(context, "date_show_ads", String.valueOf(System.currentTimeMillis()));
    }
}
