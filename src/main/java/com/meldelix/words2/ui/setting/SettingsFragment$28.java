/*
 * Result of attaching a Google+ token to the current user. An error shows a generic auth toast. On
 * success, a flag in the PrefsGooglePlus shared preferences decides what happens. If the flag is
 * set, it is cleared and the already-attached error dialog is shown, the same one
 * SettingsFragment$27 uses. If it is not set, achievements are synced, a success toast is shown
 * and the user object is passed to the tracking helper's mapping. Every path ends by refreshing
 * the connect button.
 */
package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

final class SettingsFragment$28 implements AppModelCallback<User> {
	final SettingsFragment fragment;
	
	SettingsFragment$28(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onError(AppModelErrorCode errorCode, String errorMsg) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), fragment.getSafeString(R.string.auth_error_default), Toast.LENGTH_LONG).show();
        }

        fragment.updateGoogleConnectButton();		
	}

	@Override
	public final void onComplete(User object) {
        // The application context is used here, so this works whether or not the fragment is attached.
        final SharedPreferences prefs = Words2Application.getInstance().
                getSharedPreferences(
                        "PrefsGooglePlus",
                        Context.MODE_PRIVATE
                );
        // The flag is read with a default of false, so a missing key counts as no conflict.
        if (prefs.getBoolean("PrefsGooglePlusConflictingAccountsFlagSettings", false)) {

            // The flag is cleared with a synchronous commit before the attachment check. The
            // conflict is therefore reported only once, even when the fragment is detached and no
            // dialog can be shown.
            prefs.edit().
                            putBoolean("PrefsGooglePlusConflictingAccountsFlagSettings",
                                    false).commit();

            // Only the dialog depends on the fragment being added; the flag was already cleared
            // above either way.
            if (fragment.isAdded()) {
                final BasicConfirmationDialogData errorData =
                        new BasicConfirmationDialogData(fragment.getActivity(),
                                fragment.getString(R.string.auth_google_plus_error_dialog_title),
                                null, 0,
                                fragment.getString(R.string.auth_google_plus_error_dialog_message),
                                fragment.getString(R.string.common_dialog_ok), null);

                final ConfirmationDialogBuilder errorDialogBuilder = new ConfirmationDialogBuilder();
                errorDialogBuilder.setBasicData(errorData);
                // The OK button goes to SettingsFragment$29, which logs the cancel and dismisses
                // the dialog.
                errorDialogBuilder.setPositiveListener(new SettingsFragment$29(fragment));
                final Dialog errorDialog = errorDialogBuilder.getResult();
                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "already_attached", "viewed", "settings");
                errorDialog.show();
            }

        } else {
            // The achievement sync and the tracking mapping run whether or not the fragment is
            // attached; only the toast needs it.
            Words2Application.getInstance().getAchievementManager().syncAchievements();
            if (fragment.isAdded()) {
                Toast.makeText(fragment.getContext(), fragment.getSafeString(R.string.settings_connect_success_google), Toast.LENGTH_LONG).show();
            }

            Words2ZTrackHelper.getInstance().ztAssociateMapping(object);
        }

        // Updates the text to disconnect or connect and makes the button clickable again after the
        // attaching state.
        fragment.updateGoogleConnectButton();		
	}
}
