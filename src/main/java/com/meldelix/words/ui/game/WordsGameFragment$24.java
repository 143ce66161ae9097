/*
 * Game-creation callback that starts the created game with the fragment's game config on success.
 * Every error passes the CreatingGame ordinal to setLoadingState before its type is compared.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.datamodel.GameCreationResult;
import com.meldelix.wfframework.ui.game.LoadingState;

class WordsGameFragment$24
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$24(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        GameCreationResult n2 = (GameCreationResult)object2;
        FrameworkServices.getGameManager().startGame(n2.getGameId(), this.fragment.getGameConfig());
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.fragment.setLoadingState(LoadingState.CreatingGame.ordinal());
        // The three error types are tested in turn; any other ServiceError, or null, falls through
        // once the loading state is set.
        if (serviceError == ServiceError.UserNotFound) {
            ToyboxServices.getAnalytics();
        } else if (serviceError == ServiceError.TooManyGames) {
            ToyboxServices.getAnalytics();
        } else if (serviceError == ServiceError.TooManyGamesInvite) {
            ToyboxServices.getAnalytics();
        }
    }
}
