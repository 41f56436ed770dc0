/*
 * Runs a four-page horizontal onboarding pager whose step strip stays in sync with it in both
 * directions, and starts the main screen when the user pushes past the last page. init must build
 * the adapter through setupViewPager before it registers the page callback and strip listener,
 * because both read mPagerAdapter. onPageTreeChanged then gives the strip its page count. The page
 * callback keeps its own state: the last selected index and whether an exit is armed.
 */
package com.elrimex.carmel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends AppCompatActivity {

    /**
     * Scratch holder reused by setupViewPager for each page it adds, so afterwards it refers only
     * to the last one.
     */
    Fragment fragment;

    private ViewPager2 mPager;
    private StepPagerStrip mStepPagerStrip;

    /**
     * Created in setupViewPager; the page callback, the strip listener and onPageTreeChanged all
     * read it, so it must exist before they run.
     */
    private MyPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);

        init();


    }

    void init(){
        mPager = findViewById(R.id.viewPager);
        // Must come before the callbacks below, which call mPagerAdapter.getItemCount().
        setupViewPager(mPager);

        // Must be found before onPageTreeChanged and before the first onPageSelected, both of
        // which write to the strip.
        mStepPagerStrip = findViewById(R.id.strip);

        mPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // -1 means no page has been selected yet, so it can never match the last index and
            // cannot arm an exit.
            private int selectedPageIndex = -1;
            // Armed only while the pager rests on the last page; see onPageScrollStateChanged.
            private boolean exitWhenScrollNextPage = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Leaving the last page opens the main screen and marks onboarding as done
                if (exitWhenScrollNextPage) {
                    // With four pages, the last index is 3. Once the pager has settled there, a
                    // new drag that still reports position 3 starts the main screen, while a drag
                    // back toward the previous page reports position 2 and does nothing.
                    if(position == mPagerAdapter.getItemCount()-1){
                        // Disarmed before starting the activity, so the many scroll callbacks of
                        // one gesture start MainActivity only once.
                        exitWhenScrollNextPage = false;

                        Log.e("", "-------- YEAH!");

                        Intent i = new Intent(OnboardingActivity.this, MainActivity.class);
                        // This activity is not finished here and stays in the back stack.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);

                        // Stored only after startActivity has been called, under the key
                        // "onboarding_done".
                        Constants.saveBoolPrefsByKey(OnboardingActivity.this, "onboarding_done", true);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Also runs when the strip listener calls setCurrentItem, so both paths keep the
                // strip current.
                mStepPagerStrip.setCurrentPage(position);
                selectedPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Re-evaluated each time scrolling stops: settling on the last index arms the
                    // exit, and settling anywhere else disarms it. Leaving onboarding therefore
                    // takes two gestures, one to reach the last page and one to push past it.
                    exitWhenScrollNextPage = (selectedPageIndex == mPagerAdapter.getItemCount()-1);
                }
            }

        });

        mStepPagerStrip.setOnPageSelectedListener(new StepPagerStrip.OnPageSelectedListener() {
            @Override
            public void onPageStripSelected(int position) {
                // Clamps positions past the end to the last page; for example, 6 with four pages
                // becomes 3. Negative positions are passed through unchanged.
                position = Math.min(mPagerAdapter.getItemCount() - 1, position);
                // Skips the call when the pager is already there, which avoids a redundant scroll
                // and callbacks.
                if (mPager.getCurrentItem() != position) {
                    mPager.setCurrentItem(position);
                }
            }
        });

        // Runs after the adapter is attached, so the strip gets the real count of 4.
        onPageTreeChanged();
    }

    /**
     * Called by OnboardingFragment after the keyboard's done action. If no view has focus,
     * getCurrentFocus() fails inside the try and the call does nothing.
     */
    public void hideKeyboard() {
        try{
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch(Exception e){}
    }


    /**
     * The fragments added here only set the page count. What is shown comes from
     * createFragment, which builds new fragments by position. Adding a fifth page also needs a
     * fifth entry in getOnboardingByPosition, or createFragment throws for index 4.
     */
    public void setupViewPager(ViewPager2 viewPager) {
        try{
            mPagerAdapter = new MyPagerAdapter(OnboardingActivity.this);
            fragment = new OnboardingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type","screen_1");
            fragment.setArguments(bundle);
            mPagerAdapter.addFragment(fragment);

            fragment = new OnboardingFragment();
            bundle = new Bundle();
            bundle.putString("type","screen_2");
            fragment.setArguments(bundle);
            mPagerAdapter.addFragment(fragment);

            fragment = new OnboardingFragment();
            bundle = new Bundle();
            bundle.putString("type","screen_3");
            fragment.setArguments(bundle);
            mPagerAdapter.addFragment(fragment);

            fragment = new OnboardingFragment();
            bundle = new Bundle();
            bundle.putString("type","screen_4");
            fragment.setArguments(bundle);
            mPagerAdapter.addFragment(fragment);

            // Attached only after all four pages are added, so getItemCount is already 4 when the
            // pager first asks.
            viewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
        }catch(Exception e){e.printStackTrace();}

    }

    /**
     * Page count comes from mFragmentList, and ids and page content come from the position alone.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        /**
         * Only its size is used, as the page count; the pager never displays these instances.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A fresh fragment is built for every position request, and its "type" is derived from
            // the index alone, so position 1 always shows "screen_2".
            Fragment f = new OnboardingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", getOnboardingByPosition(position));
            f.setArguments(bundle);

            return f;
        }

        String getOnboardingByPosition(int i){
            // i must lie in 0..3; position 0 maps to "screen_1" and position 3 to "screen_4".
            String[] onBoardingTypes = {"screen_1", "screen_2", "screen_3", "screen_4"};

            return onBoardingTypes[i];
        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // The position is the id: it stays in the range that the default containsItem accepts
            // and is the same after the activity is recreated.
            return position;
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }

    /**
     * Can be called again after pages change, to bring the strip count and the pager back in line
     * with the adapter.
     */
    public void onPageTreeChanged() {
        try{
            mStepPagerStrip.setPageCount(mPagerAdapter.getItemCount());
            mPagerAdapter.notifyDataSetChanged();
        }catch(Exception e){e.printStackTrace();}
    }
}
