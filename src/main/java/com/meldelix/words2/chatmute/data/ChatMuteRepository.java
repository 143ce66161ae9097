/*
 * Counts how many times the chat banner has been viewed and compares that count with a configured
 * limit. The count is loaded from storage once, in the constructor, and written back after every
 * increment.
 */
package com.meldelix.words2.chatmute.data;

import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatMuteRepository {

    private ChatMuteStorageService storageService;
    private ChatMuteEOSConfig config;
    private int viewCount;

    @Inject
    ChatMuteRepository(ChatMuteStorageService storageService, ChatMuteEOSConfig eosConfig) {
        this.storageService = storageService;
        this.config = eosConfig;
        viewCount = this.storageService.getViewCount();
    }

    public void countChatBannerView() {
        viewCount++;
        // Each increment is saved at once, so the stored value matches the in-memory count after
        // every view.
        storageService.saveViewCount(viewCount);
    }

    public boolean canShowChatBanner() {
        // With a limit of 3, counts 0, 1 and 2 allow the banner, and after three recorded views
        // the check fails.
        return viewCount < config.getChatBannerViewCount();
    }
}
