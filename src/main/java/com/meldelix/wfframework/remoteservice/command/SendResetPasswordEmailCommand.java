/*
 * Asks the server to send a password reset email for one login. The request is a bodiless POST
 * whose only inputs are query parameters, and no response body is read, so the callback receives
 * no value.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to email a password reset link, POST password; the locale is always "en".
 */
public class SendResetPasswordEmailCommand extends Command<Void> {
    private final String mEmail;

    /**
     * Here email comes before serverUrl, unlike the other commands, so callers must pass the
     * arguments in this order.
     */
    public SendResetPasswordEmailCommand(Context context, String email, String serverUrl, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
        mEmail = email;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // The address goes into the query string as "login"; no game type is added.
                params.put("login", mEmail);
                params.put("locale", "en");
                return buildServerUrl("password", params);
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
                return BodyType.None;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.None;
            }
        };
    }
}
