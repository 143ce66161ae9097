/*
 * Declares a bodyless POST with no response body. Headers, cookie handling, error translation and
 * the callback calls all come from Command. Since no parse method is overridden, the callback sees
 * null as its result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Records that the current user accepted the current EULA, with POST users/accept_eula.
 */
public class AcceptEulaCommand extends Command<Void> {

    public AcceptEulaCommand(Context context, String serverUrl, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("users/accept_eula", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // No body is sent, matching request body type None.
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
