/*
 * Sends a bodiless POST to users/create_with_no_creds and reads the JSON reply into a User.
 * getParameters describes the request for the Command base, and parseJson passes the reply object
 * to the application's serializer.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a user without credentials with POST users/create_with_no_creds.
 */
public class CreateWithNoCredsCommand extends Command<User> {

    public CreateWithNoCredsCommand(Context context, String serverUrl, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // Passing null for the map means no query values are added.
                return buildServerUrl("users/create_with_no_creds", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // There is no body, which matches BodyType.None just below.
                return null;
            }

            @Override
            public BodyType getRequestBodyType() {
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
        // parseUser returns a wrapper; only its User is kept, and anything else the wrapper
        // carries is dropped here.
        return WFApplication.getInstance().getSerializer().parseUser(json).getUser();
    }
}
