/*
 * Supplies the network CoopMessage publish relay to the dependency graph by calling the module's
 * provide method on every get. A null result throws a NullPointerException with the shown message.
 */
package com.meldelix.wwf3.coop;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.coop.data.CoopMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoopDxModule_ProvideNetworkRelayFactory implements Factory<PublishRelay<CoopMessage>> {
  private final CoopDxModule module;

  public CoopDxModule_ProvideNetworkRelayFactory(CoopDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<CoopMessage> get() {
    return Preconditions.checkNotNull(module.provideNetworkRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module only; the relay is requested lazily in get.
   */
  public static Factory<PublishRelay<CoopMessage>> create(CoopDxModule module) {
    return new CoopDxModule_ProvideNetworkRelayFactory(module);
  }
}
