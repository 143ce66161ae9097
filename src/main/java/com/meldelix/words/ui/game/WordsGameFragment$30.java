/*
 * Background thread that checks whether a nudge is due for the current game, sends a display
 * tracking event, and then posts a UI-thread step that may show the nudge request.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.tracking.ToyboxEvent;
import com.meldelix.toybox.tracking.ToyboxEventType;
import com.meldelix.wfframework.AppServices;

final class WordsGameFragment$30 extends Thread {
    final WordsGameFragment fragment;

    WordsGameFragment$30(final WordsGameFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // The nudge time is looked up by the current game's id, so a current game must exist when
        // this thread runs.
        if (AppServices.getModel().isNudgeDue(AppServices.getModel().getNudgeTime(WordsGameFragment.getCurrentGame().getGameId()))) {
            new ToyboxEvent(ToyboxEventType.Count).setType("nudge").setSection("dialog").setAction("display").send();
            // Once the view is gone, the UI step is skipped, though the tracking event has already
            // been sent.
            if (this.fragment.gameView != null) {
                this.fragment.getActivity().runOnUiThread(new WordsGameFragment$30$1(this));
            }
        }
    }
}
