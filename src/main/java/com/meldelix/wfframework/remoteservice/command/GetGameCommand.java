/*
 * Sends a bodiless GET to games/{id} and parses the JSON reply into a Game with the shared
 * serializer and the current user's id. If that user lookup throws UserNotFoundException, the
 * result is null.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one game, GET games/{id}.
 */
public class GetGameCommand extends Command<Game> {
    private final int mGameId;

    public GetGameCommand(Context context, String serverUrl, int gameId, IRemoteServiceCallback<Game> callback) {
        super(context, serverUrl, callback);
        mGameId = gameId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // The int id is joined into the path in decimal, so 42 gives games/42 and a
                // negative id such as -5 gives games/-5.
                return buildServerUrl("games/" + mGameId, null);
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
    protected Game parseJson(JSONObject json) throws JSONException {
        try {
            // This is the same parse as CreateGameCommand: the current user's id is passed along
            // with the reply, and a UserNotFoundException from the lookup gives null.
            return WFApplication.getInstance().getSerializer().parseGame(json, WFApplication.getInstance().getUserCenter().getUser().getUserId());
        } catch (UserNotFoundException e) {
            return null;
        }
    }
}
