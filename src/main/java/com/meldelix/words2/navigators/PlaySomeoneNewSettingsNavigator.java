/*
 * Asks the user to confirm opting out of the discover feature through a cancelable dialog with two
 * options. The title is formatted with the feature name from DiscoverManager. The positive button
 * offers opting out and the negative button cancels. Both listeners receive this navigator, and
 * the positive one also receives the caller's DiscoverListener.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.Dialog;

import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.Privacy.DiscoverListener;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PlaySomeoneNewSettingsNavigator extends BaseNavigator<DiscoverListener> {
    private DiscoverManager discoverManager;
    /**
     * These collaborators have package access; the listener objects created in execute get this
     * navigator as their first argument.
     */
    SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase;
    SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public PlaySomeoneNewSettingsNavigator(Words2UXBaseActivity words2UXBaseActivity, SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper, DiscoverManager discoverManager) {
        super(words2UXBaseActivity);
        this.setPlaySomeoneNewNotifUseCase = setPlaySomeoneNewNotifUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(DiscoverListener discoverListener) {
        Activity activity = getActivity();
        // Without an activity, no dialog is built or shown.
        if (activity != null) {
            ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            // The title string resource takes one format argument, the feature name, so the
            // opt-out wording follows whatever name the manager reports.
            BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(activity, activity.getString(R.string.playing_now_opt_out_confirm_title, new Object[]{this.discoverManager.getFeatureName()}), null, 0, activity.getString(R.string.playing_now_opt_out_confirm_text), activity.getString(R.string.playing_now_dialog_opt_out_option), activity.getString(R.string.dialog_cancel));
            confirmationDialogBuilder.setBasicData(basicConfirmationDialogData);
            confirmationDialogBuilder.setNegativeListener(new PlaySomeoneNewSettingsNavigator$1(this));
            confirmationDialogBuilder.setPositiveListener(new PlaySomeoneNewSettingsNavigator$2(this, discoverListener));
            Dialog result = confirmationDialogBuilder.getResult();
            // Both a back press and a touch outside the dialog dismiss it.
            result.setCancelable(true);
            result.setCanceledOnTouchOutside(true);
            result.show();
        }
    }
}
