/*
 * Runs on the GL thread after $11 completes: it moves to the next game where it is the player's
 * turn, then updates the tablet right rail.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.jni.Words2Callbacks;

final class Words2GameFragment$11$1 implements Runnable {
    final Words2GameFragment$11 owner;

    Words2GameFragment$11$1(Words2GameFragment$11 callback) {
        owner = callback;
    }

    @Override
    public final void run() {
        // The native jump happens first, and the listener captured by $11 then updates the right
        // rail in the same GL-thread run.
        Words2Callbacks.gotoNextYourTurnGame();
        owner.listener.updateTabletRightRail();
    }
}
