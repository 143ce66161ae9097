/*
 * Creates RNObservableInt instances. It takes a name and an Integer value from providers, then
 * attaches the observable manager after construction via RNObservable_MembersInjector.
 * newRNObservableInt is the construct-only path.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableInt_Factory implements Factory<RNObservableInt> {
  private final Provider<String> nameProvider;

  private final Provider<Integer> valueProvider;

  private final Provider<RNObservableManager> managerProvider;

  public RNObservableInt_Factory(
      Provider<String> nameProvider,
      Provider<Integer> valueProvider,
      Provider<RNObservableManager> managerProvider) {
    this.nameProvider = nameProvider;
    this.valueProvider = valueProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RNObservableInt get() {
    RNObservableInt instance =
        new RNObservableInt(this.nameProvider.get(), this.valueProvider.get());
    // Runs after the constructor returns, so the constructor cannot rely on the manager being
    // present.
    RNObservable_MembersInjector.injectMObservableManager(instance, this.managerProvider.get());
    return instance;
  }

  public static Factory<RNObservableInt> create(
      Provider<String> nameProvider,
      Provider<Integer> valueProvider,
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableInt_Factory(nameProvider, valueProvider, managerProvider);
  }

  /**
   * Skips member injection, so the manager field is not set by this method.
   */
  public static RNObservableInt newRNObservableInt(String name, Integer value) {
    return new RNObservableInt(name, value);
  }
}
