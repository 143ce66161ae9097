/*
 * Dagger factory for the words2 repository binding. get() pulls a CustomTileRepository from its
 * provider, passes it through the module method, and rejects a null result. The module and the
 * provider are stored once and reused on every get().
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory implements Factory<W2CustomTilesRepository> {
  private final W3CustomTileDxModule module;

  private final Provider<CustomTileRepository> repositoryProvider;

  public W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory(W3CustomTileDxModule module, Provider<CustomTileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public W2CustomTilesRepository get() {
    // checkNotNull throws NullPointerException with this message. The module method returns its
    // argument unchanged, so this fires exactly when the CustomTileRepository provider yields
    // null.
    return Preconditions.checkNotNull(
        module.provideW2CustomTileRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2CustomTilesRepository> create(W3CustomTileDxModule module, Provider<CustomTileRepository> repositoryProvider) {
    return new W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Calls the module method directly and, unlike get(), does no null check on the result.
   */
  public static W2CustomTilesRepository proxyProvideW2CustomTileRepository(W3CustomTileDxModule instance, CustomTileRepository repository) {
    return instance.provideW2CustomTileRepository(repository);
  }
}
