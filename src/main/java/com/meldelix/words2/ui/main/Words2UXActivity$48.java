/*
 * Click listener that moves the pager to page 2, swapping the tab order and loading the latest
 * word into the search fragment first.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$48 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$48(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A click while page 2 is already showing does nothing, so the tabs are not swapped twice.
        if (this.activity.viewPager.getCurrentItem() != 2) {
            // Left tab is passed before the right tab; the listener for page 3 passes them in the
            // opposite order.
            Words2UXActivity.swapTabs(this.activity, this.activity.leftTab, this.activity.rightTab);
            this.activity.searchFragment.refreshWithWord(this.activity.wordFragment.getLatestWord());
            // false turns off smooth scrolling, so the page changes at once.
            this.activity.viewPager.setCurrentItem(2, false);
        }
    }
}
