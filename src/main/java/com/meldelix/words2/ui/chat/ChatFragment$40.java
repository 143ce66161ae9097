/*
 * Runnable that redraws the chat after messages arrive. It records the scroll position, stops the
 * typing indicator, rebuilds the list and refreshes. It animates only when messageCount is
 * positive; otherwise it restores the scroll so the rows stay in place.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$40 implements Runnable {
    final ChatFragment fragment;
    final int messageCount;
    final int messageOffset;
    ChatFragment$40(final ChatFragment fragment, final int messageCount, final int messageOffset) {
        super();
        this.fragment = fragment;
        this.messageCount = messageCount;
        this.messageOffset = messageOffset;
    }

    @Override
    public final void run() {
        // Position and top offset are read before buildList, since the rebuild changes the rows.
        // With no child row present, top is 0.
        final int firstVisiblePosition = this.fragment.chatList.getFirstVisiblePosition();
        final int top = (this.fragment.chatList.getChildAt(0) != null) ? this.fragment.chatList.getChildAt(0).getTop() : 0;
        boolean animate;
        if (this.messageCount > 0) {
            animate = true;
        }
        else {
            animate = false;
        }
        this.fragment.sendTypingStopped();
        this.fragment.buildList();
        this.fragment.refreshUI(animate);
        if (!animate) {
            // Keep the previously visible rows in place after older messages were inserted above
            this.fragment.chatList.setSelectionFromTop(firstVisiblePosition + this.messageOffset, top);
        }
    }
}
