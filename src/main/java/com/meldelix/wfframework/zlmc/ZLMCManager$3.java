/*
 * Handles the result of the token request that ZLMCManager.checkAndUpdateToken starts. On success
 * it stores the returned account id on the user and in local storage, saves the game token and its
 * expiry, rebuilds the auth context and posts observer registration to the main looper. When there
 * is no user, it deletes the session instead. Errors and post-execute notifications are ignored,
 * so a failed request leaves the stored token as it was.
 */
package com.meldelix.wfframework.zlmc;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONObject;

final class ZLMCManager$3 extends RemoteServiceCallback<JSONObject> {
	final ZLMCManager manager;

	ZLMCManager$3(ZLMCManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onComplete(int requestCode, JSONObject result) {
		User user;
		final SharedPreferences.Editor prefs;
		JSONObject token;

		// first update the account id
		user = null;

		try {
			user = WFApplication.getInstance().getUserCenter().getUser();
		} catch (UserNotFoundException unfe) {
			WFApplication.getInstance().caughtException(unfe);
		}

		if (user != null) {
			// optLong yields 0 when the key is absent, and needsTokenRefresh treats an id of 0 as
			// needing a refresh.
			user.setMeldelixAccountId(result.optLong("meldelix_account_id"));
			WFApplication.getInstance().getLocalStorage().getUserStorage()
					.updateUserMeldelixAccountId(user.getUserId(), user.getMeldelixAccountId());
			token = result.optJSONObject("game_token");
			prefs = ZLMCManager.getPreferences().edit();
			// The token is written only when both keys are present; otherwise the old values
			// remain, but apply and updateAuthContext still run.
			if (token != null && token.has("token") && token.has("expiry")) {
				prefs.putString("gwf_token/token", token.optString("token"));
				// Multiplied by 1000 so it compares directly with System.currentTimeMillis in
				// needsTokenRefresh; an expiry of 1700 is stored as 1700000.
				prefs.putLong("gwf_token/expiry", 1000L * ((long) token.optLong("expiry")));
			}
			// apply updates the in-memory preferences at once, so updateAuthContext on the next
			// line reads the new token.
			prefs.apply();
			manager.updateAuthContext();
			// Posted only after the account id is set, because the observer URI is built from that
			// id.
			new Handler(Looper.getMainLooper()).post(new ZLMCManager$2(manager));
		} else {
			// if user is null, we need to delete the session
			UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GamesWithFriends);
		}

		if (Toybox.getFeatureManager().isActive("zlive_sso")) {
			// the network token is read but not stored
			token = result.optJSONObject("network_token");
			if (token != null) {
				token.optString("token");
				token.optLong("expiry");
			}
		}

		return;
	}

	@Override
	public final void onError(int requestCode, RemoteServiceErrorCode errorCode, String message) {
		// we don't need to do anything
	}

	@Override
	public final void onPostExecute(int requestCode, int index, int total, boolean parallel, boolean wasCancelled,
			JSONObject data) {
		// we don't need to do anything
	}
}
