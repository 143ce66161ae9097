/*
 * Runnable holding a title and message chosen earlier, which it passes to the fragment's
 * onChatMessageSentFail when run, so the failure text reaches the fragment unchanged.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$32 implements Runnable {
    final String message;
    final String title;
    final ChatFragment fragment;

    ChatFragment$32(final ChatFragment fragment, final String title, final String message) {
        super();
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.onChatMessageSentFail(this.title, this.message);
    }
}
