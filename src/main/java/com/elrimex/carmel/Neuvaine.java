package com.elrimex.carmel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.carmel.tools.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of the text pages: the banner ad and a context menu that copies tv_text.
 */
public class Neuvaine extends AppCompatActivity {

    TextView tv_text;

    // Loads the banner until "remove_ads" is bought, then hides it.
    void adsAdmob() {
        AdView adView = findViewById(R.id.adView);
        if (Utils.isPayed(this))
            adView.setVisibility(View.GONE);
        else
            adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add("Copy");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", tv_text.getText()));
        return true;
    }
}
