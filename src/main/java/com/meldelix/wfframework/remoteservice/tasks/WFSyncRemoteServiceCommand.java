/*
 * Polls the server for changes. It sends a GET to games with three cursors from the caller: games
 * changed since a date, and moves and chat messages after given ids. It also asks for invitations
 * and the current user, and optionally observes one game. addCustomHeaders adds a poll_type header
 * describing why the poll ran. The XML reply becomes a WFRemoteServiceSyncResult through the
 * shared serializer, together with the authenticated user's id.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFRemoteServicePollType;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class WFSyncRemoteServiceCommand extends WFRemoteServiceCommand<WFRemoteServiceSyncResult> {
    private Date mLastGameDate;
    private long mLastMoveId;
    private long mLastChatMessageId;
    private WFRemoteServicePollType mPollType;
    /**
     * A negative value observes no game; zero and above are sent.
     */
    private long mObserveGameId;

    public WFSyncRemoteServiceCommand(Context context, Date lastGameDate, long lastMoveId, long lastChatMessageId, WFRemoteServicePollType pollType, long observeGameId, WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback) {
        super(context, callback);
        mLastGameDate = lastGameDate;
        mLastMoveId = lastMoveId;
        mLastChatMessageId = lastChatMessageId;
        mPollType = pollType;
        mObserveGameId = observeGameId;
    }

    protected TaskParameters getParameters() {
        return new TaskParameters() {
            public String getHttpMethod() { return "GET"; }

            public String getUrl() {
                Map<String, String> arguments = new HashMap<String, String>();
                arguments.put("game_type", getGameType());
                arguments.put("include_invitations", "true");
                arguments.put("get_current_user", "true");
                // DateUtils sends the date in ISO 8601 form, and the two ids go as decimal
                // strings. All three cursors are passed through unchanged.
                arguments.put("games_since", DateUtils.dateToISO8601(mLastGameDate));
                arguments.put("moves_since", String.valueOf(mLastMoveId));
                arguments.put("chat_messages_since", String.valueOf(mLastChatMessageId));

                // Unlike the start-watching command's > 0 test, id 0 is included here. For
                // example, 0 gives observe=0, while -1 leaves the argument out.
                if (mObserveGameId >= 0) {
                    arguments.put("observe", String.valueOf(mObserveGameId));
                }

                return buildServerUrl(
                    Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                    "games",
                    arguments);
            }

            public BodyType getRequestBodyType() { return BodyType.None; }

            public String getRequestBody() { return null; }

            public BodyType getResponseBodyType() { return BodyType.XML; }
        };
    }

    /**
     * Overrides the base class to report that this request does not require authorized access.
     */
    protected boolean requiresAuthorizedAccess() {
        return false;
    }

    protected void addCustomHeaders(HttpRequest httpRequest) {
        // The super call runs first so the base class's headers are kept; poll_type is then added
        // after them.
        super.addCustomHeaders(httpRequest);

        String pollType;
        // Switching on a null enum throws NullPointerException, so pollType must be non-null.
        // EmptyDB maps to empty_db and Game to load. Timer and any other value fall through to
        // timer.
        switch (mPollType) {
        case EmptyDB:
            pollType = "empty_db";
            break;

        case Game:
            pollType = "load";
            break;

        case Timer:
        default:
            pollType = "timer";
            break;
        }

        httpRequest.addHeader("poll_type", pollType);
    }

    protected WFRemoteServiceSyncResult parseXml(String xml) throws IOException {
        // The serializer gets the raw XML and the user id taken from the base class's
        // mAuthenticatedUser.
        return WFFramework.getSerializer().parseSyncData(xml, mAuthenticatedUser.getUserId());
    }

    protected WFRemoteServiceSyncResult parseJson(JSONObject json) throws JSONException {
        assert false : "JSON not supported by service";
        return null;
    }
}
