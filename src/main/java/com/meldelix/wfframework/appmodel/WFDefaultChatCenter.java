/*
 * Implements chat over the framework's local storage and remote service. Sending strips reserved
 * characters, reports an empty result as InvalidMessage, and otherwise sends the text for a game
 * that must exist locally; the reply is stored in onPostExecute and handed to the caller in
 * onComplete. Reading trims a game's stored messages to a limit and marks the rest read. Sending
 * needs a current user and a prior init.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WFDefaultChatCenter extends WFBaseAppModelCenter implements WFChatCenter {
    private static final String LOG_TAG = WFDefaultChatCenter.class.getSimpleName();

    /**
     * Only messages whose code is 0 are marked read; the set holds each affected game once, so its
     * unread count is recomputed once even when several of its messages are marked.
     */
    protected void markChatMessagesRead(List<ChatMessage> chatMessages) {
        List<Integer> primaryKeys = new ArrayList<Integer>();
        Set<Long> gameIds = new HashSet<Long>();

        for (ChatMessage chatMessage : chatMessages) {
            if (chatMessage.getCode() == 0) {
                primaryKeys.add(chatMessage.getPrimaryKey());
                gameIds.add(chatMessage.getGameId());
            }
        }

        WFFramework.getLocalStorage().markChatMessagesRead(primaryKeys);
        WFFramework.getLocalStorage().updateUnreadMessageCount(gameIds);
    }

    @Override
    public void sendChatMessage(String message, final long gameId, final WFCallback<ChatMessage> callback) {
        if (!WFFramework.getUserCenter().hasCurrentUser()) {
            throw new IllegalStateException("A current user is required");
        }

        // strip out reserved and % characters
        final String msg = message.replace("@", "").replace("<", "").replace(">", "").replace("&", "").replace("%", "").replace("+", " ").trim();

        // A message of only stripped characters or spaces, such as "<@>" or " + ", ends up empty
        // here. The error is posted through a Handler on the calling thread's Looper, so the
        // callback fires after this method returns.
        if (msg.length() == 0) {
            final Context context = getContext();

            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(WFAppModelErrorCode.InvalidMessage, context.getString(R.string.error_code_invalid_message));
                }
            });

            return;
        }

        // onError first offers the error to notifyCallbackOnError with the remote-to-app
        // InvalidMessage mapping; only when that returns false does the base class handling run.
        WFRemoteServiceCallback<ChatMessage> serviceCallback = new WFDefaultRemoteServiceCallback<ChatMessage, ChatMessage>(getContext(), callback) {
            @Override
            public void onComplete(int requestId, ChatMessage result) {
                if (mCallback != null) {
                    mCallback.onComplete(result);
                }
            }

            // Stores the returned message locally. A game id of 0 or 1 in the reply is replaced by
            // the id this call was made with.
            @Override
            public void onPostExecute(int requestId, ChatMessage chatMessage) {
                if (chatMessage.getGameId() == 0 || chatMessage.getGameId() == 1) {
                    chatMessage.setGameId(gameId);
                }

                WFFramework.getLocalStorage().createChatMessage(chatMessage, true);
            }

            @Override
            public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
                if (!notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.InvalidMessage, WFAppModelErrorCode.InvalidMessage, R.string.error_code_invalid_message)) {
                    super.onError(requestId, errorCode, errorMessage);
                }
            }
        };

        // This check comes after the empty-message check, so an empty message for an unknown game
        // gets the InvalidMessage callback rather than this exception.
        WFGame game = WFFramework.getLocalStorage().getGame(gameId);
        if (game == null) {
            Log.w(LOG_TAG, "Attempted to send chat messages for game that does not exist.");
            throw new IllegalArgumentException("Game does not exist");
        }

        WFFramework.getRemoteService().sendChatMessage(getContext(), msg, 0, WFFramework.getUserCenter().getCurrentUser().getUserId(), game.getGameId(), serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Trimming deletes from storage, not just from the result: with 12 stored messages and a limit
     * of 10, the first two in the list are deleted and the remaining 10 are marked read and
     * returned. An unknown game yields a new empty list.
     */
    @Override
    public List<ChatMessage> getChatMessages(long gameId, int maxChatMessages) {
        WFGame game = WFFramework.getLocalStorage().getGame(gameId);

        if (game == null) {
            Log.w(LOG_TAG, "Attempted to load chat messages for game that does not exist.");
            return new ArrayList<ChatMessage>();
        }

        List<ChatMessage> chatMessages = WFFramework.getLocalStorage().findChatMessagesByGameId(game.getGameId());

        while (chatMessages.size() > maxChatMessages) {
            ChatMessage toBeRemoved = chatMessages.remove(0);
            WFFramework.getLocalStorage().deleteChatMessage(toBeRemoved.getPrimaryKey());
        }

        markChatMessagesRead(chatMessages);

        return chatMessages;
    }

    /**
     * Unlike markChatMessagesRead, this marks the message whatever its code and leaves the game's
     * unread count untouched.
     */
    @Override
    public void markChatMessageRead(ChatMessage chatMessage) {
        List<Integer> pks = new ArrayList<Integer>();
        pks.add(chatMessage.getPrimaryKey());
        WFFramework.getLocalStorage().markChatMessagesRead(pks);
    }
}
