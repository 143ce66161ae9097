/*
 * Sends a bodiless GET to users/challenges and passes the JSON reply on untouched. No user id or
 * query value is sent in the URL.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's challenges, GET users/challenges; the answer is handed on as JSON.
 */
public class GetChallengesCommand extends Command<JSONObject> {
    public GetChallengesCommand(Context context, String serverUrl, IRemoteServiceCallback<JSONObject> callback) {
        super(context, serverUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // There is no id in the path and no query values.
                return buildServerUrl("users/challenges", null);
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
    protected JSONObject parseJson(JSONObject json) throws JSONException {
        // The object is returned as received, with nothing parsed or checked here, so readers of
        // the result must know its fields themselves.
        return json;
    }
}
