/*
 * Callback for a request that comes before the word strength meter. Both outcomes first refresh
 * the board when a game view exists. On success the user's word strength count picks the path:
 * above zero it calls requestWordStrength; otherwise it passes CalculatingWordStrength.a() to
 * setLoadingState, invalidates the board and marks the meter feature seen.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.appmodel.WordsUserData;
import com.meldelix.words.features.WordsFeature;

class WordsGameFragment$20
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$20(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        this.hideBoardView();
        // Only a positive count requests the meter; a count of 0 takes the else branch.
        if (((WordsUserData) FrameworkServices.getUserData()).getWordStrengthCount() > 0) {
            this.fragment.requestWordStrength();
        } else {
            this.fragment.setLoadingState(WordsGameDialog.CalculatingWordStrength.a());
            this.fragment.gameView.invalidateBoard();
            ToyboxServices.getFeatures().markFeatureSeen(this.fragment.getContext(), WordsFeature.WORD_STRENGTH_METER);
        }
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.hideBoardView();
        this.fragment.setLoadingState(WordsGameDialog.CalculatingWordStrength.a());
        ToyboxServices.getFeatures().markFeatureSeen(this.fragment.getContext(), WordsFeature.WORD_STRENGTH_METER);
        if (this.fragment.isNetworkUnavailable()) {
        }
    }

    private void hideBoardView() {
        // The null check lets either outcome arrive when no game view is set.
        if (this.fragment.gameView != null) {
            this.fragment.gameView.refreshBoard();
        }
    }
}
