/*
 * Shows the co-op no-connection dialog on the navigator's activity and passes the caller's click
 * listener through to it. execute builds the dialog data from string resources and puts the co-op
 * feature title from CoopEOSConfig into the body text. It then records a dialog interaction
 * through CoopTaxonomyHelper and hands the data to OfflineDialogNavigator for display.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

public class CoopOfflineDialogNavigator extends BaseNavigator<ConfirmationDialogBuilder.FragmentDialogOnClickListener> {
    OfflineDialogNavigator mOfflineDialogNavigator;
    CoopTaxonomyHelper mCoopTaxonomyHelper;
    CoopEOSConfig mCoopEOSConfig;

    @Inject
    public CoopOfflineDialogNavigator(OfflineDialogNavigator offlineDialogNavigator, CoopTaxonomyHelper coopTaxonomyHelper, CoopEOSConfig coopEOSConfig, Words2UXBaseActivity activity) {
        super(activity);
        mOfflineDialogNavigator = offlineDialogNavigator;
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCoopEOSConfig = coopEOSConfig;
    }

    @Override
    public void execute(final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        final Words2UXBaseActivity activity = this.getActivity();
        // Without an activity there is nothing to read strings from or show the dialog on, so the
        // method returns before it tracks or builds anything.
        if (activity == null) {
            return;
        }

            final BasicConfirmationDialogData data = new BasicConfirmationDialogData(activity,
                    activity.getString(R.string.user_offline),
                    null,
                    0,
                    activity.getString(R.string.coop_dialog_no_connection_body, mCoopEOSConfig.getFeatureTitle()),
                    activity.getString(R.string.common_dialog_ok),
                    null
            );
            // The interaction is recorded when the dialog is shown, before the user presses any
            // button.
            mCoopTaxonomyHelper.trackDialogInteraction("error_no_connection", "okay");
            // The listener is attached before the data is handed off, so the button click reaches
            // the caller.
            data.setFragmentDialogOnClickListener(listener);
            mOfflineDialogNavigator.execute(data);
    }
}
