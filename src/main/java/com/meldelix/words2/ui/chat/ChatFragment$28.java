/*
 * Runnable that switches the chat adapter into Z-conversation mode and redraws it, only while the
 * fragment is added and the adapter exists.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$28 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$28(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded() && this.fragment.chatAdapter != null) {
            this.fragment.chatAdapter.setIsUsingZConversation(true);
            this.fragment.chatAdapter.notifyDataSetChanged();
        }
    }
}
