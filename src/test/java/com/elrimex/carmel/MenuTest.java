/*
 * Checks the options menu of Prayers under Robolectric. Each item is clicked through the shadow,
 * and the intent it started is checked for its target class, data or action. The test also follows
 * the apps item into Apps and its store entry, and reads the text of the Account fragment. JUnit
 * creates a new instance for every test method, so each test gets its own Prayers activity.
 */
package com.elrimex.carmel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    Prayers prayers = Robolectric.setupActivity(Prayers.class);

    /**
     * Fails if the item is not handled. getNextStartedActivity takes the intent off the shadow's
     * queue, so each click is read exactly once.
     */
    Intent click(int item) {
        assertTrue(shadowOf(prayers).clickMenuItem(item));
        return shadowOf(prayers).getNextStartedActivity();
    }

    @Test
    public void itemsOpenTheirScreensAndPages() {
        assertEquals(MainActivity.class.getName(), click(R.id.home).getComponent().getClassName());
        assertEquals(Paywall.class.getName(), click(R.id.block_ads).getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.elrimex.carmel", click(R.id.rate).getDataString());
        assertEquals(Intent.ACTION_VIEW, click(R.id.privacy_policy).getAction());

        // Share is wrapped in a chooser; the inner intent carries the text with the store link.
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.elrimex.carmel"));
    }

    @Test
    public void appsEntryOpensTheStore() {
        // The intent started by the apps item is what launches Apps here, so this also proves that
        // the item targets that screen.
        Apps apps = Robolectric.buildActivity(Apps.class, click(R.id.apps)).setup().get();
        apps.findViewById(R.id.tv_store).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/"));
    }

    @Test
    public void accountShowsNothingOwned() {
        click(R.id.account);
        // Idling the main looper runs the pending fragment transaction before the fragment's view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView account = (TextView) prayers.getSupportFragmentManager().findFragmentById(R.id.account_frame).getView();
        // Robolectric starts each test with empty preferences, so no purchase is stored and the
        // unpaid text shows.
        assertEquals("No purchase yet", account.getText().toString());
    }
}
