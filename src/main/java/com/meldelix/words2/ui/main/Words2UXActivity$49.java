/*
 * Click listener that swaps the tabs, right before left, and jumps the pager straight to page 3.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$49 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$49(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Unlike the page-2 listener, there is no check for already being on page 3, so each click
        // swaps again.
        Words2UXActivity.swapTabs(this.activity, this.activity.rightTab, this.activity.leftTab);
        this.activity.viewPager.setCurrentItem(3, false);
    }
}
