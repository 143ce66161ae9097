/*
 * Supplies FacebookReconnectDialogNavigatorFactory to the injector. get passes the provider itself
 * rather than a resolved value, so the presenter factory is fetched later, on each create call of
 * the navigator factory.
 */
package com.meldelix.wwf3.facebook.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link FacebookReconnectDialogNavigatorFactory}.
 */
public final class FacebookReconnectDialogNavigatorFactory_Factory implements Factory<FacebookReconnectDialogNavigatorFactory> {
  private final Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider;

  public FacebookReconnectDialogNavigatorFactory_Factory(
      Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public FacebookReconnectDialogNavigatorFactory get() {
    return new FacebookReconnectDialogNavigatorFactory(
      presenterFactoryProvider
    );
  }

  /**
   * Only wraps the provider; nothing is resolved here.
   */
  public static Factory<FacebookReconnectDialogNavigatorFactory> create(
      Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider) {
    return new FacebookReconnectDialogNavigatorFactory_Factory(presenterFactoryProvider);
  }
}
