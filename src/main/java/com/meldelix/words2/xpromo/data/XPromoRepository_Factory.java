package com.meldelix.words2.xpromo.data;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds XPromoRepository from four providers, passing their values in the
 * constructor's order: provider, storage service, user center, exception logger. get() constructs
 * a new repository on every call and pulls a value from each provider at that moment. create is a
 * static shorthand for the constructor.
 */
public final class XPromoRepository_Factory implements Factory<XPromoRepository> {
  /**
   * Typed as WFXPromoProvider because the repository constructor takes that type, not the
   * XPromoProvider type it stores.
   */
  private final Provider<WFXPromoProvider> wfPromoProviderProvider;

  private final Provider<XPromoStorageService> storageServiceProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoRepository_Factory(
      Provider<WFXPromoProvider> wfPromoProviderProvider,
      Provider<XPromoStorageService> storageServiceProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.wfPromoProviderProvider = wfPromoProviderProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoRepository get() {
    return new XPromoRepository(
        wfPromoProviderProvider.get(),
        storageServiceProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<XPromoRepository> create(
      Provider<WFXPromoProvider> wfPromoProviderProvider,
      Provider<XPromoStorageService> storageServiceProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoRepository_Factory(
        wfPromoProviderProvider,
        storageServiceProvider,
        userCenterProvider,
        exceptionLoggerProvider);
  }
}
