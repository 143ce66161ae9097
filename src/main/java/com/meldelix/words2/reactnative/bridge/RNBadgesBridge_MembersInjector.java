/*
 * Sets the single delegate field of an RNBadgesBridge: injectMembers takes an
 * RNBadgesBridge.IDelegate from its Provider and stores it through injectMDelegate, which can also
 * be called directly to set the field without a Provider.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNBadgesBridge_MembersInjector implements MembersInjector<RNBadgesBridge> {
  private final Provider<RNBadgesBridge.IDelegate> delegateProvider;

  public RNBadgesBridge_MembersInjector(Provider<RNBadgesBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNBadgesBridge> create(
      Provider<RNBadgesBridge.IDelegate> delegateProvider) {
    return new RNBadgesBridge_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(RNBadgesBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMDelegate(RNBadgesBridge instance, RNBadgesBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
