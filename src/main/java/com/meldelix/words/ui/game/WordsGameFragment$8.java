/*
 * Callback chain for the inspiration purchase. On success it reloads the current game, and only
 * after that reload succeeds does it save and then apply the inspiration. Both failure paths, the
 * purchase and the reload, set the same view state and call isNetworkUnavailable.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.model.WordsGameManager;

final class WordsGameFragment$8 implements ServiceCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$8(final WordsGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final ServiceError serviceError, final String message) {
        this.fragment.setViewState(WordsGameDialog.ContactingServer.a());
        this.fragment.isNetworkUnavailable();
    }

    @Override
    public final void onSuccess(final Object result) {
        ((WordsGameManager)AppServices.getModel()).loadGame(WordsGameFragment.getCurrentGameId(), new ServiceCallback() {
            @Override
            public final void onFailure(final ServiceError serviceError, final String message) {
                WordsGameFragment$8.this.fragment.setViewState(WordsGameDialog.ContactingServer.a());
                WordsGameFragment$8.this.fragment.isNetworkUnavailable();
            }

            @Override
            public final void onSuccess(final Object result) {
                WordsGameFragment$8.this.fragment.setViewState(WordsGameDialog.ContactingServer.a());
                WordsGameFragment$8.this.fragment.saveInspiration();
                WordsGameFragment$8.this.fragment.applyInspiration();
            }
        });
    }
}
