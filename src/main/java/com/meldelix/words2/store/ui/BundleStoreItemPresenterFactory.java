/*
 * Creates one BundleStoreItemPresenter per package and user. Five collaborators come from injected
 * providers at each create call, and the package and user come from the caller. In the constructor
 * call the provided values come first, followed by the package and the user.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Builds BundleStoreItemPresenter instances from injected providers plus the values the caller passes to create.
 */
public final class BundleStoreItemPresenterFactory {
  private final Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;
  /**
   * Bound by name, so the view holder class used for bundle rows is whatever the module provides
   * under bundle_store_item_viewholder_class.
   */
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public BundleStoreItemPresenterFactory(
      Provider<IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      @Named("bundle_store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.iapPurchaseFlowNavigatorProvider = iapPurchaseFlowNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public BundleStoreItemPresenter create(Package p, User user) {
    // Every provider is asked again for each item, so unscoped dependencies are new per presenter
    // while scoped ones are shared. BonusTagEOSConfig is a singleton, so all items read the same
    // cached tags.
    return new BundleStoreItemPresenter(iapPurchaseFlowNavigatorProvider.get(), currencyTaxonomyHelperProvider.get(), bonusTagEOSConfigProvider.get(), viewHolderClassProvider.get(), exceptionLoggerProvider.get(), p, user);
  }
}
