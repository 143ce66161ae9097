/*
 * Carries game chat over conversations. isGameUsingZConv decides for each game, sendMessage wraps
 * the text in a JSON payload, and notifications or explicit fetches load the messages past the
 * last cached id. cacheConversation writes every reply to local storage, so that cache is the
 * state both the send path and the fetch path read and extend. All remote work goes through the
 * ZLMC remote service with CachingCallback subclasses, which act only on completion.
 */
package com.meldelix.wfframework.appmodel.conversation;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversations of the current user, fetched and sent through the ZLMC remote service and cached
 * in local storage. A game's chat runs on a conversation when the opponent uses conversations in
 * all games, unless the conversation kill switch is on.
 */
public class ConversationCenter extends AppModelCenter implements IConversationCenter {

    @Override
    public boolean isGameUsingZConv(long gameId) {
        // The kill switch is checked first, so when it is on no game or user lookup happens.
        if (Config.getConversationKillSwitchEnabled()) {
            return false;
        }
        try {
            // A lookup failure counts as not using conversations, so a missing game or opponent
            // gives false instead of an exception.
            Game game = WFApplication.getInstance().getGameCenter().getGame(gameId);
            User opponent = WFApplication.getInstance().getUserCenter().getUser(game.getOpponentId());
            // Only the opponent's chat feature state is checked; the current user's own state is
            // not consulted.
            return opponent.getChatFeatureState() == User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue();
        } catch (GameNotFoundException e) {
            return false;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    /**
     * The message goes out as the conversation payload: its text, and a meta object of type
     * "plaintext" naming the game in "WFGameID". The conversation that comes back is cached.
     */
    @Override
    public void sendMessage(String conversationId, String text, long gameId) {
        String payload;
        // For text "hi" in game 5 the payload is {"text":"hi","meta":{"type":<plain-text
        // type>,"WFGameID":5}}. If building it throws JSONException, the error is reported to the
        // application and nothing is sent.
        try {
            JSONObject meta = new JSONObject();
            meta.put("type", Message.STRING_TYPE_PLAIN_TEXT);
            meta.put("WFGameID", gameId);
            JSONObject message = new JSONObject();
            message.put("text", text);
            message.put("meta", meta);
            payload = message.toString();
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
            return;
        }

        // The last cached id tells the service where this device's copy ends, and a negative value
        // is sent as 0, so -1 becomes 0.
        int lastCachedMessageID = WFApplication.getInstance().getLocalStorage().getConversationMessageStorage()
                .getLastCachedMessageID(conversationId);
        WFApplication.getInstance().getZLMCRemoteService().sendConversationMessage(getApplicationContext(),
                conversationId, payload, Math.max(lastCachedMessageID, 0),
                new CachingCallback<Conversation>() {
                    @Override
                    public void onComplete(Conversation conversation) {
                        // Only success is handled: a failed send is dropped silently, because
                        // CachingCallback's onError is empty.
                        cacheConversation(conversation);
                    }
                });
    }

    /**
     * Fetches the messages of the notified conversation that are not cached yet.
     */
    @Override
    public void handleConversationNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent without extras or without action_params is ignored. JSON that is malformed or
        // lacks cid makes getString throw, and that is reported as a caught exception.
        if (bundle == null || bundle.getString("action_params") == null) {
            return;
        }
        String conversationId;
        try {
            conversationId = new JSONObject(bundle.getString("action_params")).getString("cid");
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
            return;
        }
        int lastCachedMessageID = WFApplication.getInstance().getLocalStorage().getConversationMessageStorage()
                .getLastCachedMessageID(conversationId);
        // Messages are requested strictly after the newest cached one, so a last cached id of 17
        // starts the fetch at 18.
        fetchConversation(conversationId, lastCachedMessageID + 1);
    }

    /**
     * Fetches a conversation's messages from message id begin on and caches them.
     */
    public void fetchConversation(String conversationId, int begin) {
        // No callback is passed, so the fetched messages are only cached.
        fetchMessagesWithCB(conversationId, begin, null);
    }

    /**
     * Fetches a conversation's messages from message id begin on, caches them, and completes the
     * callback (if any) with the newest message fetched; with none it gets an error.
     */
    public void fetchMessagesWithCB(String conversationId, int begin, final AppModelCallback<Message> callback) {
        // The remote call takes a list of ids, so the single conversation is sent as a list of
        // one.
        List<String> conversationIds = new ArrayList<String>(1);
        conversationIds.add(conversationId);
        // begin, -1 and the configured hydration page size are passed to the service unchanged,
        // and this method does no paging of its own.
        WFApplication.getInstance().getZLMCRemoteService().getConversations(getApplicationContext(),
                conversationIds, begin, -1, Config.getConversationHydrationPageSize(),
                new CachingCallback<Map<String, Conversation>>() {
                    @Override
                    public void onComplete(Map<String, Conversation> conversations) {
                        // The newest message is the one with the largest message id across all
                        // returned conversations, not the last in list order; for ids 3, 9 and 5
                        // it is 9.
                        Message newest = null;
                        if (conversations != null) {
                            for (Conversation conversation : conversations.values()) {
                                cacheConversation(conversation);
                                for (Message message : conversation.getMessages()) {
                                    // The strict comparison keeps the first message seen when ids
                                    // tie, and null messages are skipped.
                                    if (message != null && (newest == null || message.getMessageId() > newest.getMessageId())) {
                                        newest = message;
                                    }
                                }
                            }
                        }
                        // Caching happens before this check, so a fetch with no callback still
                        // stores whatever arrived.
                        if (callback == null) {
                            return;
                        }
                        if (newest != null) {
                            callback.onComplete(newest);
                        } else {
                            // A null reply, or one with no messages, is reported as
                            // UnexpectedFailure, so callers can tell it apart from a fetch that
                            // brought something.
                            callback.onError(AppModelErrorCode.UnexpectedFailure, "No conversation message was fetched.");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (callback != null) {
                            // The service's numeric error code is dropped, and every failure
                            // becomes UnexpectedFailure carrying the service's message.
                            callback.onError(AppModelErrorCode.UnexpectedFailure, errorMessage);
                        }
                    }
                });
    }

    /**
     * Stores the conversation and each of its messages.
     */
    protected void cacheConversation(Conversation conversation) {
        // A null conversation from the service is skipped, so the completion handlers need not
        // check for it.
        if (conversation == null) {
            return;
        }
        // The conversation itself is stored before its messages are stored one by one.
        WFApplication.getInstance().getLocalStorage().createConversation(conversation);
        for (Message message : conversation.getMessages()) {
            if (message != null) {
                WFApplication.getInstance().getLocalStorage().createMessage(message);
            }
        }
    }

    /**
     * A ZLMC callback that only acts on completion; errors and cancels are dropped.
     */
    private abstract static class CachingCallback<T> implements PBRRemoteServiceCallback<T> {
        /**
         * onPostExecute is empty, so nothing runs on the request's thread before completion.
         */
        @Override
        public void onPostExecute(T result) {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
        }

        /**
         * Cancellation is ignored, so a cancelled fetch never reaches its AppModelCallback.
         */
        @Override
        public void onCancelled() {
        }
    }
}
