/*
 * Changes a user's account details with one JSON PUT to users/{id}. The serializer builds the body
 * from the login, password, name, phone number and leaderboard flag, and the reply is not read.
 * Unlike RegisterUserCommand, this returns no User, so no new encoded authentication comes out of
 * this request.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Updates a user's login, password, name, phone number and leaderboard visibility, PUT users/{id}.
 */
public class SetUserInfoCommand extends Command<Void> {
    private final long mUserId;
    private final String mEmail;
    private final String mPassword;
    private final String mName;
    private final String mPhoneNumber;
    /**
     * A primitive, so it always has a value and is always passed to the serializer.
     */
    private final boolean mShowOnLeaderboard;

    public SetUserInfoCommand(Context context, String serverUrl, long userId, String email, String password, String name, String phoneNumber, boolean showOnLeaderboard, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
        mUserId = userId;
        mEmail = email;
        mPassword = password;
        mName = name;
        mPhoneNumber = phoneNumber;
        mShowOnLeaderboard = showOnLeaderboard;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("users/" + mUserId, null);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getRequestBody() {
                // The argument order here is email, password, name, phone. It differs from the
                // registration serializer's order, which is email, name, password, phone.
                return WFApplication.getInstance().getSerializer().serializeUserFields(mEmail, mPassword, mName, mPhoneNumber, mShowOnLeaderboard);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.None;
            }
        };
    }
}
