/*
 * Runs the back action, forwarding to the fragment's listener only when one is set and the
 * fragment is still added.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$10 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$10(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.listener != null && this.fragment.isAdded()) {
            this.fragment.listener.onChatBackClicked();
        }
    }

}
