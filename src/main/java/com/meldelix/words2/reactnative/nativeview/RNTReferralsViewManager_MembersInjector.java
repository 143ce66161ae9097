/*
 * Fills the delegate field of RNTReferralsViewManager from a Provider. injectMembers fetches a
 * value from the provider on each call and passes it to the static injectMDelegate, which writes
 * the package-visible field directly.
 */
package com.meldelix.words2.reactnative.nativeview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNTReferralsViewManager_MembersInjector implements MembersInjector<RNTReferralsViewManager> {
  private final Provider<RNTReferralsViewManager.IDelegate> mDelegateProvider;

  public RNTReferralsViewManager_MembersInjector(Provider<RNTReferralsViewManager.IDelegate> mDelegateProvider) {  
    this.mDelegateProvider = mDelegateProvider;
  }

  public static MembersInjector<RNTReferralsViewManager> create(Provider<RNTReferralsViewManager.IDelegate> mDelegateProvider) {  
      return new RNTReferralsViewManager_MembersInjector(mDelegateProvider);
  }

  @Override
  public void injectMembers(RNTReferralsViewManager instance) {  
    injectMDelegate(instance, mDelegateProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it overwrites any delegate
   * already present.
   */
  public static void injectMDelegate(RNTReferralsViewManager instance, RNTReferralsViewManager.IDelegate mDelegate) {  
    instance.mDelegate = mDelegate;
  }
}
