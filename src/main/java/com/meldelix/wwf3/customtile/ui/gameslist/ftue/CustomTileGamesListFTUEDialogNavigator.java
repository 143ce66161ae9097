/*
 * Navigator that shows the games-list custom tile FTUE dialog. execute takes the activity held by
 * the base class and, when it is present, builds the dialog view from that activity and the given
 * data through create. It then shows the dialog in the same call.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class CustomTileGamesListFTUEDialogNavigator extends BaseNavigator<CustomTileGamesListFTUEDialogPresenterData> {
    @Inject
    public CustomTileGamesListFTUEDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(CustomTileGamesListFTUEDialogPresenterData presenterData) {
        Words2UXBaseActivity activity = getActivity();
        // The activity may be gone by the time this runs; in that case no dialog is shown.
        if (activity == null) {
            return;
        }

        CustomTileGamesListFTUEDialogView.create(activity, presenterData).show();
    }
}
