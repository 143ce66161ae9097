/*
 * Sends a bodiless GET to users/token, adding coerce_game_id only when the constructor was given
 * an id other than -1. The JSON reply is passed on whole for the caller to read.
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
 * Fetches the game token of the current user, GET users/token; -1 leaves the game id out.
 */
public class GetGWFTokenRemoteServiceCommand extends Command<JSONObject> {
    /**
     * -1 means no id; any other int, 0 included, is sent, so 12 gives coerce_game_id=12.
     */
    private final int mCoerceGameId;

    public GetGWFTokenRemoteServiceCommand(Context context, String serverUrl, int coerceGameId, IRemoteServiceCallback<JSONObject> callback) {
        super(context, serverUrl, callback);
        mCoerceGameId = coerceGameId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                if (mCoerceGameId != -1) {
                    params.put("coerce_game_id", String.valueOf(mCoerceGameId));
                }
                // With no id the map is empty but still not null, unlike the commands that pass
                // null.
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
    protected JSONObject parseJson(JSONObject json) throws JSONException {
        // The object is handed on whole, and reading the token field is left to the caller.
        return json;
    }
}
