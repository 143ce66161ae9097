/*
 * Sets up the framework and handles its housekeeping. init starts local storage and the remote
 * service, passes the signed-in user and the Facebook state to the remote service, and then
 * initializes the game, user and chat centers. The reset flags and minimum client version saved by
 * WFDefaultRemoteServiceCallback are read back from the config manager by isDBResetRequested,
 * isClientUpgradeRequired and doDBReset. The assertion helpers write to the Toybox log manager,
 * and logAssert also uploads the collected logs.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserPreferences;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.util.Date;

public class WFDefaultUtilityCenter extends WFBaseAppModelCenter implements
		WFUtilityCenter {
	private static final String LOG_TAG = "WFDefaultUtilityCenter";

	@Override
	public void init(Context context, String dbName, String gameName,
			String hostUrl) {
		super.init(context);

		// initialize local storage
		WFFramework.getLocalStorage().init(context,
				"WFDatabase", dbName,
				100);

		// initialize the web service interface
		WFFramework.getRemoteService().init(context, gameName, hostUrl);

		// To ensure we always have a local user 2
		if (WFFramework.getLocalStorage().getUser(4L) == null) {
			// The user with id 4 is created only when it is missing, so calling init again does
			// not create a duplicate.
			WFUser user2 = new WFUser(4L, "Player 2");
			WFFramework.getLocalStorage().createUser(user2, false);
		}

		// The authenticated user and the Facebook flag are given to the remote service before the
		// other centers are initialized below.
		if (WFFramework.getUserCenter().hasCurrentUser()) {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log
						.i(
								LOG_TAG,
								"Initializing remote service with authenticated user: "
										+ WFFramework.getUserCenter()
												.getCurrentUser());
			}

			// register the user
			WFFramework.getRemoteService().setAuthenticatedUser(
					WFFramework.getUserCenter().getCurrentUser());
		} else {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log
						.i(LOG_TAG,
								"Initializing remote service with no authenticated user");
			}
		}

		// Both a non-null token and a valid session are required; otherwise setFacebookAttached is
		// not called at all, so the flag is never set to false here.
		if ((Toybox.getFacebookManager().getAccessToken() != null)
				&& (Toybox.getFacebookManager().isSessionValid())) {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log.i(LOG_TAG,
						"Initializing remote service with facebook user");
			}
			WFFramework.getRemoteService().setFacebookAttached(true);
		} else {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log.i(LOG_TAG,
						"Initializing remote service with no facebook user");
			}
		}

		// initialize the WFGameCenter
		WFFramework.getGameCenter().init(context);

		// initialize the WFUserCenter
		WFFramework.getUserCenter().init(context);

		// initialize the WFChatCenter
		WFFramework.getChatCenter().init(context);
	}

	@Override
	public Date getCurrentEulaDate() {
		long eulaDateLong = Toybox
				.getConfigManager()
				.getLong("CurrentEulaDate", 0);
		// The default 0 stands for no stored date. Example: a missing key returns 0, which becomes
		// null.
		return (eulaDateLong == 0) ? null : new Date(eulaDateLong);
	}

	@Override
	public void softAssert(boolean expression, String func, String msg,
			String optMsg) {
		// Only logs locally with device info; unlike logAssert, it never uploads.
		if (!expression) {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log.i(LOG_TAG, "softAssert func: " + func + " msg: " + msg
						+ " optMsg: " + optMsg);
			}

			StringBuilder sb = new StringBuilder();
			sb.append("SOFT ASSERT - func ").append(func).append(" msg: ")
					.append(msg).append(" optMsg: ").append(optMsg);
			Toybox.getLogManager().add(sb.toString());
			Toybox.getLogManager().logUsefulDeviceInfo();
		}
	}

	@Override
	public void logAssert(boolean expression, String func, String msg,
			String optMsg) {
		if (!expression) {
			if (WFFrameworkConstants.DEBUG_MODE) {
				Log.e(LOG_TAG, "logAssert func: " + func + " msg: " + msg
						+ " optMsg: " + optMsg);
			}

			StringBuilder sb = new StringBuilder();
			sb.append("ASSERTION FAILED - func ").append(func).append(" msg: ")
					.append(msg).append(" optMsg: ").append(optMsg);
			Toybox.getLogManager().add(sb.toString());
			Toybox.getLogManager().logUsefulDeviceInfo();
			// An upload failure is only logged in debug mode and is not retried.
			sendLogs(new WFCallback<Void>() {
				@Override
				public void onError(WFAppModelErrorCode errorCode,
						String errorMessage) {
					// not much we can do
					if (WFFrameworkConstants.DEBUG_MODE) {
						Log.e(LOG_TAG, "Sending logs to server failed (Error Code: " + (errorCode != null ? errorCode.toString() : "null") + "): " + errorMessage);
					}
				}

				@Override
				public void onComplete(Void result) {
					// no-op
				}
			});
		}
	}

	@Override
	public void sendLogs(WFCallback<Void> callback) {
		// Errors and cancellation go through the base class mapping; success reports
		// onComplete(null). The null check on mCallback is what makes sendLogs() with no callback
		// work.
		WFRemoteServiceCallback<Void> remoteCallback = new WFDefaultRemoteServiceCallback<Void, Void>(
				getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, Void result) {
			}

			@Override
			public void onComplete(int requestId, Void result) {
				if (mCallback != null) {
					mCallback.onComplete(null);
				}
			}
		};
		WFFramework.getRemoteService().sendLogs(getContext(),
				Toybox.getLogManager().getLogs(), remoteCallback,
				ThreadMode.BackgroundThread);
	}

	@Override
	public void sendLogs() {
		sendLogs(null);
	}

	@Override
	public void doDBReset(final WFCallback<Void> callback) {
		// The work runs on a new thread, so callback is called from that thread and not from the
		// caller's.
		new Thread() {
			public void run() {
				boolean gameDbReset = Toybox.getConfigManager().getBoolean(
						"GameDbReset", false);
				boolean dbReset = Toybox.getConfigManager().getBoolean(
						"DbReset", false);

				// A full reset takes priority over a game reset. If both flags are set, only the
				// full path runs, and GameDbReset stays true because only DbReset is cleared.
				if (dbReset) {
					// The logout result is ignored: both onError and onComplete go on to wipe
					// storage.
					WFCallback<Void> userCallback = new WFCallback<Void>() {

						@Override
						public void onError(WFAppModelErrorCode errorCode,
								String errorMessage) {
							finishFullDbReset();
						}

						@Override
						public void onComplete(Void result) {
							finishFullDbReset();
						}

					};

					WFFramework.getUserCenter().logout(userCallback);
				} else if (gameDbReset) {
					finishGameDbReset();
				} else {
					// When no reset was requested, the callback completes at once without touching
					// storage.
					callback.onComplete(null);
				}
			}

			private void finishFullDbReset() {
				WFFramework.getLocalStorage().wipe();
				clearLastUpdateTime();
				Toybox.getNotificationManager().clearLocalNotifications(
						getContext());
				// The flag is cleared only after the wipe, the sync-marker reset and the
				// notification clearing.
				Toybox.getConfigManager().setBoolean(
						"DbReset", false);
				callback.onComplete(null);
			}

			private void finishGameDbReset() {
				WFFramework.getLocalStorage().wipeGameRelated();
				clearLastUpdateTime();
				Toybox.getNotificationManager().clearLocalNotifications(
						getContext());
				Toybox.getConfigManager().setBoolean(
						"GameDbReset", false);
				callback.onComplete(null);
			}

		}.start();
	}

	@Override
	public boolean isClientUpgradeRequired() {
		// Returns true only when the stored minimum is positive and greater than the software
		// code. Example: stored 120 and code 118 give true; the default -1 gives false.
		boolean ret = false;

		int requiredClientVersion = Toybox.getConfigManager().getInt(
				"MinimumClientVersion",
				-1);
		if (requiredClientVersion > 0) {
			int clientVersion = Toybox.getConfigManager().getSoftwareCode();
			if (requiredClientVersion > clientVersion) {
				ret = true;
			}
		}

		return ret;
	}

	@Override
	public boolean isDBResetRequested() {
		boolean gameDbReset = Toybox.getConfigManager().getBoolean(
				"GameDbReset", false);
		boolean dbReset = Toybox.getConfigManager().getBoolean(
				"DbReset", false);
		boolean ret = gameDbReset || dbReset;
		return ret;
	}

	@Override
	public void printDatabaseContents() {
		WFFramework.getLocalStorage().printUserTable();
		WFFramework.getLocalStorage().printGamesTable();
		WFFramework.getLocalStorage().printMoveTable();
		WFFramework.getLocalStorage().printChatMessagesTable();
	}

	private void clearLastUpdateTime() {
		// Called after both kinds of wipe. It sets LastSync to 0 and, when a user is signed in,
		// marks first-time sync as not completed and resets that user's refresh state.
		Toybox.getConfigManager().setLong(
				"LastSync", 0);

		if (WFFramework.getUserCenter().hasCurrentUser()) {
			WFUserPreferences userPrefs = WFFramework.getUserCenter()
					.getUserPreferences();
			userPrefs.setFirstTimeSyncCompleted(false);
			WFFramework.getUserCenter().setUserPreferences(userPrefs);
			WFFramework.getLocalStorage().resetCurrentUserRefreshState();
		}
	}
}
