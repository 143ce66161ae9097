/*
 * Shows the confirmation dialog for turning off contact access from the Settings checkbox, and
 * acts on the answer. execute builds a cancelable dialog from string resources and attaches two
 * click listeners. The positive listener runs SetFindFriendsFromContactNotifUseCase with false.
 * Its onNext clears and redraws the listener's cell, and its onCompleted logs two taxonomy events.
 * The negative listener only logs a cancel event. Both close the dialog through getDialog() from
 * BaseNavigator.
 */
package com.meldelix.words2.contacts.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.contacts.domain.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class FindFriendsFromContactSettingsNavigator extends BaseNavigator<AccessContactsListner> {

    private SetFindFriendsFromContactNotifUseCase setNotifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public FindFriendsFromContactSettingsNavigator(Words2UXBaseActivity activity,
                                                    SetFindFriendsFromContactNotifUseCase setNotifUseCase,
                                                    SettingsTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.setNotifUseCase = setNotifUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(AccessContactsListner listner) {
        Activity activity = getActivity();
        // With no activity there is no dialog. The listener, the use case and the taxonomy helper
        // are left untouched.
        if (activity == null) {
            return;
        }

        // Title, message and both button labels come from string resources. The negative label is
        // read through a second getActivity() call instead of the local variable.
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                activity,
                activity.getString(R.string.contacts_dialog_title),
                null,
                0,
                activity.getString(R.string.contacts_dialog_message),
                activity.getString(R.string.contacts_dialog_positive),
                getActivity().getString(R.string.contacts_dialog_negative));

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        ConfirmationDialogBuilder.DialogClickListener nListener = getNegativeListener();
        ConfirmationDialogBuilder.DialogClickListener pListener = getPositiveListener(listner);

        builder.setBasicData(dialogData);
        builder.setNegativeListener(nListener);
        builder.setPositiveListener(pListener);
        Dialog dialog = builder.getResult();
        // Back press or a tap outside dismisses the dialog without either click listener running.
        // No taxonomy event is logged and the presenter's checked state stays true.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public ConfirmationDialogBuilder.DialogClickListener getPositiveListener(final AccessContactsListner listner) {
        return new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                // false writes an opt-out. The use case emits a single true and then completes, so
                // onNext runs before onCompleted.
                setNotifUseCase.execute(false, new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        taxonomyHelper.contactAccessDisabled();
                        taxonomyHelper.contactAccessFlowOff();
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Boolean bool) {
                        // When the listener is the presenter, this clears its checked flag first,
                        // so the following redraw shows the cell unchecked.
                        listner.onContactAcessDisabled();
                        listner.updateCellSafe();
                    }
                });
                // Cancels the dialog right after starting the use case, without waiting for it to
                // emit.
                getDialog().cancel();
            }
        };
    }

    public ConfirmationDialogBuilder.DialogClickListener getNegativeListener() {
        return new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the cancel only. The presenter kept checked true when it opened the dialog,
                // so the cell stays checked.
                taxonomyHelper.contactAccessDialogCancel();
                getDialog().cancel();
            }
        };
    }
}
