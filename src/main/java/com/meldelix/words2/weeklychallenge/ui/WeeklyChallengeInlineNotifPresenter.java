/*
 * Takes a prepared view model and checks that an inline notification may show now. It then builds
 * a WeeklyChallengeInlineNotif for the current activity from the manager and the model's image,
 * title and subtitle, and shows it.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

/**
 * Shows the weekly challenge progress notification that the manager prepared, over the current
 * activity.
 */
public class WeeklyChallengeInlineNotifPresenter {
    /**
     * Handed to each notification that is built; this class uses it for nothing else.
     */
    private final WeeklyChallengeManager manager;

    public WeeklyChallengeInlineNotifPresenter(WeeklyChallengeManager manager) {
        this.manager = manager;
    }

    /**
     * Does nothing without a view model, when no inline notification can show now, or without a
     * current activity.
     */
    public void show(WeeklyChallengeInlineNotifViewModel viewModel) {
        if (viewModel == null || !Words2InlineNotification.canShowInlineNotif()) {
            return;
        }
        // The activity is looked up on each show rather than kept, so the notification goes to
        // whichever activity is current at that moment.
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        WeeklyChallengeInlineNotif notif = WeeklyChallengeInlineNotif.makeInlineNotif(manager, activity,
                viewModel.getImageResId(), viewModel.getImageUrl(), viewModel.getTitle(), viewModel.getSubtitle(),
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // makeInlineNotif can return null, in which case nothing is shown.
        if (notif != null) {
            notif.show();
        }
    }
}
