/*
 * Dagger Factory that builds W2LapserInviteManager from six providers: the application, user
 * center, Words2ZTrackHelper, the lapser invite EOS config, FacebookManager and the game
 * repository. The constructor only stores the providers; none is read until get().
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2LapserInviteManager_Factory implements Factory<W2LapserInviteManager> {
    private final Provider<Words2Application> appProvider;

    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    private final Provider<W2LapserInviteEOSConfig> eosConfigProvider;

    private final Provider<FacebookManager> facebookManagerProvider;

    private final Provider<GameRepository> gameRepositoryProvider;

    public W2LapserInviteManager_Factory(Provider<Words2Application> appProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W2LapserInviteEOSConfig> eosConfigProvider, Provider<FacebookManager> facebookManagerProvider, Provider<GameRepository> gameRepositoryProvider) {
        this.appProvider = appProvider;
        this.userCenterProvider = userCenterProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
    }

    @Override public W2LapserInviteManager get() {
        // Each get() calls every provider once and passes the results in the manager's constructor
        // order, so each call builds a new manager. Whether the config or other dependencies are
        // shared comes from the providers.
        return new W2LapserInviteManager(appProvider.get(), userCenterProvider.get(), trackHelperProvider.get(), eosConfigProvider.get(), facebookManagerProvider.get(), gameRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps the six providers without calling any of them.
     */
    public static Factory<W2LapserInviteManager> create(Provider<Words2Application> appProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W2LapserInviteEOSConfig> eosConfigProvider, Provider<FacebookManager> facebookManagerProvider, Provider<GameRepository> gameRepositoryProvider) {
        return new W2LapserInviteManager_Factory(appProvider, userCenterProvider, trackHelperProvider, eosConfigProvider, facebookManagerProvider, gameRepositoryProvider);
    }
}
