/*
 * Fills the three framework fields of a WFApplication from Dagger providers. Dagger builds the
 * injector once through create with a provider for the log provider, the inventory manager and the
 * track provider. injectMembers then pulls one value from each provider and assigns it straight to
 * the application's fields. The three static helpers do the same for a single field each, so a
 * caller can set one member without building the whole injector.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.network.log.WFLogProvider;
import com.meldelix.wfframework.network.track.WFTrackProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so it can be reused for any number of WFApplication instances.
 */
public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  private final Provider<WFLogProvider> logProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<WFTrackProvider> trackProvider;

  public WFApplication_MembersInjector(
      Provider<WFLogProvider> logProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WFTrackProvider> trackProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
    assert logProvider != null;
    this.logProvider = logProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<WFApplication> create(
      Provider<WFLogProvider> logProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WFTrackProvider> trackProvider) {
    return new WFApplication_MembersInjector(logProvider, inventoryManagerProvider, trackProvider);
  }

  @Override
  public final void injectMembers(WFApplication instance) {
    // Rejects null before any provider is consulted, so no provider value is requested for a call
    // that would fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per field per injection; whether each call returns a shared or a fresh
    // object is decided by the provider, not here.
    instance.logProvider = logProvider.get();
    instance.inventoryManager = inventoryManagerProvider.get();
    instance.trackProvider = trackProvider.get();
  }

  /**
   * Sets only the log provider field, using the given provider rather than the one held by an
   * injector instance.
   */
  public static void injectMLogProvider(
      WFApplication instance, Provider<WFLogProvider> logProviderProvider) {
    instance.logProvider = logProviderProvider.get();
  }

  public static void injectMInventoryManager(
      WFApplication instance, Provider<InventoryManager> inventoryManagerProvider) {
    instance.inventoryManager = inventoryManagerProvider.get();
  }

  public static void injectMTrackProvider(
      WFApplication instance, Provider<WFTrackProvider> trackProviderProvider) {
    instance.trackProvider = trackProviderProvider.get();
  }
}
