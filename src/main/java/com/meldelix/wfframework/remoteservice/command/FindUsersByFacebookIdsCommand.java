/*
 * Builds a GET for users/matching_fbids, with the Facebook ids and a badges flag in the query, and
 * turns the JSON array reply into a list of users through the application's serializer. The id
 * list is read only when getUrl runs, so the list's contents at that moment are what gets sent.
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
 * Looks up the users of Facebook ids with GET users/matching_fbids; the ids are sent comma-joined.
 */
public class FindUsersByFacebookIdsCommand extends Command<List<User>> {
    /**
     * The caller's list is held as given, not copied, and must not be null because TextUtils.join
     * iterates it; [12, 34] becomes fb_ids=12,34, and an empty list gives an empty value.
     */
    private final List<Long> mFacebookIds;
    private final boolean mIncludeBadges;

    public FindUsersByFacebookIdsCommand(Context context, String serverUrl, List<Long> facebookIds, boolean includeBadges, IRemoteServiceCallback<List<User>> callback) {
        super(context, serverUrl, callback);
        mFacebookIds = facebookIds;
        mIncludeBadges = includeBadges;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fb_ids", TextUtils.join(",", mFacebookIds));
                // String.valueOf gives the literal text true or false.
                params.put("badges", String.valueOf(mIncludeBadges));
                return buildServerUrl("users/matching_fbids", params);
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
        // The whole array goes to the serializer in one call; no entries are filtered here.
        return WFApplication.getInstance().getSerializer().parseUsers(json);
    }
}
