/*
 * Looks up one user with a GET on users, by numeric id or by name depending on which constructor
 * ran. getUrl picks the query parameter from the fields, and parseJson keeps only the User out of
 * the serializer's parse result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up one user by id or by name with GET users.
 */
public class GetUserCommand extends Command<User> {
    /**
     * Holds -1 when the lookup is by name; it is sent only when mUsername is null.
     */
    private final long mUserId;
    private final String mUsername;

    public GetUserCommand(Context context, String serverUrl, long userId, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mUserId = userId;
        mUsername = null;
    }

    public GetUserCommand(Context context, String serverUrl, String username, IRemoteServiceCallback<User> callback) {
        super(context, serverUrl, callback);
        mUserId = -1;
        mUsername = username;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // The name wins whenever it is set, so the name constructor never sends an id. A
                // null name passed to that constructor falls through to the else branch and sends
                // id=-1.
                if (mUsername != null) {
                    params.put("name", mUsername);
                } else {
                    params.put("id", String.valueOf(mUserId));
                }
                return buildServerUrl("users", params);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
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
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(JSONObject json) throws JSONException {
        // parseUser returns a wrapper, and only the value of its getUser is returned to the
        // caller.
        return WFApplication.getInstance().getSerializer().parseUser(json).getUser();
    }
}
