/*
 * Dagger factory for the module's custom tile binding. Each get() resolves a W3CustomTileProtocol,
 * passes it through the module method and rejects a null result. The create method only stores the
 * module and the provider.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;
import com.meldelix.wwf3.customtile.ui.W3CustomTileProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ProtocolDxModule_ProvideCustomTileProtocolFactory
    implements Factory<CustomTileProtocol> {
  private final W3ProtocolDxModule module;

  private final Provider<W3CustomTileProtocol> customTileProtocolProvider;

  public W3ProtocolDxModule_ProvideCustomTileProtocolFactory(
      W3ProtocolDxModule module, Provider<W3CustomTileProtocol> customTileProtocolProvider) {
    this.module = module;
    this.customTileProtocolProvider = customTileProtocolProvider;
  }

  @Override
  public final CustomTileProtocol get() {
    // Because the provides method is not marked @Nullable, a null result throws a
    // NullPointerException carrying this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideCustomTileProtocol(customTileProtocolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileProtocol> create(
      W3ProtocolDxModule module, Provider<W3CustomTileProtocol> customTileProtocolProvider) {
    return new W3ProtocolDxModule_ProvideCustomTileProtocolFactory(
        module, customTileProtocolProvider);
  }
}
