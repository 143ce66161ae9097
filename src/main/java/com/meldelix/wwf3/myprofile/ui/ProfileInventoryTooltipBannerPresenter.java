/*
 * Drives a single tooltip banner cell in a RecyclerView list. Once attached to an adapter, it
 * subscribes to the active-tileset use case. On each emission it re-reads the current user's
 * display toggle, stores the negation in visible and asks its cell to redraw. The view holder
 * reads that flag through shouldShow whenever it binds.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;

import javax.inject.Inject;

public class ProfileInventoryTooltipBannerPresenter extends RecyclerViewPresenter<Void> implements ProfileInventoryTooltipBannerViewHolder.TooltipBannerCallback {
    /**
     * Starts false, so the banner stays hidden until the first emission arrives.
     */
    private boolean visible = false;
    private final CustomTileManager customTileManager;
    private final GetActiveTilesetUseCase getActiveTilesetUseCase;

    @Inject
    public ProfileInventoryTooltipBannerPresenter(GetActiveTilesetUseCase getActiveTilesetUseCase, CustomTileManager customTileManager) {
        super(ProfileInventoryTooltipBannerViewHolder.class);

        this.customTileManager = customTileManager;
        this.getActiveTilesetUseCase = getActiveTilesetUseCase;
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();

        // The subscription is handed to registerSubscription on every attach. The use case is
        // executed with a null argument.
        registerSubscription(getActiveTilesetUseCase.execute(null, s -> refreshVisibility(s)));
    }

    // The banner shows only while the display toggle is off for the current user.
    private void refreshVisibility(String tilesetIdentifier) {
        boolean displayToggle = this.customTileManager.getDisplayToggleForCurrentUser();
        // A toggle of true hides the banner, and a toggle of false shows it.
        visible = !displayToggle;
        updateCellSafe();
    }

    @Override
    public boolean shouldShow() {
        return visible;
    }

    /**
     * Taps forwarded from the view holder end here and have no effect.
     */
    @Override
    public void onCellClicked() {
    }
}
