/*
 * Factory for inventory cell presenters. Each cell's ProfileTileset comes in as the argument to
 * create, and every other constructor argument comes from an injected Provider. Because it holds
 * providers and not instances, whether cells share a use case or each get their own depends on how
 * each binding is scoped, not on this class. The constructor only stores the providers, and create
 * passes their values to the presenter in its parameter order.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Creates one presenter per profile tileset; the other dependencies are resolved from their
 * providers on every create() call.
 */
public final class ProfileCustomTileInventoryPresenterFactory {
    /**
     * Carries the profile_tile_set_span qualifier, the same as the presenter's span parameter. The
     * Integer it returns is unboxed into an int, so a null value would throw a
     * NullPointerException in create.
     */
    private final Provider<Integer> spanSizeProvider;
    private final Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;
    private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
    private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;
    private final Provider<GetFavoriteCommonTilesetUseCase> getFavoriteTilesetUseCaseProvider;
    private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
    private final Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider;
    private final Provider<CustomTileAssetManager> customTileAssetManagerProvider;
    private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<Words2InstallTracker> installTrackerProvider;

    /**
     * Building this factory resolves no dependency; the first lookups happen in create.
     */
    @Inject
    public ProfileCustomTileInventoryPresenterFactory(@Named("profile_tile_set_span") Provider<Integer> spanSizeProvider,
                                                      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
                                                      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
                                                      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
                                                      Provider<GetFavoriteCommonTilesetUseCase> getFavoriteTilesetUseCaseProvider,
                                                      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
                                                      Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider,
                                                      Provider<CustomTileAssetManager> customTileAssetManagerProvider,
                                                      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
                                                      Provider<Words2InstallTracker> installTrackerProvider) {
        this.spanSizeProvider = spanSizeProvider;
        this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
        this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
        this.getActiveTilesetUseCaseProvider = getActiveTilesetUseCaseProvider;
        this.getFavoriteTilesetUseCaseProvider = getFavoriteTilesetUseCaseProvider;
        this.customTileEOSConfigProvider = customTileEOSConfigProvider;
        this.setFavoriteTilesetUseCaseProvider = setFavoriteTilesetUseCaseProvider;
        this.customTileAssetManagerProvider = customTileAssetManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.installTrackerProvider = installTrackerProvider;
    }

    /**
     * Each call makes a new presenter, so two calls with the same tileset give two separate cells.
     * Each has its own subscriptions and its own copy of the tileset.
     */
    public ProfileCustomTileInventoryPresenter create(ProfileTilesets.ProfileTileset profileTileset) {
        // The arguments must stay in the presenter constructor's order. The tileset goes through
        // unchanged as the first argument, and all the parameter types differ, so a swap would not
        // type-check.
        return new ProfileCustomTileInventoryPresenter(profileTileset,
                spanSizeProvider.get(),
                equipTilesetUseCaseProvider.get(),
                confirmationDialogNavigatorProvider.get(),
                getActiveTilesetUseCaseProvider.get(),
                getFavoriteTilesetUseCaseProvider.get(),
                customTileEOSConfigProvider.get(),
                setFavoriteTilesetUseCaseProvider.get(),
                customTileAssetManagerProvider.get(),
                taxonomyHelperProvider.get(),
                installTrackerProvider.get());
    }
}
