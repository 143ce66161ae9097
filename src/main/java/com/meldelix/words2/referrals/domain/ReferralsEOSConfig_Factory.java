/*
 * Builds a ReferralsEOSConfig for dependency injection from four providers. Each get call draws
 * one value from every provider and passes them to the constructor.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsEOSConfig_Factory implements Factory<ReferralsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  public ReferralsEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {
    this.eosManagerProvider = eosManagerProvider;
    // Provider order here matches the constructor's parameter order used in get.
    this.currencySourceUseCaseProvider = currencySourceUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call constructs a new instance, which reruns the constructor's optimization load and its
   * four currency requests.
   */
  @Override
  public ReferralsEOSConfig get() {
    return new ReferralsEOSConfig(
        eosManagerProvider.get(),
        currencySourceUseCaseProvider.get(),
        eventBusProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only wraps the four providers; none of them is invoked until get.
   */
  public static Factory<ReferralsEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {
    return new ReferralsEOSConfig_Factory(
        eosManagerProvider, currencySourceUseCaseProvider, eventBusProvider, applicationProvider);
  }
}
