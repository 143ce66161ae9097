/*
 * Creates CoinPurchasableStoreItemPresenter instances by combining injected dependencies with the
 * package, mini-store flag and user supplied on each call. Dependencies are held as Providers and
 * resolved only inside create. Each presenter therefore receives whatever the Providers return at
 * that moment, which may be a new instance for each call depending on how they are bound.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CoinPurchasableStoreItemPresenterFactory {
    private final Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider;
    private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
    private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;
    /**
     * The Named qualifier matches the one on the presenter's constructor parameter, so both refer
     * to the same bound ViewHolder class.
     */
    private final Provider<Class<? extends ViewHolder>> storeItemViewHolderClassProvider;

    @Inject
    public CoinPurchasableStoreItemPresenterFactory(
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider, 
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider, 
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, 
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider, 
      @Named("store_item_viewholder_class") Provider<Class<? extends ViewHolder>> storeItemViewHolderClassProvider) {  
    this.purchaseConfirmationDialogNavigatorProvider = purchaseConfirmationDialogNavigatorProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.storeItemViewHolderClassProvider = storeItemViewHolderClassProvider;
  }

  /**
   * Arguments follow the presenter constructor's order: the five provided values first, then
   * package_, inMiniStore and user. Each call invokes every Provider's get() exactly once.
   */
  public CoinPurchasableStoreItemPresenter create(com.meldelix.words2.economy.domain.Package package_, boolean inMiniStore, User user) {
    return new CoinPurchasableStoreItemPresenter(purchaseConfirmationDialogNavigatorProvider.get(), purchaseFlowNavigatorProvider.get(), currencyTaxonomyHelperProvider.get(), bonusTagEOSConfigProvider.get(), storeItemViewHolderClassProvider.get(), package_, inMiniStore, user);
  }
}
