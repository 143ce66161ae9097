/*
 * Supplies BlockUsersManager instances for dependency injection. Each get() call asks both
 * providers for their current values and builds a new manager, so no instance is cached here. The
 * static create() method only wraps the two providers.
 */
package com.meldelix.wfframework.block;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<WFApplication> wfApplicationProvider;

  public BlockUsersManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<WFApplication> wfApplicationProvider) {  
    // These null checks are Java assert statements, so they take effect only when assertions are
    // enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert wfApplicationProvider != null;
    this.wfApplicationProvider = wfApplicationProvider;
  }

  @Override
  public final BlockUsersManager get() {  
    return new BlockUsersManager(
        eventBusProvider.get(), 
        wfApplicationProvider.get());
  }

  public static Factory<BlockUsersManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<WFApplication> wfApplicationProvider) {
    return new BlockUsersManager_Factory(eventBusProvider, wfApplicationProvider);
  }
}
