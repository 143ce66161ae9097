/*
 * Dagger factory that builds a TheirEnabledLanguagePresenter from the Boolean provider. get()
 * reads the provider on each call, so every presenter receives the value current at that moment;
 * create() returns a new factory each time.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirEnabledLanguagePresenter_Factory implements Factory<TheirEnabledLanguagePresenter> {
  private final Provider<Boolean> tabletProvider;

  public TheirEnabledLanguagePresenter_Factory(Provider<Boolean> tabletProvider) {
    this.tabletProvider = tabletProvider;
  }

  @Override
  public TheirEnabledLanguagePresenter get() {
    return new TheirEnabledLanguagePresenter(tabletProvider.get());
  }

  public static Factory<TheirEnabledLanguagePresenter> create(Provider<Boolean> tabletProvider) {
    return new TheirEnabledLanguagePresenter_Factory(tabletProvider);
  }
}
