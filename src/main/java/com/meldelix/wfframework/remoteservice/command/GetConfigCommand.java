/*
 * Sends a bodiless GET to config and copies every top-level key of the JSON reply into a map
 * wrapped in GetConfigCommandResult. Values are copied as org.json gives them, without conversion.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the game's configuration values, GET config.
 */
public class GetConfigCommand extends Command<GetConfigCommandResult> {
    public GetConfigCommand(Context context, String serverUrl, IRemoteServiceCallback<GetConfigCommandResult> callback) {
        super(context, serverUrl, callback);
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("config", null);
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
    protected GetConfigCommandResult parseJson(JSONObject json) throws JSONException {
        // The values are copied into a HashMap so the result is a plain map; an empty reply {}
        // gives an empty map.
        Map<String, Object> config = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // get returns the raw value: nested objects and arrays stay org.json types, and a JSON
            // null is JSONObject.NULL rather than Java null.
            config.put(key, json.get(key));
        }
        return new GetConfigCommandResult(config);
    }
}
