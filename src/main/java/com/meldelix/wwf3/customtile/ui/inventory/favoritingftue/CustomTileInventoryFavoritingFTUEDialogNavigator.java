/*
 * Navigator that opens the inventory favoriting FTUE dialog on the activity from the base class,
 * using the view's create with the given data and showing it at once. When that dialog shows, its
 * presenter runs the mark-seen use case.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class CustomTileInventoryFavoritingFTUEDialogNavigator extends BaseNavigator<CustomTileInventoryFavoritingFTUEDialogPresenterData> {
    @Inject
    public CustomTileInventoryFavoritingFTUEDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(CustomTileInventoryFavoritingFTUEDialogPresenterData presenterData) {
        Words2UXBaseActivity activity = getActivity();
        // The activity may be gone by the time this runs; in that case no dialog is shown.
        if (activity == null) {
            return;
        }

        CustomTileInventoryFavoritingFTUEDialogView.create(activity, presenterData).show();
    }
}
