/*
 * Theme-request callback that applies the pending theme on success, as WordsGameFragment$16 does.
 * Its error path passes SettingTheme.a() to setLoadingState and then redraws the game view.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

class WordsGameFragment$17
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$17(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        WordsGameFragment.applyPendingTheme(this.fragment);
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.fragment.setLoadingState(WordsGameDialog.SettingTheme.a());
        this.fragment.gameView.redraw();
    }
}
