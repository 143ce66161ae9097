/*
 * Creates one CustomTileSpecialRewardHandler per tileset model. Each handler combines that model
 * with a context, the asset manager, the repository and the user center.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Creates a special reward handler per tileset. The shared pieces are fetched from their providers
 * on every create() call.
 */
public final class CustomTileSpecialRewardHandlerFactory {
  private final Provider<Context> contextProvider;
  private final Provider<CustomTileAssetManager> assetManagerProvider;
  private final Provider<CustomTileRepository> repositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Takes providers rather than instances, so building this factory resolves nothing. The context
   * provider is the one bound under the application_context name.
   */
  @Inject
  public CustomTileSpecialRewardHandlerFactory(
      @Named("application_context") Provider<Context> contextProvider,
      Provider<CustomTileAssetManager> assetManagerProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.contextProvider = contextProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Each call resolves all four providers again and pairs the results with the given tileset. The
   * tileset is passed on as is, with no null check here.
   */
  public CustomTileSpecialRewardHandler create(CustomTilesetDatabaseModel tileset) {
    return new CustomTileSpecialRewardHandler(
        contextProvider.get(),
        assetManagerProvider.get(),
        repositoryProvider.get(),
        userCenterProvider.get(),
        tileset);
  }
}
