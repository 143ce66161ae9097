/*
 * Reads the chat-mute optimization settings from the optimization manager: an on/off switch and a
 * banner view limit. initialize() loads them, and the constructor calls it after storing the
 * manager. When the optimization is missing, both keep their defaults of false and 0.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatMuteEOSConfig extends EOSConfig {

    private boolean chatMuteEnabled;
    private int chatBannerViewCount;
    private EOSManager eosManager;

    @Inject
    ChatMuteEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // The manager field must be assigned before this call, because initialize() reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization varConfig = this.eosManager.getOptimization("wwf3_chat_mute");
        // If no optimization is returned, the fields keep their earlier values, so on the first
        // call the feature stays off with a limit of 0.
        if (varConfig != null) {
            chatMuteEnabled = varConfig.getVariable("master_on", false);
            chatBannerViewCount = varConfig.getVariable("view_count", 0);
        }
    }

    public boolean isChatMuteEnabled() {
        return chatMuteEnabled;
    }

    public int getChatBannerViewCount() { return chatBannerViewCount; }
}
