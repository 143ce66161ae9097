/*
 * Creates RNObservableString instances from string providers, then sets the observable manager
 * through RNObservable_MembersInjector. newRNObservableString builds one from explicit name and
 * value arguments without injecting the manager.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableString_Factory implements Factory<RNObservableString> {
  private final Provider<String> stringProvider;

  private final Provider<RNObservableManager> managerProvider;

  public RNObservableString_Factory(
      Provider<String> stringProvider, Provider<RNObservableManager> managerProvider) {
    this.stringProvider = stringProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RNObservableString get() {
    RNObservableString instance =
        new RNObservableString(this.stringProvider.get(), this.stringProvider.get());
    // The manager is set only after construction, so it is absent while the constructor runs.
    RNObservable_MembersInjector.injectMObservableManager(instance, this.managerProvider.get());
    return instance;
  }

  public static Factory<RNObservableString> create(
      Provider<String> stringProvider, Provider<RNObservableManager> managerProvider) {
    return new RNObservableString_Factory(stringProvider, managerProvider);
  }

  /**
   * Unlike get(), this takes the name and value from the caller and does no member injection.
   */
  public static RNObservableString newRNObservableString(String name, String value) {
    return new RNObservableString(name, value);
  }
}
