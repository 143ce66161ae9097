/*
 * Refreshes a known set of games in one GET and returns them as a RemoteServiceResyncResult. The
 * request carries the ids, the game type and whether finished games are included. The reply is a
 * JSON array, so parsing happens in parseJsonArray rather than parseJson. Parsing needs the
 * signed-in user's id, which is read from the user center at parse time, not when the command was
 * built.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches several games again, with their moves and chat, GET games/show_multiple; the ids are sent comma-joined.
 */
public class ResyncGamesCommand extends Command<RemoteServiceResyncResult> {
    /**
     * Joined in list order with commas: ids 5, 17 and 42 give game_ids=5,17,42, and an empty list
     * gives an empty value.
     */
    private final List<Long> mGameIds;
    private final boolean mIncludeOver;

    public ResyncGamesCommand(Context context, String serverUrl, List<Long> gameIds, boolean includeOver, IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        super(context, serverUrl, callback);
        mGameIds = gameIds;
        mIncludeOver = includeOver;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("game_type", mGameType);
                // String.valueOf prints the flag as true or false.
                params.put("include_over", String.valueOf(mIncludeOver));
                params.put("game_ids", TextUtils.join(",", mGameIds));
                return buildServerUrl("games/show_multiple", params);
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
    protected RemoteServiceResyncResult parseJsonArray(JSONArray json) throws JSONException {
        try {
            return WFApplication.getInstance().getSerializer().parseResyncData(json, WFApplication.getInstance().getUserCenter().getUser().getUserId());
        } catch (UserNotFoundException e) {
            // When getUser throws UserNotFoundException, this method returns null instead of
            // propagating the exception.
            return null;
        }
    }
}
