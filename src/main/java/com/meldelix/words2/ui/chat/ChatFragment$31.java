/*
 * Runnable holding a captured success flag, which it passes to the fragment's
 * onChatMessageSentSuccess whenever it is run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$31 implements Runnable {
    final boolean success;
    final ChatFragment fragment;

    ChatFragment$31(final ChatFragment fragment, final boolean success) {
        super();
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public final void run() {
        this.fragment.onChatMessageSentSuccess(this.success);
    }
}
