/*
 * Supplies MoveProtocol by resolving a W2MoveProtocol from its provider and passing it through the
 * module's static method, which returns it unchanged. get() rejects a null result. The static
 * proxy does the same pass-through without the null check.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.move.ui.MoveProtocol;
import com.meldelix.words2.move.ui.W2MoveProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideMoveProtocolFactory
    implements Factory<MoveProtocol> {
  private final W2ProtocolDxModule module;

  private final Provider<W2MoveProtocol> moveProtocolProvider;

  public W2ProtocolDxModule_ProvideMoveProtocolFactory(
      W2ProtocolDxModule module, Provider<W2MoveProtocol> moveProtocolProvider) {
    this.module = module;
    this.moveProtocolProvider = moveProtocolProvider;
  }

  @Override
  public MoveProtocol get() {
    // Whether repeated calls return the same object depends entirely on the W2MoveProtocol
    // provider, since nothing is cached here.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideMoveProtocol(moveProtocolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoveProtocol> create(
      W2ProtocolDxModule module, Provider<W2MoveProtocol> moveProtocolProvider) {
    return new W2ProtocolDxModule_ProvideMoveProtocolFactory(module, moveProtocolProvider);
  }

  public static MoveProtocol proxyProvideMoveProtocol(
      W2ProtocolDxModule instance, W2MoveProtocol moveProtocol) {
    return W2ProtocolDxModule.provideMoveProtocol(moveProtocol);
  }
}
