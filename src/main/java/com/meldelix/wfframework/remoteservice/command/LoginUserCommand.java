/*
 * Posts an email and password to sessions/create, parses the User from the reply and stores the
 * credentials on it. The shared serializer decides the body layout. translateServerErrorCode maps
 * login statuses and leaves the rest to the base mapping.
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
 * Logs a user in with email and password, POST sessions/create. The returned user keeps the credentials as its encoded authentication.
 */
public class LoginUserCommand extends Command<User> {
    private final String mEmail;
    /**
     * Held in the command so that parseJson can attach it to the returned User; the reply never
     * supplies it.
     */
    private final String mPassword;

    public LoginUserCommand(Context context, String serverUrl, String email, String password, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mEmail = email;
        mPassword = password;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("sessions/create", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeLoginFieldsToJSON(mEmail, mPassword);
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
        User user = WFApplication.getInstance().getSerializer().parseUser(json).getUser();
        // The stored pair uses the e-mail address parsed from the reply rather than mEmail, so the
        // credentials carry whatever address the server returned.
        user.setEncodedAuthentication(user.getEmailAddress(), mPassword);
        return user;
    }

    /**
     * Statuses of a password or Facebook login: 400 failed login, 401 wrong password, 404 unknown
     * user, 409 unactivated account, 412 name taken, 417 password not set.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        // Statuses outside this table, for example 403, reach the base Command's mapping. 412 maps
        // to UsernameAlreadyExists even on this login path.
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
