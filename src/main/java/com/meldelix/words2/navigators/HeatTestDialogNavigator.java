package com.meldelix.words2.navigators;

import android.app.Activity;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

import javax.inject.Inject;

/**
 * Shows the create-game heat test dialog: the data's message with one button of the data's text.
 * Only the button records anything: a "continue" click under the data's taxonomy string.
 */
public class HeatTestDialogNavigator extends BaseNavigator<HeatTestDialogData> {

    @Inject
    public HeatTestDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final HeatTestDialogData data) {
        Activity activity = getActivity();
        // Without a live activity no dialog is shown.
        if (activity == null) {
            return;
        }
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(new BasicConfirmationDialogData(activity, null, null, 0, data.message(), data.buttonText(), null));
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("continue", data.taxonomyString(), "clicked", null);
            }
        });
        builder.getResult().show();
    }
}
