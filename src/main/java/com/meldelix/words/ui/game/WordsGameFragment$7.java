/*
 * Runnable that shows the "see again" inspiration message only while the fragment's
 * inspirationUseCount is at most 1, so a count of 0 or 1 shows it but 2 does not.
 */
package com.meldelix.words.ui.game;

import com.meldelix.words.R;

final class WordsGameFragment$7 implements Runnable {
    final WordsGameFragment fragment;

    WordsGameFragment$7(final WordsGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.inspirationUseCount <= 1) {
            this.fragment.setGameMessage(this.fragment.getLocalizedString(R.string.wwf_inspiration_see_again));
        }
    }
}
