/*
 * Both methods return their argument unchanged, widening a concrete class to the interface it is
 * requested as. Dagger builds the argument from its own binding.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the custom tile pieces of this app to the types the shared code asks for: the server
 * provider as the custom tile network provider, and this app's repository as the words2 one.
 */
@Module
public class W3CustomTileDxModule {

  /**
   * No scope annotation is declared on either method here, so each request goes back to Dagger for
   * a WFCustomTileProvider or a CustomTileRepository.
   */
  @Provides
  public CustomTileNetworkProvider provideCustomTileNetworkProvider(WFCustomTileProvider provider) {
    return provider;
  }

  @Provides
  public W2CustomTilesRepository provideW2CustomTileRepository(CustomTileRepository repository) {
    return repository;
  }
}
