/*
 * Shows a confirmation dialog on the referenced activity. The data's resource ids are turned into
 * strings and passed, together with the callback, to a new ConfirmationDialogPresenter.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;

import javax.inject.Inject;

public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator$Data> {
    @Inject
    public ConfirmationDialogNavigator(Words2UXBaseActivity words2UXBaseActivity) {
        super(words2UXBaseActivity);
    }

    @Override
    public void execute(ConfirmationDialogNavigator$Data data) {
        String title;
        String subtitle = null;
        Activity activity = this.activityReference.get();
        // If the activity is no longer available, the call does nothing.
        if (activity != null) {
            // A null id gives a null title, and a NullPointerException during the lookup is also
            // treated as no title.
            try {
                title = data.title() != null ? activity.getString(data.title().intValue()) : null;
            } catch (NullPointerException e) {
                title = null;
            }
            // The subtitle follows the same rule: it stays null when the id is null or when its
            // lookup throws NullPointerException.
            if (data.subtitle() != null) {
                try {
                    subtitle = activity.getString(data.subtitle().intValue());
                } catch (NullPointerException e) {
                }
            }
            ConfirmationDialogPresenter confirmationDialogPresenter = new ConfirmationDialogPresenter(title, subtitle, data.callback());
            confirmationDialogPresenter.show(activity);
        }
    }
}
