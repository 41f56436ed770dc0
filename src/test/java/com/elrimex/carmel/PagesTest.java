/*
 * Checks the text pages under Robolectric. Prayers entries open a Prayer with their own title and
 * text. Rosary's text is copied through its long-press context menu. The banner loads until the
 * "remove_ads" flag is stored.
 */
package com.elrimex.carmel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrimex.carmel.tools.Utils;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void prayerEntriesOpenTheirOwnPrayer() {
        Prayers prayers = Robolectric.setupActivity(Prayers.class);
        // Each row holds a button id, a title string and a text string. Only the first and sixth
        // entries are checked.
        int[][] entries = {{R.id.btn_pr1, R.string.prayer1title, R.string.prayer1text},
                {R.id.btn_pr6, R.string.prayer6title, R.string.prayer6text}};
        for (int[] entry : entries) {
            prayers.findViewById(entry[0]).performClick();
            // The intent each click started launches a new Prayer, so what Prayers put in that
            // intent decides what the page shows.
            Prayer prayer = Robolectric.buildActivity(Prayer.class, shadowOf(prayers).getNextStartedActivity()).setup().get();
            assertEquals(prayers.getString(entry[1]), ((TextView) prayer.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(prayers.getString(entry[2]), prayer.tv_text.getText().toString());
        }
    }

    @Test
    public void rosaryTextIsCopiedFromItsContextMenu() {
        Rosary rosary = Robolectric.setupActivity(Rosary.class);
        String text = rosary.getString(R.string.rosary_text);
        assertEquals(text, rosary.tv_text.getText().toString());

        // The long click opens the context menu, which the test reads as the latest dialog. Its
        // first item is "Copy", and picking it must put the whole rosary text on the clipboard.
        rosary.tv_text.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Copy", menu.getListView().getAdapter().getItem(0).toString());
        menu.getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) rosary.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bannerLoadsUntilPaid() {
        // Fresh test preferences hold no purchase, so the ad view is asked to load.
        AdView unpaid = Robolectric.setupActivity(Rosary.class).findViewById(R.id.adView);
        assertTrue(unpaid.isLoading());
        assertEquals(View.VISIBLE, unpaid.getVisibility());

        // The flag is read when a page sets up its banner, so only pages created after this call
        // hide the banner.
        Utils.setPayed(unpaid.getContext());
        AdView paid = Robolectric.setupActivity(Prayer.class).findViewById(R.id.adView);
        assertEquals(View.GONE, paid.getVisibility());
    }
}
