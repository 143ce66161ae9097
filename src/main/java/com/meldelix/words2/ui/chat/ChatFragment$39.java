/*
 * Runnable that hides the chat text input by calling showChatEditText with false.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$39 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$39(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showChatEditText(false);
    }
}
