/*
 * First stage of a two-step chain: when the preceding request succeeds, it asks the
 * WordsGameManager to consume the tile pile under the play-game flow name, and
 * WordsGameFragment$11$1 handles that result. On error, it passes ConsumingTilePile.a() to
 * setLoadingState and calls isNetworkUnavailable on the fragment.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.appmodel.WordsGameManager;

class WordsGameFragment$11
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$11(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        ((WordsGameManager) FrameworkServices.getGameManager()).consumeTilePile(WordsGameFragment.getPlayGameFlowName(), new WordsGameFragment$11$1(this));
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.fragment.setLoadingState(WordsGameDialog.ConsumingTilePile.a());
        this.fragment.isNetworkUnavailable();
    }
}
