/*
 * Reads a game's chat messages from local storage, trimming each list to a maximum size and
 * deleting the trimmed messages from the database as it goes. Sends new messages through the
 * remote service, and the server's reply is written to local storage. Marks messages read locally,
 * recounts unread messages per game and dispatches an event. When the "wwf_sync_chat" feature is
 * active, it also reports the highest read message id of each game to the server. Deleted message
 * ids are kept in user preferences as a JSON object keyed by the game id string, with an array of
 * message ids under each key.
 */
package com.meldelix.wfframework.appmodel.chat;

import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.andengine.util.adt.list.IIntList;
import com.meldelix.toybox.andengine.util.adt.list.IntArrayList;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatCenter extends AppModelCenter implements IChatCenter {

    /**
     * Cap used by deleteAllMessages; reading through getChatMessages with this cap also deletes
     * from the database any stored messages beyond the 20 kept.
     */
    public static final int MAX_CHAT_MESSAGES = 20;

    @Override
    public List<ChatMessage> getChatMessages(long pGameId, int pMaxMessages)
            throws IllegalArgumentException, GameNotFoundException, UserNotFoundException
    {
        // The returned user is discarded; the call is made only so that a missing current user
        // throws UserNotFoundException before any storage work.
        WFApplication.getInstance().getUserCenter().getUser(); //ensure there is current user.
        // Zero passes this check and trims the list to empty, which deletes every stored message
        // of the game.
        assertCountMaximum(pMaxMessages);
        Game game = WFApplication.getInstance().getLocalStorage().getGame(pGameId); // fail fast if no game.

        List<ChatMessage> chatMessages = WFApplication.getInstance().getLocalStorage().getChatMessages(game.getGameId());
        // If a delete throws, the exception is swallowed, but the list has already been changed in
        // place by removeSurplusMessages, so the caller gets a partly trimmed list. For example,
        // with 25 messages and a maximum of 20, a failure on the third delete leaves 22 entries.
        try{
            //clean surplus messages as we go.
            chatMessages = removeSurplusMessages(chatMessages, pMaxMessages, true);
        }
        catch(ChatMessageNotFoundException e){
            //Ignored
        }

        return chatMessages;
    }

    @Override
    public List<ChatMessage> getChatMessages(long pGameId, int pMaxMessages, boolean pIsRead)
        throws IllegalArgumentException, GameNotFoundException, UserNotFoundException
    {
        WFApplication.getInstance().getUserCenter().getUser(); // Ensure user is available

        assertCountMaximum(pMaxMessages);

        // Fail fast if no game
        Game game = WFApplication.getInstance().getLocalStorage().getGame(pGameId);
        // The read flag is passed to storage as 1 or 0; markChatMessagesRead(long) passes false,
        // so it gets only unread messages.
        int intWantRead = pIsRead ? 1 : 0;
        List<ChatMessage> chatMessages = WFApplication.getInstance().getLocalStorage().getChatMessages(game.getGameId(), intWantRead);
        try {
            // Trimming here works only within the read or unread subset, so the deleted messages
            // are the oldest of that subset, not of the whole game.
            chatMessages = removeSurplusMessages(chatMessages, pMaxMessages, true);
        } catch (ChatMessageNotFoundException e){
            //Ignored
        }
        return chatMessages;
    }

    @Override
    public void sendChatMessage( String pMessage, final long pGameId, final AppModelCallback<ChatMessage> pUIThreadCallback, ThreadMode pThreadMode)
        throws IllegalArgumentException, GameNotFoundException, UserNotFoundException
    {
        //setup Request
        final long userId=WFApplication.getInstance().getUserCenter().getUser().getUserId();
        // The user and game are looked up before the text is checked, so a missing user or game is
        // reported ahead of a null or blank message.
        final Game game=WFApplication.getInstance().getLocalStorage().getGame(pGameId);
        if (pMessage==null) {
            throw new IllegalArgumentException("pMessage must not be null.");
        }
        // Trimming makes whitespace-only text fail the empty check below; the trimmed text is what
        // gets sent.
        pMessage=pMessage.trim();
        if ( pMessage.length()==0 ) {
            throw new IllegalArgumentException("pMessage must not be empty.");
        }

        //setup Callback
        SimpleRemoteServiceCallback<ChatMessage,ChatMessage> callback = new SimpleRemoteServiceCallback<ChatMessage, ChatMessage>(this.getApplicationContext(),pUIThreadCallback){
            @Override
            public void onComplete(int pRequestCode, ChatMessage pResultData) {
                // Only forwards the result; the local write happens in onPostExecute.
                if (mAppModelCallback!=null) {
                    mAppModelCallback.onComplete(pResultData);
                }
            }

            @Override
            public void onPostExecute(int pRequestCode, ChatMessage pResultData) {
                //if server return 0 or 1 for gameId, use the passed in game id.
                if(pResultData.getGameId()==0 || pResultData.getGameId()==1){
                    pResultData.setGameId(pGameId);
                }
                // The server's message, with its game id possibly corrected above, is what is
                // stored, not the text that was sent.
                WFApplication.getInstance().getLocalStorage().createChatMessage(pResultData, true);
            }

            @Override
            public void onError( int pRequestCode,
                                    RemoteServiceErrorCode pRemoteServiceError,
                                    String pContextErrorMessage) {
                // Only InvalidMessage gets its own mapping, to InvalidChatMessage with a localized
                // string; every other error takes the base class handling.
                switch (pRemoteServiceError) {
                    case InvalidMessage:
                        notifyCallbackOnError(
                            AppModelErrorCode.InvalidChatMessage,
                            R.string.error_message_chat_send_message_invalid);
                        break;
                    default:
                        super.onError(pRequestCode, pRemoteServiceError, pContextErrorMessage); //fall through to base implementation for non-custom handling
                        break;
                }
            }
        };

        WFApplication.getInstance().getRemoteService().sendChatMessage(getApplicationContext(), pMessage, 0, userId, game.getGameId(), callback, pThreadMode);
    }

    @Override
    public void markChatMessagesRead(long pGameId) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException, IllegalArgumentException{
        // Integer.MAX_VALUE keeps the trim from removing or deleting anything; the same user and
        // game checks as getChatMessages apply first.
        List<ChatMessage> messages = getChatMessages(pGameId, Integer.MAX_VALUE, false);
        markChatMessagesRead(messages);
    }

    @Override
    public void markChatMessageRead(ChatMessage pChatMessage) throws ChatMessageNotFoundException {

        // Messages with a non-zero code are skipped without any storage change or event.
        if(pChatMessage.getCode()== 0){
            IIntList idList = new IntArrayList();
            idList.add(pChatMessage.getPrimaryKey());
            WFApplication.getInstance().getLocalStorage().markChatMessagesRead(idList);
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));
        }

    }

    /**
     * Does not ensure user is current.
     */
    @Override
    public void markChatMessagesRead(List<ChatMessage> pMessages) {
        // Three accumulators: primary keys to mark, the games whose unread counts need recounting,
        // and the highest chat message id for each game.
        IIntList idList = new IntArrayList();
        Set<Long> gameIds = new HashSet<Long>();
        LongSparseArray<Long> gameIdToMaxMessageMap = new LongSparseArray<Long>();

        for(ChatMessage message : pMessages){
            if(message.getCode() == 0) {
                long gameId = message.getGameId();
                long messageId = message.getChatMessageId();
                idList.add(message.getPrimaryKey());
                gameIds.add(gameId);
                // The 0L default lets the first positive id of a game be recorded. For example,
                // ids 5, 9 and 7 in game 42 leave 9 in the map. Games with an id of 0 or less are
                // still marked and recounted, but they get no map entry.
                if (gameId > 0 && gameIdToMaxMessageMap.get(gameId,0L).longValue() < messageId) {
                    gameIdToMaxMessageMap.put(gameId, messageId);
                }
            }
        }


        // The local update and the event run whether or not the feature is active, and also for an
        // empty list.
        WFApplication.getInstance().getLocalStorage().markChatMessagesRead(idList);
        WFApplication.getInstance().getLocalStorage().updateUnreadMessageCount(gameIds);
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));

        //send to server..

        if (Toybox.getFeatureManager().isActive("wwf_sync_chat")) {
            long gameId;
            long messageId;

            // One server call per game carries only that game's highest id; games without a
            // positive id in the map are skipped.
            for(Iterator<Long> gameIdIterator = gameIds.iterator(); gameIdIterator.hasNext(); ) {
                gameId = gameIdIterator.next();
                messageId = gameIdToMaxMessageMap.get(gameId,0L);
                if(messageId > 0 && gameId > 0) {
                    // Failures are only passed to caughtException and never reach the UI; success
                    // is ignored.
                    markChatReadToServer(gameId, messageId, new AppModelCallback<Boolean>() {
                        @Override
                        public void onError(AppModelErrorCode pErrorCode, String pMessage) {
                            WFApplication.getInstance().caughtException(new Exception("markChatMessageRead: " + pMessage));//silent
                        }

                        @Override
                        public void onComplete(Boolean pResultData) {
                        }
                    });
                }
            }

        }
    }
    /**
     * The thread mode is fixed to a background thread with the callback on the UI thread, whatever
     * the caller uses. onPostExecute does nothing, so a successful reply changes no local storage.
     */
    private void markChatReadToServer(final long pGameId, final long pChatMessageId, AppModelCallback<Boolean> pCallback) {
        // The server's reply has no body: reaching onComplete means the message was marked read.
        SimpleRemoteServiceCallback<Void, Boolean> callback = new SimpleRemoteServiceCallback<Void, Boolean>(getApplicationContext(), pCallback) {
            @Override
            public void onComplete(int pRequestCode, Void pResultData) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(true);
                }
            }

            @Override
            public void onPostExecute(int pRequestCode, Void pResultData) {
            }
        };

        WFApplication.getInstance().getRemoteService().setChatMessageRead(getApplicationContext(),
                pGameId, pChatMessageId, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Removes entries from index 0 until the size is at most pCountMaximum, changing the same list
     * it returns. For example, 23 messages with a maximum of 20 means three removals. If a delete
     * throws, the rest are left in place and the exception propagates.
     */
    private static List<ChatMessage> removeSurplusMessages(List<ChatMessage> pMessageList, int pCountMaximum, boolean pRemoveFromDB)
            throws ChatMessageNotFoundException
    {
        while (pMessageList.size() > pCountMaximum) {
            ChatMessage oldestMessage = pMessageList.remove(0); // Remove oldest from front of list
            if (pRemoveFromDB) {
                WFApplication.getInstance().getLocalStorage().deleteChatMessage(oldestMessage.getPrimaryKey());
            }
        }

        return pMessageList;
    }

    private static void assertCountMaximum(int pCountMaximum) {
        if (pCountMaximum < 0) {
            throw new IllegalArgumentException("pCountMaximum must be >= 0.");
        }
    }

    @Override
    public List<Long> getDeletedMessageIDsForGame(long gameId) {

        JSONObject deletedIDsObject = WFApplication.getInstance().getUserCenter().getUserPreferences().getDeletedChatMessageIDs(true);
        List<Long> deletedIDs = new ArrayList<>();

        try {
            // A game with no key yields an empty list. On a JSONException, the ids read so far are
            // returned.
            if (deletedIDsObject.has(String.valueOf(gameId))) {
                // Retrieve the deleted message IDs stored for the gameId
                JSONArray gameIDArray = deletedIDsObject.getJSONArray(String.valueOf(gameId));
                for (int i=0; i<gameIDArray.length(); i++) {
                    deletedIDs.add(gameIDArray.getLong(i));
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return deletedIDs;
    }

    @Override
    public void markChatMessageDeleted(long gameId, long messageId) {

        JSONObject deletedIDsObject = WFApplication.getInstance().getUserCenter().getUserPreferences().getDeletedChatMessageIDs(true);

        try {
            // The id is appended without a duplicate check, so calling twice with the same id
            // stores it twice. Both branches write the whole object back to preferences.
            if (deletedIDsObject.has(String.valueOf(gameId))) {
                // Retrieve the current array for the gameId and add the new message ID
                JSONArray gameIDArray = deletedIDsObject.getJSONArray(String.valueOf(gameId));
                gameIDArray.put(messageId);
                // Put the updated array back into the deletedIDsObject by gameId
                deletedIDsObject.put(String.valueOf(gameId), gameIDArray);
                WFApplication.getInstance().getUserCenter().getUserPreferences().saveDeletedChatMessageIDs(deletedIDsObject, true);

            } else {
                // There are no other deleted messages for this gameId, create a new array
                JSONArray gameIDArray = new JSONArray();
                gameIDArray.put(messageId);
                deletedIDsObject.put(String.valueOf(gameId), gameIDArray);
                WFApplication.getInstance().getUserCenter().getUserPreferences().saveDeletedChatMessageIDs(deletedIDsObject, true);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
    }

    @Override
    public void deleteAllMessages(long gameId) {


        // Starting with an empty list means that a failure to read messages marks nothing.
        List<ChatMessage> messages = new ArrayList<>();
        try {
            // Through getChatMessages, any stored messages beyond MAX_CHAT_MESSAGES are also
            // deleted from the database, so only the remaining ones are marked.
            messages = getChatMessages(gameId, MAX_CHAT_MESSAGES);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }

        // Read once before the loop, so ids added during the loop are not seen here. Each
        // markChatMessageDeleted call rereads and saves the preferences again.
        List<Long> deletedMessageIDs = getDeletedMessageIDsForGame(gameId);

        for (ChatMessage message : messages) {

            // If the messageID hasn't been marked as deleted, lets do that now
            if (!deletedMessageIDs.contains(message.getChatMessageId())) {
                // The message's own game id is used rather than the gameId parameter.
                markChatMessageDeleted(message.getGameId(), message.getChatMessageId());
            }
        }
    }





}
