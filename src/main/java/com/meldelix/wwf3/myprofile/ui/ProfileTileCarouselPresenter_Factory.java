/*
 * Dagger factory for ProfileTileCarouselPresenter. get resolves the list provider and builds a new
 * presenter, which also sets the margins on every presenter in that list. create wraps a provider,
 * and newProfileTileCarouselPresenter builds a presenter directly from a list already in hand.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ProfileTileCarouselPresenter_Factory implements Factory<ProfileTileCarouselPresenter> {
    private final Provider<List<ProfileCustomTileInventoryPresenter>> presenterListProvider;

    public ProfileTileCarouselPresenter_Factory(Provider<List<ProfileCustomTileInventoryPresenter>> presenterListProvider) {
        this.presenterListProvider = presenterListProvider;
    }

    @Override
    public ProfileTileCarouselPresenter get() {
        // Each call resolves the list again, and the new carousel resets the margins on whatever
        // presenters that list contains.
        return new ProfileTileCarouselPresenter(this.presenterListProvider.get());
    }

    public static Factory<ProfileTileCarouselPresenter> create(Provider<List<ProfileCustomTileInventoryPresenter>> presenterListProvider) {
        return new ProfileTileCarouselPresenter_Factory(presenterListProvider);
    }

    /**
     * Gives the same result as get but takes the list itself, with no provider.
     */
    public static ProfileTileCarouselPresenter newProfileTileCarouselPresenter(List<ProfileCustomTileInventoryPresenter> presenterList) {
        return new ProfileTileCarouselPresenter(presenterList);
    }
}
