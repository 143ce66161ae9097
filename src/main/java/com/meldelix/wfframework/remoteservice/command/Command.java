/*
 * Base of every command. Subclasses describe the URL, method and body types in getParameters and
 * override the parse method that fits their response body type. This class supplies the hooks
 * RemoteServiceCommand drives around the exchange. Outgoing headers read shared state from
 * WFCookieJar and the Facebook manager, and incoming headers write the session cookie back to
 * WFCookieJar, so the next command sends the cookie this one received. The version values are kept
 * per instance between readCustomHeaders and postExecuteOnCurrentThread, and setFbAttached must be
 * called before the request is sent, because the header step reads it.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.content.Intent;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.io.IOException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One game server request of HTTPRemoteService's command path, answered through an
 * IRemoteServiceCallback. It sends the device and client headers, the signed-in user's
 * authorization, the session cookie and, when Facebook is attached, the Facebook access token;
 * it keeps the cookie and the version requirements the server sends back. On success the callback
 * gets onPostExecute with those requirements, on the request's thread, then onComplete; on failure
 * onError with the server status translated to a RemoteServiceErrorCode. A 401 also broadcasts
 * "<package>.user_deauthorized". Bodies are JSON.
 *
 * @param <Result> The type of the parsed answer.
 */
public abstract class Command<Result> extends RemoteServiceCommand<Result> {
    private static final String HEADER_COOKIE = "Cookie";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";
    private static final String HEADER_CLIENT_VERSION = "Client-Version";
    private static final String ANDROID = "Android";
    private static final String ANDROID_HD = "AndroidHD";

    /** The game server's base URL, which HTTPRemoteService holds as its api key. */
    protected final String mServerUrl;
    /**
     * May be null; both post-execute steps then do nothing.
     */
    protected final IRemoteServiceCallback<Result> mCallback;

    /**
     * Gates the X-Access-Token header; this class never reads the other request settings below and
     * leaves them to subclasses.
     */
    protected boolean mFbAttached;
    protected boolean mGooglePlusAttached;
    protected String mGameType;
    protected Game.GameLanguage mGameLanguage;
    protected Game.CreateType mCreateType;
    protected Game.SubCreateType mSubCreateType;

    /**
     * Filled by readCustomHeaders; without a usable Client-Version header they keep 0 and false.
     */
    private int mMinimumClientVersion;
    private int mRequiredDBVersion;
    private boolean mForcedDBReset;
    private boolean mForcedGameDBReset;

    protected Command(Context context, String serverUrl, IRemoteServiceCallback<Result> callback) {
        super(context);
        mServerUrl = serverUrl;
        mCallback = callback;
    }

    public void setFbAttached(boolean fbAttached) {
        mFbAttached = fbAttached;
    }

    public void setGooglePlusAttached(boolean googlePlusAttached) {
        mGooglePlusAttached = googlePlusAttached;
    }

    public void setGameType(String gameType) {
        mGameType = gameType;
    }

    public void setGameLanguage(Game.GameLanguage gameLanguage) {
        mGameLanguage = gameLanguage;
    }

    public void setCreateType(Game.CreateType createType) {
        mCreateType = createType;
    }

    public void setSubCreateType(Game.SubCreateType subCreateType) {
        mSubCreateType = subCreateType;
    }

    /**
     * Joins the server URL and the resource with "/" and adds the parameters, form-encoded as
     * UTF-8, as the query string. Null parameters give no query string.
     */
    protected String buildServerUrl(String resource, Map<String, String> queryParams) {
        // Example: parameters {challenge_type: k} give <serverUrl>/<resource>?challenge_type=k; an
        // empty map, like null, adds no '?'.
        StringBuilder builder = new StringBuilder(mServerUrl);
        builder.append("/").append(resource);
        if (queryParams != null && !queryParams.isEmpty()) {
            builder.append("?").append(URLEncodedUtils.format(MapUtils.convertMapToNameValuePairList(queryParams), "UTF-8"));
        }
        return builder.toString();
    }

    @Override
    protected void addCustomHeaders(HttpRequest request) {
        String softwareName = Toybox.getConfigManager().getSoftwareName();
        String softwareVersion = Toybox.getConfigManager().getSoftwareVersion();
        // With name W and version 3.1 this sends "WAndroid/3.1" with no separator, while X-Product
        // below gets "W/3.1".
        request.setHeader("User-Agent", softwareName + "Android/" + softwareVersion);
        // Spaces are replaced with %20 by hand, so a value "A B" is sent as "A%20B"; other
        // characters pass unchanged.
        request.setHeader("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"));
        request.setHeader("Device-Id", CurrentDevice.getDeviceId(mContext));
        request.setHeader("Device-Model", CurrentDevice.getModel().replace(" ", "%20"));
        // Tablets identify as AndroidHD, every other device as Android.
        request.setHeader("Device-Platform", WFFramework.isTablet() ? ANDROID_HD : ANDROID);
        request.setHeader("X-Product", softwareName + "/" + softwareVersion);
        // Both headers ask caches along the way not to answer from stored copies.
        request.setHeader("Cache-Control", "no-cache");
        request.setHeader("Pragma", "no-cache");

        // Shared across commands; the header is omitted when WFCookieJar holds no authentication.
        String authentication = WFCookieJar.getUserAuthentication();
        if (authentication != null) {
            request.setHeader("Authorization", authentication);
        }
        // All three must hold: Facebook attached for this command, a token present and the session
        // still valid; otherwise no token header is sent.
        if (mFbAttached && Toybox.getFacebookManager().getAccessToken() != null
                && Toybox.getFacebookManager().isSessionValid()) {
            request.setHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
        }
        // The cookie saved from an earlier response's Set-Cookie, if any.
        String cookie = WFCookieJar.getCookie();
        if (cookie != null) {
            request.setHeader(HEADER_COOKIE, cookie);
        }
    }

    /**
     * Reads "Client-Version" as "minimum client, required DB version, DB reset, game DB reset"
     * (resets are "1" for true), and keeps a new session cookie.
     */
    @Override
    protected void readCustomHeaders(HttpResponse response) {
        Header clientVersion = response.getFirstHeader(HEADER_CLIENT_VERSION);
        if (clientVersion != null) {
            // Example: "120, 7, 1, 0" gives minimum 120, required DB version 7, DB reset true and
            // game DB reset false; trim allows the spaces.
            String[] fields = clientVersion.getValue().split(",");
            // With fewer than four fields, the header is ignored and the earlier values stay.
            if (fields.length >= 4) {
                try {
                    mMinimumClientVersion = Integer.parseInt(fields[0].trim());
                    mRequiredDBVersion = Integer.parseInt(fields[1].trim());
                    mForcedDBReset = "1".equals(fields[2].trim());
                    mForcedGameDBReset = "1".equals(fields[3].trim());
                } catch (NumberFormatException e) {
                    // A number that fails to parse zeroes both numbers and leaves the reset flags
                    // unchanged, since the flags are set after the numbers.
                    mMinimumClientVersion = 0;
                    mRequiredDBVersion = 0;
                }
            }
        }
        Header cookie = response.getFirstHeader(HEADER_SET_COOKIE);
        // Only the first Set-Cookie is kept; it replaces the stored cookie for every later
        // command.
        if (cookie != null) {
            WFCookieJar.setCookie(cookie.getValue());
        }
    }

    @Override
    public void postExecuteOnCurrentThread() {
        // mErrorCode 0 means success. On failure this step is skipped, and only onError follows on
        // the callback thread.
        if (mCallback != null && mErrorCode == 0) {
            mCallback.onPostExecute(0, mMinimumClientVersion, mRequiredDBVersion, mForcedDBReset, mForcedGameDBReset, mResult);
        }
    }

    @Override
    public void postExecuteOnCallbackThread() {
        if (mCallback == null) {
            return;
        }
        if (mErrorCode == 0) {
            mCallback.onComplete(0, mResult);
            return;
        }
        // Subclass overrides apply here, so their request-specific codes reach onError.
        RemoteServiceErrorCode errorCode = translateServerErrorCode(mErrorCode);
        if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
            // Any status translated to UnauthorizedAccess sends the broadcast, and it goes out
            // before the callback's onError runs.
            mContext.sendBroadcast(new Intent(ApplicationUtils.getPackageName(mContext) + ".user_deauthorized"));
        }
        // mErrorMessage may hold the server's error text kept by parseJsonErrors.
        mCallback.onError(0, errorCode, mErrorMessage);
    }

    /**
     * 401 and 500 map to their own codes; the client codes 600 to InternalClientError, 601 to
     * NoConnection and 602 to Timeout. Subclasses add the codes of their request.
     */
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        switch (code) {
            case 401:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case 500:
                return RemoteServiceErrorCode.InternalServerError;
            case ERROR_CLIENT:
                return RemoteServiceErrorCode.InternalClientError;
            case ERROR_NO_CONNECTION:
                return RemoteServiceErrorCode.NoConnection;
            case ERROR_TIMEOUT:
                return RemoteServiceErrorCode.Timeout;
            default:
                // Any unlisted status, for example 404 or 403, becomes Unrecognized unless a
                // subclass maps it.
                return RemoteServiceErrorCode.Unrecognized;
        }
    }

    /**
     * Answers without a body, or with one the caller does not use, parse to null.
     */
    @Override
    protected Result parseJson(JSONObject json) throws JSONException {
        // Subclasses override the one that matches their declared response body type.
        return null;
    }

    @Override
    protected Result parseJsonArray(JSONArray json) throws JSONException {
        return null;
    }

    @Override
    protected Result parseXml(String content) throws IOException {
        return null;
    }

    /**
     * Keeps the server's "error" text, when there is one, as the error message.
     */
    @Override
    protected void parseJsonErrors(JSONObject json) throws JSONException {
        // Example: {"error": "Bad"} sets the message to Bad; without the key, the earlier message
        // is kept.
        String message = json.optString("error", null);
        if (message != null) {
            mErrorMessage = message;
        }
    }

    @Override
    protected void parseJsonArrayErrors(JSONArray json) throws JSONException {
    }

    @Override
    protected void parseXmlErrors(String content) throws IOException {
    }
}
