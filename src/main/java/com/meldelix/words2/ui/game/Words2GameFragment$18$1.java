/*
 * Runnable that $18 posts to the GL thread when its Boolean request completes; its run body is
 * empty.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$18$1 implements Runnable {

    final Words2GameFragment$18 owner;

    Words2GameFragment$18$1(Words2GameFragment$18 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
    }
}
