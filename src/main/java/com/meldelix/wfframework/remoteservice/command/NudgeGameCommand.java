/*
 * Sends one bodiless POST that nudges a game's opponent, tagged with the game type. Neither body
 * is read, so the callback receives no result value. The constructor only stores the id; the URL
 * is assembled later, when the base command asks for its parameters.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Nudges the opponent of a game, POST games/{id}/nudge.
 */
public class NudgeGameCommand extends Command<Void> {
    /**
     * Placed in the path games/{id}/nudge and printed as plain decimal digits, so 1234 gives
     * games/1234/nudge.
     */
    private final long mGameId;

    public NudgeGameCommand(Context context, String serverUrl, long gameId, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
        mGameId = gameId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // mGameType comes from Command and is the only query parameter.
                params.put("game_type", mGameType);
                return buildServerUrl("games/" + mGameId + "/nudge", params);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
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
                return BodyType.None;
            }
        };
    }
}
