/*
 * Sends profile get and set requests and experiment fetches either straight to HTTP providers or,
 * when directMode is false, through PBR command objects that runCommand runs on the caller's
 * thread, on a new thread or in an AsyncTask. The command path gets its auth token from the
 * session registered for the SNID through getAuthToken, so a session must be added first or the
 * command gets a null token. Direct mode ignores the Context and ThreadMode arguments and hands
 * the callback to the provider.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.commands.PBRExperimentGetMultiCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.commands.PBRProfileGetCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.commands.PBRProfileSetCommand;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.network.experiment.ExperimentProvider;
import com.meldelix.sdk.zlmc.network.experiment.ZExperimentProvider;
import com.meldelix.sdk.zlmc.network.profile.ProfileProvider;
import com.meldelix.sdk.zlmc.network.profile.ZProfileProvider;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.util.List;

import org.json.JSONObject;

public class ZLMCHttpRemoteService {
	/**
	 * Set by the constructor; when true, each request goes to a provider instead of becoming a
	 * command.
	 */
	public boolean directMode = false;
	private static ZLMCHttpRemoteService instance;
	private ProfileProvider profileProvider;
	private ExperimentProvider experimentProvider;

	public ZLMCHttpRemoteService(boolean directMode) {
		this.directMode = directMode;
		profileProvider = new ZProfileProvider("https://api.example");
		experimentProvider = new ZExperimentProvider("https://api.example");
	}

	public static ZLMCHttpRemoteService getInstance() {
		if (instance == null) {
			// The shared instance takes its mode from ZLMC's useOkHttp flag on first use, and
			// later changes to that flag do not reach it.
			instance = new ZLMCHttpRemoteService(ZLMC.getInstance().useOkHttp());
		}
		return instance;
	}

	public String getAuthToken(SNID snid) {
		// Null when snid is null or no session is registered for it; otherwise the session's own
		// token form, which differs by session type.
		return (snid != null && UserSessionManager.getInstance().getSession(snid) != null) ? UserSessionManager.getInstance()
		     .getSession(snid).getDapiToken() : null;
	}

	public void getProfileCommand(Context ctx, SNID snid, PBRRemoteServiceCallback<List<Profile>> callback,
	     String[] userIds, ProfilesDefs.ProfileField[] fields, ThreadMode threadMode) {
		if(directMode){
			profileProvider.fetchProfiles(userIds, fields, callback);
		} else {
			PBRProfileGetCommand command = new PBRProfileGetCommand(ctx, callback, getAuthToken(snid), userIds, fields);
			runCommand(ctx, command, threadMode);
		}
	}

	public void setProfileCommand(Context ctx, SNID snid, PBRRemoteServiceCallback<JSONObject> callback, String userId,
	     ProfilesDefs.ProfileField[] fields, Object[] values, ThreadMode threadMode) {
		if(directMode) {
			profileProvider.setProfile(fields, values, callback);
		} else {
			PBRProfileSetCommand command = new PBRProfileSetCommand(ctx, callback, getAuthToken(snid), userId, fields,
					values);
			runCommand(ctx, command, threadMode);
		}
	}

	public void experimentGetMultiCommand(Context ctx, SNID snid, long gameId, boolean isTest,
	     PBRRemoteServiceCallback<List<Experiment>> callback, List<String> experimentNames, ThreadMode threadMode) {
		if(directMode) {
			// Passes null as the second argument and gameId as the third; the anonymous variant
			// below swaps these and forces isTest to false.
			experimentProvider.fetchExperiments(snid, null, gameId, isTest, experimentNames, callback);
		} else {
			PBRExperimentGetMultiCommand command = new PBRExperimentGetMultiCommand(ctx, callback, getAuthToken(snid),
					experimentNames, PBRExperimentGetMultiCommand.DEFAULT_PARAM, gameId, isTest);
			runCommand(ctx, command, threadMode);
		}
	}

	public void experimentGetMultiCommandAnon(Context ctx, SNID snid,
	     PBRRemoteServiceCallback<List<Experiment>> callback, List<String> experimentNames, ThreadMode threadMode, String oauthToken,
	     long gameId) {
		if(directMode) {
			experimentProvider.fetchExperiments(snid, gameId, null, false, experimentNames, callback);
		} else {
			// The command path takes the explicit oauthToken instead of looking up a session, so
			// snid is not used here.
			PBRExperimentGetMultiCommand command = new PBRExperimentGetMultiCommand(ctx, callback, oauthToken,
					experimentNames, gameId);
			runCommand(ctx, command, threadMode);
		}
	}

	public void runCommand(final Context context, final ZLMCRemoteServiceCommand<?> command, ThreadMode threadMode) {
		// A null threadMode throws NullPointerException here; CurrentThread and any unlisted mode
		// run synchronously.
		switch (threadMode) {
			case CurrentThread:
			default:
				command.run();
				break;
			case BackgroundThread:
				// Calls the command's run method on a new thread; the AsyncTask hooks below are
				// not used in this mode.
				Thread t = new Thread(command);
				t.start();
				break;
			case BackgroundThreadCallbackToUIThread:
				Handler handler = new Handler(Looper.getMainLooper());

				// Post action to the handler
				handler.post(new Runnable() {
					@Override public void run() {
						MiscUtils.executeAysncTask(new ZLMCRemoteServiceAsyncTask(context, command), null);
					}
				});
		}
	}

	public ProfileProvider getProfileProvider() {
		return profileProvider;
	}

	public ExperimentProvider getExperimentProvider() {
		return experimentProvider;
	}

	public void setClientID(int proxyClientId) {
		PBRExperimentGetMultiCommand.setClientID(proxyClientId);
	}

	public static class ZLMCRemoteServiceAsyncTask extends AsyncTask<Void, Void, Void> {
		protected Context context = null;
		protected ZLMCRemoteServiceCommand<?> command = null;

		public ZLMCRemoteServiceAsyncTask(Context context, ZLMCRemoteServiceCommand<?> command) {
			super();
			// Keeps the application context instead of the caller's, and a null context throws
			// here.
			this.context = context.getApplicationContext();
			this.command = command;
		}

		@Override protected Void doInBackground(Void... params) {
			// Names the worker thread after the command class. execute and onComplete both run on
			// this background thread, after preExecute and before postExecute, which run on the UI
			// thread.
			Thread.currentThread().setName(command.getClass().getName());
			command.execute();
			command.onComplete();
			return null;
		}

		@Override protected void onPreExecute() {
			command.preExecute();
		}

		@Override protected void onPostExecute(Void result) {
			command.postExecute();
		}

		@Override protected void onCancelled() {
			command.cancel();
		}
	}
}
