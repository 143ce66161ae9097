/*
 * Loader that submits the current game's active tile set to PlayManager in the background, filling
 * an AllWordsSource. On completion it dismisses a progress dialog and opens AllWordsActivity with
 * the collected words. doInBackground returns 0 after submitting and -1 when no tile set is
 * active, and onPostExecute branches on that value.
 */
package com.meldelix.words.ui.game;

import android.app.ProgressDialog;
import android.content.Intent;
import com.meldelix.wfframework.appmodel.AsyncLoader;
import com.meldelix.words.board.PlayedMove;
import com.meldelix.words.model.WordsGame;
import com.meldelix.words.play.AllWordsSource;
import com.meldelix.words.play.PlayManager;

final class WordsGameFragment$5 extends AsyncLoader {
    final AllWordsSource allWordsSource;
    final ProgressDialog dialog;
    final WordsGameFragment fragment;

    WordsGameFragment$5(final WordsGameFragment fragment, final AllWordsSource allWordsSource, final ProgressDialog dialog) {
        this.fragment = fragment;
        this.allWordsSource = allWordsSource;
        this.dialog = dialog;
    }

    protected final Object doInBackground() {
        final WordsGame currentGame = WordsGameFragment.getCurrentGame();
        Integer value;
        final PlayedMove activeTileSet = WordsGameFragment.getActiveTileSet();
        // With no active tile set, nothing is submitted, and -1 tells onPostExecute to skip the
        // word list.
        if (activeTileSet != null) {
            PlayManager.getInstance().submitAllWords(currentGame.getGameKey(), activeTileSet, this.allWordsSource);
            value = 0;
        }
        else {
            value = -1;
        }
        return value;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        // Either result dismisses the dialog; only a 0 result opens the word list.
        this.dialog.dismiss();
        if ((int)result == 0) {
            final Intent intent = new Intent(this.fragment.getActivity(), AllWordsActivity.class);
            // The words are read from the source only here, on completion, and passed to the new
            // activity under the ALL_WORDS extra.
            intent.putExtra("ALL_WORDS", this.allWordsSource.getWords());
            this.fragment.startActivity(intent);
        }
    }
}
