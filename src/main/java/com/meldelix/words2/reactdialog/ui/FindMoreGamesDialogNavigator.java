/*
 * Turns FindMoreGamesDialogData into a dialog on screen by asking the injected factory for a
 * presenter and showing it over the navigator's activity.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Shows the find-more-games dialog for the given data over the navigator's activity.
 */
public class FindMoreGamesDialogNavigator extends BaseNavigator<FindMoreGamesDialogData> {
    private final FindMoreGamesDialogFactory dialogFactory;

    public FindMoreGamesDialogNavigator(Words2UXBaseActivity activity, FindMoreGamesDialogFactory dialogFactory) {
        super(activity);
        this.dialogFactory = dialogFactory;
    }

    /**
     * Nothing is shown when the activity is gone.
     */
    @Override
    public void execute(FindMoreGamesDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Every execute asks the factory for a new presenter; none is reused between calls.
        dialogFactory.create(data).show(activity);
    }
}
