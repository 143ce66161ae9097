/*
 * Dagger factory that supplies a DependencyProtocol by asking its provider for a
 * W3DependencyProtocol and passing it through the module's static provides method, which returns
 * the same object unchanged.
 */
package com.meldelix.wwf3.dependency;

import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory
        implements Factory<DependencyProtocol> {
  private final W3DependencyProtocolDxModule module;

  private final Provider<W3DependencyProtocol> protocolProvider;

  public W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
      W3DependencyProtocolDxModule module, Provider<W3DependencyProtocol> protocolProvider) {
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public DependencyProtocol get() {
    // Each get call asks protocolProvider again, so how many protocol objects exist depends on
    // that provider; a null result throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        W3DependencyProtocolDxModule.provideDependencyProtocol(protocolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DependencyProtocol> create(
      W3DependencyProtocolDxModule module, Provider<W3DependencyProtocol> protocolProvider) {
    // Each create call builds a new factory around the given provider; nothing is resolved until
    // get runs.
    return new W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
        module, protocolProvider);
  }

  /** Proxies {@link W3DependencyProtocolDxModule#provideDependencyProtocol(W3DependencyProtocol)}. */
  public static DependencyProtocol proxyProvideDependencyProtocol(
      W3DependencyProtocolDxModule instance, W3DependencyProtocol protocol) {
    return W3DependencyProtocolDxModule.provideDependencyProtocol(protocol);
  }
}
