/*
 * Supplies W3OffersStoreItemPresenterFactory instances through a Dagger Factory. It keeps the
 * seven Provider objects for the presenter's injected dependencies: navigator, currency taxonomy
 * helper, bonus tag config, offers config, exception logger, image loader and solo series request
 * provider. Each get call builds a new factory and passes it these Provider objects themselves
 * rather than values drawn from them. The static create method is an alternative way to build this
 * class with the same seven providers in the same order.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3OffersStoreItemPresenterFactory_Factory implements Factory<W3OffersStoreItemPresenterFactory>
{
    /**
     * Each provider field is final and set once in the constructor, and get passes them on in the
     * same order as the constructor.
     */
    private final Provider<W3IAPPurchaseFlowNavigator> navigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;
    private final Provider<OffersEOSConfig> offersConfigProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<ImageLoaderManager> imageLoaderProvider;
    private final Provider<SoloSeriesRequestProvider> soloSeriesProvider;

    public W3OffersStoreItemPresenterFactory_Factory(Provider<W3IAPPurchaseFlowNavigator> navigatorProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<BonusTagEOSConfig> bonusTagConfigProvider, Provider<OffersEOSConfig> offersConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<SoloSeriesRequestProvider> soloSeriesProvider) {
        this.navigatorProvider = navigatorProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.bonusTagConfigProvider = bonusTagConfigProvider;
        this.offersConfigProvider = offersConfigProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.soloSeriesProvider = soloSeriesProvider;
    }

    @Override
    public W3OffersStoreItemPresenterFactory get() {
        // Nothing is cached here, so every call returns a distinct factory instance that shares
        // the same providers.
        return new W3OffersStoreItemPresenterFactory(navigatorProvider, taxonomyHelperProvider, bonusTagConfigProvider, offersConfigProvider, exceptionLoggerProvider, imageLoaderProvider, soloSeriesProvider);
    }

    /**
     * Takes the same arguments in the same order as the constructor and simply wraps it.
     */
    public static Factory<W3OffersStoreItemPresenterFactory> create(Provider<W3IAPPurchaseFlowNavigator> navigatorProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<BonusTagEOSConfig> bonusTagConfigProvider, Provider<OffersEOSConfig> offersConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<SoloSeriesRequestProvider> soloSeriesProvider) {
        return new W3OffersStoreItemPresenterFactory_Factory(navigatorProvider, taxonomyHelperProvider, bonusTagConfigProvider, offersConfigProvider, exceptionLoggerProvider, imageLoaderProvider, soloSeriesProvider);
    }
}
