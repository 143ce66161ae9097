/*
 * Tells the server the user is watching a game. It POSTs to checkin, naming the game only when the
 * id is positive. The XML reply is ignored and the callback receives no value. The DELETE on the
 * same path, in the stop-watching command, undoes it.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFStartWatchingGameRemoteServiceCommand extends WFRemoteServiceCommand<Void> {
    /**
     * The constructor always overwrites this -1 default with its gameId.
     */
    private long mGameId = -1;

    public WFStartWatchingGameRemoteServiceCommand(Context context, long gameId, WFRemoteServiceCallback<Void> callback) {
        super(context, callback);
        mGameId = gameId;
    }

    protected TaskParameters getParameters() {
        return new TaskParameters() {
            public String getHttpMethod() { return "POST"; }

            public String getUrl() {
                Map<String, String> arguments = new HashMap<String, String>();

                // Only positive ids are sent. For example, 42 gives game_id=42, while 0 or -1 send
                // a bare checkin with no game_id.
                if (mGameId > 0) {
                    arguments.put("game_id", String.format("%d", mGameId));
                }

                return buildServerUrl(
                    Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                    "checkin",
                    arguments);
            }

            public BodyType getRequestBodyType() { return BodyType.None; }

            public String getRequestBody() { return null; }

            public BodyType getResponseBodyType() { return BodyType.XML; }
        };
    }

    /**
     * The response body is not read, so success carries no data to the callback.
     */
    protected Void parseXml(String xml) throws IOException {
        return null;
    }

    protected Void parseJson(JSONObject json) throws JSONException {
        assert false : "JSON not supported by service";
        return null;
    }
}
