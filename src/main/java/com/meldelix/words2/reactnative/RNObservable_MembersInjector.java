/*
 * Dagger members injector that writes an RNObservableManager into an RNObservable. The constructor
 * and create take the same single provider, and injectMembers resolves it and delegates to the
 * static setter.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the observable manager of an RNObservable. The provider is resolved anew on every
 * injectMembers call.
 */
public final class RNObservable_MembersInjector<T> implements MembersInjector<RNObservable<T>> {
  private final Provider<RNObservableManager> managerProvider;

  public RNObservable_MembersInjector(Provider<RNObservableManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static <T> MembersInjector<RNObservable<T>> create(
      Provider<RNObservableManager> managerProvider) {
    return new RNObservable_MembersInjector<T>(managerProvider);
  }

  @Override
  public void injectMembers(RNObservable<T> instance) {
    // With a singleton-scoped provider, every observable injected this way shares the same
    // registry.
    injectMObservableManager(instance, managerProvider.get());
  }

  /**
   * Assigns the field directly, so manager must stay non-private.
   */
  public static <T> void injectMObservableManager(RNObservable<T> instance,
      RNObservableManager manager) {
    instance.manager = manager;
  }
}
