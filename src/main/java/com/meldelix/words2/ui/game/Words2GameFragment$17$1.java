/*
 * Runnable that $17 posts to the GL thread after a move submission finishes; its run body is
 * empty.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$17$1 implements Runnable {
    final Words2GameFragment$17 owner;

    Words2GameFragment$17$1(Words2GameFragment$17 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
    }
}
