/*
 * Callback shared by the weekly challenge opt-in and opt-out requests that onClick sends through
 * weeklyChallengeManager. Success sets the toggle to the returned Boolean. An error resets the
 * toggle to the manager's current isOptedIn value and shows a short failure toast when an activity
 * is present. onPostExecute does nothing.
 */
package com.meldelix.words2.ui.setting;

import android.widget.Toast;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.R;

final class SettingsFragment$3 extends RemoteServiceCallback<Boolean> {
	final SettingsFragment fragment;
	
	SettingsFragment$3(SettingsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onPostExecute(int requestId, int taskId,
			int resultCallbacks, boolean success, boolean requiresNetwork,
			Boolean result) {
		
	}

	@Override
	public final void onError(int requestId, RemoteServiceErrorCode errorCode,
			String message) {
		// Reading isOptedIn again sets the toggle back to the state the manager holds, undoing the
		// user's flip when the request failed.
		fragment.weeklyChallengeToggle.setToggle(fragment.weeklyChallengeManager.isOptedIn());
        if (fragment.getActivity() != null)
        Toast.makeText(fragment.getActivity(), R.string.weekly_challenge_opt_call_fail_message, Toast.LENGTH_SHORT).show();		
	}

	@Override
	public final void onComplete(int requestId, Boolean result) {
        fragment.weeklyChallengeToggle.setToggle(result);
	}
}
