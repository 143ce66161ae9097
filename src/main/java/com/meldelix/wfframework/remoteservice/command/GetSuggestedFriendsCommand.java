/*
 * Sends a list of Facebook ids in one GET request and turns the JSON array reply into
 * SuggestedFriendData entries, one per array element. The base Command takes the URL and body
 * types from getParameters. The JSONArray response type goes with the parseJsonArray override.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Asks which of the given Facebook friends to suggest, GET users/top_fb_friends; the ids are sent comma-joined.
 */
public class GetSuggestedFriendsCommand extends Command<List<SuggestedFriendData>> {
    /**
     * Ids to ask about, joined into one query value when the URL is built.
     */
    private final List<Long> mFacebookIds;

    public GetSuggestedFriendsCommand(Context context, List<Long> facebookIds, String serverUrl, IRemoteServiceCallback<List<SuggestedFriendData>> callback) {
        super(context, serverUrl, callback);
        mFacebookIds = facebookIds;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // The ids are joined with commas, so [101, 202] gives fb_ids=101,202. The list
                // must not be null, or TextUtils.join throws.
                params.put("fb_ids", TextUtils.join(",", mFacebookIds));
                return buildServerUrl("users/top_fb_friends", params);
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
    protected List<SuggestedFriendData> parseJsonArray(JSONArray json) throws JSONException {
        // The list mirrors the reply array in its order, one entry per element. Any element that
        // is not an object throws JSONException before anything is returned.
        List<SuggestedFriendData> friends = new ArrayList<SuggestedFriendData>(json.length());
        for (int i = 0; i < json.length(); i++) {
            friends.add(WFApplication.getInstance().getSerializer().parseSuggestedFriend(json.getJSONObject(i)));
        }
        return friends;
    }
}
