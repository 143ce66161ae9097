/*
 * Creates RNObservableBoolean instances. It builds each one from a provided name and initial
 * value, then sets the inherited observable-manager field through RNObservable_MembersInjector.
 * The static newRNObservableBoolean constructs one without that second step.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableBoolean_Factory implements Factory<RNObservableBoolean> {
  private final Provider<String> nameProvider;

  private final Provider<Boolean> valueProvider;

  private final Provider<RNObservableManager> managerProvider;

  public RNObservableBoolean_Factory(
      Provider<String> nameProvider,
      Provider<Boolean> valueProvider,
      Provider<RNObservableManager> managerProvider) {
    this.nameProvider = nameProvider;
    this.valueProvider = valueProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RNObservableBoolean get() {
    RNObservableBoolean instance =
        new RNObservableBoolean(this.nameProvider.get(), this.valueProvider.get());
    // The manager is assigned after the constructor returns, so code inside the constructor cannot
    // see it.
    RNObservable_MembersInjector.injectMObservableManager(instance, this.managerProvider.get());
    return instance;
  }

  public static Factory<RNObservableBoolean> create(
      Provider<String> nameProvider,
      Provider<Boolean> valueProvider,
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableBoolean_Factory(nameProvider, valueProvider, managerProvider);
  }

  /**
   * Builds the object only; this method leaves the observable-manager field unset.
   */
  public static RNObservableBoolean newRNObservableBoolean(String name, Boolean value) {
    return new RNObservableBoolean(name, value);
  }
}
