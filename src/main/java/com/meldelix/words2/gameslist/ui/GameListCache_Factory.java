package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new GameListCache, so the singleton scope must come from
 * whatever wraps this factory.
 */
public final class GameListCache_Factory implements Factory<GameListCache> {
    private final Provider<Boolean> isTabletProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<IGameVersionManager> gameVersionManagerProvider;
    private final Provider<MoveRepository> moveRepositoryProvider;

    public GameListCache_Factory(Provider<Boolean> isTabletProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameCenter> gameCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<MoveRepository> moveRepositoryProvider) {
        this.isTabletProvider = isTabletProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.gameVersionManagerProvider = gameVersionManagerProvider;
        this.moveRepositoryProvider = moveRepositoryProvider;
    }

    @Override
    public final GameListCache get() {
        // Arguments follow the constructor order; a null from isTabletProvider throws when
        // unboxed.
        return new GameListCache(isTabletProvider.get().booleanValue(), exceptionLoggerProvider.get(), gameCenterProvider.get(), gameVersionManagerProvider.get(), moveRepositoryProvider.get());
    }

    /**
     * Providers are only stored here and are not called until get().
     */
    public static Factory<GameListCache> create(Provider<Boolean> isTabletProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameCenter> gameCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<MoveRepository> moveRepositoryProvider) {
        return new GameListCache_Factory(isTabletProvider, exceptionLoggerProvider, gameCenterProvider, gameVersionManagerProvider, moveRepositoryProvider);
    }
}
