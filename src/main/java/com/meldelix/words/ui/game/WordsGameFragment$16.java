/*
 * Callback for a theme request. Success calls applyPendingTheme on the fragment, while an error
 * passes SettingTheme.a() to setLoadingState and applies nothing, leaving the current theme in
 * place.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

class WordsGameFragment$16
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$16(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        WordsGameFragment.applyPendingTheme(this.fragment);
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.fragment.setLoadingState(WordsGameDialog.SettingTheme.a());
    }
}
