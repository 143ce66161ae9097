/*
 * Dagger factory whose get() builds a new CustomTileSpecialRewardHandlerFactory each time. All of
 * those handler factories share the same four provider objects, so what each handler receives
 * depends on how those providers are scoped.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the handler factory. It passes the providers on unresolved, so they are read per
 * handler, not once here.
 */
public final class CustomTileSpecialRewardHandlerFactory_Factory implements Factory<CustomTileSpecialRewardHandlerFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomTileAssetManager> assetManagerProvider;

  private final Provider<CustomTileRepository> repositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The context provider carries no qualifier here. The application_context qualifier appears only
   * on the handler factory's constructor.
   */
  public CustomTileSpecialRewardHandlerFactory_Factory(
      Provider<Context> contextProvider,
      Provider<CustomTileAssetManager> assetManagerProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.contextProvider = contextProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public CustomTileSpecialRewardHandlerFactory get() {
    // Passing the providers, rather than their get() results, is what defers resolution. For
    // example, three create(tileset) calls on the returned factory call the user center provider
    // three times.
    return new CustomTileSpecialRewardHandlerFactory(
        contextProvider, assetManagerProvider, repositoryProvider, userCenterProvider);
  }

  public static Factory<CustomTileSpecialRewardHandlerFactory> create(
      Provider<Context> contextProvider,
      Provider<CustomTileAssetManager> assetManagerProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Each call returns a separate factory wrapping the same providers, with none of them called.
    return new CustomTileSpecialRewardHandlerFactory_Factory(
        contextProvider, assetManagerProvider, repositoryProvider, userCenterProvider);
  }
}
