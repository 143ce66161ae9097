/*
 * Runnable that $13 posts to the GL thread when a move submission fails; its run body is empty.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$13$1 implements Runnable {
    final Words2GameFragment$13 owner;

    Words2GameFragment$13$1(Words2GameFragment$13 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
    }
}
