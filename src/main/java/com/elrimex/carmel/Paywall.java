/*
 * Shows the purchase screen. A Billing instance is created only when Utils.isPayed is false, and
 * onBuyClick uses it to launch the "remove_ads" purchase. Each creation also calls
 * Utils.saveDateShowAds, and onStart shows a toast whenever a purchase is already recorded.
 */
package com.elrimex.carmel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.carmel.tools.Billing;
import com.elrimex.carmel.tools.Utils;

public class Paywall extends AppCompatActivity {
    private static final String TAG = "Paywall";
    /**
     * Stays null when a purchase is already recorded, which turns the buy button into a no-op.
     */
    Billing billing = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        Log.d(TAG, "onCreate");

        if (!Utils.isPayed(this))
            billing = new Billing().initBilling(this);

        Utils.saveDateShowAds(this);
    }

    public void onBuyClick(View view) {
        Log.d(TAG, "onBuyClick");
        if (billing == null)
            return;
        billing.launchBilling(this, "remove_ads");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so a user returning to the screen after buying sees the toast.
        if (Utils.isPayed(this))
            Toast.makeText(this, "You have a purchase", Toast.LENGTH_LONG).show();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

}
