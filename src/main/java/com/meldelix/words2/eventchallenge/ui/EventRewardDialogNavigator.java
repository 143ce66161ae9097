/*
 * Turns reward dialog data into a dialog on screen. execute() takes the activity held by
 * BaseNavigator, has the EventRewardDialogFactory build a dialog for that activity and the data,
 * and shows it at once.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;

/**
 * Opens the event reward dialog for the given data on the navigator's activity.
 */
public class EventRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {
    private final EventRewardDialogFactory rewardDialogFactory;

    public EventRewardDialogNavigator(Words2UXBaseActivity activity, EventRewardDialogFactory rewardDialogFactory) {
        super(activity);
        this.rewardDialogFactory = rewardDialogFactory;
    }

    /**
     * Nothing is shown when no activity is available, because the dialog needs one.
     */
    @Override
    public void execute(GenericRewardDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A new dialog is built on each call and shown immediately.
        rewardDialogFactory.create(activity, data).show();
    }
}
