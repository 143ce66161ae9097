/*
 * Image-load callback that ignores failures. On success it posts a redraw of the game view instead
 * of redrawing directly, and it does not use the loaded bitmap here.
 */
package com.meldelix.words.ui.game;

import android.graphics.Bitmap;

import com.meldelix.toybox.images.loader.ImageLoadCallback;

class WordsGameFragment$13
implements ImageLoadCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$13(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onLoadFailed(long l2) {
    }

    @Override
    public final void onImageLoaded(long l2, Bitmap bitmap) {
        this.fragment.gameView.post(new WordsGameFragment$13$1(this));
    }
}
