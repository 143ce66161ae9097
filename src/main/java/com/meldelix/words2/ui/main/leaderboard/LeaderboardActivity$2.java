/*
 * One-shot layout listener for tablets. Once the header has been laid out, it stores the screen
 * width minus the header width as the touch offset, unregisters itself and makes the fragment
 * enter.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class LeaderboardActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LeaderboardActivity activity;

    LeaderboardActivity$2(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        LeaderboardActivity.tabletOffset = UIUtils.getDisplayWidth(this.activity.getWindowManager().getDefaultDisplay()) - this.activity.header.getWidth();
        // Removed on its first call, so later layout passes neither recompute the offset nor enter
        // the fragment again.
        UIUtils.removeOnGlobalLayoutListener(this.activity.header.getViewTreeObserver(), this);
        // force enter
        this.activity.fragment.onEnterFragment();
    }
}
