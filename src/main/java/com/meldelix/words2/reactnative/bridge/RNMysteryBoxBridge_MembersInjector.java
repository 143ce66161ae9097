/*
 * Fills the two injected fields of an RNMysteryBoxBridge, mRNHelper first and then mDelegate. The
 * Providers are stored by the constructor or by create. Each injectMembers call asks them for
 * values at that moment and writes them through the static setters. Because the setters are public
 * and static, either field can be set on its own, for example with a test double for the delegate.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNMysteryBoxBridge_MembersInjector implements MembersInjector<RNMysteryBoxBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNMysteryBoxBridge.IDelegate> delegateProvider;

  public RNMysteryBoxBridge_MembersInjector(Provider<RNHelper> rnHelperProvider,
      Provider<RNMysteryBoxBridge.IDelegate> delegateProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNMysteryBoxBridge> create(Provider<RNHelper> rnHelperProvider,
      Provider<RNMysteryBoxBridge.IDelegate> delegateProvider) {
    return new RNMysteryBoxBridge_MembersInjector(rnHelperProvider, delegateProvider);
  }

  @Override
  public void injectMembers(RNMysteryBoxBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMRNHelper(RNMysteryBoxBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNMysteryBoxBridge instance,
      RNMysteryBoxBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
