/*
 * Runnable posted to the GL thread when the chat-message request completes; its run method
 * performs no action.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$8$2 implements Runnable
{
    final Words2GameFragment$8 parent;

    Words2GameFragment$8$2(final Words2GameFragment$8 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
    }
}
