/*
 * Game-creation callback that, on success, calls setLoadingStateNow with the CreatingGame ordinal
 * and then starts the created game with the fragment's game config.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.datamodel.GameCreationResult;
import com.meldelix.wfframework.ui.game.LoadingState;

class WordsGameFragment$25
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$25(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        GameCreationResult n2 = (GameCreationResult)object2;
        // The loading state is set before startGame is called, so it is already in place when the
        // game starts.
        this.fragment.setLoadingStateNow(LoadingState.CreatingGame.ordinal());
        FrameworkServices.getGameManager().startGame(n2.getGameId(), this.fragment.getGameConfig());
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        // Errors call setLoadingState rather than setLoadingStateNow, with the same CreatingGame
        // ordinal.
        this.fragment.setLoadingState(LoadingState.CreatingGame.ordinal());
        if (serviceError != ServiceError.UserNotFound && serviceError == ServiceError.TooManyGames) {
            ToyboxServices.getAnalytics();
        }
    }
}
