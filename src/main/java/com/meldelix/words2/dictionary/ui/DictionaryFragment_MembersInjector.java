/*
 * Injects a FacebookManager into a DictionaryFragment by writing its mFacebookManager field
 * directly, using the value returned by the Provider.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DictionaryFragment_MembersInjector implements MembersInjector<DictionaryFragment> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public DictionaryFragment_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<DictionaryFragment> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new DictionaryFragment_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(DictionaryFragment instance) {
    // The provider is asked at injection time, not at construction, so each injected fragment gets
    // whatever get() returns at that moment.
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(DictionaryFragment instance,
      FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
