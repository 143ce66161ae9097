/*
 * Dagger Factory for W2AfterTurnLapserManager, with one provider per dependency: the application,
 * user center, game center, the after-turn EOS config and the game repository. The constructor
 * only keeps the providers and reads none of them.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2AfterTurnLapserManager_Factory implements Factory<W2AfterTurnLapserManager> {
    private final Provider<Words2Application> appProvider;

    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<GameCenter> gameCenterProvider;

    private final Provider<W2AfterTurnLapserEOSConfig> eosConfigProvider;

    private final Provider<GameRepository> gameRepositoryProvider;

    public W2AfterTurnLapserManager_Factory(Provider<Words2Application> appProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<W2AfterTurnLapserEOSConfig> eosConfigProvider, Provider<GameRepository> gameRepositoryProvider) {
        this.appProvider = appProvider;
        this.userCenterProvider = userCenterProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
    }

    @Override public W2AfterTurnLapserManager get() {
        // Every get() calls each of the five providers once and passes the results in the
        // manager's constructor order, building a new manager per call. Whether dependencies are
        // shared depends on what the providers return.
        return new W2AfterTurnLapserManager(appProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), eosConfigProvider.get(), gameRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps the given providers without reading them.
     */
    public static Factory<W2AfterTurnLapserManager> create(Provider<Words2Application> appProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<W2AfterTurnLapserEOSConfig> eosConfigProvider, Provider<GameRepository> gameRepositoryProvider) {
        return new W2AfterTurnLapserManager_Factory(appProvider, userCenterProvider, gameCenterProvider, eosConfigProvider, gameRepositoryProvider);
    }
}
