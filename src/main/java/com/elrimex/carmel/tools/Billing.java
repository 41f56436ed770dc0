/*
 * Wraps a Play Billing client for in-app products. initBilling builds the client with this object
 * as its purchase listener and starts connecting. launchBilling looks up one product and opens the
 * purchase flow for each details entry returned. onPurchasesUpdated then stores a bought
 * "remove_ads" through Utils. initBilling must run before launchBilling, since launchBilling uses
 * the client that initBilling builds.
 */
package com.elrimex.carmel.tools;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Google Play Billing for the in-app products. A purchase of "remove_ads" is stored through Utils.
 */
public class Billing implements PurchasesUpdatedListener {

    private BillingClient billingClient;
    private Context context;

    public Billing initBilling(Activity activity) {
        // The application context outlives the activity, so purchase results that arrive later can
        // still be written to preferences.
        context = activity.getApplicationContext();
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        return this;
    }

    public void launchBilling(Activity activity, String productId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        // The answer comes in a callback. A null list ends quietly, and an empty list launches
        // nothing.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (skuDetailsList == null)
                return;
            for (SkuDetails skuDetails : skuDetailsList)
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, changes nothing. This method only ever sets
        // the flag; it never clears it.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
            return;
        for (Purchase purchase : purchases) {
            // Pending purchases and other products are skipped. The flag is stored only when the
            // state is PURCHASED and the products include "remove_ads".
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("remove_ads"))
                Utils.setPayed(context);
        }
    }
}
