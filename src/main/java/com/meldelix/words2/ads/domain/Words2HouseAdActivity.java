/*
 * Activity that hosts a house ad fragment. onCreate picks the fragment from the displayer name in
 * the launch intent, or on recreation finds the one the fragment manager restored, and finishes at
 * once when there is none. Back presses go to the fragment first. onDestroy tells the house ads
 * manager the ad is closed only when the activity is really finishing, not when it is recreated
 * for a configuration change.
 */
package com.meldelix.words2.ads.domain;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.ui.SimpleImageAd;
import com.meldelix.words2.common.Words2UXBaseFragment;

/**
 * Full-screen host of a house ad. The launch intent names the view that shows the ad; the view
 * reads the rest of the ad from the intent. When the activity goes away the house ads manager is
 * told that the ad is closed.
 */
public class Words2HouseAdActivity extends FragmentActivity {

    private Words2UXBaseFragment adFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        String displayer = getIntent().getStringExtra(Words2HouseAdsManager.houseAdDisplayerKey);
        // On recreation the restored fragment is found by the container id it was added to, so
        // this lookup id must match the id used in the add below.
        adFragment = savedInstanceState == null ? createDisplayer(displayer)
                : (Words2UXBaseFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (adFragment == null) {
            // An ad without a known view cannot be shown.
            finish();
            return;
        }
        // Added only on a fresh start. After recreation the fragment manager has already re-added
        // it, and adding it again would show two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, adFragment).commit();
        }
    }

    private static Words2UXBaseFragment createDisplayer(String displayer) {
        // Matched by simple class name, so "SimpleImageAd" is the only name recognised. Any other
        // name, or a missing extra, makes equals return false and gives null.
        if (SimpleImageAd.class.getSimpleName().equals(displayer)) {
            return new SimpleImageAd();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // The ad view decides whether back is held back, for instance until its close button shows.
        if (adFragment != null && adFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing tells a real close apart from a recreation, so the manager is not told on a
        // rotation.
        if (isFinishing()) {
            Words2Application.getInstance().getHouseAdsManager().closeHouseAd();
        }
    }
}
