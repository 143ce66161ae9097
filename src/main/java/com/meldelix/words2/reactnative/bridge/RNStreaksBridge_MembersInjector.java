/*
 * Dagger members injector that sets RNStreaksBridge's single injected field, its delegate, from
 * one provider each time injectMembers is called.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNStreaksBridge_MembersInjector implements MembersInjector<RNStreaksBridge> {
  private final Provider<RNStreaksBridge.IDelegate> delegateProvider;

  public RNStreaksBridge_MembersInjector(Provider<RNStreaksBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNStreaksBridge> create(Provider<RNStreaksBridge.IDelegate> delegateProvider) {
    return new RNStreaksBridge_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(RNStreaksBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  /**
   * Assigns the delegate without a null check, so a null from the provider is stored as is.
   */
  public static void injectMDelegate(RNStreaksBridge instance, RNStreaksBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
