/*
 * Dagger-style factory for IAPStoreItemPresenterFactory. It passes the providers themselves rather
 * than their values, so get() resolves nothing, and each dependency is only resolved later in
 * every create call on the built factory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPStoreItemPresenterFactory_Factory
        implements Factory<IAPStoreItemPresenterFactory> {
    private final Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    public IAPStoreItemPresenterFactory_Factory(
            Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
            Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
            Provider<BonusTagEOSConfig> bonusTagConfigProvider,
            Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        // Providers are stored unresolved, matching how they are passed on in get().
        this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.bonusTagConfigProvider = bonusTagConfigProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    @Override
    public IAPStoreItemPresenterFactory get() {
        // Each call returns a new factory around the same four providers.
        return new IAPStoreItemPresenterFactory(
                purchaseFlowNavigatorProvider,
                taxonomyHelperProvider,
                bonusTagConfigProvider,
                viewHolderClassProvider);
    }

    /**
     * Static shortcut for the constructor, returning the Factory interface type.
     */
    public static Factory<IAPStoreItemPresenterFactory> create(
            Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
            Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
            Provider<BonusTagEOSConfig> bonusTagConfigProvider,
            Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        return new IAPStoreItemPresenterFactory_Factory(
                purchaseFlowNavigatorProvider,
                taxonomyHelperProvider,
                bonusTagConfigProvider,
                viewHolderClassProvider);
    }
}
