/*
 * Answers the two questions of IGameVersionManager: the highest playable version is a fixed
 * constant of this build, while the tile swap plus version is read from the server config on every
 * call.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The game mode version rises when a game uses a feature that older builds cannot replay. This build
 * plays every version up to and including the tile swap plus one it was made with; the version that
 * tile swap plus currently uses comes from the server config.
 */
@Singleton
public class GameVersionManager implements IGameVersionManager {

    /**
     * Version 0 is the plain game; version 1 added tile swap plus.
     */
    static final int MAXIMUM_SUPPORTED_GAME_VERSION = 1;

    private final WFApplication application;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public GameVersionManager(WFApplication application, EventBus eventBus, ExceptionLogger exceptionLogger) {
        this.application = application;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public int getMaximumSupportedGameVersion() {
        // Fixed at compile time, whatever the server config says.
        return MAXIMUM_SUPPORTED_GAME_VERSION;
    }

    @Override
    public int tileSwapPlusVersion() {
        // Read from Config each time, so a config update is seen on the next call; nothing here
        // keeps it at or below MAXIMUM_SUPPORTED_GAME_VERSION.
        return Config.getGameVersionTileSwapPlus();
    }
}
