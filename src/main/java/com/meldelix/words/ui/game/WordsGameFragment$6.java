/*
 * Loader that asks PlayManager for the best word for the current game's active tile set, filling
 * an InspirationSource in the background, and then steers the fragment's dialog flow on
 * completion. A 0 result with a non-empty word moves on to contacting the server and requesting
 * the inspiration purchase. An empty word sends a tracking event and shows a no-words message. Any
 * other result shows the best-words error.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.words.R;
import com.meldelix.wfframework.appmodel.AsyncLoader;
import com.meldelix.words.board.PlayedMove;
import com.meldelix.words.model.WordsGame;
import com.meldelix.words.play.InspirationSource;
import com.meldelix.words.play.PlayManager;

final class WordsGameFragment$6 extends AsyncLoader {
    final InspirationSource source;
    final WordsGameFragment fragment;

    WordsGameFragment$6(final WordsGameFragment fragment, final InspirationSource source) {
        this.fragment = fragment;
        this.source = source;
    }

    protected final Object doInBackground() {
        // Any exception during the lookup is reported as -1 rather than thrown, for example a null
        // current game while a tile set is active.
        try {
            final WordsGame currentGame = WordsGameFragment.getCurrentGame();
            final PlayedMove activeTileSet = WordsGameFragment.getActiveTileSet();
            Integer value;
            if (activeTileSet == null) {
                value = -1;
            }
            else {
                PlayManager.getInstance().requestBestWords(currentGame.getGameKey(), activeTileSet, this.source);
                value = 0;
            }
            return value;
        }
        catch (Exception ex) {
            return -1;
        }
    }

    @Override
    protected final void onPostExecute(final Object result) {
        if ((int)result != 0) {
            this.fragment.setViewState(WordsGameDialog.CalculatingBestWords.a());
            this.fragment.setFlowState(WordsGameDialog.BestWordsError.a());
        }
        else {
            // The word is stored on the fragment even when it is empty; only its length decides
            // the next step.
            this.fragment.inspirationWord = this.source.getWord();
            this.fragment.setViewState(WordsGameDialog.CalculatingBestWords.a());
            if (this.fragment.inspirationWord.length() > 0) {
                this.fragment.setFlowState(WordsGameDialog.ContactingServer.a());
                this.fragment.requestInspirationPurchase();
            }
            else {
                ToyboxServices.getTracker().trackEvent("more_menu", "bubble_notif", "no_words_left_displayed", null, null, "1", null, true);
                this.fragment.setGameMessage(this.fragment.getLocalizedString(R.string.wwf_inspiration_no_words));
            }
        }
    }
}
