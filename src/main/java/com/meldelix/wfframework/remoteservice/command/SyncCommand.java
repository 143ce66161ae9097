/*
 * Fetches every change since the caller's last known points in one GET and parses the JSON reply
 * into a RemoteServiceSyncResult. getUrl sets the fixed inclusion flags and the since values as
 * query parameters. addCustomHeaders adds the poll type header on top of the base headers.
 * parseJson needs the signed-in user's id, which is read at parse time.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polls the server for what changed since the last sync, GET games with the poll type in the "poll_type" header: games, moves and chat messages since the given points, presence of the given users, invitations, the current user and item data. The current game and the read-chats date are not sent, as on the provider path.
 */
public class SyncCommand extends Command<RemoteServiceSyncResult> {
    /**
     * When null, no games_since parameter is sent; otherwise it is sent in ISO 8601 form through
     * DateUtils.
     */
    private final Date mGamesSince;
    /**
     * Moves and chat messages use numeric markers sent as decimal text, so a zero marker is still
     * sent, as "0".
     */
    private final long mMovesSince;
    private final long mChatMessagesSince;
    private final IRemoteService.PollType mPollType;
    private final long mCurrentGameId;
    private final Date mReadChatsSince;
    /**
     * Null and empty both give an empty presence_user_ids value, while ids 3 and 8 give "3,8".
     */
    private final List<Long> mPresenceUserIds;

    public SyncCommand(Context context, String serverUrl, Date gamesSince, long movesSince, long chatMessagesSince, IRemoteService.PollType pollType, long currentGameId, Date readChatsSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        super(context, serverUrl, callback);
        mGamesSince = gamesSince;
        mMovesSince = movesSince;
        mChatMessagesSince = chatMessagesSince;
        mPollType = pollType;
        mCurrentGameId = currentGameId;
        mReadChatsSince = readChatsSince;
        mPresenceUserIds = presenceUserIds;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("game_type", mGameType);
                // These three flags are always true, so every sync asks for invitations, the
                // current user and item data.
                params.put("include_invitations", "true");
                params.put("get_current_user", "true");
                if (mGamesSince != null) {
                    params.put("games_since", DateUtils.dateToISO8601(mGamesSince));
                }
                params.put("moves_since", String.valueOf(mMovesSince));
                params.put("chat_messages_since", String.valueOf(mChatMessagesSince));
                params.put("presence_user_ids", mPresenceUserIds == null ? "" : TextUtils.join(",", mPresenceUserIds));
                params.put("include_item_data", "true");
                return buildServerUrl("games", params);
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
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected RemoteServiceSyncResult parseJson(JSONObject json) throws JSONException {
        try {
            // When getUser throws UserNotFoundException, this returns null rather than failing the
            // parse.
            return WFApplication.getInstance().getSerializer().parseSyncData(json, WFApplication.getInstance().getUserCenter().getUser().getUserId());
        } catch (UserNotFoundException e) {
            return null;
        }
    }

    /**
     * Empty DB, game and load polls are named as the server knows them; every other poll is a
     * timer poll.
     */
    @Override
    protected void addCustomHeaders(HttpRequest request) {
        // The base headers are added first, so the setHeader call below wins over any poll_type
        // header set there.
        super.addCustomHeaders(request);
        String pollType;
        // A null mPollType throws NullPointerException at this switch, as switching on a null enum
        // does in Java.
        switch (mPollType) {
            case EmptyDB:
                pollType = "empty_db";
                break;
            case Game:
                pollType = "poll";
                break;
            case Load:
                pollType = "load";
                break;
            default:
                pollType = "timer";
                break;
        }
        request.setHeader("poll_type", pollType);
    }
}
