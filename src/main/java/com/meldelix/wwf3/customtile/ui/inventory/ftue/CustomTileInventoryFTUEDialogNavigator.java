/*
 * Navigator that shows the inventory custom tile FTUE dialog. execute takes the base class's
 * activity and, when it is present, builds the dialog view from it and the given data, then shows
 * it right away.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class CustomTileInventoryFTUEDialogNavigator extends BaseNavigator<CustomTileInventoryFTUEDialogPresenterData> {
    @Inject
    public CustomTileInventoryFTUEDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(CustomTileInventoryFTUEDialogPresenterData presenterData) {
        Words2UXBaseActivity activity = getActivity();
        // The activity may be gone by the time this runs; in that case no dialog is shown.
        if (activity == null) {
            return;
        }

        CustomTileInventoryFTUEDialogView.create(activity, presenterData).show();
    }
}
