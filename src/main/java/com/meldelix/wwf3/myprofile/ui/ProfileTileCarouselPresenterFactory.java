/*
 * Creates ProfileTileCarouselPresenter instances from a list of inventory presenters. It holds no
 * state, so each create call builds an independent presenter.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;

import java.util.List;

import javax.inject.Inject;

public final class ProfileTileCarouselPresenterFactory {

    @Inject
    public ProfileTileCarouselPresenterFactory() {
    }

    public ProfileTileCarouselPresenter create(
            List<ProfileCustomTileInventoryPresenter> presenters) {
        return new ProfileTileCarouselPresenter(
                presenters);
    }
}
