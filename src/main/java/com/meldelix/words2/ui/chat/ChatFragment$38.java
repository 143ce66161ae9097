/*
 * Runnable that shows the chat text input by calling showChatEditText with true.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$38 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$38(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showChatEditText(true);
    }
}
