/*
 * Callback for a random game creation. A result that reports failure, like any error, passes the
 * CreatingGame ordinal to setLoadingState. A successful result logs the creation and starts the
 * game with the fragment's game config.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.datamodel.GameCreationResult;
import com.meldelix.wfframework.ui.game.LoadingState;

class WordsGameFragment$22
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$22(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        GameCreationResult n2 = (GameCreationResult)object2;
        // isFailed is checked even on the success path, because the request can complete and still
        // report a failed creation.
        if (n2.isFailed()) {
            this.fragment.setLoadingState(LoadingState.CreatingGame.ordinal());
        } else {
            ToyboxServices.getAnalytics().logEvent("game_creation", "random", "succeeded", null, null, "1", null);
            FrameworkServices.getGameManager().startGame(n2.getGameId(), this.fragment.getGameConfig());
        }
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        if (serviceError == ServiceError.TooManyGames) {
            ToyboxServices.getAnalytics();
        }
        this.fragment.setLoadingState(LoadingState.CreatingGame.ordinal());
    }
}
