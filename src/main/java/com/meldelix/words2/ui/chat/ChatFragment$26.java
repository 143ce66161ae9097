/*
 * Runnable whose only action is to remove the typing panel from the fragment when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$26 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$26(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removeTypingPanel();
    }
}
