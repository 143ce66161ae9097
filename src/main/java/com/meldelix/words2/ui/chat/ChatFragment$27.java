/*
 * Runnable that replaces the chat panel list with tempList, switches the adapter out of
 * Z-conversation mode and notifies it of the change. It does nothing once the fragment is no
 * longer added.
 */
package com.meldelix.words2.ui.chat;

import java.util.ArrayList;

final class ChatFragment$27 implements Runnable {
    final ArrayList tempList;
    final ChatFragment fragment;

    ChatFragment$27(final ChatFragment fragment, final ArrayList tempList) {
        super();
        this.fragment = fragment;
        this.tempList = tempList;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.chatPanels.clear();
            this.fragment.chatPanels.addAll(this.tempList);
            this.fragment.chatAdapter.setIsUsingZConversation(false);
            this.fragment.chatAdapter.notifyDataSetChanged();
        }
    }
}
