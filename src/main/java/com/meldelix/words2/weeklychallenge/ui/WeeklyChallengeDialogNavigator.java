/*
 * Navigator that forwards to WeeklyChallengeManager.showDialog with the base navigator's activity
 * and a popup flag; apart from the manager it keeps no state of its own.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

/**
 * Opens the weekly challenge dialog on its activity. The data tells whether the dialog comes from
 * a popup; null counts as not.
 */
public class WeeklyChallengeDialogNavigator extends BaseNavigator<Boolean> {
    private final WeeklyChallengeManager weeklyChallengeManager;

    /**
     * The activity goes to BaseNavigator and is read back through getActivity when execute runs.
     */
    public WeeklyChallengeDialogNavigator(Words2UXBaseActivity activity, WeeklyChallengeManager weeklyChallengeManager) {
        super(activity);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public void execute(Boolean fromPopup) {
        // The manager itself does nothing when the activity is gone or finishing.
        weeklyChallengeManager.showDialog(getActivity(), Boolean.TRUE.equals(fromPopup));
    }
}
