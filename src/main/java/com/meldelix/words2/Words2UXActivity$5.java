/*
 * Callback for a request that returns a list of users; onError and onComplete are both empty, so
 * the result and any failure are discarded and the activity stays unchanged.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

import java.util.List;

final class Words2UXActivity$5 implements AppModelCallback<List<User>> {
    final Words2UXActivity activity;

    Words2UXActivity$5(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
    }

    @Override
    public final void onComplete(List<User> list) {
    }
}
