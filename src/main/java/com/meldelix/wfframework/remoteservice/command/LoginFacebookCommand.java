/*
 * Posts a Facebook access token to sessions/create and turns the JSON reply into a User. The
 * shared serializer builds the request body, and the URL has no query parameters.
 * translateServerErrorCode turns the login-specific HTTP statuses into RemoteServiceErrorCode
 * values and falls back to the base mapping for any other status.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a user in with a Facebook access token, POST sessions/create.
 */
public class LoginFacebookCommand extends Command<User> {
    private final String mAccessToken;

    public LoginFacebookCommand(Context context, String serverUrl, String accessToken, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mAccessToken = accessToken;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // Null params: the access token travels only in the body, never in the URL.
                return buildServerUrl("sessions/create", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // The serializer decides the JSON layout around the token, and getRequestBodyType
                // declares the body as JSON.
                return WFApplication.getInstance().getSerializer().serializeLoginFacebookFieldsToJSON(mAccessToken);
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
        // This command holds no password, so the User is returned without
        // setEncodedAuthentication, unlike the email and game logins.
        return WFApplication.getInstance().getSerializer().parseUser(json).getUser();
    }

    /**
     * Statuses of a password or Facebook login: 400 failed login, 401 wrong password, 404 unknown
     * user, 409 unactivated account, 412 name taken, 417 password not set.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        // Only these six statuses are mapped here. Any other, for example 500, goes unchanged to
        // the base Command's mapping.
        switch (code) {
            case 400:
                return RemoteServiceErrorCode.LoginFailed;
            case 401:
                return RemoteServiceErrorCode.IncorrectPassword;
            case 404:
                return RemoteServiceErrorCode.UserNotFound;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 412:
                return RemoteServiceErrorCode.UsernameAlreadyExists;
            case 417:
                return RemoteServiceErrorCode.PasswordNotSet;
            default:
                return super.translateServerErrorCode(code);
        }
    }
}
