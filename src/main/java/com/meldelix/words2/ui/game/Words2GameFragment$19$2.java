/*
 * Runnable that $19 posts to the GL thread when its Boolean request fails; its run body is empty.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$19$2 implements Runnable {
    final Words2GameFragment$19 owner;

    Words2GameFragment$19$2(Words2GameFragment$19 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
    }
}
