/*
 * Sends a bodiless GET to users/token with sn_ids fixed to 1, and reduces the JSON reply to the
 * string under key "1". Every other field of the reply is dropped.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's Facebook token, GET users/token for social network 1; the answer is its "1" field.
 */
public class GetFBTokenCommand extends Command<String> {
    public GetFBTokenCommand(Context context, String serverUrl, IRemoteServiceCallback<String> callback) {
        super(context, serverUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // This value is fixed, so the reply is read only under the matching key in
                // parseJson.
                params.put("sn_ids", "1");
                return buildServerUrl("users/token", params);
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
    protected String parseJson(JSONObject json) throws JSONException {
        // optString returns an empty string, not null, when the key is missing, and gives the text
        // form of a non-string value, so a missing token arrives as "".
        return json.optString("1");
    }
}
