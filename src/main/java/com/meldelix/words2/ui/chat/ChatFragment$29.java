/*
 * Runnable whose only action is calling hideStickersFtue on the fragment when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$29 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$29(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.hideStickersFtue();
    }
}
