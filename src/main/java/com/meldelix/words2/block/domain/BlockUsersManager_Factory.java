/*
 * Dagger factory for BlockUsersManager that passes the event bus, the application and the network
 * account manager, in that order, to the constructor.
 */
package com.meldelix.words2.block.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BlockUsersManager on every get(). Each dependency is pulled from its provider at
 * that moment; the component wraps this factory to keep a single instance.
 */
public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  /**
   * Each provider is only stored here; none is read until get runs.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<WFApplication> applicationProvider;

  private final Provider<NetworkAccountManager> networkAccountManagerProvider;

  public BlockUsersManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<WFApplication> applicationProvider,
      Provider<NetworkAccountManager> networkAccountManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.networkAccountManagerProvider = networkAccountManagerProvider;
  }

  @Override
  public BlockUsersManager get() {
    // Argument order must match the constructor: event bus, application, account manager. Three
    // new values are pulled per call, so sharing depends on the providers' own scopes.
    return new BlockUsersManager(
        eventBusProvider.get(),
        applicationProvider.get(),
        networkAccountManagerProvider.get());
  }

  /**
   * Static entry point; it is the same as calling the constructor.
   */
  public static Factory<BlockUsersManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<WFApplication> applicationProvider,
      Provider<NetworkAccountManager> networkAccountManagerProvider) {
    // Needs all three providers; none is checked for null here, so a missing one only fails when
    // get runs.
    return new BlockUsersManager_Factory(
        eventBusProvider, applicationProvider, networkAccountManagerProvider);
  }
}
