/*
 * Shows the reward dialog for the given data on the navigator's activity.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Opens the reward dialog of the Words Live prize multiplier event.
 */
public class MultiplierEventChallengeRewardDialogNavigator extends BaseNavigator<MultiplierEventChallengeRewardDialogData> {

    public MultiplierEventChallengeRewardDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(MultiplierEventChallengeRewardDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // A null or finishing activity skips the dialog without an error, because a dialog can't
        // be shown on an activity that is going away.
        if (activity != null && !activity.isFinishing()) {
            new MultiplierEventChallengeRewardDialogView(activity, data).show();
        }
    }
}
