/*
 * A singleton that keeps the EOS manager it is given next to the experiment name it belongs to.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "wwf3_full_gamelist_gameboard_simulation" experiment of the games list, read through the
 * EOS manager.
 */
@Singleton
public class GameListEOSConfig {

    /**
     * Package-private, so classes in this package can use the same key.
     */
    static final String OPTIMIZATION_NAME = "wwf3_full_gamelist_gameboard_simulation";

    private final EOSManager eosManager;

    @Inject
    public GameListEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }
}
