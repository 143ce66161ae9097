/*
 * Dagger factory for ProfileInventoryTooltipBannerPresenter, built from two providers. Each get
 * resolves both providers and returns a new presenter, passing the use case first and the manager
 * second to match the presenter's constructor. create is a static shortcut for the constructor
 * that stores the providers without calling them.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInventoryTooltipBannerPresenter_Factory implements Factory<ProfileInventoryTooltipBannerPresenter> {
    private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;
    private final Provider<CustomTileManager> customTileManagerProvider;

    public ProfileInventoryTooltipBannerPresenter_Factory(Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider, Provider<CustomTileManager> customTileManagerProvider) {
        this.getActiveTilesetUseCaseProvider = getActiveTilesetUseCaseProvider;
        this.customTileManagerProvider = customTileManagerProvider;
    }

    @Override
    public ProfileInventoryTooltipBannerPresenter get() {
        // Each call builds a separate presenter, and each presenter starts hidden.
        return new ProfileInventoryTooltipBannerPresenter(this.getActiveTilesetUseCaseProvider.get(), this.customTileManagerProvider.get());
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<ProfileInventoryTooltipBannerPresenter> create(Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider, Provider<CustomTileManager> customTileManagerProvider) {
        return new ProfileInventoryTooltipBannerPresenter_Factory(getActiveTilesetUseCaseProvider, customTileManagerProvider);
    }
}
