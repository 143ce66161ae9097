/*
 * Creates a new LeaderboardManager on every get call, reading the repository, data mapper, user
 * center and event bus from their providers at that moment. Since the LeaderboardManager
 * constructor registers with the event bus, each get also registers the newly built manager for
 * move events.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardManager_Factory implements Factory<LeaderboardManager> {
    private final Provider<LeaderboardRepository> repositoryProvider;
    private final Provider<LeaderboardDataMapper> dataMapperProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<EventBus> eventBusProvider;

    public LeaderboardManager_Factory(Provider<LeaderboardRepository> repositoryProvider, Provider<LeaderboardDataMapper> dataMapperProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider) {
        // The null checks on the providers only take effect when assertions are enabled in the
        // JVM.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dataMapperProvider != null;
        this.dataMapperProvider = dataMapperProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final LeaderboardManager get() {
        return new LeaderboardManager(this.repositoryProvider.get(), this.dataMapperProvider.get(), this.userCenterProvider.get(), this.eventBusProvider.get());
    }

    /**
     * Static alternative to the constructor that returns the instance typed as a Factory.
     */
    public static Factory<LeaderboardManager> create(Provider<LeaderboardRepository> repositoryProvider, Provider<LeaderboardDataMapper> dataMapperProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider) {
        return new LeaderboardManager_Factory(repositoryProvider, dataMapperProvider, userCenterProvider, eventBusProvider);
    }
}
