/*
 * Callback for loading a user during authentication. Either outcome first closes the fragment's
 * current auth action. Success then hands the loaded user to the fragment, and failure shows login
 * options through showLoginZPIDFB(true).
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

final class Words2AuthFragment$22 implements AppModelCallback<User> {
    final Words2AuthFragment fragment;

    Words2AuthFragment$22(Words2AuthFragment words2AuthFragment) {
        this.fragment = words2AuthFragment;
    }

    @Override
    public final void onComplete(User user) {
        Words2AuthFragment.endAuthAction(this.fragment);
        Words2AuthFragment.handleLoadedUser(this.fragment, user);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        // The error code and message are not read, so every failure takes this same path.
        Words2AuthFragment.endAuthAction(this.fragment);
        this.fragment.showLoginZPIDFB(true);
    }
}
