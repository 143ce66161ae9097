/*
 * Receives the user picked in a dialog. Only when the new dialog system is enabled and the
 * activity still has a dialog presenter does it schedule the language grid on the UI thread for
 * the target activity; otherwise the pick is dropped.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$21 implements DialogMvpPresenter.DialogResultCallback<User> {
    final Words2UXActivity targetActivity;
    final Words2UXActivity activity;

    Words2UXActivity$21(Words2UXActivity words2UXActivity, Words2UXActivity targetActivity) {
        this.activity = words2UXActivity;
        this.targetActivity = targetActivity;
    }

    @Override
    public final void onComplete(User user) {
        if (Words2Config.isNewDialogSystemEnabled() && this.activity.dialogPresenter != null) {
            UIUtils.runOnUIThread(new Words2UXActivity$21$1(this, user));
        }
    }
}
