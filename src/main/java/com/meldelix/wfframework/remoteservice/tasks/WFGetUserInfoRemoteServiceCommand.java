/*
 * Fetches one user's profile by numeric id with GET users/{id}/edit plus the game type, and parses
 * the XML reply into a WFUser. The id fixed at construction goes into the path. parseXml hands the
 * reply to the serializer's parseUser, and parseJson only asserts.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetUserInfoRemoteServiceCommand extends WFRemoteServiceCommand<WFUser> {

    public WFGetUserInfoRemoteServiceCommand(Context context, long userId, WFRemoteServiceCallback<WFUser> callback) {
        super(context, callback);
        mUserId = userId;
    }

    private long mUserId;

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            public String getHttpMethod() {
                return "GET";
            }

            public String getUrl() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("game_type", getGameType());
                // User 77 gives users/77/edit with game_type as a query parameter. The id is
                // placed in the path without any check, so zero or negative values are sent as
                // they are.
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), "users/" + mUserId + "/edit", params);
                return url;
            }

            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public String getRequestBody() {
                return null;
            }

            public BodyType getResponseBodyType() {
                return BodyType.XML;
            }
        };
    }

    @Override
    protected WFUser parseJson(JSONObject json) throws JSONException {
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected WFUser parseXml(String xml) throws IOException {
        // Unlike the game commands, this one does not pass the authenticated user's id to the
        // parser.
        return WFFramework.getSerializer().parseUser(xml);
    }

}
