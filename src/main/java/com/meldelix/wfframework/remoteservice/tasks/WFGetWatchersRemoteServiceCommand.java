/*
 * Asks the server for the watchers of a set of users and returns them as a map of Long to Long.
 * getParameters describes a GET request whose only input is the id list, joined into a single
 * query value, with no request body. The JSON reply goes to parseJson, which hands the whole
 * object to the framework serializer. The id list given at construction is read only when the URL
 * is built.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetWatchersRemoteServiceCommand extends WFRemoteServiceCommand<Map<Long, Long>> {

    /**
     * Held by reference, not copied, and read in getUrl, so it must be non-null by then for
     * TextUtils.join.
     */
    private List<Long> mUserIds;

    /**
     * Creates a remote service task command to get watchers for specified users
     *
     * @param context  the context
     * @param userIds  The user ids
     * @param callback the optional callback to notify when the task completes/fails
     */
    public WFGetWatchersRemoteServiceCommand(Context context, List<Long> userIds, WFRemoteServiceCallback<Map<Long, Long>> callback) {
        super(context, callback);
        mUserIds = userIds;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                String baseURl = Toybox.getConfigManager().getString("ServerUrl", "http://localhost");
                Map<String, String> params = new HashMap<>();
                // Ids are joined with semicolons, so a list of 5 and 12 becomes "5;12"; an empty
                // list yields an empty value under user_ids.
                params.put("user_ids", TextUtils.join(";", mUserIds));
                return buildServerUrl(baseURl, "checkin", params);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getResponseBodyType() {
                // Declares a JSON reply, which pairs with parseJson below; parseXml returns null.
                return BodyType.JSON;
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }
        };
    }

    @Override
    protected Map<Long, Long> parseJson(JSONObject root) throws JSONException {
        return WFFramework.getSerializer().parseGameWatchers(root);
    }

    @Override
    protected Map<Long, Long> parseXml(String root) throws IOException {
        assert (false) : "XML not supported by service";
        return null;
    }

    /**
     * Returns false to the base class; nothing in this command reads mAuthenticatedUser.
     */
    @Override
    protected boolean requiresAuthorizedAccess() {
        return false;
    }
}
