/*
 * Runnable for the end of a GWF message load: it reports the load first, then clears the GWF
 * loading flag.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$36 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$36(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.reportGwfMessageLoad();
        this.fragment.setGwfMessagesLoading(false);
    }
}
