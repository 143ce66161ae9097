/*
 * Files an abuse report against a user with one JSON POST whose body is built from the stored
 * block data. ZNetworkAccountProvider.toMap turns that data into a map, which org.json wraps as an
 * object. The response has no body, so the callback receives no value.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reports a user for abuse, POST account/abuse_reports.
 */
public class ReportUserAbuseCommand extends Command<Void> {
    private final BlockUsersManager.BlockUserData mUserData;

    public ReportUserAbuseCommand(Context context, String serverUrl, BlockUsersManager.BlockUserData userData, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
        mUserData = userData;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // The game type travels in the query string, while the report itself travels in
                // the body.
                params.put("game_type", mGameType);
                return buildServerUrl("account/abuse_reports", params);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                // Each map entry becomes one top-level key of the JSON object, and the body is
                // rebuilt on every call to getRequestBody.
                return new JSONObject(ZNetworkAccountProvider.toMap(mUserData)).toString();
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.None;
            }
        };
    }
}
