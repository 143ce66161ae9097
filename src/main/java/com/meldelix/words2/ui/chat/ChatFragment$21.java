/*
 * Runnable that refreshes the fragment's UI, passing true to refreshUI, each time it is run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$21 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$21(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshUI(true);
    }
}
