/*
 * Checks Paywall under Robolectric against the stub billing client, which ends every purchase flow
 * as cancelled. Opening the screen stores the ads date, and the buy button leaves the app unpaid.
 * Purchases handed straight to the screen's billing listener are stored only when bought and only
 * for "remove_ads". The back button finishes the screen.
 */
package com.elrimex.carmel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrimex.carmel.tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    Paywall paywall = Robolectric.setupActivity(Paywall.class);

    /**
     * Calls the purchase listener directly with an OK result and one purchase built from the given
     * record, bypassing any purchase flow; the signature is empty.
     */
    void deliver(String purchaseJson) throws Exception {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        paywall.billing.onPurchasesUpdated(ok, Arrays.asList(new Purchase(purchaseJson, "")));
    }

    @Test
    public void openingStoresTheAdsDateAndBuyLeavesUnpaid() {
        // Utils stores the current time in milliseconds, so any non-empty value shows the date was
        // written.
        assertFalse(Constants.getPrefsByKey(paywall, "date_show_ads").isEmpty());
        paywall.findViewById(R.id.btn_buy).performClick();
        assertFalse(Utils.isPayed(paywall));
    }

    @Test
    public void purchaseOfRemoveAdsIsStored() throws Exception {
        // State 0 in the record is a completed purchase, which the stub reports as PURCHASED.
        deliver("{\"productId\":\"remove_ads\",\"purchaseState\":0}");
        assertTrue(Utils.isPayed(paywall));

        Paywall again = Robolectric.setupActivity(Paywall.class);
        assertEquals("You have a purchase", ShadowToast.getTextOfLatestToast());
        // When already paid, the screen shows a toast and leaves billing unset. Pressing buy
        // afterwards must still not throw.
        assertNull(again.billing);
        again.findViewById(R.id.btn_buy).performClick();
    }

    @Test
    public void pendingOrOtherPurchasesAreNotStored() throws Exception {
        // State 4 maps to PENDING, and "other" is not the ad product, so neither sets the flag.
        deliver("{\"productId\":\"remove_ads\",\"purchaseState\":4}");
        deliver("{\"productId\":\"other\",\"purchaseState\":0}");
        assertFalse(Utils.isPayed(paywall));
    }

    @Test
    public void backClosesTheScreen() {
        paywall.findViewById(R.id.btn_back).performClick();
        assertTrue(paywall.isFinishing());
    }
}
