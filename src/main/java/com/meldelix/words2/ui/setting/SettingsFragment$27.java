/*
 * Handles the result of looking up the game user linked to the signed-in Google account. If that
 * user has the same server id as the current user, the current API client is connected and the
 * token is attached through attachGooglePlusUser, and SettingsFragment$28 reports the outcome. If
 * the ids differ, or no current user can be read, Google+ is logged out and an already-attached
 * error dialog is shown. A GoogleUserNotFound error means no game user holds the account yet, so
 * the token is attached directly. Any other error shows a toast.
 */
package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.widget.Toast;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

final class SettingsFragment$27 implements AppModelCallback<User> {
	final SettingsFragment fragment;
	final String token;
	
	SettingsFragment$27(SettingsFragment fragment,
	        String token) {
		this.fragment = fragment;
		this.token = token;
	}

	@Override
	public final void onComplete(User googleUser) {
        // Stays null when the user center throws UserNotFoundException. The exception is reported,
        // and the check below treats the null the same as a mismatch.
        User currentUser = null;
        try {
            currentUser = Words2Application.getInstance().getUserCenter().getUser();
        } catch (final UserNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }

        // Is the Google account being attached the same one as the current user?
        if (currentUser == null || googleUser.getServerId() != currentUser.getServerId()) {
            // The Google account belongs to a different game user (or none could be compared), so
            // the login is dropped instead of attached.
            Toybox.getGooglePlusManager().logout();

            // Building the dialog needs the activity and string resources, so it only happens
            // while the fragment is added. When the fragment is detached, the logout still takes
            // place without any message.
            if (fragment.isAdded()) {
                final BasicConfirmationDialogData errorData =
                        new BasicConfirmationDialogData(fragment.getActivity(),
                                fragment.getString(R.string.auth_google_plus_error_dialog_title),
                                null, 0,
                                fragment.getString(R.string.auth_google_plus_error_dialog_message),
                                fragment.getString(R.string.common_dialog_ok), null);

                final ConfirmationDialogBuilder errorDialogBuilder = new ConfirmationDialogBuilder();
                errorDialogBuilder.setBasicData(errorData);
                // SettingsFragment$29 logs the cancel event and dismisses this dialog.
                errorDialogBuilder.setPositiveListener(new SettingsFragment$29(fragment));
                final Dialog errorDialog = errorDialogBuilder.getResult();
                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "already_attached", "viewed", "settings");
                errorDialog.show();

            }
        } else {
            Words2Application.getInstance().connectCurrentApiClient();
            // The attach result, success or failure, goes to SettingsFragment$28, which also
            // refreshes the button when it finishes.
            Words2Application.getInstance().getUserCenter().attachGooglePlusUser(token, new SettingsFragment$28(fragment));
        }

        // Runs after either branch. It makes the button clickable again and fixes its text, which
        // onClick had set to the attaching state.
        fragment.updateGoogleConnectButton();		
	}

	@Override
	public final void onError(AppModelErrorCode errorCode, String errorMsg) {
        switch (errorCode) {
            // No game user is linked to this Google account yet, so the token is attached to the
            // current user.
            case GoogleUserNotFound: {
                Words2Application.getInstance().getUserCenter().attachGooglePlusUser(token,
                        new SettingsFragment$28(fragment));
                break;
            }
            default: {
                // A toast needs a context, so it is skipped when the fragment is detached.
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.getContext(), fragment.getSafeString(R.string.auth_error_default), Toast.LENGTH_LONG).show();
                }

                break;
            }
        }

        // Runs for every error code, so the button leaves the attaching state even when the attach
        // request is still running.
        fragment.updateGoogleConnectButton();
	}
}
