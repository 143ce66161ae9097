/*
 * Builds a GET for users/matching_gwfids with the ids comma-joined, a fixed any_game_type flag and
 * a badges flag. The JSON array reply becomes a list of users through the shared serializer. The
 * id list is read when getUrl runs, not when the command is made.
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
 * Looks up users by their game user ids with GET users/matching_gwfids, in any game type; the ids are sent comma-joined.
 */
public class FindUsersByGWFIdsCommand extends Command<List<User>> {
    /**
     * The caller's list is held as given and must not be null, since TextUtils.join iterates it;
     * [5, 6] gives gwf_ids=5,6.
     */
    private final List<Long> mUserIds;
    private final boolean mIncludeBadges;

    public FindUsersByGWFIdsCommand(Context context, String serverUrl, List<Long> userIds, boolean includeBadges, IRemoteServiceCallback<List<User>> callback) {
        super(context, serverUrl, callback);
        mUserIds = userIds;
        mIncludeBadges = includeBadges;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("gwf_ids", TextUtils.join(",", mUserIds));
                // This flag is always true, unlike badges, which follows the constructor argument.
                params.put("any_game_type", "true");
                params.put("badges", String.valueOf(mIncludeBadges));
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
        // Parsed the same way as the Facebook lookup, with the whole array handed to parseUsers.
        return WFApplication.getInstance().getSerializer().parseUsers(json);
    }
}
