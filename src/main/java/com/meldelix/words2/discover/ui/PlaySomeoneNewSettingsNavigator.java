/*
 * Shows the play someone new opt-out confirmation for a DiscoverListener. On the positive button
 * it stores the disabled setting through SetPlaySomeoneNewNotifUseCase. The dialog text comes from
 * string resources, with the title formatted around DiscoverEOSConfig's feature name. Cancel, back
 * and outside touches only close the dialog. After a store, the subscriber calls the listener's
 * onPlaySomeoneNewDisable and then updateCellSafe when the use case emits true, and logs the
 * disable to SettingsTaxonomyHelper on completion.
 */
package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Asks for confirmation before the player opts out of play someone new. Only the positive button
 * stores the opt-out; the listener is told once the store has emitted.
 */
public class PlaySomeoneNewSettingsNavigator extends BaseNavigator<DiscoverListener> {
    private final SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase;
    private final SettingsTaxonomyHelper settingsTaxonomyHelper;
    private final DiscoverEOSConfig discoverEOSConfig;

    @Inject
    public PlaySomeoneNewSettingsNavigator(Words2UXBaseActivity activity,
                                           SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase,
                                           SettingsTaxonomyHelper settingsTaxonomyHelper,
                                           DiscoverEOSConfig discoverEOSConfig) {
        super(activity);
        this.setPlaySomeoneNewNotifUseCase = setPlaySomeoneNewNotifUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.discoverEOSConfig = discoverEOSConfig;
    }

    @Override
    public void execute(final DiscoverListener listener) {
        Activity activity = getActivity();
        // Nothing is shown if the activity is gone, and the listener is never called.
        if (activity == null) {
            return;
        }

        // The title embeds the feature name; the positive button is the opt-out option.
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                activity,
                activity.getString(R.string.playing_now_opt_out_confirm_title, discoverEOSConfig.getFeatureName()),
                null,
                0,
                activity.getString(R.string.playing_now_opt_out_confirm_text),
                activity.getString(R.string.playing_now_dialog_opt_out_option),
                activity.getString(R.string.dialog_cancel));

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

        // Only closes the dialog. Nothing is stored and the listener is not called, so the
        // presenter's box stays checked.
        ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        };

        ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                // false stores the opt-out. The dialog closes right after the request starts.
                setPlaySomeoneNewNotifUseCase.execute(false, new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Runs on completion, whatever value onNext received.
                        settingsTaxonomyHelper.discoverDisabled();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean succeeded) {
                        // A failed store leaves the cell checked.
                        if (succeeded) {
                            // The flag changes before the redraw, so the cell draws unchecked.
                            listener.onPlaySomeoneNewDisable();
                            listener.updateCellSafe();
                        }
                    }
                });
                getDialog().cancel();
            }
        };

        builder.setBasicData(dialogData);
        builder.setNegativeListener(negativeListener);
        builder.setPositiveListener(positiveListener);

        // The dialog is built only after the data and both listeners are in place.
        Dialog dialog = builder.getResult();
        // Back presses and touches outside close it like Cancel.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
