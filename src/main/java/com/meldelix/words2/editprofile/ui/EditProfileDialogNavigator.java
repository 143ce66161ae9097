/*
 * Shows a confirmation dialog built from a ConfirmationDialogData, but only while the navigator's
 * activity is still present and not finishing. Each of the three buttons dismisses the dialog
 * first and then reports the click to the data's optional listener. All text, the bitmap and the
 * image come straight from the data passed to execute.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;

import javax.inject.Inject;

public class EditProfileDialogNavigator extends BaseNavigator<ConfirmationDialogData> {

    Resources resources;

    @Inject
    public EditProfileDialogNavigator(Words2UXBaseActivity activity, Words2Application words2Application) {
        super(activity);
        resources = words2Application.getResources();
    }

    @Override
    public void execute(final ConfirmationDialogData data) {
        // This is the activity reference kept by the base navigator. If it returns null or the
        // activity is finishing, execute does nothing, so no dialog is put on an activity that is
        // going away.
        Activity activity = mFromActivity.get();

        if (activity != null && !activity.isFinishing()) {

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

            // The fields are passed in the order that BasicConfirmationDialogData's constructor
            // takes them: title, bitmap, image, message, positive text, negative text.
            builder.setBasicData(new BasicConfirmationDialogData(activity, data.getTitleTxt(), data.getBitmap(), data.getImage(), data.getMessagetxt(), data.getPositivetxt(), data.getNegativetxt()));

            builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    // getDialog() comes from the builder's DialogClickListener. The dialog closes
                    // before the listener runs, and a null listener means the click only closes
                    // the dialog.
                    getDialog().dismiss();
                    if (data.getFragmentDialogOnClickListener() != null) {
                        data.getFragmentDialogOnClickListener().onPositiveClicked();
                    }
                }
            });

            // The neutral button follows the same dismiss-then-notify order as the positive one,
            // but calls onNeutralClicked.
            builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                    if (data.getFragmentDialogOnClickListener() != null) {
                        data.getFragmentDialogOnClickListener().onNeutralClicked();
                    }
                }
            });

            builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                    if (data.getFragmentDialogOnClickListener() != null) {
                        data.getFragmentDialogOnClickListener().onNegativeClicked();
                    }
                }
            });

            // getResult() yields the built dialog, which is shown at once. No reference to it is
            // kept here, so it is closed through getDialog() in the listeners.
            builder.getResult().show();
        }
    }
}
