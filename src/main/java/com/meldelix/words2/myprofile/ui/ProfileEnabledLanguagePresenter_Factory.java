/*
 * Dependency-injection factory for ProfileEnabledLanguagePresenter. It holds providers for the
 * navigator and the tablet flag, and it asks both again on every get, so each presenter receives
 * what they supply at that moment. Unlike the single-instance factories beside it, create builds a
 * new factory on every call.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEnabledLanguagePresenter_Factory implements Factory<ProfileEnabledLanguagePresenter> {
  private final Provider<LanguageSelectorActivityNavigator> navigatorProvider;

  private final Provider<Boolean> isTabletProvider;

  public ProfileEnabledLanguagePresenter_Factory(
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<Boolean> isTabletProvider) {
    this.navigatorProvider = navigatorProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ProfileEnabledLanguagePresenter get() {
    // The Boolean from isTabletProvider is unboxed here, so a null from it would throw a
    // NullPointerException.
    return new ProfileEnabledLanguagePresenter(navigatorProvider.get(), isTabletProvider.get());
  }

  public static Factory<ProfileEnabledLanguagePresenter> create(
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<Boolean> isTabletProvider) {
    return new ProfileEnabledLanguagePresenter_Factory(navigatorProvider, isTabletProvider);
  }
}
