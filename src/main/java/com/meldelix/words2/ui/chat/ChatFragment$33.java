/*
 * Runnable that calls addOrRefreshTypingPanel on the fragment when run, with no other effect.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$33 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$33(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.addOrRefreshTypingPanel();
    }
}
