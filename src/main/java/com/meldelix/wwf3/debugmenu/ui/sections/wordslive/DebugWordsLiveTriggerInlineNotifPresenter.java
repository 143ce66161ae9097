/*
 * Wires a debug menu button to WordsLiveManager. Each click calls debugShowInlineNotification
 * directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.wordslive;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import javax.inject.Inject;

/**
 * Button that shows the Words Live inline notification now.
 */
public class DebugWordsLiveTriggerInlineNotifPresenter extends DebugMenuButtonPresenter {

    private WordsLiveManager wordsLiveManager;

    @Inject
    DebugWordsLiveTriggerInlineNotifPresenter(WordsLiveManager wordsLiveManager) {
        super(R.string.debug_words_live_trigger_inline_notif);
        this.wordsLiveManager = wordsLiveManager;
    }

    @Override
    public void onButtonClicked() {
        // The class keeps no state, so every click asks the manager again.
        wordsLiveManager.debugShowInlineNotification();
    }
}
