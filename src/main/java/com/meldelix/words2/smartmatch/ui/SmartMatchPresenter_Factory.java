/*
 * Dagger Factory for the smart-match row presenter. It keeps a provider for each of the five
 * constructor dependencies. On every get() it draws one value from each and builds a new
 * presenter, and each presenter registers its own event-bus handler in its constructor.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMatchPresenter_Factory implements Factory<SmartMatchPresenter> {
    private final Provider<CreateRandomGameNavigator> navigatorProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SmartMatchManager> smartMatchManagerProvider;

    /**
     * provider carries the tracking helper and provider2 the application; their different types
     * keep them from being swapped.
     */
    public SmartMatchPresenter_Factory(Provider<CreateRandomGameNavigator> navigatorProvider, Provider<Words2ZTrackHelper> provider,
                                       Provider<Words2Application> provider2, Provider<EventBus> eventBusProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackHelperProvider = provider;
        this.applicationProvider = provider2;
        this.eventBusProvider = eventBusProvider;
        this.smartMatchManagerProvider = smartMatchManagerProvider;
    }

    @Override
    public SmartMatchPresenter get() {
        // Each call yields a separate presenter already subscribed to
        // SMART_MATCH_REQUESTS_CHANGED, which is unsubscribed only when onDetachedFromAdapter
        // runs.
        return new SmartMatchPresenter(
                navigatorProvider.get(),
                trackHelperProvider.get(),
                applicationProvider.get(),
                eventBusProvider.get(),
                smartMatchManagerProvider.get());
    }

    public static Factory<SmartMatchPresenter> create(Provider<CreateRandomGameNavigator> navigatorProvider, Provider<Words2ZTrackHelper> provider,
                                                      Provider<Words2Application> provider2, Provider<EventBus> eventBusProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {
        return new SmartMatchPresenter_Factory(navigatorProvider, provider, provider2, eventBusProvider, smartMatchManagerProvider);
    }
}
