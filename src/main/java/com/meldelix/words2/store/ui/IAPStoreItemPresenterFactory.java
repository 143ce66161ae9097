/*
 * Pairs four injected providers with per-item arguments. create resolves each provider at call
 * time and passes the results, with the package, mini-store flag and user, to the
 * IAPStoreItemPresenter constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Creates IAPStoreItemPresenter instances.
 */
public final class IAPStoreItemPresenterFactory  {
    /**
     * Held as a provider, so each create call gets a navigator from the binding at that moment;
     * whether presenters share one depends on that binding's scope.
     */
    private final Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;
    /**
     * Carries the same qualifier name as the presenter constructor's parameter, so both refer to
     * the one bound view holder class.
     */
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    @Inject
    public IAPStoreItemPresenterFactory(
            Provider<IAPPurchaseFlowNavigator> purchaseFlowNavigatorProvider,
            Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
            Provider<BonusTagEOSConfig> bonusTagConfigProvider,
            @Named("store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        this.purchaseFlowNavigatorProvider= purchaseFlowNavigatorProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.bonusTagConfigProvider = bonusTagConfigProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    /**
     * Returns a StoreItemPresenter subclass that executes an IAP purchase flow when interacted with
     */
    public IAPStoreItemPresenter create(final com.meldelix.words2.economy.domain.Package pack, final boolean isMiniStore, final User user) {
        // The package must hold at least one product, because the presenter constructor reads the
        // first one.
        return new IAPStoreItemPresenter(
                this.purchaseFlowNavigatorProvider.get(),
                this.taxonomyHelperProvider.get(),
                this.bonusTagConfigProvider.get(),
                this.viewHolderClassProvider.get(),
                pack,
                isMiniStore,
                user);
    }
}
