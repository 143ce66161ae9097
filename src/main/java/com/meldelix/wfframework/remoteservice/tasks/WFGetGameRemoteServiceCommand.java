/*
 * Fetches one game with GET games/{id} and parses the XML reply into a WFGame. getParameters
 * supplies the URL and an empty request body. parseXml hands the reply and the authenticated
 * user's id to the serializer's parseGame, and parseJson only asserts.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetGameRemoteServiceCommand extends WFRemoteServiceCommand<WFGame> {
    
    public WFGetGameRemoteServiceCommand(Context context, long gameId, WFRemoteServiceCallback<WFGame> callback) {
        super(context, callback);
        this.mGameId = gameId;
    }
    
    private long mGameId;

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            
            public String getHttpMethod() {
                return "GET";
            }

            public String getUrl() {
                // No query parameters are added, so id 12 gives games/12 appended to the
                // configured server URL or to localhost.
                return buildServerUrl(
                        Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                        "games/" + mGameId,
                        null);
            }

            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public String getRequestBody() {
                return null;
            }

            public BodyType getResponseBodyType() {
                return BodyType.XML;
            }
        };
    }

    @Override
    protected WFGame parseJson(JSONObject json) throws JSONException {
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected WFGame parseXml(String xml) throws IOException {
        // This is the same parser the create-game command uses, given the authenticated user's id
        // in the same way.
        return WFFramework.getSerializer().parseGame(xml, mAuthenticatedUser.getUserId());
    }

}
