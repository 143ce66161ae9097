/*
 * Shows a two-button dialog on the referenced activity. The four resource ids in the data become
 * strings, which are passed with the callback to a new TwoButtonDialogPresenter and shown.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogPresenter;

import javax.inject.Inject;

public class TwoButtonDialogNavigator extends BaseNavigator<TwoButtonDialogNavigator$Data> {
    @Inject
    public TwoButtonDialogNavigator(Words2UXBaseActivity words2UXBaseActivity) {
        super(words2UXBaseActivity);
    }

    @Override
    public void execute(TwoButtonDialogNavigator$Data data) {
        String title;
        String subtitle;
        String positiveTitle;
        String negativeTitle = null;
        Activity activity = this.activityReference.get();
        // If the activity is missing, the call does nothing.
        if (activity != null) {
            // Each label resolves the same way: a null id gives null, and a NullPointerException
            // during the lookup also gives null, so one bad label does not stop the dialog from
            // showing.
            try {
                title = data.title() != null ? activity.getString(data.title().intValue()) : null;
            } catch (NullPointerException e) {
                title = null;
            }
            try {
                subtitle = data.subtitle() != null ? activity.getString(data.subtitle().intValue()) : null;
            } catch (NullPointerException e) {
                subtitle = null;
            }
            try {
                positiveTitle = data.positiveTitle() != null ? activity.getString(data.positiveTitle().intValue()) : null;
            } catch (NullPointerException e) {
                positiveTitle = null;
            }
            if (data.negativeTitle() != null) {
                try {
                    negativeTitle = activity.getString(data.negativeTitle().intValue());
                } catch (NullPointerException e) {
                }
            }
            // The argument order is title, subtitle, positive label, negative label; swapping them
            // would put text on the wrong button.
            new TwoButtonDialogPresenter(data.callback()).setTitle(title, subtitle, positiveTitle, negativeTitle).show(activity);
        }
    }
}
