/*
 * Builds a POST request that asks the server to create a game of the command's game type,
 * optionally against a given opponent, and turns the XML reply into a WFGame. getParameters
 * supplies an anonymous TaskParameters whose URL, method and XML body describe the request.
 * parseXml then reads the reply using the authenticated user's id, while parseJson only trips an
 * assertion. translateServerErrorCode maps two HTTP statuses to game-count errors before falling
 * back to the inherited mapping.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFCreateGameRemoteServiceCommand extends WFRemoteServiceCommand<WFGame> {

    /**
     * Holds -1 until the constructor sets it; any value of zero or below means no opponent is
     * named.
     */
    private long mOpponentId = -1;
    
    public WFCreateGameRemoteServiceCommand(Context context, long opponentId, WFRemoteServiceCallback<WFGame> callback) {
        super(context, callback);
        mOpponentId = opponentId;
    }
    
    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            
            public String getHttpMethod() {
                return "POST";
            }
            
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("game_type", getGameType());
                // Only positive ids are sent, so passing 0 or -1 creates the game without an
                // opponent_id parameter, while 42 adds opponent_id=42.
                if (mOpponentId > 0) {
                    params.put("opponent_id", mOpponentId + "");
                }
                // The base URL comes from the "ServerUrl" config entry, and falls back to
                // localhost when that entry is absent.
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), "games", params);
                return url;
            }
            
            public BodyType getRequestBodyType() {
                return BodyType.XML;
            }
            
            public String getRequestBody() {
                // The body comes from the framework serializer rather than from any field of this
                // command.
                return WFFramework.getSerializer().serializeGameFields();
            }
            
            public BodyType getResponseBodyType() {
                return BodyType.XML;
            }
        };
    }

    @Override
    protected WFGame parseJson(JSONObject json) throws JSONException {
        // With assertions enabled this throws AssertionError; with them disabled the method
        // returns null.
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected WFGame parseXml(String xml) throws IOException {
        return WFFramework.getSerializer().parseGame(xml, mAuthenticatedUser.getUserId());
    }
    
    @Override
    protected WFRemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        // Status 412 maps to TooManyGames and 409 maps to ServiceTooManyGames; every other code
        // goes to the superclass.
        if (errorCode == 412) {
            return WFRemoteServiceErrorCode.TooManyGames;
        }
        else if (errorCode == 409) {
            return WFRemoteServiceErrorCode.ServiceTooManyGames;
        }
        return super.translateServerErrorCode(errorCode);
    }

}
