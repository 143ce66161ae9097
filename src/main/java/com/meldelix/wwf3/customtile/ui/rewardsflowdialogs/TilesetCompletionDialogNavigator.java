/*
 * Navigator that opens the tileset completion dialog on the current activity, using the presenter
 * data it is given.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class TilesetCompletionDialogNavigator extends BaseNavigator<TilesetCompletionDialogPresenterData> {
    @Inject
    public TilesetCompletionDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(TilesetCompletionDialogPresenterData presenterData) {
        Words2UXBaseActivity activity = getActivity();
        // When getActivity yields null, the call returns and no dialog is shown.
        if (activity == null) {
            return;
        }

        TilesetCompletionDialogView.create(activity, presenterData).show();
    }
}
