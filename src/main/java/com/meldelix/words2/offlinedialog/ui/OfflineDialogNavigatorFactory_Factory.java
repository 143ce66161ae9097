package com.meldelix.words2.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() passes the provider on unresolved, so each navigator gets its dependency when it is made.
 */
public final class OfflineDialogNavigatorFactory_Factory implements Factory<OfflineDialogNavigatorFactory> {
  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  public OfflineDialogNavigatorFactory_Factory(Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public OfflineDialogNavigatorFactory get() {
    return new OfflineDialogNavigatorFactory(navigatorFactoryProvider);
  }

  public static Factory<OfflineDialogNavigatorFactory> create(
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    return new OfflineDialogNavigatorFactory_Factory(navigatorFactoryProvider);
  }
}
