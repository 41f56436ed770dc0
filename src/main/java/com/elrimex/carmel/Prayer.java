/*
 * Shows one prayer whose title and text come from the "title" and "text" intent extras sent by
 * Prayers. It reuses Neuvaine's ad setup and the context menu on the inherited tv_text.
 * setContentView must precede every lookup by id.
 */
package com.elrimex.carmel;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class Prayer extends Neuvaine {

    TextView title, text;

    String datatitle, datatext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initElements();
        getData();
        setData();

        adsAdmob();

        // Points the inherited tv_text at the same view as text, so the context menu registered
        // below covers the prayer body.
        tv_text = findViewById(R.id.tv_text);

        registerForContextMenu(tv_text);
    }

    private void initElements() {
        title = findViewById(R.id.tv_title);
        text = findViewById(R.id.tv_text);
    }

    private void getData() {
        // A missing extra yields null here; setData passes the value on unchanged.
        datatitle = getIntent().getStringExtra("title");
        datatext = getIntent().getStringExtra("text");
    }

    private void setData() {
        title.setText(datatitle);
        text.setText(datatext);
    }
}
