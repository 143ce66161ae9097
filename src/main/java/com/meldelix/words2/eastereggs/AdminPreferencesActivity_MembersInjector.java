/*
 * Injects the W2ReactUXEOSConfig dependency into an AdminPreferencesActivity by assigning its
 * reactUXEOSConfig field from a Provider. It can do this through an instance that holds the
 * provider, or through a static helper that takes a provider on each call.
 */
package com.meldelix.words2.eastereggs;

import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminPreferencesActivity_MembersInjector implements MembersInjector<AdminPreferencesActivity> {
  private final Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;

  /**
   * The assert only runs when assertions are enabled, so otherwise a null provider is stored and
   * fails at the first injection.
   */
  public AdminPreferencesActivity_MembersInjector(Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider) {  
    assert reactUXEOSConfigProvider != null;
    this.reactUXEOSConfigProvider = reactUXEOSConfigProvider;
  }

  public static MembersInjector<AdminPreferencesActivity> create(
      Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider) {
    return new AdminPreferencesActivity_MembersInjector(reactUXEOSConfigProvider);
  }

  @Override
  public final void injectMembers(AdminPreferencesActivity instance) {  
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reactUXEOSConfig = reactUXEOSConfigProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check on the instance and uses the provider
   * passed in rather than a stored one.
   */
  public static void injectMReactUXEOSConfig(AdminPreferencesActivity instance, Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider) {
    instance.reactUXEOSConfig = reactUXEOSConfigProvider.get();
  }
}
