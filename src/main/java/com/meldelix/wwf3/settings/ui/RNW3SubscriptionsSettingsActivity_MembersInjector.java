/*
 * Sets the injected fragment manager field of RNW3SubscriptionsSettingsActivity from a Provider.
 * It can assign the field directly because that field is package-private and this class shares its
 * package.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.W3FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNW3SubscriptionsSettingsActivity_MembersInjector implements MembersInjector<RNW3SubscriptionsSettingsActivity> {
  private final Provider<W3FragmentManager> fragmentManagerProvider;

  public RNW3SubscriptionsSettingsActivity_MembersInjector(
      Provider<W3FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<RNW3SubscriptionsSettingsActivity> create(
      Provider<W3FragmentManager> fragmentManagerProvider) {
    return new RNW3SubscriptionsSettingsActivity_MembersInjector(fragmentManagerProvider);
  }

  /**
   * Pulls one value from the provider on each call and stores it through the static setter.
   */
  @Override
  public void injectMembers(RNW3SubscriptionsSettingsActivity instance) {
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * Static so that a caller holding a ready value can set the field without a Provider.
   */
  public static void injectMFragmentManager(RNW3SubscriptionsSettingsActivity instance,
      W3FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
