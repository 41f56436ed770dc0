/*
 * Lists seven prayers. initElements reads each title and body from string resources into fields,
 * and initListeners gives each button a click handler that opens Prayer with the matching pair.
 * Buttons must be found before listeners are set on them. The options menu opens other screens,
 * starts a store page or share chooser, or places the Account fragment in account_frame.
 */
package com.elrimex.carmel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Prayers extends AppCompatActivity {

    /**
     * Button N is paired with titleN and textN only by these numbered names; nothing else links
     * them.
     */
    TextView btn_pr1, btn_pr2, btn_pr3, btn_pr4, btn_pr5, btn_pr6, btn_pr7;

    /**
     * Filled once in initElements; the click handlers read them when a button is clicked.
     */
    String title1, title2, title3, title4, title5, title6, title7;
    String text1, text2, text3, text4, text5, text6, text7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers);

        initElements();
        initListeners();

    }

    private void initElements() {

        btn_pr1 = findViewById(R.id.btn_pr1);
        btn_pr2 = findViewById(R.id.btn_pr2);
        btn_pr3 = findViewById(R.id.btn_pr3);
        btn_pr4 = findViewById(R.id.btn_pr4);
        btn_pr5 = findViewById(R.id.btn_pr5);
        btn_pr6 = findViewById(R.id.btn_pr6);
        btn_pr7 = findViewById(R.id.btn_pr7);

        title1 = getResources().getString(R.string.prayer1title);
        title2 = getResources().getString(R.string.prayer2title);
        title3 = getResources().getString(R.string.prayer3title);
        title4 = getResources().getString(R.string.prayer4title);
        title5 = getResources().getString(R.string.prayer5title);
        title6 = getResources().getString(R.string.prayer6title);
        title7 = getResources().getString(R.string.prayer7title);

        text1 = getResources().getString(R.string.prayer1text);
        text2 = getResources().getString(R.string.prayer2text);
        text3 = getResources().getString(R.string.prayer3text);
        text4 = getResources().getString(R.string.prayer4text);
        text5 = getResources().getString(R.string.prayer5text);
        text6 = getResources().getString(R.string.prayer6text);
        text7 = getResources().getString(R.string.prayer7text);
    }

    private void initListeners() {

        // All seven handlers follow this pattern; the "title" and "text" keys must match what
        // Prayer.getData reads.
        btn_pr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title1);
                intent.putExtra("text", text1);
                startActivity(intent);
            }
        });

        btn_pr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title2);
                intent.putExtra("text", text2);
                startActivity(intent);
            }
        });

        btn_pr3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title3);
                intent.putExtra("text", text3);
                startActivity(intent);
            }
        });

        btn_pr4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title4);
                intent.putExtra("text", text4);
                startActivity(intent);
            }
        });

        btn_pr5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title5);
                intent.putExtra("text", text5);
                startActivity(intent);
            }
        });

        btn_pr6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title6);
                intent.putExtra("text", text6);
                startActivity(intent);
            }
        });

        btn_pr7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title7);
                intent.putExtra("text", text7);
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // This is the app's own home id, matched as a plain menu item.
            case R.id.home:
                // Starts MainActivity with no flags, so it stacks on top of this screen.
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.block_ads:
                startActivity(new Intent(this, Paywall.class));
                return true;
            case R.id.rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elrimex.carmel")));
                return true;
            case R.id.apps:
                startActivity(new Intent(this, Apps.class));
                return true;
            case R.id.privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")));
                return true;
            case R.id.share:
                // The same string goes into both the subject and the body; createChooser shows the
                // picker every time instead of reusing a default app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Android App https://play.google.com/store/apps/details?id=com.elrimex.carmel";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Android App https://play.google.com/store/apps/details?id=com.elrimex.carmel");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                return true;
            case R.id.account:
                // Replaces whatever is in account_frame without adding to the back stack, so Back
                // leaves the activity instead of removing the fragment.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.account_frame, new Account())
                        .commit();
                return true;
        }

        // Ids not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
