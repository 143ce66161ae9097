/*
 * Dagger factory for the network provider binding. get() pulls a WFCustomTileProvider from its
 * provider, passes it through the module method, and rejects a null result. The module and the
 * provider are stored once and reused on every get().
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory implements Factory<CustomTileNetworkProvider> {
  private final W3CustomTileDxModule module;

  private final Provider<WFCustomTileProvider> providerProvider;

  public W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory(W3CustomTileDxModule module, Provider<WFCustomTileProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CustomTileNetworkProvider get() {
    // checkNotNull throws NullPointerException with this message. The module method returns its
    // argument unchanged, so this fires exactly when the WFCustomTileProvider provider yields
    // null.
    return Preconditions.checkNotNull(
        module.provideCustomTileNetworkProvider(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileNetworkProvider> create(W3CustomTileDxModule module, Provider<WFCustomTileProvider> providerProvider) {
    return new W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory(module, providerProvider);
  }

  /**
   * Calls the module method directly and, unlike get(), does no null check on the result.
   */
  public static CustomTileNetworkProvider proxyProvideCustomTileNetworkProvider(W3CustomTileDxModule instance, WFCustomTileProvider provider) {
    return instance.provideCustomTileNetworkProvider(provider);
  }
}
