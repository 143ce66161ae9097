/*
 * Describes one HTTP call for the Command base class: a PUT to the purchases/unregister path built
 * from the server URL, with no request body and none expected back, so the Void-typed callback
 * carries no result value.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Unregisters the current user's purchases with PUT purchases/unregister.
 */
public class UnregisterPurchaseCommand extends Command<Void> {

    public UnregisterPurchaseCommand(Context context, String serverUrl, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        // Every getter returns a fixed value; only the URL depends on the server URL given to the
        // constructor.
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("purchases/unregister", null);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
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
