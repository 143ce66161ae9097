/*
 * UI-thread step of the nudge check that sets the fragment's flow state to the nudge-request
 * dialog, but only while the model reports being online at the moment this runs.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.AppServices;

final class WordsGameFragment$30$1 implements Runnable {
    final WordsGameFragment$30 nudgeThread;

    WordsGameFragment$30$1(final WordsGameFragment$30 nudgeThread) {
        this.nudgeThread = nudgeThread;
    }

    public final void run() {
        if (AppServices.getModel().isOnline()) {
            this.nudgeThread.fragment.setFlowState(WordsGameDialog.NudgeRequest.a());
        }
    }
}
