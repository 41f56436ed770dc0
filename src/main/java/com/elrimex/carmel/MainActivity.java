package com.elrimex.carmel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Opens the onboarding until it is done, then the home screen with its two entries.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OnboardingActivity stores the flag when its last page is left.
        if (!Constants.getBoolPrefsByKey(this, "onboarding_done")) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
    }

    public void onClickPrayers(View view) {
        startActivity(new Intent(this, Prayers.class));
    }

    public void onClickRosary(View view) {
        startActivity(new Intent(this, Rosary.class));
    }
}
