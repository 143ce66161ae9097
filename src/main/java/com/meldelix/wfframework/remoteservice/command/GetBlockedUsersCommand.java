/*
 * Sends a bodiless GET to networkaccount/blocked_list and reads the JSON array reply as a list of
 * long ids. addCustomHeaders runs the base headers first and then adds the network session key
 * when one was given.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpRequest;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the ids the current account has blocked, GET networkaccount/blocked_list.
 */
public class GetBlockedUsersCommand extends Command<List<Long>> {
    /**
     * This may be null; then no network token header is added, and only the base headers go out.
     */
    private final String mSessionKey;

    public GetBlockedUsersCommand(Context context, String serverUrl, String sessionKey, IRemoteServiceCallback<List<Long>> callback) {
        super(context, serverUrl, callback);
        mSessionKey = sessionKey;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("networkaccount/blocked_list", null);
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
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected List<Long> parseJsonArray(JSONArray json) throws JSONException {
        // The list is sized to the array so it never grows, and its order follows the reply, so
        // [3, 8] gives ids 3 then 8.
        List<Long> ids = new ArrayList<Long>(json.length());
        for (int i = 0; i < json.length(); i++) {
            // getLong throws JSONException for an entry that can't be read as a number; that ends
            // the parse, and no partial list is returned.
            ids.add(json.getLong(i));
        }
        return ids;
    }

    /**
     * The session key of the network account goes in the X-Access-Network-Token header.
     */
    @Override
    protected void addCustomHeaders(HttpRequest request) {
        // The base headers are set first, and setHeader then overwrites any header already set
        // under this name.
        super.addCustomHeaders(request);
        if (mSessionKey != null) {
            request.setHeader("X-Access-Network-Token", mSessionKey);
        }
    }
}
