/*
 * Creates GameplaySettingsSection objects for Dagger. It keeps one Provider per constructor
 * argument, and on each get() it pulls a value from each Provider and passes them in the
 * constructor's parameter order. Being in the same package is what lets it call that
 * package-private constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.ui.CustomTilesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplaySettingsSection_Factory implements Factory<GameplaySettingsSection> {
  /**
   * Read on every get() call. It supplies the config whose toggle decides whether the section has
   * any rows.
   */
  private final Provider<CustomTileEOSConfig> tileConfigProvider;

  private final Provider<CustomTilesSettingsPresenter> customTilesPresenterProvider;

  public GameplaySettingsSection_Factory(
      Provider<CustomTileEOSConfig> tileConfigProvider,
      Provider<CustomTilesSettingsPresenter> customTilesPresenterProvider) {
    this.tileConfigProvider = tileConfigProvider;
    this.customTilesPresenterProvider = customTilesPresenterProvider;
  }

  @Override
  public GameplaySettingsSection get() {
    // Builds a new section per call, so each section reads the tile config at its own creation
    // time.
    return new GameplaySettingsSection(
        tileConfigProvider.get(),
        customTilesPresenterProvider.get());
  }

  /**
   * Only wraps the two providers. Nothing is resolved until get() is called.
   */
  public static Factory<GameplaySettingsSection> create(
      Provider<CustomTileEOSConfig> tileConfigProvider,
      Provider<CustomTilesSettingsPresenter> customTilesPresenterProvider) {
    return new GameplaySettingsSection_Factory(tileConfigProvider, customTilesPresenterProvider);
  }

  /**
   * Builds a section straight from ready values, bypassing the providers.
   */
  public static GameplaySettingsSection newGameplaySettingsSection(
      CustomTileEOSConfig tileConfig,
      CustomTilesSettingsPresenter customTilesPresenter) {
    return new GameplaySettingsSection(
        tileConfig,
        customTilesPresenter);
  }
}
