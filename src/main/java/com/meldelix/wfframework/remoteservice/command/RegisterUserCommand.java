/*
 * Creates an account with one JSON POST and turns the reply into a User that already carries login
 * credentials. The serializer from WFApplication builds the body from the four stored fields and
 * also parses the reply. parseJson then attaches the email from the reply and the password kept
 * here. Failed requests go through translateServerErrorCode, which maps status codes to
 * registration errors and uses the requested name to tell the two 412 cases apart.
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
 * Registers a user with POST users. The returned user keeps the credentials as its encoded authentication.
 */
public class RegisterUserCommand extends Command<User> {
    private final String mEmail;
    private final String mName;
    /**
     * Kept after the request is built because parseJson needs it again to set the encoded
     * authentication.
     */
    private final String mPassword;
    private final String mPhoneNumber;

    public RegisterUserCommand(Context context, String serverUrl, String email, String name, String password, String phoneNumber, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mEmail = email;
        mName = name;
        mPassword = password;
        mPhoneNumber = phoneNumber;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // No query parameters are passed, so not even the game type is attached.
                return buildServerUrl("users", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeRegistrationFields(mEmail, mName, mPassword, mPhoneNumber);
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
        // Pairs the email the server returned, not mEmail, with the password that was sent, so the
        // stored credentials match the account as the server recorded it.
        user.setEncodedAuthentication(user.getEmailAddress(), mPassword);
        return user;
    }

    /**
     * 412 means a name that is taken, or, past 40 characters, too long.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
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
                // Only the client's copy of the name is measured. A 41-character name gives
                // UsernameTooLong; a 40-character name or a null name gives UsernameAlreadyExists.
                return mName != null && mName.length() > 40
                        ? RemoteServiceErrorCode.UsernameTooLong : RemoteServiceErrorCode.UsernameAlreadyExists;
            default:
                // Any other status falls back to the base mapping.
                return super.translateServerErrorCode(code);
        }
    }
}
