/*
 * Dagger factory for RNObservableManager. get builds a new manager from the RNHelper provider on
 * every call, so keeping one shared instance depends on how the component scopes this factory.
 * newRNObservableManager builds one directly from a helper.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNObservableManager_Factory implements Factory<RNObservableManager> {
  private final Provider<RNHelper> rnHelperProvider;

  public RNObservableManager_Factory(Provider<RNHelper> rnHelperProvider) {
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public RNObservableManager get() {
    return new RNObservableManager(rnHelperProvider.get());
  }

  public static Factory<RNObservableManager> create(Provider<RNHelper> rnHelperProvider) {
    return new RNObservableManager_Factory(rnHelperProvider);
  }

  public static RNObservableManager newRNObservableManager(RNHelper rnHelper) {
    return new RNObservableManager(rnHelper);
  }
}
