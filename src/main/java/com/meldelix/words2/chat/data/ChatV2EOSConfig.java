/*
 * Holds whether chat v2 is turned on, read once from the master_on variable of the wwf3_chat_v2
 * optimization, with false as the default.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the chat v2 master switch from EOS.
 */

@Singleton
public class ChatV2EOSConfig {

    private EOSManager eosManager;

    private boolean enabled;

    @Inject
    public ChatV2EOSConfig(EOSManager eos) {
        this.eosManager = eos;
        this.refresh();
    }

    /**
     * Called only from the constructor, so an instance keeps the value it read when it was
     * created.
     */
    private void refresh() {
        this.enabled = EOSManager.getOptimizationVariable(this.eosManager.getOptimization("wwf3_chat_v2"), "master_on", false);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
