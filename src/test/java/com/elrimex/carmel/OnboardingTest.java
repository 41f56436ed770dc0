/*
 * Drives OnboardingActivity's ViewPager2 under Robolectric. Pages are shown by setting the current
 * item and idling the main looper. Fields are reached through the fragments the pager's adapter
 * added, and gestures are built from synthetic MotionEvents. The tests cover the step strip
 * following and moving the pager, typed fields stored in preferences, text kept across recreation,
 * and finishing to MainActivity only after a fresh swipe on the last page.
 */
package com.elrimex.carmel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    OnboardingActivity activity;
    ViewPager2 pager;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(OnboardingActivity.class);
        pager = activity.findViewById(R.id.viewPager);
        // Idling runs the posted layout and fragment work, so the first page exists before a test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void show(int page) {
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    EditText field(int page) {
        show(page);
        // FragmentStateAdapter tags each page fragment "f" followed by its item id; this lookup
        // relies on that tag.
        String tag = "f" + pager.getAdapter().getItemId(page);
        return ((OnboardingFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).et1;
    }

    // A finger on the view: down, moves with advancing times, up.
    void drag(View view, float fromX, float toX) {
        // The value 2 is MotionEvent.ACTION_MOVE. The ten events are 20 ms apart, and x moves
        // evenly over nine intervals, so i = 9 lands exactly on toX.
        int[] actions = {MotionEvent.ACTION_DOWN, 2, 2, 2, 2, 2, 2, 2, 2, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], fromX + (toX - fromX) * i / 9, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stripFollowsThePagerAndMovesIt() {
        StepPagerStrip strip = activity.findViewById(R.id.strip);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, strip.mPageCount);

        show(2);
        assertEquals(2, strip.mCurrentPage);
        float step = strip.getWidth() / 4f;
        // A drag that starts and ends at the same point acts as a tap. At 1.5 steps it lands
        // mid-way on page 1 (1.5 * 4 / 4 truncates to 1), so the pager and the strip both move
        // from 2 to 1.
        drag(strip, step * 1.5f, step * 1.5f);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, strip.mCurrentPage);
    }

    @Test
    public void fieldsAreStoredAndShownAgain() {
        EditText name = field(1);
        name.setText("Anna");
        // Done stores "Anna". The empty entry followed by done must then leave "Anna" in place, as
        // the later assertion expects.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        name.setText("");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);

        EditText intention = field(2);
        // This field gets no done action, so losing focus, or leaving its page, must be what
        // stores it.
        intention.requestFocus();
        intention.setText("peace");
        intention.clearFocus();
        show(0);

        // A second activity has fresh fragments, so the text it shows can only come from stored
        // preferences.
        activity = Robolectric.setupActivity(OnboardingActivity.class);
        pager = activity.findViewById(R.id.viewPager);
        assertEquals("Anna", field(1).getText().toString());
        assertEquals("peace", field(2).getText().toString());
    }

    @Test
    public void typedTextOutlivesRecreation() {
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.viewPager);
        field(1).setText("Anna");

        // recreate passes on the saved instance state, so the text must survive without done being
        // pressed or the field losing focus.
        activity = controller.recreate().get();
        pager = activity.findViewById(R.id.viewPager);
        assertEquals("Anna", field(1).getText().toString());
    }

    @Test
    public void swipeFromRestOnLastPageFinishes() {
        // From page 2, one leftward drag reaches the last page, index 3.
        show(2);
        drag(pager, 300, 20);
        assertEquals(3, pager.getCurrentItem());
        // Dragging right and then left arrives at the last page again. The assertions require that
        // arriving there does not finish the onboarding.
        drag(pager, 20, 300);
        drag(pager, 300, 20);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Constants.getBoolPrefsByKey(activity, "onboarding_done"));

        // Only a swipe made while already resting on the last page starts MainActivity and stores
        // the flag.
        drag(pager, 300, 20);
        assertEquals(MainActivity.class.getName(), StartTest.next(activity));
        assertTrue(Constants.getBoolPrefsByKey(activity, "onboarding_done"));
    }
}
