/*
 * Dagger Factory that builds a W3CustomTileProtocol from six providers. get makes a new instance
 * on every call and reads each provider at that moment. Nothing here caches, so any scoping is
 * applied outside this class. The static create wraps the providers in this factory without
 * resolving any of them.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W3CustomTileProtocol_Factory implements Factory<W3CustomTileProtocol> {
  /**
   * Only providers are held, so the application, manager, logger and the three gameboard use cases
   * are looked up only when get runs.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<CustomTileManager> customTileManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GetGameboardEquippableTilesetsUseCase> getEquippableTilesetsUseCaseProvider;
  private final Provider<GetGameboardTilesetDetailsUseCase> getTilesetDetailsUseCaseProvider;
  private final Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider;

  public W3CustomTileProtocol_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetGameboardEquippableTilesetsUseCase> getEquippableTilesetsUseCaseProvider,
      Provider<GetGameboardTilesetDetailsUseCase> getTilesetDetailsUseCaseProvider,
      Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.getEquippableTilesetsUseCaseProvider = getEquippableTilesetsUseCaseProvider;
    this.getTilesetDetailsUseCaseProvider = getTilesetDetailsUseCaseProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
  }

  @Override
  public W3CustomTileProtocol get() {
    // The arguments follow the W3CustomTileProtocol constructor's order; a change there must be
    // matched here.
    return new W3CustomTileProtocol(applicationProvider.get(), customTileManagerProvider.get(), exceptionLoggerProvider.get(), getEquippableTilesetsUseCaseProvider.get(), getTilesetDetailsUseCaseProvider.get(), equipTilesetUseCaseProvider.get());
  }

  public static Factory<W3CustomTileProtocol> create(
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetGameboardEquippableTilesetsUseCase> getEquippableTilesetsUseCaseProvider,
      Provider<GetGameboardTilesetDetailsUseCase> getTilesetDetailsUseCaseProvider,
      Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider) {
    // Returns the Factory interface type, so callers rely only on get, and constructing the
    // factory performs no lookups.
    return new W3CustomTileProtocol_Factory(applicationProvider, customTileManagerProvider, exceptionLoggerProvider, getEquippableTilesetsUseCaseProvider, getTilesetDetailsUseCaseProvider, equipTilesetUseCaseProvider);
  }
}
