/*
 * Sends a game's custom key-value data to the server as a JSON PUT and turns the JSON answer into
 * a Game for the callback. getParameters describes the request to the Command base class, and
 * parseJson builds the result through the application's serializer, which also needs the signed-in
 * user's id; with no signed-in user the result is null instead of a failure.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores custom data of a game, PUT games/{id}.json with {"game_data": {...}}.
 */
public class UpdateGameDataCommand extends Command<Game> {
    private final long mGameId;
    /**
     * The map is stored as given, not copied here, and is read again each time getRequestBody
     * runs.
     */
    private final Map<String, String> mGameData;

    public UpdateGameDataCommand(Context context, String serverUrl, long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback) {
        super(context, serverUrl, callback);
        mGameId = gameId;
        mGameData = gameData;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                return buildServerUrl("games/" + mGameId + ".json", null);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getRequestBody() {
                // new JSONObject(Map) makes each entry a member, so the map {level=3} gives
                // {"game_data":{"level":"3"}} and the values stay strings.
                return "{\"game_data\":" + new JSONObject(mGameData).toString() + "}";
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected Game parseJson(JSONObject json) throws JSONException {
        try {
            return WFApplication.getInstance().getSerializer().parseGame(json, WFApplication.getInstance().getUserCenter().getUser().getUserId());
        } catch (UserNotFoundException e) {
            return null;
        }
    }
}
