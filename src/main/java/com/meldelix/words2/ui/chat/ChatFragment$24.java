package com.meldelix.words2.ui.chat;

/**
 * Posted task that shows the join error on the fragment.
 */
final class ChatFragment$24 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$24(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showJoinError();
    }
}
