package com.meldelix.toybox.googleplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.wwf2.free.GooglePlusTokenTask;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class GooglePlusManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
	
	/**
	 * Created eagerly, so every caller shares this one client, listener and set of flags.
	 */
	private static final GooglePlusManager instance = new GooglePlusManager();
	
	private static final int REQUEST_CODE_RESOLUTION = 1002;
	private static final int REQUEST_CODE_FETCH_TOKEN = 1003;

	private final List<String> tokenScopes;
	private GoogleApiClient apiClient;
	private boolean signInRequested;
	private GooglePlusLoginListener loginListener;
	private String googleToken;
	private boolean resolutionInProgress;
	private Activity activity; // used to show resolution and error dialogs
	private Context context;

	private GooglePlusManager() {
		// Joined with spaces into one scope string, e.g. "oauth2:<first> <second> <third>", for
		// getToken and the reset task.
		tokenScopes = Arrays.asList(
				"https://www.googleapis.com/auth/plus.login",
				"https://www.googleapis.com/auth/userinfo.email",
				"https://www.googleapis.com/auth/games");
		
		resolutionInProgress = false;
	}

	public static GooglePlusManager getInstance() {
		return instance;
	}

	/**
	 * Returns a googleApiClient builder.
	 * @param context Mandatory - android application context.
	 * @return builder to create googleApiClient.
	 */
	public GoogleApiClient.Builder getGoogleApiClientBuilder(final Context context) {
		// Every client built here reports to this singleton's callbacks, so its connection events
		// also drive loginListener and signInRequested.
		final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);

		// Add Google Plus to the google API client - Better to check if this initilization needs to be inside this method.
		builder.addApi(Plus.API);
		builder.addScope(Plus.SCOPE_PLUS_LOGIN);

		// Add Google Play Games to the google API client - Better to check if this this initilization needs to be inside this method.
		builder.addApi(Games.API);
		builder.addScope(Games.SCOPE_GAMES);
		
		// Register for callbacks
		builder.addConnectionCallbacks(this);
		builder.addOnConnectionFailedListener(this);
		
		return builder;
	}

	/**
	 * Returns whether google client is connected
	 * @reutrn boolean value of whether google client is connected.
	 */
	public boolean isGooglePlusConnected() {
		return (apiClient != null && apiClient.isConnected());
	}

	/**
	 * Initializes the google API client and tries to connect without signing in.
	 * @param context
	 */
	public void init(final Context context) {
		// Must run before connectIfNeeded or onActivityResult, which use apiClient without a null
		// check. The null listener passed below means this first connect reports to no one.
		this.context = context;
		
		// Initialize google plus client
		apiClient = getGoogleApiClientBuilder(context).build();

		// try to connect to google plus
		connectIfNeeded(null, false);
	}

	/**
	 * Returns the apiClient for any module referring to this plugin.
	 * @return apiClient returns the instance of GoogleApiClient that can be used to manage google login for the apps.
	 */
	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	/**
	 * Returns the Google OAuth token
	 * @return token
	 */
	public String getGoogleToken() {
		return googleToken;
	}

	/**
	 * Callback method for google plus connection established
	 */
	@Override
	public void onConnected(final Bundle connectionHint) {
		// Cleared so a later connection failure does not open resolution UI unprompted.
		signInRequested = false;
		if (loginListener != null) {
			loginListener.onSuccess();
		}
	}

	/**
	 * Callback method for google plus connection suspended.
	 */
	@Override
	public void onConnectionSuspended(final int cause) {
		if (loginListener != null) {
			loginListener.onFailure();
		}
	}

	/**
	 * Callback method for google plus connection failure.
	 */
	@Override
	public void onConnectionFailed(final ConnectionResult result) {
		
		// Without a resolution, the listener is told of the failure only when a live activity is
		// present to show the error dialog.
		if (result.hasResolution()) {
			// Resolution UI is shown only for an explicit sign-in; the silent connect from init
			// just stays disconnected. The flag is cleared first so a later failure does not
			// relaunch the UI.
			if (signInRequested) {
				// Show the dialog to resolve the connection failure
				signInRequested = false;
				// Makes gameServicesConnect skip until onActivityResult clears this.
				resolutionInProgress = true;
				
				try {
					result.startResolutionForResult(activity, REQUEST_CODE_RESOLUTION);
				} catch (IntentSender.SendIntentException e) {

					// something went wrong
					apiClient.connect();
				}
			}

		} else if (activity != null && !activity.isFinishing()) {

			// Show a dialog describing connection failure
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, 1);
			// Results for request code 1, used by this dialog, fall to the default branch of
			// onActivityResult.
			if (dialog != null) {
				dialog.show();
			}

			if (loginListener != null) {
				loginListener.onFailure();
			}
		}
	}

	/**
	 * This method is to be called from the activity's onActivityResult method. * It handle activity result for occurred exception during connection.
	 * @param requestCode integer param for request code.
	 * @param resultCode integer value for result code returned from activity.
	 * @param data intent for the result.
	 */
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		switch (requestCode) {
		case REQUEST_CODE_FETCH_TOKEN:
		case REQUEST_CODE_RESOLUTION:
			// Both codes end a user-facing flow, so gameServicesConnect works again.
			resolutionInProgress = false;

			// Retries only when the user completed the flow and no connect is already under way;
			// any other outcome reports failure. apiClient must exist here, so init has to have
			// run.
			if (resultCode == Activity.RESULT_OK && !isGooglePlusConnected() && !apiClient.isConnecting()) {

				// Retry
				connectIfNeeded(loginListener, true);

			} else {
				if (loginListener != null) {
					loginListener.onFailure();
				}
			}
			break;
	
		default:
			// not handling other request codes
		}
	}

	/**
	 * Fetches the google OAth token
	 * @param context Context to initiate the process
	 * @param activity Currently running activity - needed to launch intent if
	 * approval is needed from the user
	 * @return Google OAuth token
	 */
	public String fetchGooglePlusToken(final Context context, final Activity activity) {
		
		// Stays null when not connected or when any exception is caught. That null also replaces
		// the stored googleToken.
		String token = null;

		if (!isGooglePlusConnected()) {

			BaseApplication.getInstance().caughtException(
					new IllegalStateException("GOOGLE_PLUS_NOT_CONNECTED_SIGN_IN"));

		} else {
			// getToken blocks on the network and is refused on the main thread, so call this from
			// a background thread. UserRecoverableAuthException is a subclass of
			// GoogleAuthException, so its catch must stay ahead of the general one or the approval
			// intent would never be launched.
			try {
				// Get the Google OAuth token
				token = GoogleAuthUtil.getToken(context, Plus.AccountApi.getAccountName(apiClient),
						String.format("oauth2:%s", TextUtils.join(" ", tokenScopes)));

			} catch (final IOException ioException) {
				apiClient.disconnect();
				if (loginListener != null) {
					loginListener.onFailure();
				}
			} catch (final UserRecoverableAuthException userRecoverableException) {
				
				// This exception contains an intent to launch a passive action,
				// to get user approval
				apiClient.disconnect();
				// The client was disconnected just above. After the user approves,
				// onActivityResult finds it neither connected nor connecting and reconnects with
				// sign-in requested.
				activity.startActivityForResult(userRecoverableException.getIntent(), REQUEST_CODE_FETCH_TOKEN);
				
			} catch (final GoogleAuthException authException) {
				
				// something went wrong
				apiClient.disconnect();
				if (loginListener != null) {
					loginListener.onFailure();
				}
			}
		}
		googleToken = token;
		return token;
	}

	/**
	 * Does nothing when already connected, and then leaves the listener and flag as they were.
	 * Callers that need a callback must disconnect first.
	 */
	private void connectIfNeeded(final GooglePlusLoginListener loginListener, final boolean signInRequested) {
		
		if (!isGooglePlusConnected()) {
			this.loginListener = loginListener;
			this.signInRequested = signInRequested;
			apiClient.connect();
		}
	}

	/**
	 * Logout the user from the google plus session.
	 */
	public void logout() {
		
		if (isGooglePlusConnected()) {
			// clear the default account
			Plus.AccountApi.clearDefaultAccount(apiClient);
			apiClient.disconnect();
		}

	}

	/**
	 * This is a method called when user click on google plus login button.
	 * @param loginListener
	 */
	public void loginButtonClicked(final Activity activity, final GooglePlusLoginListener loginListener) {
		this.activity = activity;
		this.loginListener = loginListener;

		// Start the sign in flow
		if (isGooglePlusConnected()) {
			// Disconnecting makes connectIfNeeded reconnect, so onConnected fires and the new
			// listener gets onSuccess even if a session already existed.
			apiClient.disconnect();
		}
		final boolean signInRequested = true;
		connectIfNeeded(loginListener, signInRequested);
	}
	
        /**
        * Increments the incremental achievement for the achievement id.
        *
        * @param enabled Achievement assets enabled or not
        * @param googleApiClient API client
        * @param achievementId Id of the achievement
        *
        */
	public void incrementAchievement(final String achievementId, final int steps, final boolean enabled,
			final GoogleApiClient googleApiClient) {
		
		// Both this manager's client and the one passed in must be connected; otherwise the call
		// is dropped without notice.
		if (enabled && googleApiClient != null && isGooglePlusConnected() && googleApiClient.isConnected()) {
			Games.Achievements.increment(googleApiClient, achievementId, steps);
		}
	}
	
	/**
	 * Unlocks the non-incremental achievement for the achievement id.
	 *
	 * @param enabled Achievement assets enabled or not
	 * @param googleApiClient API client
	 * @param achievementId Id of the achievement
	 *
	 */
	public void unlockAchievement(final String achievementId, final boolean enabled,
			final GoogleApiClient googleApiClient) {

		if (enabled && googleApiClient != null && isGooglePlusConnected() && googleApiClient.isConnected()) {
			Games.Achievements.unlock(googleApiClient, achievementId);
		}
	}

	/**
	 * Fetches the users achievements from google client
	 * @param achievementCallback call back method to handle achievements fetch result
	 */
	public void fetchAchievements(final ResultCallback<Achievements.LoadAchievementsResult> achievementCallback) {
		
		if (isGooglePlusConnected()) {
			// Passing true forces a fresh load instead of cached data. When not connected, the
			// callback is never invoked.
			final PendingResult<Achievements.LoadAchievementsResult> loadAchievementResultPendingResult = Games.Achievements.load(apiClient, true);
			loadAchievementResultPendingResult.setResultCallback(achievementCallback);
		}
	}

	/**
	 * Connects the given game services client unless a connection resolution is in progress.
	 * @param googleApiClient client to connect.
	 */
	public void gameServicesConnect(GoogleApiClient googleApiClient) {
		// The connect is dropped, not deferred, while a resolution or token approval is pending;
		// the caller must connect again later.
		if (!resolutionInProgress) {
			googleApiClient.connect();
		}
	}

	/**
	 * Fetches the information about the current user.
	 *
	 * @return {@link Person} information which contains user's information.
	 */
	public Person getCurrentPerson() {
		// Returns null when not connected.
		return isGooglePlusConnected() ? Plus.PeopleApi.getCurrentPerson(getApiClient()) : null;
	}

	/**
	 * Resets the achievements in google game services.
	 */
	public void resetGameServicesAchievements(){
		if(isGooglePlusConnected()){
			String accountName = Plus.AccountApi.getAccountName(apiClient);
			String scopes = String.format("oauth2:%s", TextUtils.join(" ", tokenScopes));
			// Uses the same scope string as fetchGooglePlusToken. Nothing happens when not
			// connected.
			new GooglePlusTokenTask(this,context, accountName, scopes).execute((Void)null);
		}
	}

}
