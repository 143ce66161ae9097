/*
 * Runs once, after the header has been laid out. It stores in ProfileActivity.tabletContentOffset
 * the screen width not covered by the header, then unregisters itself.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class ProfileActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final ProfileActivity activity;

    ProfileActivity$2(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onGlobalLayout() {
        ProfileActivity.tabletContentOffset = UIUtils.getDisplayWidth(this.activity.getWindowManager().getDefaultDisplay()) - this.activity.header.getWidth();
        UIUtils.removeOnGlobalLayoutListener(this.activity.header.getViewTreeObserver(), this);
    }
}
