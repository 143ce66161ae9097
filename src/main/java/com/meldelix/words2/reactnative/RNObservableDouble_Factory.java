/*
 * Creates RNObservableDouble instances from a provided name and Double value. After construction
 * it injects the observable manager through RNObservable_MembersInjector. newRNObservableDouble
 * offers construction alone, with no manager injected here.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableDouble_Factory implements Factory<RNObservableDouble> {
  private final Provider<String> nameProvider;

  private final Provider<Double> valueProvider;

  private final Provider<RNObservableManager> managerProvider;

  public RNObservableDouble_Factory(
      Provider<String> nameProvider,
      Provider<Double> valueProvider,
      Provider<RNObservableManager> managerProvider) {
    this.nameProvider = nameProvider;
    this.valueProvider = valueProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RNObservableDouble get() {
    RNObservableDouble instance =
        new RNObservableDouble(this.nameProvider.get(), this.valueProvider.get());
    // Member injection happens after construction, so the manager is missing during the
    // constructor.
    RNObservable_MembersInjector.injectMObservableManager(instance, this.managerProvider.get());
    return instance;
  }

  public static Factory<RNObservableDouble> create(
      Provider<String> nameProvider,
      Provider<Double> valueProvider,
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableDouble_Factory(nameProvider, valueProvider, managerProvider);
  }

  /**
   * Plain construction; the caller receives an instance without the manager set.
   */
  public static RNObservableDouble newRNObservableDouble(String name, Double value) {
    return new RNObservableDouble(name, value);
  }
}
