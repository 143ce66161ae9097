/*
 * Dagger factory for W3ProtocolProvider. Each get() resolves both protocols and constructs a new
 * provider, so every call adds both protocols to ProtocolMap again. The create method only stores
 * the two providers.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProtocolProvider_Factory implements Factory<W3ProtocolProvider> {
  private final Provider<CoopProtocol> coopProtocolProvider;
  private final Provider<CustomTileProtocol> customTileProtocolProvider;

  public W3ProtocolProvider_Factory(
      Provider<CoopProtocol> coopProtocolProvider,
      Provider<CustomTileProtocol> customTileProtocolProvider) {
    this.coopProtocolProvider = coopProtocolProvider;
    this.customTileProtocolProvider = customTileProtocolProvider;
  }

  @Override
  public final W3ProtocolProvider get() {
    // The co-op protocol is passed first and the custom tile protocol second, matching the
    // constructor parameters and the order in which they are added to the map.
    return new W3ProtocolProvider(
        coopProtocolProvider.get(), customTileProtocolProvider.get());
  }

  public static Factory<W3ProtocolProvider> create(
      Provider<CoopProtocol> coopProtocolProvider,
      Provider<CustomTileProtocol> customTileProtocolProvider) {
    return new W3ProtocolProvider_Factory(coopProtocolProvider, customTileProtocolProvider);
  }
}
