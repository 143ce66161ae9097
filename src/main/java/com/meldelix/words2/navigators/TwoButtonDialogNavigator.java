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
        String string;
        String str;
        String str2;
        String str3 = null;
        Activity activity = this.activityReference.get();
        // No dialog is shown without a live activity.
        if (activity != null) {
            // Each of the four texts is resolved on its own: a null id, or a NullPointerException
            // while resolving, leaves just that text null.
            try {
                string = data.title() != null ? activity.getString(data.title().intValue()) : null;
            } catch (NullPointerException e) {
                string = null;
            }
            try {
                str = data.subtitle() != null ? activity.getString(data.subtitle().intValue()) : null;
            } catch (NullPointerException e2) {
                str = null;
            }
            try {
                str2 = data.positiveTitle() != null ? activity.getString(data.positiveTitle().intValue()) : null;
            } catch (NullPointerException e3) {
                str2 = null;
            }
            if (data.negativeTitle() != null) {
                try {
                    str3 = activity.getString(data.negativeTitle().intValue());
                } catch (NullPointerException e4) {
                }
            }
            // Texts go to setTitle in the order title, subtitle, positive, negative; the callback
            // may be null.
            new TwoButtonDialogPresenter(data.callback()).setTitle(string, str, str2, str3).show(activity);
        }
    }
}
