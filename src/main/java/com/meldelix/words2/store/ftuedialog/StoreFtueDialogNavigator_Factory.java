/*
 * Builds StoreFtueDialogNavigator instances for dependency injection. It keeps one Provider per
 * constructor argument plus a MembersInjector. Each get() call asks every provider for a value at
 * that moment, passes the values to the navigator constructor in the order of its parameters, then
 * runs the members injector on the result before returning it. Whether dependencies are shared
 * between navigators or created fresh depends only on the providers supplied.
 */
package com.meldelix.words2.store.ftuedialog;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.usecase.GrantPackageUseCase;
import com.meldelix.words2.economy.usecase.MarkStoreFtueAsSeenUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreFtueDialogNavigator_Factory implements Factory<StoreFtueDialogNavigator> {
  /**
   * Applied after construction to fill any injectable fields or methods on the new navigator.
   */
  private final MembersInjector<StoreFtueDialogNavigator> membersInjector;
  /**
   * Resolved on each get() rather than in the constructor, so each navigator gets whatever the
   * provider returns at that time.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<GrantPackageUseCase> grantPackageUseCaseProvider;
  private final Provider<GetStoreCoinFtuePayoutUseCase> getStoreCoinFtuePayoutUseCaseProvider;
  private final Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The constructor only stores the injector and providers; no dependency is requested here.
   */
  public StoreFtueDialogNavigator_Factory(
      MembersInjector<StoreFtueDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<GetStoreCoinFtuePayoutUseCase> getStoreCoinFtuePayoutUseCaseProvider,
      Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert grantPackageUseCaseProvider != null;
    this.grantPackageUseCaseProvider = grantPackageUseCaseProvider;
    assert getStoreCoinFtuePayoutUseCaseProvider != null;
    this.getStoreCoinFtuePayoutUseCaseProvider = getStoreCoinFtuePayoutUseCaseProvider;
    assert markStoreFtueAsSeenUseCaseProvider != null;
    this.markStoreFtueAsSeenUseCaseProvider = markStoreFtueAsSeenUseCaseProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StoreFtueDialogNavigator get() {
    // Every call builds a new navigator, and nothing is cached. injectMembers returns the same
    // instance after injecting it, and get() hands that instance back. If any provider throws, no
    // navigator is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StoreFtueDialogNavigator(
            activityProvider.get(),
            grantPackageUseCaseProvider.get(),
            getStoreCoinFtuePayoutUseCaseProvider.get(),
            markStoreFtueAsSeenUseCaseProvider.get(),
            connectivityManagerProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            currencyTaxonomyHelperProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the result as the Factory interface; it takes
   * the same arguments in the same order.
   */
  public static Factory<StoreFtueDialogNavigator> create(
      MembersInjector<StoreFtueDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<GetStoreCoinFtuePayoutUseCase> getStoreCoinFtuePayoutUseCaseProvider,
      Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<EventBus> eventBusProvider) {
    return new StoreFtueDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        grantPackageUseCaseProvider,
        getStoreCoinFtuePayoutUseCaseProvider,
        markStoreFtueAsSeenUseCaseProvider,
        connectivityManagerProvider,
        confirmationDialogNavigatorProvider,
        currencyTaxonomyHelperProvider,
        eventBusProvider);
  }
}
