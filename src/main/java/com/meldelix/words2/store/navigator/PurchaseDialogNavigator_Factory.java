/*
 * Builds PurchaseDialogNavigator instances for Dagger. The constructor stores one Provider for
 * each navigator constructor dependency, plus a MembersInjector. Each get() call pulls a value
 * from all eleven providers, constructs the navigator with them, then runs member injection on the
 * result before returning it. The factory keeps no state beyond these final references. Whether
 * the dependencies are fresh or shared objects is decided by the providers, not here. The static
 * create method is the entry point a component uses to wire this up.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PurchaseDialogNavigator_Factory implements Factory<PurchaseDialogNavigator> {
  /**
   * Applied after construction in get(), so any fields or methods PurchaseDialogNavigator marks
   * for injection are filled on top of what its constructor received.
   */
  private final MembersInjector<PurchaseDialogNavigator> membersInjector;

  /**
   * The provider fields follow the order of the navigator's constructor parameters, and get()
   * passes their values positionally. Adding or reordering a dependency therefore means changing
   * the constructor call in get() to match.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public PurchaseDialogNavigator_Factory(
      MembersInjector<PurchaseDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // These checks are Java assert statements, so they reject null providers only when the runtime
    // has assertions enabled. Otherwise a null would surface later as a NullPointerException
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert purchasePackageUseCaseProvider != null;
    this.purchasePackageUseCaseProvider = purchasePackageUseCaseProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert twoButtonDialogNavigatorProvider != null;
    this.twoButtonDialogNavigatorProvider = twoButtonDialogNavigatorProvider;
    assert miniStoreDialogNavigatorProvider != null;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public final PurchaseDialogNavigator get() {
    // Every call constructs a new navigator and calls get() on each provider once, in parameter
    // order. injectMembers then applies the members injector to that instance and returns the same
    // object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PurchaseDialogNavigator(
            activityProvider.get(),
            eventBusProvider.get(),
            purchasePackageUseCaseProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            twoButtonDialogNavigatorProvider.get(),
            miniStoreDialogNavigatorProvider.get(),
            connectivityManagerProvider.get(),
            currencyTaxonomyHelperProvider.get(),
            exceptionLoggerProvider.get(),
            userCenterProvider.get(),
            economyManagerProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor; it forwards them unchanged and
   * returns the result typed as the Dagger Factory interface.
   */
  public static Factory<PurchaseDialogNavigator> create(
      MembersInjector<PurchaseDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new PurchaseDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        eventBusProvider,
        purchasePackageUseCaseProvider,
        confirmationDialogNavigatorProvider,
        twoButtonDialogNavigatorProvider,
        miniStoreDialogNavigatorProvider,
        connectivityManagerProvider,
        currencyTaxonomyHelperProvider,
        exceptionLoggerProvider,
        userCenterProvider,
        economyManagerProvider);
  }
}
