/*
 * Callback that carries a WordStrength result. Both outcomes call beginWordStrengthCalculation and
 * mark the meter feature seen. Success also logs the modal display with lastScore. When a game
 * view exists, it shows the meter with the strength, the word count and whether the current game
 * is loaded.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.features.WordsFeature;
import com.meldelix.words.strength.WordStrength;

class WordsGameFragment$21
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$21(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        // The cast expects success to deliver a WordStrength; any other type throws
        // ClassCastException here.
        WordStrength wordStrength = (WordStrength)object2;
        ToyboxServices.getAnalytics().logEvent("item", "word_strength_meter", "meter_modal_displayed", null, null, Integer.toString(this.fragment.lastScore), null);
        this.beginWordStrengthCalculation();
        ToyboxServices.getFeatures().markFeatureSeen(this.fragment.getContext(), WordsFeature.WORD_STRENGTH_METER);
        if (this.fragment.gameView != null) {
            this.fragment.gameView.showWordStrengthMeter(true, wordStrength.getWordStrength(), wordStrength.getWordCount(), WordsGameFragment.isCurrentGameLoaded());
        }
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.beginWordStrengthCalculation();
        ToyboxServices.getFeatures().markFeatureSeen(this.fragment.getContext(), WordsFeature.WORD_STRENGTH_METER);
    }

    private void beginWordStrengthCalculation() {
        this.fragment.setLoadingState(WordsGameDialog.CalculatingWordStrength.a());
        // The refresh is requested only when isNetworkUnavailable returns false, and its outcome
        // goes to WordsGameFragment$21$1.
        if (!this.fragment.isNetworkUnavailable()) {
            FrameworkServices.getGameManager().refreshCurrentGame(new WordsGameFragment$21$1(this));
        }
    }
}
