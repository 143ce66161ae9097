/*
 * Builds an EventSection on demand from three providers, in Dagger's factory form. Each get call
 * asks every provider for a value and constructs a new section, so the header text is chosen again
 * for each instance.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSection_Factory implements Factory<EventSection> {
    private final Provider<EventChallengeManager> challengeManagerProvider;
    private final Provider<EventChallengeConfig> configProvider;
    private final Provider<EventViewPresenter> eventPresenterProvider;

    public EventSection_Factory(Provider<EventChallengeManager> challengeManagerProvider, Provider<EventChallengeConfig> configProvider, Provider<EventViewPresenter> eventPresenterProvider) {
        // Null providers are rejected here only when Java assertions are enabled; otherwise they
        // fail later, at the first get.
        assert challengeManagerProvider != null;
        this.challengeManagerProvider = challengeManagerProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert eventPresenterProvider != null;
        this.eventPresenterProvider = eventPresenterProvider;
    }

    @Override
    public final EventSection get() {
        return new EventSection(challengeManagerProvider.get(), configProvider.get(), eventPresenterProvider.get());
    }

    /**
     * Static entry point equal to the constructor; it returns the factory as its interface type.
     */
    public static Factory<EventSection> create(Provider<EventChallengeManager> challengeManagerProvider, Provider<EventChallengeConfig> configProvider, Provider<EventViewPresenter> eventPresenterProvider) {
        return new EventSection_Factory(challengeManagerProvider, configProvider, eventPresenterProvider);
    }
}
