/*
 * Stores the Application instance in a static field, so getAppContext returns it anywhere after
 * Application.onCreate has run; before that, it returns null.
 */
package com.elrimex.carmel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class PaywallApp extends Application {
    private static final String TAG = "PaywallApp";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Log.d(TAG, "onCreate");
    }

    public static Context getAppContext() {
        return PaywallApp.context;
    }

}
