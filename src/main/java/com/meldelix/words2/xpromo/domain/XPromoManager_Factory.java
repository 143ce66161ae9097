/*
 * Dagger factory that builds XPromoManager from eight providers. Each provider is stored by the
 * constructor, and every call to get pulls one value from each provider and passes them to the
 * XPromoManager constructor in its parameter order. create is the static entry point that wraps
 * the providers in a new factory.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoManager_Factory implements Factory<XPromoManager> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<XPromoRepository> repositoryProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<XPromoEOSConfig> eosConfigProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Boolean> shouldShowAdsProvider;

    public XPromoManager_Factory(Provider<Words2Application> applicationProvider, Provider<XPromoRepository> repositoryProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<XPromoEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Boolean> shouldShowAdsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.eventBusProvider = eventBusProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.shouldShowAdsProvider = shouldShowAdsProvider;
    }

    @Override
    public XPromoManager get() {
        // Each call builds a new XPromoManager and asks every provider again. The Boolean provider
        // is unboxed into the shouldShowAds parameter, so it must not supply null.
        return new XPromoManager(this.applicationProvider.get(), this.repositoryProvider.get(), this.trackHelperProvider.get(), this.eventBusProvider.get(), this.popupManagerProvider.get(), this.eosConfigProvider.get(), this.exceptionLoggerProvider.get(), this.shouldShowAdsProvider.get());
    }

    /**
     * Only wraps the providers. No value is obtained from them until get is called.
     */
    public static Factory<XPromoManager> create(Provider<Words2Application> applicationProvider, Provider<XPromoRepository> repositoryProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<XPromoEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Boolean> shouldShowAdsProvider) {
        return new XPromoManager_Factory(applicationProvider, repositoryProvider, trackHelperProvider, eventBusProvider, popupManagerProvider, eosConfigProvider, exceptionLoggerProvider, shouldShowAdsProvider);
    }
}
