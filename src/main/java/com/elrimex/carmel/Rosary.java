/*
 * Shows the rosary layout with its toolbar as the action bar, and reuses Neuvaine's ad setup and
 * its context menu on the inherited tv_text field.
 */
package com.elrimex.carmel;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class Rosary extends Neuvaine {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rosary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Looked up after setContentView so the id resolves in this layout before the context menu
        // is registered on it.
        tv_text = findViewById(R.id.tv_text);
        registerForContextMenu(tv_text);
        adsAdmob();
    }
}
