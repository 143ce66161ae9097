/*
 * Requests one game's details with GET games/{id} and parses the XML reply into a
 * WFRemoteServiceSyncResult. It uses the same URL as the plain game fetch, but the reply goes
 * through parseSyncData with the authenticated user's id, so the result is a sync result rather
 * than a single WFGame. The JSON path only asserts.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetGameDetailsRemoteServiceCommand extends WFRemoteServiceCommand<WFRemoteServiceSyncResult> {

    public WFGetGameDetailsRemoteServiceCommand(Context context, long gameId, WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback) {
        super(context, callback);
        this.mGameId = gameId;
    }

    /**
     * The field is protected rather than private, so subclasses can read or change the id before
     * the URL is built.
     */
    protected long mGameId;

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getUrl() {
                // The id goes into the path and no query parameters are passed, so id 12 gives
                // games/12 under the configured server URL.
                return buildServerUrl(
                        Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                        "games/" + mGameId,
                        null);
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.XML;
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
            public String getHttpMethod() {
                return "GET";
            }
        };
    }

    @Override
    protected WFRemoteServiceSyncResult parseJson(JSONObject json) throws JSONException {
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected WFRemoteServiceSyncResult parseXml(String xml) throws IOException {
        // mAuthenticatedUser is dereferenced here, so it has to be non-null by the time the reply
        // is parsed.
        return WFFramework.getSerializer().parseSyncData(xml, mAuthenticatedUser.getUserId());
    }

}
