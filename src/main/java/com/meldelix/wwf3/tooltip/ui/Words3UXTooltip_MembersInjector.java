/*
 * Sets the connectivity manager field of a Words3UXTooltip from a provider. create() or the
 * constructor keeps the provider, and injectMembers() asks it for a manager and passes that
 * manager to the static setter.
 */
package com.meldelix.wwf3.tooltip.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3UXTooltip_MembersInjector implements MembersInjector<Words3UXTooltip> {
  private final Provider<Words2ConnectivityManager> mConnectionManagerProvider;

  public Words3UXTooltip_MembersInjector(Provider<Words2ConnectivityManager> mConnectionManagerProvider) {
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  public static MembersInjector<Words3UXTooltip> create(Provider<Words2ConnectivityManager> mConnectionManagerProvider) {
    return new Words3UXTooltip_MembersInjector(mConnectionManagerProvider);
  }

  @Override
  public void injectMembers(Words3UXTooltip instance) {
    // The provider is asked anew on every injection, so each tooltip gets whatever instance the
    // provider returns at that moment.
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  /**
   * Static, so a tooltip can be given a manager directly without a provider. It assigns the field
   * itself, which compiles only because the field is visible within this package.
   */
  public static void injectMConnectionManager(Words3UXTooltip instance, Words2ConnectivityManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
