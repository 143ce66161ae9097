/*
 * Holds the switch for blocking the first chat. It comes from the "is_enabled" variable of the
 * "wwf3_block_first_chat" optimization, with a fallback that depends on the app SKU. The
 * constructor calls initialize(), so the value is ready once the object is built. Calling
 * initialize() again reads the optimization again.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatEOSConfig {
    private EOSManager eosManager;
    private Words2Application.WordsSku wordsSku;
    private boolean blockEnabled;

    @Inject
    public ChatEOSConfig(EOSManager eosManager,
                         Words2Application.WordsSku wordsSku) {

        this.eosManager = eosManager;
        this.wordsSku = wordsSku;
        this.initialize();
    }

    /**
     * Overwrites blockEnabled each time it runs; it does not cache the optimization.
     */
    public void initialize(){
        Optimization blockFirstChatOptimization =
                this.eosManager.getOptimization("wwf3_block_first_chat");
        // Blocking defaults to on for the Words2 and Words3 SKUs when the experiment gives no value
        blockEnabled = EOSManager.getOptimizationVariable(
                blockFirstChatOptimization,
                "is_enabled",
                this.wordsSku == Words2Application.WordsSku.Words2 ||
                        this.wordsSku == Words2Application.WordsSku.Words3);
    }

    public boolean isBlockEnabled(){
        return blockEnabled;
    }

}
