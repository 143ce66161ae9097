/*
 * Supplies the EventBus held in the module's eventBus field, throwing a NullPointerException if
 * the field is null when get() runs.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideEventBusFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(proxyProvideEventBus(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideEventBusFactory(module);
  }

  public static EventBus proxyProvideEventBus(Words2AppDxModule instance) {
    // Every call returns whatever object the field holds, so all callers share it.
    return instance.eventBus;
  }
}
