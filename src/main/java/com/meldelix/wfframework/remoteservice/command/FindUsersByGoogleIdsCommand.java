/*
 * Queries users/matching_gwfids, the same path as the game-id lookup, but sends the Google ids
 * under ids with a fixed snid instead of gwf_ids. The JSON array reply is parsed into users by the
 * shared serializer.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Looks up the users of Google ids with GET users/matching_gwfids, as social network 21.
 */
public class FindUsersByGoogleIdsCommand extends Command<List<User>> {
    /**
     * These are string ids joined as given, so ["a","b"] becomes ids=a,b; the list must not be
     * null, because TextUtils.join iterates it.
     */
    private final List<String> mGoogleIds;

    public FindUsersByGoogleIdsCommand(Context context, String serverUrl, List<String> googleIds, IRemoteServiceCallback<List<User>> callback) {
        super(context, serverUrl, callback);
        mGoogleIds = googleIds;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ids", TextUtils.join(",", mGoogleIds));
                // This value is fixed, and unlike the other lookups this command sends no badges
                // or any_game_type value.
                params.put("snid", "21");
                return buildServerUrl("users/matching_gwfids", params);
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
    protected List<User> parseJsonArray(JSONArray json) throws JSONException {
        // The reply is parsed like the other user lookups, in one parseUsers call.
        return WFApplication.getInstance().getSerializer().parseUsers(json);
    }
}
