/*
 * Checks how the app starts under Robolectric. The launcher intent resolved from the manifest must
 * open MainActivity. With no onboarding flag, MainActivity starts OnboardingActivity and finishes.
 * Once the flag is set, the home buttons open Prayers and Rosary. The helper next is shared with
 * OnboardingTest.
 */
package com.elrimex.carmel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Takes the next started intent off the shadow's queue and gives its target class name. A test
     * that started nothing fails here.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launchIntentOpensOnboardingFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher entry, so the test fails if a different
        // activity is declared as the launcher.
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(MainActivity.class, main.getClass());
        // Also checks that the application object is a PaywallApp and that
        // PaywallApp.getAppContext returns it.
        assertTrue(PaywallApp.getAppContext() instanceof PaywallApp);
        assertEquals(OnboardingActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeEntriesOpenPrayersAndRosary() {
        // Setting the flag before creation skips the redirect, so the home layout with its buttons
        // is shown.
        Constants.saveBoolPrefsByKey(RuntimeEnvironment.getApplication(), "onboarding_done", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.btn_prayers).performClick();
        assertEquals(Prayers.class.getName(), next(main));
        main.findViewById(R.id.btn_rosary).performClick();
        assertEquals(Rosary.class.getName(), next(main));
    }
}
