/*
 * Posts one chat message for a game and returns the message as the server stored it. The
 * serializer builds the JSON body from the text, code, user id and game id, and it also parses the
 * JSON reply into a ChatMessage. A 412 status is mapped to InvalidMessage; every other status uses
 * the base mapping.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a chat message of a game, POST chat_messages.
 */
public class SendChatMessageCommand extends Command<ChatMessage> {
    private final String mMessage;
    /**
     * Handed to the serializer unchanged next to the text; this class never reads it itself.
     */
    private final int mCode;
    private final long mUserId;
    private final long mGameId;

    public SendChatMessageCommand(Context context, String serverUrl, String message, int code, long userId, long gameId, IRemoteServiceCallback<ChatMessage> callback) {
        super(context, serverUrl, callback);
        mMessage = message;
        mCode = code;
        mUserId = userId;
        mGameId = gameId;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                // The user and game ids travel in the body, so the path is just chat_messages with
                // no query parameters.
                return buildServerUrl("chat_messages", null);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeChatMessageFields(mMessage, mCode, mUserId, mGameId);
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
    protected ChatMessage parseJson(JSONObject json) throws JSONException {
        // The whole reply object goes to the parser, unlike SendMoveCommand, which first unwraps a
        // "move" key.
        return WFApplication.getInstance().getSerializer().parseChatMessage(json);
    }

    /**
     * 412: the server refused the message.
     */
    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        if (code == 412) {
            return RemoteServiceErrorCode.InvalidMessage;
        }
        return super.translateServerErrorCode(code);
    }
}
