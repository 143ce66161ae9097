/*
 * Base class for the game server's remote calls: each subclass describes one request through
 * getParameters and parses the XML reply. This class adds the shared request headers, turns server
 * status codes and XML error bodies into WFRemoteServiceErrorCode values, and reads version
 * requirements and a cookie from each response. readCustomHeaders fills the version fields and the
 * process-wide cookie, which addCustomHeaders then sends on every later request from any subclass.
 * After the request, postExecuteOnCurrentThread passes the version data and result on success, and
 * postExecuteOnCallbackThread calls onComplete or onError, broadcasting a deauthorization intent
 * first on a 401. The setters for user, Facebook flag and game type must be called before
 * execution for their headers and parameters to appear.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WFRemoteServiceCommand<Result> extends RemoteServiceCommand<Result> 
{
	private static final String LOG_TAG = "WFRemoteServiceCommand";
	private static final String HEADER_COOKIE = "Cookie";
	private static final String HEADER_SET_COOKIE = "Set-Cookie";
	private static final String HEADER_CLIENT_VERSION = "Client-Version";
	/**
	 * Receives the outcome; when it is null, both post-execute methods do nothing.
	 */
	protected WFRemoteServiceCallback<Result> mCallback;
	private static final String ANDROID = "Android";
	/**
	 * getPlatform sends one of these as the Device-Platform header, and ANDROID is also appended
	 * to the software name to form the bundle name in buildLoginParams.
	 */
	private static final String ANDROID_HD = "AndroidHD";

	// server resources used by the different calls
	protected static final String USER_RESOURCE = "users";
	protected static final String USER_FACEBOOK_ID_RESOURCE = "users/matching_fbids";
	protected static final String GAME_RESOURCE = "games";
	protected static final String LOGS_RESOURCE = "logs";
	protected static final String SESSION_RESOURCE = "sessions";
	protected static final String MOVE_RESOURCE = "moves";
	protected static final String XP_RESOURCE = "xp";
	protected static final String WATCHERS_RESOURCE = "checkin";
	protected static final String CHAT_MESSAGE_RESOURCE = "chat_messages";
	protected static final String AVATARS_RESOURCE = "avatars";
	protected static final String USER_XP = "xp";
	protected static final String USER_DATA = "user_data";
	
	/**
	 * When null, addCustomHeaders sends no Authorization header.
	 */
	protected WFUser mAuthenticatedUser;
	/**
	 * X-Access-Token is added only when this is true and the Facebook manager also has a token and
	 * a valid session; it stays false unless setFbAttached is called.
	 */
	protected boolean mFbAttached;
	protected String mGameType;

	// version requirements read from the Client-Version response header
	protected int mMinimumClientVersion;
	protected int mRequiredDBVersion;
	protected boolean mForcedDBReset;
	protected boolean mForcedGameDBReset;
	
	/**
	 * Set by convertServerErrorCode for HTTP failures and by setError for validation failures,
	 * then handed to onError.
	 */
	protected WFRemoteServiceErrorCode mServiceErrorCode;
	
	// store this for current and future calls
	private static String sCookie = null;
	/**
	 * Splits the Client-Version value at its first three commas into four fields. For example "12,
	 * 3, 0, 1" gives minimum client version 12, required DB version 3, no forced DB reset and a
	 * forced game DB reset, since only the exact text "1" counts as true. A null value leaves all
	 * four fields unchanged.
	 */
	protected void parseClientVersion(String incomingClientVersion)
	{
		if (incomingClientVersion != null)
		{
			if (WFFrameworkConstants.DEBUG_MODE) { Log.i(LOG_TAG, "formatVersionResponse: " + incomingClientVersion); }
			
			// from the server, we are expecting
			// ["min_client_version"],["required_db_version"],["force_db_reset"],["force_game_db_reset"]
			String incomingMinimumClientVersion;
			String incomingRequiredDBVersion;
			String incomingForcedDBReset;
			String incomingForcedGameDBReset;

			int commaIndex = incomingClientVersion.indexOf(",");
			incomingMinimumClientVersion = incomingClientVersion.substring(0, commaIndex).trim();
			incomingClientVersion = incomingClientVersion.substring(commaIndex + 1, incomingClientVersion.length());
			commaIndex = incomingClientVersion.indexOf(",");
			incomingRequiredDBVersion = incomingClientVersion.substring(0, commaIndex).trim();
			incomingClientVersion = incomingClientVersion.substring(commaIndex + 1, incomingClientVersion.length());
			commaIndex = incomingClientVersion.indexOf(",");
			incomingForcedDBReset = incomingClientVersion.substring(0, commaIndex).trim();
			incomingClientVersion = incomingClientVersion.substring(commaIndex + 1, incomingClientVersion.length());
			// The last field is everything after the third comma, trimmed, so any further commas
			// stay inside it.
			incomingForcedGameDBReset = incomingClientVersion.substring(0, incomingClientVersion.length()).trim();
			
			// Integer.valueOf throws NumberFormatException if a field is not a plain integer after
			// trimming.
			mMinimumClientVersion = Integer.valueOf(incomingMinimumClientVersion);
			mRequiredDBVersion = Integer.valueOf(incomingRequiredDBVersion);
			mForcedDBReset = incomingForcedDBReset.equals("1");
			mForcedGameDBReset = incomingForcedGameDBReset.equals("1");
		}
	}
	
	/**
	 * Stores the value in the static sCookie, so every instance of every subclass sends it from
	 * then on. A later Set-Cookie replaces it, and nothing here clears it.
	 */
	protected void parseCookie(String cookieValue)
	{
		if (cookieValue != null)
		{
			if (WFFrameworkConstants.DEBUG_MODE) { Log.i(LOG_TAG, "Cookie received"); }
			sCookie = cookieValue;
		}
	}
	
	/**
	 * The callback may be null; mFbAttached starts false.
	 */
	protected WFRemoteServiceCommand(Context context, WFRemoteServiceCallback<Result> callback)
	{
		super(context);
		mCallback = callback;
		mFbAttached = false;
	}
	
	public void setAuthenticatedUser(WFUser authenticatedUser)
	{
		mAuthenticatedUser = authenticatedUser;
	}
	
	public void setFbAttached(boolean isFbAttached)
	{
		mFbAttached = isFbAttached;
	}
	
	public void setGameType(String gameType)
	{
		mGameType = gameType;
	}
	
	/**
	 * Returns null when no user is set, which addCustomHeaders treats as no Authorization header.
	 */
	protected String getUserAuthentication()
	{
		return (mAuthenticatedUser != null) ? mAuthenticatedUser.getEncodedAuthentication() : null;
	}
	
	protected boolean isFacebookAttached()
	{
		return mFbAttached;
	}
	
	protected String getGameType()
	{
		return mGameType;
	}

	/**
	 * Tablets report AndroidHD and other devices report Android.
	 */
	private static String getPlatform()
	{
		return WFFramework.isTablet() ? ANDROID_HD : ANDROID;
	}
	
	@Override
	protected void addCustomHeaders(HttpRequest httpRequest)
	{
		// With a software name Foo and version 2.0 the User-Agent is FooAndroid/2.0, while
		// X-Product below is Foo/2.0.
		httpRequest.setHeader("User-Agent",
							  Toybox.getConfigManager().getSoftwareName() + "Android/"
								+ Toybox.getConfigManager().getSoftwareVersion());
		
		// Only spaces are escaped, as %20, in the OS and model values; other characters pass
		// through unchanged.
		httpRequest.setHeader("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"));
		httpRequest.setHeader("Device-Id", CurrentDevice.getDeviceId(mContext));
		httpRequest.setHeader("Device-Model", CurrentDevice.getModel().replace(" ", "%20"));
		httpRequest.setHeader("Device-Platform", getPlatform());
		httpRequest.setHeader("X-Product", Toybox.getConfigManager().getSoftwareName() + "/" + Toybox.getConfigManager().getSoftwareVersion());
		httpRequest.setHeader("Cache-Control", "no-cache");
		httpRequest.setHeader("Pragma", "no-cache");
		
		// add authorization header if we have it
		if(getUserAuthentication() != null) {
			if (WFFrameworkConstants.DEBUG_MODE) { Log.d(LOG_TAG, "Class " + getClass().getName() + ": add auth token"); }
			httpRequest.setHeader("Authorization", getUserAuthentication());
		} else {
			if (WFFrameworkConstants.DEBUG_MODE) { Log.d(LOG_TAG, "Class " + getClass().getName() + ": No GWF Authorization found or necessary"); }
		}
		
		// add FB access token header if we have a session
		if(isFacebookAttached() && Toybox.getFacebookManager().getAccessToken() != null
			&& Toybox.getFacebookManager().isSessionValid()) {
			if (WFFrameworkConstants.DEBUG_MODE) { Log.i(LOG_TAG, "Class " + getClass().getName() + ": Adding fb accessToken"); }
			// All three checks must hold: the command was marked Facebook-attached, the manager
			// has a token, and the session is valid.
			httpRequest.setHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
		}
		else {
			if (WFFrameworkConstants.DEBUG_MODE) { Log.d(LOG_TAG, "Class " + getClass().getName() + ": No FB Authorization found or necessary"); }
		}
		
		// add our cookie if we have one
		if (sCookie != null)
		{
			// Sends the cookie from the most recent Set-Cookie received by any command.
			httpRequest.setHeader(HEADER_COOKIE, sCookie);
		}
	}
	
	/**
	 * Reads only the first Client-Version and the first Set-Cookie header. A missing
	 * Client-Version leaves the version fields at their previous values, which are 0 and false for
	 * a fresh command.
	 */
	@Override
	protected void readCustomHeaders(HttpResponse httpResponse)
	{
		// read our client version requirements
		Header incomingClientVersionHeader = httpResponse.getFirstHeader(HEADER_CLIENT_VERSION);
		String incomingClientVersion = incomingClientVersionHeader != null ? incomingClientVersionHeader.getValue() : null;
		parseClientVersion(incomingClientVersion);

		// and store off a cookie if we have one
		Header cookieHeader = httpResponse.getFirstHeader(HEADER_SET_COOKIE);
		if (cookieHeader != null)
		{
			String cookieValue = cookieHeader.getValue();		
			parseCookie(cookieValue);
		}
	}
	
	protected String buildServerUrl(String serverUrl, String resource, Map<String,String> queryParams)
	{
		StringBuilder builder = new StringBuilder(serverUrl);
		builder.append("/");
		builder.append(resource);
		
		if (queryParams != null)
		{
			builder.append("?");
			
			String urlEncodedParameters = URLEncodedUtils.format(MapUtils.convertMapToNameValuePairList(queryParams), "UTF-8");
			builder.append(urlEncodedParameters);
		}
		
		return builder.toString();
	}
	
	/**
	 * Does nothing; a subclass that needs setup before the request overrides it.
	 */
	@Override
	public void preExecute()
	{
	}
		
	@Override
	public void postExecuteOnCallbackThread()
	{
		// A nonzero mErrorCode signals failure, and onError then receives mServiceErrorCode and
		// mErrorMessage; on success onComplete gets the parsed result.
		if (mCallback != null)
		{
			if (mErrorCode != 0)
			{
				// 401 = invalid auth token. broadcast an intent so we can handle an invalid session
				if (mServiceErrorCode == WFRemoteServiceErrorCode.UnauthorizedAccess && requiresAuthorizedAccess())
				{
					if (WFFrameworkConstants.DEBUG_MODE) { Log.d(LOG_TAG, String.format("Class %s received UnauthorizedAccess response; broadcasting", getClass().getName())); }
					mContext.sendBroadcast(new Intent(getUnauthorizedAccessAction(mContext)));
				}

				mCallback.onError(0, mServiceErrorCode, mErrorMessage);
			}
			else
			{
				mCallback.onComplete(mErrorCode, mResult);
			}
		}
	}
	
	@Override
	public void postExecuteOnCurrentThread()
	{
		// Runs only on success, and it is the one path that passes the version fields parsed from
		// Client-Version on to the callback.
		if (mCallback != null && mErrorCode == 0)
		{
			mCallback.onPostExecute(mErrorCode, mMinimumClientVersion, mRequiredDBVersion, mForcedDBReset, mForcedGameDBReset, mResult);
		}
	}
	
	/**
	 * Hashes "<software name>Android, <software code>, <lowercased email>" with SHA-1 into the
	 * hash parameter; emailAddress must be non-null because it is lowercased. If hashing throws,
	 * the exception is only logged and the map is still returned. device_identifier and udid carry
	 * the same device id.
	 */
	protected Map<String, String> buildLoginParams(Context context, String emailAddress)
	{
		// Make the hashed thing
		// [app name]Android, [client version], [lowercased email address]
		StringBuilder sb = new StringBuilder();
		sb.append(Toybox.getConfigManager().getSoftwareName() + ANDROID).append(", ")
				.append(Toybox.getConfigManager().getSoftwareCode()).append(", ")
				.append(emailAddress.toLowerCase());
		String hashString = "";
		try {
			hashString = CryptoUtils.sha1HexHash(sb.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e(LOG_TAG, "buildLoginParams NoSuchAlgorithmException exception: " + e);
		} catch (UnsupportedEncodingException e) {
			Log.e(LOG_TAG, "buildLoginParams UnsupportedEncodingException exception: " + e);
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("device_identifier", CurrentDevice.getDeviceId(context));
		params.put("device_model", CurrentDevice.getModel());
		params.put("bundle_name", Toybox.getConfigManager().getSoftwareName() + ANDROID);
		params.put("client_version", Toybox.getConfigManager().getSoftwareCode() + "");
		params.put("hash", hashString);
		params.put("udid", CurrentDevice.getDeviceId(context));
		return params;
	}

	/**
	 * Skips null values, so this method never adds a null entry to the map.
	 */
	protected void addParams(Map<String, String> map, String key, String value) {
		if (value != null)
			map.put(key, value);
	}

	/**
	 * Puts separator between values, so ["a","b"] with "," gives "a,b". An empty list gives an
	 * empty string and a null list gives null.
	 */
	protected String listToString(List<String> values, String separator) {
		if (values != null) {
			boolean first = true;
			StringBuilder sb = new StringBuilder();
			for (String value : values) {
				if (!first)
					sb.append(separator);
				sb.append(value);
				first = false;
			}
			return sb.toString();
		} else  {
			return null;
		}
	}
	
	/**
	 * Maps status codes to service error codes: 500, 401 and 600 each have their own value, 601
	 * and 602 both mean NoConnection, and anything else is Unrecognized. Subclasses override it to
	 * add codes, as the move command does for 412.
	 */
	protected WFRemoteServiceErrorCode translateServerErrorCode(int code)
	{
		WFRemoteServiceErrorCode errorCode;
		if (code == 500) {
			errorCode = WFRemoteServiceErrorCode.InternalServerError;
		}
		else if (code == 401) {
			errorCode = WFRemoteServiceErrorCode.UnauthorizedAccess;
		} 
		else if (code == 600) {
			errorCode = WFRemoteServiceErrorCode.InternalClientError;
		}
		else if(code == 601){
			errorCode = WFRemoteServiceErrorCode.NoConnection;
		}
		else if (code == 602){
			errorCode = WFRemoteServiceErrorCode.NoConnection;
		}
		else {
			errorCode = WFRemoteServiceErrorCode.Unrecognized;
		}
		
		return errorCode;
	}
	
	/**
	 * Joins every message from the serializer with a blank line between each pair and records the
	 * result as ValidationFailed. A null or empty body, or one that yields no messages, leaves the
	 * error state untouched.
	 */
	@Override
	protected void parseXmlErrors(String errorString) throws IOException
	{
		if (errorString != null && errorString.length() > 0)
		{
			List<String> errorMessages = WFFramework.getSerializer().parseErrors(errorString);
			if (errorMessages != null && errorMessages.size() > 0)
			{
				StringBuilder builder = new StringBuilder();
				boolean isFirst = true;
				for (String errorMessage : errorMessages)
				{
					if (!isFirst)
						builder.append("\n\n");
					builder.append(errorMessage);
					isFirst = false;
				}
				
				setError(WFRemoteServiceErrorCode.ValidationFailed, builder.toString());
			}
		}
	}
	
	@Override
	protected void parseJsonErrors(JSONObject jsonObj) throws JSONException
	{
		// With assertions disabled this does nothing, so JSON error bodies are ignored.
		assert(false) : "JSON not supported by service";
	}
	
	@Override
	protected void parseJsonArrayErrors(JSONArray jsonArray) throws JSONException
	{
		assert(false) : "JSON not supported by service";
	}

	@Override
	protected Result parseJsonArray(JSONArray jsonArray) throws JSONException
	{
		// JSON array responses always yield a null result.
		return null;
	}

	/**
	 * Records the enum for onError and passes its ordinal to the base setError as the integer
	 * error code.
	 */
	protected void setError(WFRemoteServiceErrorCode errorCode, String errorMessage)
	{
		mServiceErrorCode = errorCode;
		setError(errorCode.ordinal(), errorMessage);
	}
	
	@Override
	protected int convertServerErrorCode(int serverErrorCode)
	{
		// Keeps the service-level translation in mServiceErrorCode while the integer result still
		// comes from the base class, so overriding translateServerErrorCode changes only the enum.
		mServiceErrorCode = translateServerErrorCode(serverErrorCode);
		return super.convertServerErrorCode(serverErrorCode);
	}

	/**
	 * Builds "<package name>.user_deauthorized" from the application context, so a receiver
	 * registering for this string matches the broadcast.
	 */
	public static String getUnauthorizedAccessAction(Context context) 
	{
		return String.format("%s.%s", ApplicationUtils.getPackageName(context.getApplicationContext()), "user_deauthorized");
	}
	
	/**
	 * Subclasses return false to skip the deauthorization broadcast on a 401; onError is still
	 * called.
	 */
	protected boolean requiresAuthorizedAccess()
	{
		return true;
	}
}
