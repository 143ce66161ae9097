/*
 * Runnable that calls removeTypingPanel on the fragment when run, with no other effect.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$35 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$35(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removeTypingPanel();
    }
}
