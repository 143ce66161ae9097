/*
 * Runnable for the end of a Z message load: it reports the load first, then clears the Z loading
 * flag.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$37 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$37(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.reportZMessageLoad();
        this.fragment.setZMessagesLoading(false);
    }
}
