/*
 * Thread that, when started, asks the image loader to preload with the fragment's context and the
 * given game's id, running that work on its own thread.
 */
package com.meldelix.words.ui.game;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.words.appmodel.WordsGameData;

class WordsGameFragment$14
extends Thread {
    final WordsGameData val$data;
    final WordsGameFragment val$fragment;

    WordsGameFragment$14(WordsGameFragment wordsGameFragment, WordsGameData j2) {
        this.val$fragment = wordsGameFragment;
        this.val$data = j2;
    }

    @Override
    public final void run() {
        ToyboxServices.getImageLoader().preload(this.val$fragment.getContext(), this.val$data.getGameId());
    }
}
