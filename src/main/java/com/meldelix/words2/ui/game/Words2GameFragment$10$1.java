/*
 * Runnable that $10 posts to the GL thread when the game manager reports an error; its run body is
 * empty.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$10$1 implements Runnable {
    final Words2GameFragment$10 owner;

    Words2GameFragment$10$1(Words2GameFragment$10 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
    }
}
