/*
 * Logs in with a Google access token that travels only in the X-Access-Google-Token header. The
 * POST to sessions/create has no body, and the reply is parsed into a User. addCustomHeaders adds
 * the token on top of the base headers, and error statuses use the base mapping.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in, or creates, the user of a Google account, POST sessions/create with the token in the X-Access-Google-Token header.
 */
public class LoginGooglePlusUserCommand extends Command<User> {
    private final String mAccessToken;

    public LoginGooglePlusUserCommand(Context context, String serverUrl, String accessToken, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mAccessToken = accessToken;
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
                return null;
            }

            @Override
            public BodyType getRequestBodyType() {
                // None matches the null body, so the request is a POST without content.
                return BodyType.None;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(JSONObject json) throws JSONException {
        return WFApplication.getInstance().getSerializer().parseUser(json).getUser();
    }

    @Override
    protected void addCustomHeaders(HttpRequest request) {
        // Base headers are added first. setHeader then replaces an existing header of the same
        // name instead of adding a second one.
        super.addCustomHeaders(request);
        request.setHeader("X-Access-Google-Token", mAccessToken);
    }
}
