/*
 * Runnable whose only action is to hide the stickers keyboard on the fragment when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$30 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$30(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.hideStickersKeyboard();
    }
}
