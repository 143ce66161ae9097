/*
 * Tells the server that one user has read a game's chat, as a bodiless POST with no response body.
 * The game id forms part of the path and the user id is the only query parameter, both printed as
 * decimal digits. For example, user 7 and game 99 give games/99/chat_messages/read with user_id=7.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks a game's chat messages read for a user, POST games/{id}/chat_messages/read.
 */
public class SetChatMessageReadCommand extends Command<Void> {
    private final long mUserId;
    private final long mGameId;

    public SetChatMessageReadCommand(Context context, String serverUrl, long userId, long gameId, IRemoteServiceCallback<Void> callback) {
        super(context, serverUrl, callback);
        mUserId = userId;
        mGameId = gameId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // No game type is sent, unlike the nudge and resync requests.
                params.put("user_id", String.valueOf(mUserId));
                return buildServerUrl("games/" + mGameId + "/chat_messages/read", params);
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
