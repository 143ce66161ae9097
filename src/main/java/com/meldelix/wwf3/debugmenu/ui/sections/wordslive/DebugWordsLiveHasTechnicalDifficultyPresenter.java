/*
 * Wires a debug menu checkbox to WordsLiveManager. Each toggle calls debugSetHasTechnicalIssues
 * with the new checked value.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.wordslive;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import javax.inject.Inject;

/**
 * Checkbox that makes Words Live act as if it had technical issues. It starts unchecked.
 */
public class DebugWordsLiveHasTechnicalDifficultyPresenter extends DebugMenuCheckboxPresenter {

    private WordsLiveManager wordsLiveManager;

    @Inject
    DebugWordsLiveHasTechnicalDifficultyPresenter(WordsLiveManager wordsLiveManager) {
        super(R.string.debug_words_live_technical_difficulty);
        // Nothing is read from WordsLiveManager for the starting state, so the checkbox can differ
        // from the manager until it is toggled.
        this.wordsLiveManager = wordsLiveManager;
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        wordsLiveManager.debugSetHasTechnicalIssues(isChecked);
    }
}
