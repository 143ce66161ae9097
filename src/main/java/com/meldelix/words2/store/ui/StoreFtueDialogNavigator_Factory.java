/*
 * Builds StoreFtueDialogNavigator instances for Dagger from nine providers, one per constructor
 * argument. create or the constructor only stores the providers. Every get call fetches a value
 * from each provider in constructor order and passes them to a new navigator, so no navigator is
 * cached here.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFtueDialogNavigator_Factory implements Factory<StoreFtueDialogNavigator> {
  /**
   * Supplies the Words2UXBaseActivity that the navigator passes to BaseNavigator and later checks
   * in execute.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * The three use case providers pass their values unchanged to the navigator, which hands them on
   * to each dialog it shows.
   */
  private final Provider<GrantPackageUseCase> grantPackageUseCaseProvider;

  private final Provider<GetStoreCoinFtuePayoutUseCase> storeCoinFtuePayoutUseCaseProvider;

  private final Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers only, so building the factory triggers no dependency creation.
   */
  public StoreFtueDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<GetStoreCoinFtuePayoutUseCase> storeCoinFtuePayoutUseCaseProvider,
      Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.grantPackageUseCaseProvider = grantPackageUseCaseProvider;
    this.storeCoinFtuePayoutUseCaseProvider = storeCoinFtuePayoutUseCaseProvider;
    this.markStoreFtueAsSeenUseCaseProvider = markStoreFtueAsSeenUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StoreFtueDialogNavigator get() {
    // Arguments follow the navigator constructor's order. Every type here differs, so a mismatch
    // fails to compile rather than silently swapping values.
    return new StoreFtueDialogNavigator(
        activityProvider.get(), 
        applicationProvider.get(), 
        grantPackageUseCaseProvider.get(), 
        storeCoinFtuePayoutUseCaseProvider.get(), 
        markStoreFtueAsSeenUseCaseProvider.get(), 
        connectivityManagerProvider.get(), 
        confirmationDialogNavigatorProvider.get(), 
        currencyTaxonomyHelperProvider.get(), 
        eventBusProvider.get());
  }

  /**
   * Static entry point that returns the same factory typed as Factory, with its arguments in
   * constructor order.
   */
  public static Factory<StoreFtueDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<GetStoreCoinFtuePayoutUseCase> storeCoinFtuePayoutUseCaseProvider,
      Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<EventBus> eventBusProvider) {
    return new StoreFtueDialogNavigator_Factory(activityProvider, applicationProvider, grantPackageUseCaseProvider, storeCoinFtuePayoutUseCaseProvider, markStoreFtueAsSeenUseCaseProvider, connectivityManagerProvider, confirmationDialogNavigatorProvider, currencyTaxonomyHelperProvider, eventBusProvider);
  }
}
