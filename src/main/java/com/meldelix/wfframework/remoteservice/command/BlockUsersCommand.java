/*
 * The command-path twin of ZNetworkAccountProvider.blockUsers. The body is the same per-user maps
 * from toMap, put into a JSON array, and the answer array is read into a list of ids. Unlike other
 * commands, it sends the network account's session key as an extra header on top of Command's
 * headers.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds users to the current account's blocked list, POST networkaccount/blocked_list; the answer is the ids now on the list.
 */
public class BlockUsersCommand extends Command<List<Long>> {
    private final List<BlockUsersManager.BlockUserData> mUserData;
    /**
     * Null leaves the X-Access-Network-Token header off.
     */
    private final String mSessionKey;

    public BlockUsersCommand(Context context, String serverUrl, List<BlockUsersManager.BlockUserData> userData, String sessionKey, IRemoteServiceCallback<List<Long>> callback) {
        super(context, serverUrl, callback);
        mUserData = userData;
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
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // Built anew from mUserData on each call.
                return buildBody();
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSONArray;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected List<Long> parseJsonArray(JSONArray json) throws JSONException {
        // Example: [12, 40] gives [12L, 40L]; an entry that is not a number makes getLong throw
        // JSONException.
        List<Long> ids = new ArrayList<Long>(json.length());
        for (int i = 0; i < json.length(); i++) {
            ids.add(json.getLong(i));
        }
        return ids;
    }

    /**
     * The session key of the network account goes in the X-Access-Network-Token header.
     */
    @Override
    protected void addCustomHeaders(HttpRequest request) {
        // super runs first, so the device, authorization and cookie headers are all still sent.
        super.addCustomHeaders(request);
        if (mSessionKey != null) {
            request.setHeader("X-Access-Network-Token", mSessionKey);
        }
    }

    private String buildBody() {
        JSONArray users = new JSONArray();
        for (BlockUsersManager.BlockUserData data : mUserData) {
            // Each map becomes one JSON object, so the body holds one object per user, in list
            // order.
            users.put(new JSONObject(ZNetworkAccountProvider.toMap(data)));
        }
        return users.toString();
    }
}
