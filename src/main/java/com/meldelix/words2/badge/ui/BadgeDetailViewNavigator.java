/*
 * Keeps at most one badge browser dialog per navigator. execute closes any open dialog before
 * showing a new one for the given presenters and selection.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens the badge browser over the current activity on the selected badge, and closes it again.
 */
public class BadgeDetailViewNavigator extends com.meldelix.words2.base.navigator.BaseNavigator<BadgeDetailViewNavigatorData> {
    private W2BadgeBrowserDialog dialog;

    @Inject
    public BadgeDetailViewNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * Does nothing when the activity is gone.
     */
    @Override
    public void execute(BadgeDetailViewNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without this, a second execute would leave the first dialog showing with nothing holding
        // it.
        dismiss();
        dialog = new W2BadgeBrowserDialog(activity, data.presenters(), data.selectedPresenter());
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that repeated dismiss calls do nothing.
            dialog = null;
        }
    }
}
