/*
 * Puts a StoreNavigator into SectionEntryYourProfile's storeNavigator field, reading it from the
 * given Provider. create wraps the constructor. injectMembers refuses a null instance with
 * NullPointerException. The static injectMStoreNavigator does the same assignment without that
 * check.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.store.navigator.StoreNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionEntryYourProfile_MembersInjector implements MembersInjector<SectionEntryYourProfile> {
  private final Provider<StoreNavigator> storeNavigatorProvider;

  public SectionEntryYourProfile_MembersInjector(Provider<StoreNavigator> storeNavigatorProvider) {
    assert storeNavigatorProvider != null;
    this.storeNavigatorProvider = storeNavigatorProvider;
  }

  public static MembersInjector<SectionEntryYourProfile> create(
      Provider<StoreNavigator> storeNavigatorProvider) {
    return new SectionEntryYourProfile_MembersInjector(storeNavigatorProvider);
  }

  @Override
  public final void injectMembers(SectionEntryYourProfile instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether instances are shared depends on its
    // scope.
    instance.storeNavigator = storeNavigatorProvider.get();
  }

  public static void injectMStoreNavigator(
      SectionEntryYourProfile instance, Provider<StoreNavigator> storeNavigatorProvider) {
    instance.storeNavigator = storeNavigatorProvider.get();
  }
}
