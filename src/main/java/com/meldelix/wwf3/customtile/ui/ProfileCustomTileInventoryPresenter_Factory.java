/*
 * Builds ProfileCustomTileInventoryPresenter instances for Dagger from eleven providers, one per
 * constructor argument. The constructor and create only store the providers, and nothing is
 * fetched until get is called. Each get then pulls one value from every provider, in constructor
 * parameter order, and passes them straight to the presenter's constructor.
 * newProfileCustomTileInventoryPresenter skips the providers and builds a presenter from values
 * the caller already holds.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCustomTileInventoryPresenter_Factory implements Factory<ProfileCustomTileInventoryPresenter> {
  /**
   * Supplies the tileset the presenter will show; read once per get call.
   */
  private final Provider<ProfileTilesets.ProfileTileset> profileTilesetProvider;

  /**
   * Boxed as Provider<Integer> because providers cannot carry primitives; the static builder below
   * takes a plain int instead.
   */
  private final Provider<Integer> indexProvider;

  private final Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;

  private final Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider;

  private final Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;

  private final Provider<Words2InstallTracker> words2InstallTrackerProvider;

  /**
   * Only stores the references; no provider is called here, so building the factory resolves no
   * dependencies.
   */
  public ProfileCustomTileInventoryPresenter_Factory(
      Provider<ProfileTilesets.ProfileTileset> profileTilesetProvider,
      Provider<Integer> indexProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<Words2InstallTracker> words2InstallTrackerProvider) {
    this.profileTilesetProvider = profileTilesetProvider;
    this.indexProvider = indexProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.getActiveTilesetUseCaseProvider = getActiveTilesetUseCaseProvider;
    this.getFavoriteCommonTilesetUseCaseProvider = getFavoriteCommonTilesetUseCaseProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.setFavoriteTilesetUseCaseProvider = setFavoriteTilesetUseCaseProvider;
    this.customTileAssetManagerProvider = customTileAssetManagerProvider;
    this.customTileTaxonomyHelperProvider = customTileTaxonomyHelperProvider;
    this.words2InstallTrackerProvider = words2InstallTrackerProvider;
  }

  /**
   * Each call builds a new presenter and calls get on all eleven providers. Whether two presenters
   * share a dependency depends on how that provider is scoped, not on this factory.
   */
  @Override
  public ProfileCustomTileInventoryPresenter get() {
    // Arguments are fetched left to right in the same order as the fields, so any provider with
    // side effects runs in that order.
    return new ProfileCustomTileInventoryPresenter(
        profileTilesetProvider.get(),
        indexProvider.get(),
        equipTilesetUseCaseProvider.get(),
        confirmationDialogNavigatorProvider.get(),
        getActiveTilesetUseCaseProvider.get(),
        getFavoriteCommonTilesetUseCaseProvider.get(),
        customTileEOSConfigProvider.get(),
        setFavoriteTilesetUseCaseProvider.get(),
        customTileAssetManagerProvider.get(),
        customTileTaxonomyHelperProvider.get(),
        words2InstallTrackerProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does but returns the result typed as
   * the Factory interface.
   */
  public static Factory<ProfileCustomTileInventoryPresenter> create(
      Provider<ProfileTilesets.ProfileTileset> profileTilesetProvider,
      Provider<Integer> indexProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<Words2InstallTracker> words2InstallTrackerProvider) {
    return new ProfileCustomTileInventoryPresenter_Factory(profileTilesetProvider, indexProvider, equipTilesetUseCaseProvider, confirmationDialogNavigatorProvider, getActiveTilesetUseCaseProvider, getFavoriteCommonTilesetUseCaseProvider, customTileEOSConfigProvider, setFavoriteTilesetUseCaseProvider, customTileAssetManagerProvider, customTileTaxonomyHelperProvider, words2InstallTrackerProvider);
  }

  /**
   * For callers that already hold the dependencies: no provider is involved and the presenter is
   * built directly. The parameters keep their provider-style names although they are plain values,
   * and index is a primitive int here.
   */
  public static ProfileCustomTileInventoryPresenter newProfileCustomTileInventoryPresenter(
      ProfileTilesets.ProfileTileset profileTilesetProvider,
      int indexProvider,
      EquipTilesetUseCase equipTilesetUseCaseProvider,
      ConfirmationDialogNavigator confirmationDialogNavigatorProvider,
      GetActiveTilesetUseCase getActiveTilesetUseCaseProvider,
      GetFavoriteCommonTilesetUseCase getFavoriteCommonTilesetUseCaseProvider,
      CustomTileEOSConfig customTileEOSConfigProvider,
      SetFavoriteTilesetUseCase setFavoriteTilesetUseCaseProvider,
      CustomTileAssetManager customTileAssetManagerProvider,
      CustomTileTaxonomyHelper customTileTaxonomyHelperProvider,
      Words2InstallTracker words2InstallTrackerProvider) {
    return new ProfileCustomTileInventoryPresenter(profileTilesetProvider, indexProvider, equipTilesetUseCaseProvider, confirmationDialogNavigatorProvider, getActiveTilesetUseCaseProvider, getFavoriteCommonTilesetUseCaseProvider, customTileEOSConfigProvider, setFavoriteTilesetUseCaseProvider, customTileAssetManagerProvider, customTileTaxonomyHelperProvider, words2InstallTrackerProvider);
  }
}
