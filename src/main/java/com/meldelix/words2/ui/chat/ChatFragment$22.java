/*
 * Runnable that calls hideLoading on the fragment when run, with no other effect.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$22 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$22(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.hideLoading();
    }
}
