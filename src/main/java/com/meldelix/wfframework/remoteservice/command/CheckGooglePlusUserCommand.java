/*
 * Sends the Google access token in a hand-built JSON body and turns the answer into a User with
 * the application's serializer. Status codes get only Command's base translation, so a 401 here
 * also sends the user_deauthorized broadcast.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks whether a Google account has a user, POST sessions/create_google with {"login_request": {"access_google_token": ...}}.
 */
public class CheckGooglePlusUserCommand extends Command<User> {
    private final String mAccessToken;

    public CheckGooglePlusUserCommand(Context context, String serverUrl, String accessToken, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mAccessToken = accessToken;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("sessions/create_google", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // JSONObject.quote adds the quotes and escapes characters such as quote marks and
                // backslashes, so the body stays valid JSON for any token.
                return "{\"login_request\":{\"access_google_token\":" + JSONObject.quote(mAccessToken) + "}}";
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(JSONObject json) throws JSONException {
        // parseUser's result wraps the User, and only the User is kept; a JSONException from
        // parsing is thrown on to the base command.
        return WFApplication.getInstance().getSerializer().parseUser(json).getUser();
    }
}
