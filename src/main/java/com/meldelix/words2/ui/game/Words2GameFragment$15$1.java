/*
 * Runnable that $15 posts to the GL thread after a move submission finishes; its run body is
 * empty.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$15$1 implements Runnable {
    final Words2GameFragment$15 owner;

    Words2GameFragment$15$1(Words2GameFragment$15 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
    }
}
