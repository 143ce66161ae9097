/*
 * Runnable that $10 posts to the GL thread after the game manager completes; it tells the native
 * side, through Words2Callbacks.refreshCurrentGame, to refresh the current game.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.jni.Words2Callbacks;

final class Words2GameFragment$10$2 implements Runnable {
    final Words2GameFragment$10 owner;

    Words2GameFragment$10$2(Words2GameFragment$10 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
        Words2Callbacks.refreshCurrentGame();
    }
}
