package com.meldelix.words2.conversation.domain;

import android.util.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;

/**
 * Runs repository calls on the executor scheduler and reports each outcome as a COMPLETED or
 * FAILED event on the bus. Callers listen for those events instead of getting return values.
 */
@Singleton
public class ConversationCenter extends AppModelCenter implements IEventHandler, IConversationCenter {

  private ExceptionLogger exceptionLogger;
  private IFeatureManager featureManager;
  private EventBus eventBus;

  private IUserCenter userCenter;
  private GameCenter gameCenter;
  private ConversationRepository conversationRepository;

  private boolean conversationsSynced = false;

  private LongSparseArray<Boolean> userMutedCache = new LongSparseArray<>();
  private List<Long> mutedUserIds = new ArrayList<>();

  @Inject
  public ConversationCenter(final ExceptionLogger exceptionLogger, final IFeatureManager featureManager, final EventBus eventBus,
                            final IUserCenter userCenter, final GameCenter gameCenter, final ConversationRepository conversationRepository) {

    this.exceptionLogger = exceptionLogger;
    this.featureManager = featureManager;
    this.eventBus = eventBus;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.conversationRepository = conversationRepository;

    // plugin in all the event handlers
    this.eventBus.registerEvent(Event.Type.SYNC_CONVERSATIONS_FAILED, this);
    this.eventBus.registerEvent(Event.Type.SYNC_CONVERSATIONS_COMPLETED, this);

    this.eventBus.registerEvent(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, this);

    // Loads the muted users once at startup. The empty error action keeps RxJava from raising
    // OnErrorNotImplementedException when the load fails.
    this.conversationRepository.getMutedUsers()
        .subscribeOn(W2Schedulers.executorScheduler())
        .take(1)
        .subscribe(Actions.empty(), Actions.empty());
  }

  @Override
  public synchronized void syncConversations() {
    // synchronized covers only setting up the subscription. The callbacks, and so the event
    // dispatches, can run on the executor thread after this method returns.
    conversationRepository.syncConversations()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(() -> onSyncConversationsCompleted(), throwable -> onSyncConversationsFailed(throwable));
  }

  private void onSyncConversationsCompleted() {
    eventBus.dispatchEvent(new Event(Event.Type.SYNC_CONVERSATIONS_COMPLETED));
  }

  private void onSyncConversationsFailed(Throwable exception) {
    eventBus.dispatchEvent(new Event(Event.Type.SYNC_CONVERSATIONS_FAILED));
  }

  @Override
  public synchronized void fetchSubscribedConversations() {
    conversationRepository.getSubscribedConversations()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(result -> onSubscribedConversationsLoaded(result), throwable -> onSubscribedConversationsFailed(throwable));
  }

  private void onSubscribedConversationsLoaded(List<SubscribedConversationInfo> subscribedConversationInfoList) {
    eventBus.dispatchEvent(new ParametizedEvent<List<SubscribedConversationInfo>>(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED,
            subscribedConversationInfoList));
  }

  private void onSubscribedConversationsFailed(Throwable exception) {
    eventBus.dispatchEvent(new Event(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_FAILED));
  }

  @Override
  public synchronized void joinConversation(long opponentMeldelixId) {
    conversationRepository.joinConversation(opponentMeldelixId)
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(conversation -> onJoinConversationCompleted(conversation),
            throwable -> onJoinConversationFailed(throwable));
  }

  private void onJoinConversationCompleted(Conversation conversation) {
    eventBus.dispatchEvent(new ParametizedEvent<Conversation>(Event.Type.JOIN_CONVERSATION_COMPLETED, conversation));
  }

  private void onJoinConversationFailed(Throwable exception) {
    eventBus.dispatchEvent(new ParametizedEvent<Throwable>(Event.Type.JOIN_CONVERSATION_FAILED, exception));
  }

  @Override
  public synchronized void markConversationMessageRead(String conversationID, int messageID) {
    conversationRepository.markConversationMessageRead(conversationID, messageID)
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(conversation -> onMarkMessageReadCompleted(conversation),
            throwable -> onMarkMessageReadFailed(throwable));
  }

  private void onMarkMessageReadCompleted(Conversation conversation) {
    eventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));
  }

  private void onMarkMessageReadFailed(Throwable exception) {
    eventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_FAILED));
  }

  @Override
  public synchronized int getUnreadCount(String conversationID) {
    // if we're muted, return 0 as the unread count
    try {
      // A muted opponent always reports 0. If the opponent cannot be resolved, the error is logged
      // and the stored count is returned.
      if (isUserMuted(ConversationUtils.getOpponentUserByConversationId(conversationID).getUserId())) {
        return 0;
      }
    } catch (UserNotFoundException | IllegalArgumentException exception) {
      exceptionLogger.caughtException(exception);
    }
    return conversationRepository.getUnreadCount(conversationID);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {

      case ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED: {
        Message message = ((ParametizedEvent<Message>) event).getParamObject();
        if (message != null) {
          //the newest cached id, read before this message is cached
          int messageId = conversationRepository.getLastCachedMessageID(message.getConversationId());

          //cache it first and bump up the unread count of the conversation
          conversationRepository.handleNewMessageFromZoom(message);

          //dispatch out the message received event now.
          eventBus.dispatchEvent(new ParametizedEvent<Message>(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, message));

          //check if the messageId returned by zoom is more than 1 past the one we have cached.
          //if so, that leaves a gap, so fetch that conversation right away to fill the gap.
          if (message != null) {
            final int msgId = message.getMessageId();
            // For example, with last cached id 5 and an incoming 8, ids 6 to 7 are fetched. An
            // incoming 6 fetches nothing.
            if (msgId > messageId + 1) {
              fetchConversation(message.getConversationId(), messageId + 1,
                  message.getMessageId() - 1, -1);
            }
          }
        }

        break;
      }

      case SYNC_CONVERSATIONS_COMPLETED:
        conversationsSynced = true;
        break;
    }
  }

  //GET A CONVERSATION
  @Override
  public void fetchConversation(String chaId, int begin) {
    // -1 leaves end and limit unset.
    fetchConversation(chaId, begin, -1, -1);
  }

  @Override
  public void fetchConversation(String chaId, int begin, int end, int limit) {
    List<String> chas = new ArrayList<>();
    chas.add(chaId);
    fetchConversations(chas, begin, end, limit);
  }

  @Override
  public synchronized void fetchConversations(List<String> chas, int begin, int end, int limit) {
    conversationRepository.getConversations(chas, begin, end, limit)
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(stringConversationMap -> onConversationsLoaded(stringConversationMap),
            throwable -> onConversationsFailed(throwable));
  }

  private void onConversationsLoaded(Map<String, Conversation> conversationMap) {
    eventBus.dispatchEvent(new ParametizedEvent<Map<String, Conversation>>(Event.Type.GET_CONVERSATIONS_COMPLETED, conversationMap));
  }

  private void onConversationsFailed(Throwable exception) {
    eventBus.dispatchEvent(new Event(Event.Type.GET_CONVERSATIONS_FAILED));
  }

  @Override
  public Observable<List<Long>> muteUser(long userGWFID) {
    // If the user is not found, -1 is passed on as the account id.
    return conversationRepository.muteUser(resolveMeldelixAccountId(userGWFID));
  }

  @Override
  public Observable<List<Long>> unmuteUser(long userGWFID) {
    return conversationRepository.unmuteUser(resolveMeldelixAccountId(userGWFID));
  }

  @Override
  public boolean isUserMuted(long userGWFID) {
    try {
      // Returns false when the id cannot be generated or the conversation is not cached.
      Conversation conversation = getConversation(ConversationUtils.generateConversationIdFromGWFID(userGWFID));
      if (conversation != null) {
        return conversation.isMuted();
      }
    } catch (UserNotFoundException exception) {
      exceptionLogger.caughtException(exception);
    }

    return false;
  }

  /**
   * Returns -1 when the user cannot be found, after logging the exception.
   */
  private long resolveMeldelixAccountId(long userGWFID) {
    try {
      return userCenter.getUser(userGWFID).getMeldelixAccountId();
    } catch (UserNotFoundException exception) {
      exceptionLogger.caughtException(exception);
    }
    return -1;
  }

  public Conversation getConversation(String conversationID) {
    return conversationRepository.getConversation(conversationID);
  }

  // ---- chat screen support ----

  /**
   * Set from the admin preferences screen; null means no override.
   */
  private volatile Boolean availableOverride = null;

  /**
   * Whether chats may run on conversations at all. Nothing in the app turns this off except the
   * admin preferences switch.
   */
  public boolean isAvailable() {
    Boolean override = availableOverride;
    return override == null || override;
  }

  public void setAvailableViaAdminPreferences(boolean available) {
    availableOverride = available;
  }

  /**
   * A game's chat runs on a conversation when conversations are available and the opponent uses
   * them in all games; otherwise it runs on the game's own chat messages.
   */
  public boolean isGameUsingZConv(long gameId) {
    if (!isAvailable()) {
      return false;
    }
    try {
      Game game = gameCenter.getGame(gameId);
      User opponent = userCenter.getUser(game.getOpponentId());
      return opponent.getChatFeatureState() == User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue();
    } catch (GameNotFoundException | UserNotFoundException exception) {
      return false;
    }
  }

  /** True when a conversation with that user is stored locally. */
  public boolean doesZConversationExistWithOpponent(User opponent) {
    if (opponent == null) {
      return false;
    }
    try {
      return getConversation(ConversationUtils.generateConversationIdFromGWFID(opponent.getUserId())) != null;
    } catch (UserNotFoundException exception) {
      return false;
    }
  }

  /** The oldest cached message id of the conversation, -1 when none is cached. */
  public int getFirstCachedMessageID(String conversationId) {
    return conversationRepository.getFirstCachedMessageID(conversationId);
  }

  /** The newest cached message id of the conversation, -1 when none is cached. */
  public int getLastCachedMessageId(String conversationId) {
    return conversationRepository.getLastCachedMessageID(conversationId);
  }

  /** The cached messages of the conversation, oldest first (deleted ones included). */
  public List<Message> getMessages(String conversationId) {
    return conversationRepository.getMessages(conversationId);
  }

  /**
   * Sends a text message, tagged with the game it was written in. The outcome comes as
   * SEND_CONVERSATION_MESSAGE_COMPLETED (with the new message) or SEND_CONVERSATION_MESSAGE_FAILED.
   */
  public void sendMessage(String conversationId, String text, long gameId) {
    send(conversationId, Message.STRING_TYPE_PLAIN_TEXT, text, null, gameId,
        Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED, Event.Type.SEND_CONVERSATION_MESSAGE_FAILED);
  }

  /**
   * Sends a sticker; its URL goes in the meta object under "url" (the key StickerMessage reads)
   * and the text stays empty. The outcome comes
   * as SEND_CONVERSATION_STICKER_COMPLETED or SEND_CONVERSATION_STICKER_FAILED.
   */
  public void sendSticker(String conversationId, String stickerUrl, long gameId) {
    send(conversationId, Message.STRING_TYPE_STICKER, "", stickerUrl, gameId,
        Event.Type.SEND_CONVERSATION_STICKER_COMPLETED, Event.Type.SEND_CONVERSATION_STICKER_FAILED);
  }

  /**
   * The message JSON the conversation service takes: {"text": ..., "meta": {"type": ...,
   * "WFGameID": ..., "url": sticker URL if any}}.
   */
  static String buildPayload(String type, String text, String stickerUrl, long gameId) throws JSONException {
    JSONObject meta = new JSONObject();
    meta.put("type", type);
    meta.put("WFGameID", gameId);
    if (stickerUrl != null) {
      meta.put("url", stickerUrl);
    }
    JSONObject message = new JSONObject();
    message.put("text", text != null ? text : "");
    message.put("meta", meta);
    return message.toString();
  }

  private void send(String conversationId, String type, String text, String stickerUrl, long gameId,
                    Event.Type completedType, Event.Type failedType) {
    String payload;
    try {
      payload = buildPayload(type, text, stickerUrl, gameId);
    } catch (JSONException exception) {
      exceptionLogger.caughtException(exception);
      eventBus.dispatchEvent(new Event(failedType));
      return;
    }
    conversationRepository.sendMessage(conversationId, payload)
        .subscribeOn(W2Schedulers.executorScheduler())
        .take(1)
        .subscribe(conversation -> eventBus.dispatchEvent(
                new ParametizedEvent<Message>(completedType, newestMessage(conversation))),
            throwable -> {
              exceptionLogger.caughtException(throwable);
              eventBus.dispatchEvent(new ParametizedEvent<Throwable>(failedType, throwable));
            });
  }

  /** The message with the highest id in the answer, which is the one just sent. */
  private static Message newestMessage(Conversation conversation) {
    Message newest = null;
    if (conversation != null && conversation.getMessages() != null) {
      for (Message message : conversation.getMessages()) {
        if (message != null && (newest == null || message.getMessageId() > newest.getMessageId())) {
          newest = message;
        }
      }
    }
    return newest;
  }

  /**
   * Ids of the conversation's messages the user deleted. Deleting only hides a message on this
   * device; the ids are kept in the user preferences under the conversation id.
   */
  public List<Integer> getDeletedMessageIDsForConversation(String conversationId) {
    List<Integer> ids = new ArrayList<>();
    JSONObject all = userCenter.getUserPreferences().getDeletedChatMessageIDs(false);
    if (all == null || conversationId == null) {
      return ids;
    }
    JSONArray array = all.optJSONArray(conversationId);
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        ids.add(array.optInt(i));
      }
    }
    return ids;
  }

  /** Hides one message of the conversation. Marking the same message twice keeps one entry. */
  public synchronized void markChatMessageDeleted(String conversationId, int messageId) {
    UserPreferences preferences = userCenter.getUserPreferences();
    JSONObject all = preferences.getDeletedChatMessageIDs(false);
    if (all == null) {
      all = new JSONObject();
    }
    try {
      JSONArray array = all.optJSONArray(conversationId);
      if (array == null) {
        array = new JSONArray();
      }
      for (int i = 0; i < array.length(); i++) {
        if (array.optInt(i) == messageId) {
          return;
        }
      }
      array.put(messageId);
      all.put(conversationId, array);
      preferences.saveDeletedChatMessageIDs(all, false);
    } catch (JSONException exception) {
      exceptionLogger.caughtException(exception);
    }
  }

  /** Hides every cached message of the conversation. */
  public synchronized void deleteAllMessages(String conversationId) {
    List<Integer> deleted = getDeletedMessageIDsForConversation(conversationId);
    for (Message message : getMessages(conversationId)) {
      if (message != null && !deleted.contains(message.getMessageId())) {
        markChatMessageDeleted(conversationId, message.getMessageId());
        deleted.add(message.getMessageId());
      }
    }
  }
}
