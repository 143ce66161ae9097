/*
 * Shows the star rewards dialog on the navigator's activity; the Void data is ignored.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Opens the star rewards mini dialog of the solo series ladder. It takes no data.
 */
public class W3SoloSeriesStarRewardsDialogNavigator extends BaseNavigator<Void> {

    public W3SoloSeriesStarRewardsDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();
        // Does nothing when the activity is gone or finishing, since a dialog cannot be shown on
        // it.
        if (activity != null && !activity.isFinishing()) {
            W3SoloSeriesStarRewardsDialogView.create(activity).show();
        }
    }
}
