/*
 * Callback that ends a theme step. Both outcomes pass SettingTheme.a() to setLoadingState and then
 * post updateNeedAHandState. Success applies the theme to the game view, while an error only
 * redraws it.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

class WordsGameFragment$18
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$18(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        this.fragment.setLoadingState(WordsGameDialog.SettingTheme.a());
        this.fragment.gameView.applyTheme();
        this.scheduleAdvance();
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.fragment.setLoadingState(WordsGameDialog.SettingTheme.a());
        this.fragment.gameView.redraw();
        this.scheduleAdvance();
    }

    private void scheduleAdvance() {
        // Posting queues the update behind the current view work, so it runs after applyTheme or
        // redraw has returned.
        this.fragment.gameView.post(new WordsGameFragment$18$1(this));
    }
}
