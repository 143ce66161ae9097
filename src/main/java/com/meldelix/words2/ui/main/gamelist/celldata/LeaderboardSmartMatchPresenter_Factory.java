/*
 * Dagger factory that constructs a LeaderboardSmartMatchPresenter from a CreateRandomGameNavigator
 * and an EventBus taken from providers, then applies the members injector to the new instance. A
 * new presenter is built on each get call.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeaderboardSmartMatchPresenter_Factory implements Factory<LeaderboardSmartMatchPresenter> {
    private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final MembersInjector<LeaderboardSmartMatchPresenter> membersInjector;

    public LeaderboardSmartMatchPresenter_Factory(MembersInjector<LeaderboardSmartMatchPresenter> membersInjector, Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider, Provider<EventBus> eventBusProvider) {
        // These asserts run only with Java assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert createRandomGameNavigatorProvider != null;
        this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final LeaderboardSmartMatchPresenter get() {
        // Member injection runs after the constructor returns, so injected fields are not yet set
        // while the constructor registers with the event bus and builds its subtitle.
        return MembersInjectors.injectMembers(this.membersInjector, new LeaderboardSmartMatchPresenter(this.createRandomGameNavigatorProvider.get(), this.eventBusProvider.get()));
    }

    public static Factory<LeaderboardSmartMatchPresenter> create(MembersInjector<LeaderboardSmartMatchPresenter> membersInjector, Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider, Provider<EventBus> eventBusProvider) {
        return new LeaderboardSmartMatchPresenter_Factory(membersInjector, createRandomGameNavigatorProvider, eventBusProvider);
    }
}
