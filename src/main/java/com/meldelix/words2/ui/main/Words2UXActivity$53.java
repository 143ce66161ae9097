/*
 * Runs once, on the first global layout of the pager, to finish setting up the header and content
 * around the current orientation. It saves the header's layout height, adjusts header, banner and
 * fragments for portrait or landscape, sizes the content view to the measured header, processes
 * any launch intent extras and then unregisters itself.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$53 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXActivity activity;

    Words2UXActivity$53(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Taken from layout params before any orientation change, so it holds the configured
        // height rather than a measured one.
        this.activity.savedHeaderHeight = this.activity.headerView.getLayoutParams().height;
        // 1 is Configuration.ORIENTATION_PORTRAIT and 2 is ORIENTATION_LANDSCAPE; any other value
        // changes neither header, banner nor fragments.
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            if (this.activity.bannerView != null) {
                this.activity.bannerView.setVisibility(View.GONE);
            }
            this.activity.headerView.onOrientationChange(true);
        } else if (this.activity.getResources().getConfiguration().orientation == 2) {
            // Fragments are only touched while they exist and are attached.
            if (this.activity.tabletRailFragment != null && this.activity.tabletRailFragment.isAdded()) {
                this.activity.tabletRailFragment.setTabletRailBackgroundColor();
                this.activity.tabletRailFragment.onEnterFragment();
            }
            if (this.activity.wordFragment != null && this.activity.wordFragment.isAdded()) {
                // -1 as an ARGB color int is opaque white.
                this.activity.wordFragment.setBackgroundColor(-1);
            }
            this.activity.headerView.onOrientationChange(false);
        }
        // Uses getHeight, which is valid here because layout has run.
        this.activity.contentView.getLayoutParams().height = this.activity.headerView.getHeight();
        // Intent handling waits for layout so views are measured; an intent without extras is
        // skipped.
        if (this.activity.getIntent() != null && this.activity.getIntent().getExtras() != null) {
            this.activity.processIntent(this.activity.getIntent());
        }
        // Removing the listener keeps this setup from repeating on every later layout pass.
        UIUtils.removeOnGlobalLayoutListener(this.activity.viewPager.getViewTreeObserver(), this);
    }
}
