/*
 * Shows the dialog telling the user they are offline. execute builds a default dialog from string
 * resources when it gets no data, and showOfflineDialog hands the dialog to the activity together
 * with OfflineDialogNavigator$1, which handles the button presses.
 */
package com.meldelix.words2.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class OfflineDialogNavigator extends BaseNavigator<BasicConfirmationDialogData> {

    final Words2UXActivityNavigatorFactory navigatorFactory;

    @Inject
    public OfflineDialogNavigator(Words2UXBaseActivity activity,
                                  Words2UXActivityNavigatorFactory navigatorFactory) {
        super(activity);
        this.navigatorFactory = navigatorFactory;
    }

    @Override
    public void execute(BasicConfirmationDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // getActivity may return null, in which case no dialog is shown.
        if (activity == null) {
            return;
        }

        // With no data supplied, the dialog is built from the user_offline,
        // network_required_to_access and common_dialog_ok strings, and its other arguments are
        // null or 0.
        if (data == null) {
            data = new BasicConfirmationDialogData(activity,
                    activity.getString(R.string.user_offline), null, 0,
                    activity.getString(R.string.network_required_to_access), activity.getString(R.string.common_dialog_ok), null);
        }

        showOfflineDialog(activity, data);
    }

    protected void showOfflineDialog(final Words2UXBaseActivity activity,
                                     final BasicConfirmationDialogData data) {
        // 53 and 0L go to showConfirmationDialog as they are. The listener gets this same data
        // object, so a listener stored in data supplied by the caller still runs on a positive
        // click.
        activity.showConfirmationDialog(53, 0L, data, false,
                new OfflineDialogNavigator$1(this, data, activity));
    }
}
