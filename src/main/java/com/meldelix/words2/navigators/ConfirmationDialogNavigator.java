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
        String string;
        String str = null;
        Activity activity = this.activityReference.get();
        // Without a live activity no dialog is shown.
        if (activity != null) {
            // A null title or subtitle id leaves that text null, and a NullPointerException while
            // resolving also yields null instead of failing.
            try {
                string = data.title() != null ? activity.getString(data.title().intValue()) : null;
            } catch (NullPointerException e) {
                string = null;
            }
            if (data.subtitle() != null) {
                try {
                    str = activity.getString(data.subtitle().intValue());
                } catch (NullPointerException e2) {
                }
            }
            // The callback may be null and is passed on as given.
            ConfirmationDialogPresenter confirmationDialogPresenter = new ConfirmationDialogPresenter(string, str, data.callback());
            confirmationDialogPresenter.show(activity);
        }
    }
}
