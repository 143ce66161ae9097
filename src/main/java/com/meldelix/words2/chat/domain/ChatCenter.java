/*
 * Keeps each game's chat in local storage and syncs it with the server: it reads and trims stored
 * messages, sends new ones through ChatRepository and marks messages read. Read marks are made
 * locally and, when a feature flag is on, remotely as well. It also records per-game deleted
 * message IDs in user preferences. Reads check the current user and the count limit, then cut
 * entries from the front of the list and delete them from storage. Sends and remote read marks use
 * SimpleRemoteServiceCallback subclasses that store the reply or map errors before the
 * AppModelCallback hears of it, and local read marks post MARK_MESSAGE_READ_COMPLETED on the
 * EventBus.
 */
package com.meldelix.words2.chat.domain;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ChatCenter extends AppModelCenter implements IChatCenter {
    private ILocalStorage localStorage;
    private ChatRepository chatRepository;
    private ExceptionLogger exceptionLogger;
    private IUserCenter userCenter;
    private EventBus eventBus;
    private IFeatureManager featureManager;
    private GameRepository gameRepository;
    /**
     * The application context, passed to each SimpleRemoteServiceCallback this class creates.
     */
    private Context context;

    @Inject ChatCenter(ILocalStorage localStorage,
                    ChatRepository chatRepository,
                    ExceptionLogger exceptionLogger,
                    IUserCenter userCenter,
                    EventBus eventBus,
                    IFeatureManager featureManager,
                    GameRepository gameRepository,
                    @Named("application_context") Context context) {
        this.localStorage = localStorage;
        this.chatRepository = chatRepository;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        this.featureManager = featureManager;
        this.gameRepository = gameRepository;
        this.context = context;
    }

    @Override
    public List<ChatMessage> getChatMessages(long gameId, int countMaximum)
            throws IllegalArgumentException, GameNotFoundException, UserNotFoundException {
        // Check current user
        userCenter.getUser();

        // Check countMaximum
        validateCountMaximum(countMaximum);

        // Get chat messages
        List<ChatMessage> chatMessages = localStorage.getChatMessages(gameId);

        // Trim chat messages
        try {
            // Trimming deletes the removed messages from local storage, so a read with a small
            // countMaximum drops the excess for good; for example 25 stored messages read with
            // countMaximum 20 leave 20 in storage.
            chatMessages = trimChatMessages(chatMessages, countMaximum, true);
        } catch (ChatMessageNotFoundException e) {
            // This shouldn't ever happen. The chat messages come from local storage.
        }

        return chatMessages;
    }

    @Override
    public List<ChatMessage> getChatMessages(long gameId, int countMaximum, boolean codeNot0Only)
        throws IllegalArgumentException, GameNotFoundException,
            UserNotFoundException {
        // Check current user
        userCenter.getUser();

        // Check countMaximum
        validateCountMaximum(countMaximum);

        // Get chat messages
        List<ChatMessage> chatMessages = localStorage.getChatMessages(gameId, codeNot0Only ? 1 : 0);

        // Trim chat messages
        try {
            // Same trimming as the two-argument read, including the deletion of the excess from
            // storage.
            chatMessages = trimChatMessages(chatMessages, countMaximum, true);
        } catch (ChatMessageNotFoundException e) {
            // This shouldn't ever happen. The chat messages come from local storage.
        }

        return chatMessages;
    }

    @Override
    public void sendChatMessage(String message, long gameId, final AppModelCallback<ChatMessage> callback, ThreadMode threadMode)
            throws IllegalArgumentException, GameNotFoundException, UserNotFoundException {
        // Check pCurrentUser
        long userId = userCenter.getUser().getUserId();

        // Check pMessage
        if (message == null) {
            throw new IllegalArgumentException("pMessage must not be null.");
        }
        // Trimming comes before the empty check, so a message of only spaces such as "   " is
        // rejected with the empty-message error, and a message with surrounding spaces is sent
        // without them.
        message = message.trim();
        if (message.length() == 0) {
            throw new IllegalArgumentException("pMessage must not be empty.");
        }

        SimpleRemoteServiceCallback<ChatMessage, ChatMessage> simpleRemoteServiceCallback = new SimpleRemoteServiceCallback<ChatMessage, ChatMessage>(context, callback) {
            @Override
            public void onComplete(int requestId, ChatMessage data) {
                // The callback may be null; storing the reply in onPostExecute does not depend on
                // it.
                if (appModelCallback != null) {
                    appModelCallback.onComplete(data);
                }
            }

            @Override
            public void onPostExecute(int requestId, ChatMessage createdChatMessage) {
                // Create the ChatMessage now. A reply whose game is 0, or the server's
                // placeholder 1, takes the game this call was made with.
                if (createdChatMessage.getGameId() == 0 || createdChatMessage.getGameId() == 1) {
                    // Update the gameId.
                    createdChatMessage.setGameId(gameId);
                }
                localStorage.createChatMessage(createdChatMessage, true);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                switch (errorCode) {
                    // Same mapping as the framework chat center: an invalid message becomes
                    // InvalidChatMessage.
                    case InvalidMessage:
                        notifyCallbackOnError(AppModelErrorCode.InvalidChatMessage,
                                R.string.error_message_chat_send_message_invalid);
                        break;
                    default:
                        // Every other error code falls back to the base callback's own handling.
                        super.onError(requestId, errorCode, errorMessage);
                        break;
                }
            }
        };
        // Messages sent from here carry code 0, the code the read-marking methods act on.
        chatRepository.sendChatMessage(message, 0, userId, gameId, simpleRemoteServiceCallback);
    }

    @Override
    public void markChatMessagesRead(long gameId) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException, IllegalArgumentException {
        // Integer.MAX_VALUE keeps the trim from removing anything, and filtering by code is left
        // to the list method below, which keeps only code 0 messages.
        List<ChatMessage> unreadMessages = getChatMessages(gameId, Integer.MAX_VALUE, false);
        markChatMessagesRead(unreadMessages);
    }

    @Override
    public void markChatMessageRead(ChatMessage chatMessage) throws ChatMessageNotFoundException {
        // Messages with a non-zero code are left alone and no event fires. This path changes local
        // storage only: it does not update the game's unread count or report the read to the
        // server.
        if (chatMessage.getCode() == 0) {
            List<Integer> primaryKeys = new ArrayList<>();
            primaryKeys.add(chatMessage.getPrimaryKey());
            localStorage.markChatMessagesRead(primaryKeys);
            eventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));
        }
    }

    @Override
    public void markChatMessagesRead(List<ChatMessage> unreadMessages) {
        List<Integer> primaryKeys = new ArrayList<>();
        Set<Long> gameIds = new HashSet<>();

        LongSparseArray<Long> highestChatMessageIdsForGameIds = new LongSparseArray<>();
        for (ChatMessage chatMessage : unreadMessages) {
            // Messages with a non-zero code are skipped entirely: their keys are not marked, their
            // games are not recounted and their IDs play no part in the highest-ID tracking.
            if (chatMessage.getCode() == 0) {
                long gameId = chatMessage.getGameId();
                long chatMessageId = chatMessage.getChatMessageId();
                // Add the chat message's primary key to their list
                primaryKeys.add(chatMessage.getPrimaryKey());

                // Add the gameId to the set
                gameIds.add(gameId);

                // Add the highest chat message ID to a set, so that we are marking all messages read
                if (gameId > 0 && highestChatMessageIdsForGameIds.get(gameId, 0L) < chatMessageId) {
                    highestChatMessageIdsForGameIds.put(gameId, chatMessageId);
                }
            }
        }

        // These three steps run even when no message qualified, so an empty input marks nothing,
        // passes an empty set to updateUnreadMessageCount and still dispatches the event.
        localStorage.markChatMessagesRead(primaryKeys);
        gameRepository.updateUnreadMessageCount(gameIds);
        eventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));

        // Only with wwf_sync_chat active is the read sent to the server, as one request per game
        // carrying that game's highest message ID rather than one request per message.
        if (featureManager.isActive("wwf_sync_chat")) {
            for (long gameId : gameIds) {
                long chatMessageId = highestChatMessageIdsForGameIds.get(gameId, 0L);
                if (chatMessageId > 0 && gameId > 0) {
                    markChatMessageReadRemotely(gameId, chatMessageId, new AppModelCallback<Boolean>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String description) {
                            // Failures are only logged and successes ignored, so a failed remote
                            // mark leaves the local read state as it is, with no retry.
                            exceptionLogger.caughtException(new Exception("markChatMessageRead: " + description));
                        }

                        @Override
                        public void onComplete(Boolean data) {
                        }
                    });
                }
            }
        }

    }

    private void markChatMessageReadRemotely(long gameId, long chatMessageId, final AppModelCallback<Boolean> callback) {
        SimpleRemoteServiceCallback<Void, Boolean> callbackProxy =
                new SimpleRemoteServiceCallback<Void, Boolean>(context, callback) {

                    @Override
                    public void onComplete(int requestId, Void data) {
                        // Reports true to the callback; the only caller in this class passes a
                        // non-null one.
                        appModelCallback.onComplete(true);
                    }

                    @Override
                    public void onPostExecute(int requestId, Void data) {
                        // Do nothing
                    }
                };

        chatRepository.setChatMessageRead(gameId, chatMessageId, callbackProxy);
    }

    private List<ChatMessage> trimChatMessages(List<ChatMessage> chatMessages, int countMaximum, boolean deleteTrimmedChatMessages)
            throws ChatMessageNotFoundException {
        // If we going to delete the trimmed chat messages, then do it
        while (chatMessages.size() > countMaximum) {
            ChatMessage chatMessage = chatMessages.remove(0);
            if (deleteTrimmedChatMessages) {
                localStorage.deleteChatMessage(chatMessage.getPrimaryKey());
            }
        }

        return chatMessages;
    }

    private static void validateCountMaximum(int countMaximum) {
        // Zero is allowed and yields an empty list; only negative values throw.
        if (countMaximum < 0) {
            throw new IllegalArgumentException("pCountMaximum must be >= 0.");
        }
    }

    /**
     * Gets the message IDs that the user deleted in a game.
     *
     * @param longGameId the game ID
     * @return A list of all the message IDs that have been deleted for this game.
     */
    @Override
    public List<Long> getDeletedMessageIDsForGame(long longGameId) {
        // Deleted IDs live in one JSON object keyed by the game ID as a string, each value an
        // array of message IDs; for example {"42":[101,102]} gives [101, 102] for game 42 and an
        // empty list for any game without a key.
        JSONObject allDeletedMessageIDs = userCenter.getUserPreferences().getDeletedChatMessageIDs(true);
        List<Long> messageIDsForGame = new ArrayList<>();

        try {
            if (allDeletedMessageIDs.has(String.valueOf(longGameId))) {
                JSONArray gameMessages = allDeletedMessageIDs.getJSONArray(String.valueOf(longGameId));

                for (int i = 0; i < gameMessages.length(); i++) {
                    messageIDsForGame.add(gameMessages.getLong(i));
                }
            }
        } catch (JSONException ex) {
            // On a JSON error the exception is logged and the IDs read so far are returned, so the
            // result may be partial.
            exceptionLogger.caughtException(ex);
        }

        return messageIDsForGame;
    }

    @Override
    public void markChatMessageDeleted(long longGameId, long messageId) {
        JSONObject allDeletedMessages = userCenter.getUserPreferences().getDeletedChatMessageIDs(true);

        try {
            if (allDeletedMessages.has(String.valueOf(longGameId))) {
                JSONArray deletedMessagesForGame = allDeletedMessages.getJSONArray(String.valueOf(longGameId));
                // The ID is appended without a duplicate check; deleteAllMessages filters out IDs
                // already recorded before calling this.
                deletedMessagesForGame.put(messageId);
                allDeletedMessages.put(String.valueOf(longGameId), deletedMessagesForGame);

                // The whole object, holding every game's IDs, is written back on each change.
                userCenter.getUserPreferences().saveDeletedChatMessageIDs(allDeletedMessages, true);
            } else {
                JSONArray firstDeletedMessage = new JSONArray();
                firstDeletedMessage.put(messageId);
                allDeletedMessages.put(String.valueOf(longGameId), firstDeletedMessage);

                userCenter.getUserPreferences().saveDeletedChatMessageIDs(allDeletedMessages, true);
            }
        } catch (JSONException ex) {
            exceptionLogger.caughtException(ex);
        }
    }

    @Override
    public void deleteAllMessages(long longGameId) {
        List<ChatMessage> chatMessages = new ArrayList<>();

        try {
            // This read also trims storage to 20 messages and deletes the rest. Any failure,
            // including a missing user, is logged, and the loop then runs over the empty list and
            // marks nothing.
            chatMessages = getChatMessages(longGameId, 20);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        List<Long> deletedMessages = getDeletedMessageIDsForGame(longGameId);

        for (ChatMessage message : chatMessages) {
            // Skipping IDs already recorded keeps duplicates out of the stored array; contains
            // compares the boxed Long values with equals.
            if (deletedMessages.contains(message.getChatMessageId())) {
                continue;
            }

            // The key comes from each message's own game ID rather than longGameId, and messages
            // are only recorded as deleted in preferences, not removed from storage here.
            markChatMessageDeleted(message.getGameId(), message.getChatMessageId());
        }
    }

    /**
     * This and the following plain methods pass straight through to ChatRepository, with no user
     * check, validation or event.
     */
    public void deleteChatsFromGames(List<Long> gameIds) {
        chatRepository.deleteChatsFromGames(gameIds);
    }

    public List<ChatMessage> getAllUnreadChatMessages() {
        return chatRepository.getAllUnreadChatMessages();
    }

    public void markMessagesSentByUserAsRead(long userId) {
        chatRepository.markChatMessagesFromUserAsRead(userId);
    }

    @Override
    public int getNumberOfUnreadChatMessages(long gameId) {
        return this.chatRepository.getNumberOfUnreadChatMessages(gameId);
    }

    public void markChatMessagesReadThroughPrimaryKeys(List<Integer> integers) {
        chatRepository.markChatMessagesRead(integers);
    }

    @Override
    public List<ChatMessage> findByGameId(long gameId) {
        return chatRepository.findByGameId(gameId);
    }

    public boolean createChatMessage(ChatMessage createdChatMessage, boolean shouldUpdateGame) {
        return chatRepository.createChatMessage(createdChatMessage, shouldUpdateGame);
    }
}
