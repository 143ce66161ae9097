/*
 * One polling step: it fetches the latest messages, then posts pollRunnable again after the
 * configured conversation polling interval.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.config.Words2Config;

final class ChatFragment$25 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$25(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fetchLatestMessages();
        // Once pollHandler is null no further run is posted, which ends the polling chain.
        if (this.fragment.pollHandler != null) {
            this.fragment.pollHandler.postDelayed(this.fragment.pollRunnable, Words2Config.getConversationMessagePollingInterval());
        }
    }
}
