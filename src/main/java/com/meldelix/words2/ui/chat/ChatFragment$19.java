/*
 * Runnable whose only action is to show the fragment's loading indicator when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$19 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$19(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showLoading();
    }
}
