/*
 * Runnable that brings the activity's game views up to date. It refreshes the game and
 * word-history fragments when they are attached, and enables the game button only outside solo
 * play. It then either starts the FTUE game or refreshes the current-game UI.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;

final class Words2UXActivity$29 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$29(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Updates happen only when the fragment exists and is attached. A detached fragment is
        // skipped.
        if (!(this.activity.gameFragment == null || !this.activity.gameFragment.isAdded())) {
            try {
                this.activity.gameFragment.updateGame(false);
            } catch (GameNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            } catch (ChatMessageNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        if (!(this.activity.wordHistoryFragment == null || !this.activity.wordHistoryFragment.isAdded())) {
            this.activity.wordHistoryFragment.updateCurrentGameWordHistory();
        }
        // The game button is disabled during solo play
        boolean enabled = !Words2Application.getInstance().getGameCenter().isSoloPlay();
        if (this.activity.gameButton != null) {
            this.activity.gameButton.setEnabled(enabled);
        }
        // isEnabled reads back the value just set, so in solo play the FTUE game never starts and
        // the UI is refreshed instead. The FTUE path also needs ftueStep to equal 1.
        if (this.activity.gameButton != null && this.activity.gameButton.isEnabled() && this.activity.ftueStep == 1) {
            this.activity.startFtueGame();
        } else {
            this.activity.refreshCurrentGameUI();
        }
    }
}
