/*
 * Builds a new EOSRNPopupsConfig on each get() call, passing the EventBus the provider returns at
 * that moment; create() only wraps a provider in this factory.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EOSRNPopupsConfig_Factory implements Factory<EOSRNPopupsConfig> {
  private final Provider<EventBus> busProvider;

  public EOSRNPopupsConfig_Factory(Provider<EventBus> busProvider) {  
    this.busProvider = busProvider;
  }

  @Override
  public EOSRNPopupsConfig get() {  
    return new EOSRNPopupsConfig(this.busProvider.get());
  }

  public static Factory<EOSRNPopupsConfig> create(Provider<EventBus> busProvider) {  
    return new EOSRNPopupsConfig_Factory(busProvider);
  }
}
