/*
 * Drives one chat screen through a list of ChatPanelData rows. setupGame picks the mode. Game chat
 * reads stored messages and rebuilds whenever the game observer reports a refresh. A conversation
 * is joined or reused and then filled by fetches whose results come back as event-bus events,
 * applied on the UI thread. Every change ends in rebuildList, which regenerates all rows and calls
 * refreshVisibility to recompute the invitation text and the send button; the bus and observer
 * registrations made in the constructor are removed in onDestroy.
 */
package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.conversation.data.StickerMessage;
import com.meldelix.words2.conversation.data.TextMessage;
import com.meldelix.words2.conversation.data.XpromoMessage;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.domain.MoveGameSimulation;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Presenter of the V2 chat screen (ChatFragmentV2). A chat runs either on the game's own chat
 * messages (GWF chat) or, when the opponent uses conversations, on a conversation shared by all
 * their games (Z conversation). This class builds the list of cells for either kind, sends text
 * and stickers, runs the stickers keyboard and its first-time tutorial, and answers the cells'
 * questions about their neighbours and their game (BaseChatPresenter.Interactor).
 */
public class ChatFragmentPresenter extends BaseFragmentPresenter<NewChatFragmentView>
        implements BaseChatPresenter.Interactor, EventBus.IEventHandler {

    /** How many game chat messages the GWF list shows. */
    private static final int GWF_MESSAGE_COUNT = 20;
    /** A date row goes before a message sent more than five minutes after the previous one. */
    private static final long DATE_ROW_GAP_MS = TimeUnit.MINUTES.toMillis(5);
    /** How many older conversation messages one scroll to the top asks for. */
    private static final int OLDER_MESSAGES_PAGE = 20;
    /** How long the GWF chat banner stays up. */
    private static final long GWF_BANNER_MS = 5000L;
    /** Rows from the top at which older messages start loading. */
    private static final int FETCH_OLDER_THRESHOLD = 3;

    /**
     * Only conversation events are subscribed; game chat updates arrive through gameObserver
     * instead.
     */
    private static final Event.Type[] EVENTS = {
            Event.Type.JOIN_CONVERSATION_COMPLETED,
            Event.Type.JOIN_CONVERSATION_FAILED,
            Event.Type.GET_CONVERSATIONS_COMPLETED,
            Event.Type.GET_CONVERSATIONS_FAILED,
            Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED,
            Event.Type.SEND_CONVERSATION_MESSAGE_FAILED,
            Event.Type.SEND_CONVERSATION_STICKER_COMPLETED,
            Event.Type.SEND_CONVERSATION_STICKER_FAILED,
            Event.Type.CONVERSATION_NEW_MSG_RECEIVED,
    };

    private final EventBus eventBus;
    private final Words2UserCenter userCenter;
    private final Words2Application application;
    private final IChatCenter chatCenter;
    private final StickersManager stickersManager;
    private final ConversationCenter conversationCenter;
    private final ILocalStorage localStorage;
    private final GameCenter gameCenter;
    private final ExceptionLogger exceptionLogger;
    private final Words2UXActivityNavigator activityNavigator;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final Words2ZTrackHelper trackHelper;
    private final Words2ZoomController zoomController;
    private final BlockUsersManager blockUsersManager;
    private final SecurityMenuDialogNavigator securityMenuNavigator;
    private final BrandedSoloPlayManager brandedSoloPlayManager;
    private final GameObservers gameObservers;
    private final GameRepository gameRepository;
    private final MoveRepository moveRepository;
    private final ChatMuteEOSConfig chatMuteConfig;

    /**
     * Set by the fragment; while it is null, avatar and stamp taps do nothing.
     */
    private ChatFragmentListener fragmentListener;

    /**
     * -1 means no game or opponent yet; most methods return early while gameId is not positive.
     */
    private long opponentId = -1L;
    private long gameId = -1L;
    private long opponentMeldelixId = -1L;
    /**
     * Derived from the opponent's account id in setupGame and cleared when the opponent changes;
     * while it is null, conversation builds return an empty list and fetches do nothing.
     */
    private String conversationId;
    private boolean isZConversation;

    /**
     * Whether the user can see the screen; read marks are sent only while it is true.
     */
    private boolean userVisible;
    private boolean progressAnimating;
    /**
     * Set when a text send starts and cleared only by onMessageSent or onMessageSendFailed; while
     * it is true, sendChat returns at once and the send button stays disabled, so a double tap
     * cannot send twice.
     */
    private boolean sendInProgress;
    /**
     * A closed channel blocks sending through canChat but still shows the messages.
     */
    private boolean chatChannelClosed;
    /**
     * While true, avatar taps, the back button and a second menu open are ignored; the dialog's
     * onDialogClosed clears it.
     */
    private boolean securityMenuShowing;
    /**
     * Set during each list build to whether the fetched messages outnumber the deleted ids; the
     * security menu uses it to disable its clear option.
     */
    private boolean hasMoreMessages;

    /**
     * conversationJoined and joiningConversation together keep joinConversation from starting a
     * second join while one is pending or already done.
     */
    private boolean conversationJoined;
    private boolean joiningConversation;
    /**
     * Atomic because fetches start on the UI thread while their outcome events may arrive
     * elsewhere; compareAndSet lets only one fetch run at a time.
     */
    private final AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    /**
     * Records whether the running fetch is for newer or older messages, so its completion can
     * decide whether to scroll to the bottom.
     */
    private FetchType fetchType = FetchType.LATEST;
    /**
     * Lowest message id cached so far; Integer.MAX_VALUE means none is known yet, which disables
     * paging to older messages.
     */
    private int oldestMessageId = Integer.MAX_VALUE;
    /**
     * Highest message id seen; newer fetches start one above it, so -1 fetches from id 0.
     */
    private int lastReadMessageId = -1;

    /**
     * Mirrors the view's keyboard state; the view reports changes through
     * setStickersKeyboardShowing.
     */
    private boolean stickersKeyboardShowing;
    private boolean stickersFTUEInitialized;
    /**
     * Decided in setupGame, but acted on only when the screen reports its tutorial views ready in
     * setStickersFTUEInitialized.
     */
    private boolean stickersFTUEPending;
    /**
     * True while the stickers tutorial runs; several taps advance or end it.
     */
    private boolean inStickersFTUE;

    /** The message whose game stamp is open; at most one at a time. */
    private BaseChatPresenter expandedPresenter;
    /**
     * Stamp texts keyed by game id and message time; cleared whenever the game or the message set
     * is reset, so each stamp is worked out at most once per setup.
     */
    private final Map<String, String> gameStampCache = new HashMap<>();

    private final IGameCenterObserver gameObserver = new SimpleGameCenterObserver() {
        @Override
        public void onRefresh(Set<Long> allUserMatchesGameIds, Set<Long> myTurnGameIdsUpdated, Set<Long> gameIdsWithNewMoves,
                              LongSparseArray<GameOverReason> gameOverReasons, Set<Long> gameIdsDeleted) {
            // Game chat messages arrive with the game refresh.
            if (!isZConversation && gameId > 0) {
                // The rebuild touches views, so it is posted to the UI thread; conversation chats
                // skip game refreshes because their messages come through events.
                UIUtils.runOnUIThread(() -> rebuildList(true));
            }
        }
    };

    @Inject
    public ChatFragmentPresenter(NewChatFragmentView view,
                                 EventBus eventBus,
                                 Words2UserCenter userCenter,
                                 Words2Application application,
                                 IChatCenter chatCenter,
                                 StickersManager stickersManager,
                                 ConversationCenter conversationCenter,
                                 ILocalStorage localStorage,
                                 GameCenter gameCenter,
                                 ExceptionLogger exceptionLogger,
                                 Words2UXActivityNavigator activityNavigator,
                                 CreateGameAgainstUserNavigator createGameNavigator,
                                 Words2ZTrackHelper trackHelper,
                                 Words2ZoomController zoomController,
                                 BlockUsersManager blockUsersManager,
                                 SecurityMenuDialogNavigator securityMenuNavigator,
                                 BrandedSoloPlayManager brandedSoloPlayManager,
                                 GameObservers gameObservers,
                                 GameRepository gameRepository,
                                 MoveRepository moveRepository,
                                 ChatMuteEOSConfig chatMuteConfig) {
        super(view);
        this.eventBus = eventBus;
        this.userCenter = userCenter;
        this.application = application;
        this.chatCenter = chatCenter;
        this.stickersManager = stickersManager;
        this.conversationCenter = conversationCenter;
        this.localStorage = localStorage;
        this.gameCenter = gameCenter;
        this.exceptionLogger = exceptionLogger;
        this.activityNavigator = activityNavigator;
        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;
        this.zoomController = zoomController;
        this.blockUsersManager = blockUsersManager;
        this.securityMenuNavigator = securityMenuNavigator;
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.gameObservers = gameObservers;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        this.chatMuteConfig = chatMuteConfig;

        // Registration happens in the constructor, so events can arrive before setupGame; the
        // handlers check isZConversation and conversationId for that reason.
        eventBus.registerEvent(EVENTS, this);
        gameObservers.addObserver(gameObserver);
    }

    @Override
    public void onDestroy() {
        // Both deregistrations are needed, or the bus and the observer list keep this presenter,
        // and through it the view, reachable after the screen is gone.
        eventBus.deregisterEvent(EVENTS, this);
        gameObservers.removeObserver(gameObserver);
        super.onDestroy();
    }

    // ------------------------------------------------------------------------------------------
    // Setup
    // ------------------------------------------------------------------------------------------

    public void setFragmentListener(ChatFragmentListener listener) {
        fragmentListener = listener;
    }

    public long getOpponentId() {
        return opponentId;
    }

    /**
     * Opens the chat with the opponent of the given game. Switching to another opponent clears
     * the list and the conversation state first.
     */
    public void setupGame(long newOpponentId, long newGameId) {
        // Compared before the field is overwritten. Opening another game with the same opponent
        // keeps the joined conversation and the fetch position, since one conversation covers all
        // games with that player.
        boolean isNewOpponent = newOpponentId != opponentId;
        opponentId = newOpponentId;
        gameId = newGameId;
        // Stamps depend on the game's moves, so they are dropped even when the opponent stays the
        // same.
        gameStampCache.clear();
        expandedPresenter = null;

        if (isNewOpponent) {
            resetChatState();
        }

        isZConversation = conversationCenter.isGameUsingZConv(gameId);
        updateHeader();

        if (isZConversation) {
            // Decided before the banner check: a pending tutorial suppresses the first-time
            // banner, so the two never show together.
            stickersFTUEPending = shouldStartStickersFTUE();
            boolean stickersAvailable = Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty();
            if (mFragmentView != null) {
                // The stickers button also hides while either player blocks the other.
                mFragmentView.setStickersIconVisibility(stickersAvailable && !isBlockingOrBlocked() ? View.VISIBLE : View.GONE);
                if (!userCenter.getUserPreferences().hasSeenZChatBanner() && !stickersFTUEPending) {
                    mFragmentView.showZChatBanner();
                    trackHelper.countChatBanner("zconvo_chat", "viewed");
                } else {
                    mFragmentView.setZChatBannerVisibility(View.GONE);
                }
            }
            try {
                // getUser throws when the opponent is not stored; the catch then shows the join
                // failure dialog and no join is started.
                opponentMeldelixId = userCenter.getUser(opponentId).getMeldelixAccountId();
                conversationId = ConversationUtils.generateConversationIdFromMeldelixID(opponentMeldelixId);
                joinConversation();
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
                if (mFragmentView != null) {
                    mFragmentView.showJoinFailDialog();
                }
            }
        } else {
            if (mFragmentView != null) {
                mFragmentView.setZChatBannerVisibility(View.GONE);
                mFragmentView.setStickersIconVisibility(View.GONE);
                // The GWF banner stays up for five seconds, then fades (as on the first chat
                // screen).
                mFragmentView.showGWFBanner();
                trackHelper.countChatBanner("gwf_chat", "viewed");
                // The delayed close checks the view again because the screen may have been torn
                // down during the five seconds.
                UIUtils.runOnUIThreadDelayed(() -> {
                    if (mFragmentView != null) {
                        mFragmentView.closeGWFBanner();
                        trackHelper.countChatBanner("gwf_chat", "closed");
                    }
                }, GWF_BANNER_MS);
            }
            // Game chat needs no join, so its list is built at once; the conversation path builds
            // only after joining.
            rebuildList(true);
        }
        refreshVisibility();
    }

    /**
     * Clears everything tied to the previous opponent's conversation; fetchInProgress is forced to
     * false so that a fetch still pending for the old conversation cannot block the new one.
     */
    private void resetChatState() {
        conversationJoined = false;
        joiningConversation = false;
        fetchInProgress.set(false);
        oldestMessageId = Integer.MAX_VALUE;
        lastReadMessageId = -1;
        conversationId = null;
        opponentMeldelixId = -1L;
        hasMoreMessages = false;
        if (mFragmentView != null) {
            mFragmentView.removeAllItems();
        }
    }

    private void updateHeader() {
        if (mFragmentView == null) {
            return;
        }
        try {
            User opponent = userCenter.getUser(opponentId);
            mFragmentView.updateHeader(opponent, opponent.getDisplayName());
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /** Called by the screen when it becomes visible or the game changed. */
    public void updateGame(boolean isUserVisibleHint) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
        userVisible = isUserVisibleHint;
        // Nothing can be shown before setupGame supplies a game id.
        if (gameId <= 0) {
            return;
        }
        // Game chat read marks need the server, so they are sent only when online and visible;
        // conversation read marks go through markLatestMessageRead instead.
        if (!isZConversation && userVisible && application.getConnectivityManager().isConnected()) {
            chatCenter.markChatMessagesRead(gameId);
        }
        rebuildList(true);
        refreshVisibility();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        if (isVisibleToUser && gameId > 0) {
            if (isZConversation) {
                // A conversation fetches newer messages and rebuilds when they arrive, while game
                // chat rebuilds from what is stored; either way the latest conversation message is
                // then marked read.
                fetchLatestMessages();
            } else {
                rebuildList(true);
            }
            markLatestMessageRead();
        } else if (!isVisibleToUser && mFragmentView != null) {
            // Leaving the screen closes the stickers keyboard, so it is not still open when the
            // user comes back.
            mFragmentView.hideStickersKeyboard();
        }
    }

    public void setChatChannelClosed(boolean isClosed) {
        chatChannelClosed = isClosed;
        refreshVisibility();
    }

    // ------------------------------------------------------------------------------------------
    // State questions
    // ------------------------------------------------------------------------------------------

    /** True when either player blocked the other; the chat is then read-only. */
    public boolean isBlockingOrBlocked() {
        return opponentId > 0 && blockUsersManager.isUserBlocked(opponentId);
    }

    private boolean isUserMuted() {
        // Muting counts only while the remote config switch is on; with it off, a muted opponent
        // chats as usual.
        return chatMuteConfig.isChatMuteEnabled() && conversationCenter.isUserMuted(opponentId);
    }

    /** A game still being played, and not against the Words coach. */
    private boolean isGameInPlay() {
        try {
            Game game = gameCenter.getGame(gameId);
            // The chat is disabled if either the creator or the opponent has the coach id, whoever
            // started the game.
            if (Words2Config.isWordsCoachId(game.getCreatedByUserId()) || Words2Config.isWordsCoachId(game.getOpponentId())) {
                return false;
            }
            // Only a game whose turn belongs to one of the players counts as in play; any other
            // state, or a missing game, returns false.
            return game.isYourTurn() || game.isTheirTurn();
        } catch (GameNotFoundException e) {
            return false;
        }
    }

    /** Whether the user may type: game in play, nobody blocked or muted, channel open. */
    public boolean canChat() {
        // Every send path and the send button go through this; all five conditions must hold.
        return gameId > 0 && !chatChannelClosed && !isBlockingOrBlocked() && !isUserMuted() && isGameInPlay();
    }

    private void refreshVisibility() {
        if (mFragmentView == null) {
            return;
        }
        // With no rows, or while muted or blocked, the invitation text shows in place of an empty
        // list.
        boolean empty = mFragmentView.getTotalItemCount() == 0;
        mFragmentView.setInvitationMessageVisibility(empty || isUserMuted() || isBlockingOrBlocked() ? View.VISIBLE : View.GONE);
        // The button needs typed text as well as permission; handleChatAfterTextChange keeps it in
        // step while the user types.
        mFragmentView.setSendButtonEnabled(canChat() && !sendInProgress && !mFragmentView.getTrimmedChatMessage().isEmpty());
    }

    // ------------------------------------------------------------------------------------------
    // List building
    // ------------------------------------------------------------------------------------------

    public void resetCurrentMessages() {
        // Forces every stamp to be worked out again; passing false keeps the scroll position
        // unless the list was already at the bottom.
        gameStampCache.clear();
        expandedPresenter = null;
        rebuildList(false);
    }

    public void resetExpandedPresenter() {
        expandedPresenter = null;
    }

    /**
     * Rebuilds every cell from storage, keeping the list at the bottom when it was there (or when
     * asked to scroll).
     */
    private void rebuildList(boolean scrollToBottom) {
        if (mFragmentView == null || gameId <= 0) {
            return;
        }
        List<ChatPanelData> panels = isZConversation ? buildPanelsForZConversation() : buildPanelsForGWFChat();
        // Read before the new presenters replace the old ones; afterwards the position would no
        // longer reflect where the user was.
        boolean atBottom = mFragmentView.isListAtBottom();
        mFragmentView.setPresenters(panels);
        mFragmentView.refreshUI(scrollToBottom || atBottom);
        refreshVisibility();
    }

    private List<ChatPanelData> buildPanelsForGWFChat() {
        List<ChatPanelData> panels = new ArrayList<>();
        try {
            // At most GWF_MESSAGE_COUNT messages are read and deleted ones are then skipped, so
            // the list can hold fewer than 20.
            List<ChatMessage> messages = chatCenter.getChatMessages(gameId, GWF_MESSAGE_COUNT);
            List<Long> deletedIds = chatCenter.getDeletedMessageIDsForGame(gameId);
            // True when more messages were fetched than there are deleted ids: 5 fetched and 2
            // deleted gives true, 3 and 3 gives false.
            hasMoreMessages = messages.size() > deletedIds.size();
            Date lastDate = null;
            for (ChatMessage message : messages) {
                // Deleted messages are skipped before the date check, so a hidden message never
                // produces a date row.
                if (deletedIds.contains(message.getChatMessageId())) {
                    continue;
                }
                Date date = message.getCreatedAt();
                // lastDate moves only when a date row is added, so the gap is measured from the
                // last date row. Messages at 10:00, 10:03 and 10:06 get date rows before 10:00 and
                // 10:06, although no two neighbours are more than five minutes apart.
                if (needsDateRow(date, lastDate)) {
                    panels.add(new ChatPanelData(ChatPanelType.DATE, date));
                    lastDate = date;
                }
                // Any sender other than the opponent is shown as the user's own message.
                ChatPanelType type = message.getUserId() != opponentId ? ChatPanelType.USER : ChatPanelType.OPPONENT;
                panels.add(new ChatPanelData(type, message.getMessage(), date, message.getGameId(), message.getChatMessageId()));
            }
        } catch (GameNotFoundException | UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
        return panels;
    }

    private List<ChatPanelData> buildPanelsForZConversation() {
        List<ChatPanelData> panels = new ArrayList<>();
        // Until the conversation id is known the list is empty rather than stale.
        if (conversationId == null) {
            return panels;
        }
        List<Message> messages = conversationCenter.getMessages(conversationId);
        List<Integer> deletedIds = conversationCenter.getDeletedMessageIDsForConversation(conversationId);
        // Same rule as for game chat: true when more messages are cached than there are deleted
        // ids.
        hasMoreMessages = messages.size() > deletedIds.size();
        Date lastDate = null;
        for (Message message : messages) {
            // Null entries are skipped along with deleted ones.
            if (message == null || deletedIds.contains(message.getMessageId())) {
                continue;
            }
            // Conversation messages carry epoch milliseconds; they become a Date so the same
            // date-row rule applies as for game chat.
            Date date = new Date(message.getCreationTimeMS());
            if (needsDateRow(date, lastDate)) {
                panels.add(new ChatPanelData(ChatPanelType.DATE, date));
                lastDate = date;
            }
            ChatPanelData panel = createPanelFromMessage(message, date);
            if (panel != null) {
                panels.add(panel);
            }
        }
        return panels;
    }

    /**
     * Static and package visible, so the rule can be used without a presenter. It is true for the
     * first message (no last date) and for a gap strictly above five minutes; messages exactly
     * 300000 ms apart get no new row.
     */
    static boolean needsDateRow(Date current, Date last) {
        return last == null || current.getTime() - last.getTime() > DATE_ROW_GAP_MS;
    }

    private ChatPanelData createPanelFromMessage(Message message, Date date) {
        // The sender is decided by account id here, whereas game chat compares user ids.
        ChatPanelType type = message.getUserMeldelixId() != opponentMeldelixId ? ChatPanelType.USER : ChatPanelType.OPPONENT;
        switch (message.getType()) {
            case Message.TYPE_PLAIN_TEXT:
                // Each cast relies on getType() agreeing with the message's class.
                return new ChatPanelData(type, ((TextMessage) message).getText(), null, date,
                        message.getConversationId(), message.getMessageId(), message.getGameId());
            case Message.TYPE_STICKER:
                return new ChatPanelData(type, null, ((StickerMessage) message).getStickerUrl(), date,
                        message.getConversationId(), message.getMessageId(), message.getGameId());
            case Message.TYPE_XPROMO:
                XpromoMessage xpromo = (XpromoMessage) message;
                // Cross-promotion rows always use the XPROMO type whoever sent them, and keep the
                // sender's account id in the data.
                return new ChatPanelData(ChatPanelType.XPROMO, xpromo.getText(), xpromo.getImageUrl(),
                        xpromo.getInstallLinkUrl(), date, message.getConversationId(), message.getMessageId(),
                        message.getGameId(), message.getUserMeldelixId());
            default:
                // A message of an unknown type still gets a row, with a fixed not-supported text,
                // so it is not silently dropped.
                return new ChatPanelData(type, application.getString(R.string.chat_message_not_supported), null, date,
                        message.getConversationId(), message.getMessageId(), message.getGameId());
        }
    }

    /** One cell per panel type; null for a panel the list cannot show. */
    public ChatRecyclerViewPresenter convertPanelDataToPresenter(ChatPanelData data) {
        if (data == null || data.getChatPanelType() == null) {
            // Missing data or a missing type gives null, as does any type not listed below.
            return null;
        }
        switch (data.getChatPanelType()) {
            case USER:
                return new YourChatPresenter(data, this);
            case OPPONENT:
                return new TheirChatPresenter(data, this);
            case DATE:
                // Date and typing rows get no interactor, so they cannot be tapped or deleted.
                return new DateTimePresenter(data);
            case TYPING:
                return new TypingPresenter(data);
            case XPROMO:
                return new XPromoPresenter(data, this);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Conversation (Z) fetching
    // ------------------------------------------------------------------------------------------

    /**
     * A conversation already stored is used as it is (its newer messages are fetched right after);
     * otherwise it is joined first. (The first chat screen also re-joined stored conversations
     * close to a server time-to-live; Words2Config has no such value.)
     */
    private void joinConversation() {
        // Without an account id no conversation id can exist, so this is handled as a failed join.
        if (opponentMeldelixId <= 0) {
            if (mFragmentView != null) {
                mFragmentView.showJoinFailDialog();
            }
            return;
        }
        if (conversationJoined || joiningConversation) {
            return;
        }
        // A locally stored conversation skips the server round trip; onConversationJoined then
        // fetches anything newer.
        if (conversationCenter.getConversation(conversationId) != null) {
            onConversationJoined();
            return;
        }
        // Set before the request, so a call made while the join is pending stops at the guard
        // above; the JOIN events clear it.
        joiningConversation = true;
        if (mFragmentView != null) {
            mFragmentView.showProgress();
        }
        conversationCenter.joinConversation(opponentMeldelixId);
    }

    private void onConversationJoined() {
        conversationJoined = true;
        joiningConversation = false;
        // Reset before the cache bounds are read, because updateOldestMessageId and
        // updateLastReadMessageId only move their values one way and must accept whatever the
        // cache holds.
        oldestMessageId = Integer.MAX_VALUE;
        lastReadMessageId = -1;
        // The list is first built from cached messages, so the user sees them while the fetch
        // runs.
        rebuildList(true);
        updateOldestMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
        updateLastReadMessageId(conversationCenter.getLastCachedMessageId(conversationId));
        fetchLatestMessages();
    }

    private void fetchLatestMessages() {
        if (!conversationJoined || conversationId == null) {
            return;
        }
        // compareAndSet tests and claims the single fetch slot in one step; a request made while a
        // fetch runs is dropped, not queued.
        if (fetchInProgress.compareAndSet(false, true)) {
            fetchType = FetchType.LATEST;
            // Asks for everything after the last seen id; with lastReadMessageId at -1 this starts
            // at 0, the whole conversation.
            conversationCenter.fetchConversation(conversationId, lastReadMessageId + 1);
        }
    }

    private void fetchOlderMessages() {
        // No paging before any id is known (MAX_VALUE) or once 0 is the oldest id, since nothing
        // lies below it.
        if (!conversationJoined || conversationId == null || oldestMessageId <= 0 || oldestMessageId == Integer.MAX_VALUE) {
            return;
        }
        if (fetchInProgress.compareAndSet(false, true)) {
            fetchType = FetchType.OLDER;
            // The page ends just below the oldest known id and covers at most OLDER_MESSAGES_PAGE
            // ids: oldest 45 asks for 25 to 44, and oldest 7 asks for 0 to 6.
            int end = oldestMessageId - 1;
            int begin = Math.max(0, end - OLDER_MESSAGES_PAGE + 1);
            conversationCenter.fetchConversation(conversationId, begin, end, OLDER_MESSAGES_PAGE);
        }
    }

    private boolean updateOldestMessageId(int messageId) {
        // Moves only downward and ignores negative ids, so a negative cache value changes nothing.
        if (messageId >= 0 && messageId < oldestMessageId) {
            oldestMessageId = messageId;
            return true;
        }
        return false;
    }

    private boolean updateLastReadMessageId(int messageId) {
        // Moves only upward, and each advance sends the new read mark, so a fetch that brings
        // nothing newer sends no mark.
        if (messageId > lastReadMessageId) {
            lastReadMessageId = messageId;
            markLatestMessageRead();
            return true;
        }
        return false;
    }

    private void markLatestMessageRead() {
        // Marks are sent only while the user can see the chat, so messages that arrive off screen
        // stay unread.
        if (isZConversation && userVisible && conversationId != null && lastReadMessageId >= 0) {
            conversationCenter.markConversationMessageRead(conversationId, lastReadMessageId);
        }
    }

    /** Loads older conversation messages once the list is scrolled near its top. */
    public void onChatScrolled() {
        if (mFragmentView == null || !isZConversation) {
            return;
        }
        // Paging starts once any of the first four rows (positions 0 to 3) is visible; repeated
        // scroll calls are dropped by fetchOlderMessages while a fetch runs.
        if (mFragmentView.getTotalItemCount() > 0 && mFragmentView.findFirstVisibleItemPosition() <= FETCH_OLDER_THRESHOLD) {
            fetchOlderMessages();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // The bus is app-wide, so a game chat screen ignores every conversation event.
        if (!isZConversation) {
            return;
        }
        // Only one fetch runs at a time, and its answer may not name this conversation (nothing
        // new), so any fetch outcome frees the next fetch.
        if (event.getEventType() == Event.Type.GET_CONVERSATIONS_COMPLETED
                || event.getEventType() == Event.Type.GET_CONVERSATIONS_FAILED) {
            fetchInProgress.set(false);
        }
        if (!concernsThisConversation(event)) {
            return;
        }
        switch (event.getEventType()) {
            case JOIN_CONVERSATION_COMPLETED:
                // Events may arrive off the UI thread, so every view change is posted to it.
                UIUtils.runOnUIThread(() -> {
                    hideProgressIfShown();
                    onConversationJoined();
                });
                break;
            case JOIN_CONVERSATION_FAILED:
                // The flags are cleared before the dialog shows, so a later joinConversation call
                // is not stopped by its guard.
                joiningConversation = false;
                conversationJoined = false;
                UIUtils.runOnUIThread(() -> {
                    hideProgressIfShown();
                    if (mFragmentView != null) {
                        mFragmentView.showJoinFailDialog();
                    }
                });
                break;
            case GET_CONVERSATIONS_COMPLETED:
            case CONVERSATION_NEW_MSG_RECEIVED:
                // Worked out before posting: the fetch slot is already free, so another fetch
                // could change fetchType before the posted block runs.
                boolean older = event.getEventType() == Event.Type.GET_CONVERSATIONS_COMPLETED && fetchType == FetchType.OLDER;
                UIUtils.runOnUIThread(() -> {
                    if (conversationId == null) {
                        return;
                    }
                    updateOldestMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
                    updateLastReadMessageId(conversationCenter.getLastCachedMessageId(conversationId));
                    // An older page keeps the scroll position unless the list was already at the
                    // bottom, while new messages scroll down.
                    rebuildList(!older);
                });
                break;
            // A failed fetch only frees the fetch slot, which happened above; the list stays as it
            // was.
            case GET_CONVERSATIONS_FAILED:
                break;
            case SEND_CONVERSATION_MESSAGE_COMPLETED:
            case SEND_CONVERSATION_STICKER_COMPLETED:
                // When the event carries the sent message, its id advances the read mark past the
                // user's own message, so the next fetch of newer messages starts after it.
                Object sent = event instanceof ParametizedEvent ? ((ParametizedEvent) event).getParamObject() : null;
                // Only a text send clears the input; a sticker send leaves any typed text in
                // place.
                boolean clearText = event.getEventType() == Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED;
                UIUtils.runOnUIThread(() -> {
                    if (sent instanceof Message) {
                        updateLastReadMessageId(((Message) sent).getMessageId());
                    }
                    onMessageSent(clearText);
                });
                break;
            case SEND_CONVERSATION_MESSAGE_FAILED:
            case SEND_CONVERSATION_STICKER_FAILED:
                UIUtils.runOnUIThread(this::onMessageSendFailed);
                break;
            default:
                break;
        }
    }

    /**
     * Conversation events are app-wide; those whose parameter names another conversation are
     * ignored. Events without a usable parameter are taken as concerning this chat.
     */
    private boolean concernsThisConversation(Event event) {
        // Events without a parameter, or arriving before a conversation id exists, are accepted,
        // so at worst they cause an extra rebuild.
        if (!(event instanceof ParametizedEvent) || conversationId == null) {
            return true;
        }
        Object param = ((ParametizedEvent) event).getParamObject();
        if (param instanceof com.meldelix.words2.conversation.data.Conversation) {
            return conversationId.equals(((com.meldelix.words2.conversation.data.Conversation) param).getConversationId());
        }
        if (param instanceof Message) {
            String id = ((Message) param).getConversationId();
            // A message without a conversation id is taken as belonging to this chat.
            return id == null || conversationId.equals(id);
        }
        if (param instanceof Map) {
            // A map parameter counts when it has this conversation's id as a key.
            return ((Map<?, ?>) param).containsKey(conversationId);
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------
    // Sending
    // ------------------------------------------------------------------------------------------

    public void sendChat() {
        // Returns without feedback while another send runs or chatting is not allowed.
        if (mFragmentView == null || gameId <= 0 || sendInProgress || !canChat()) {
            return;
        }
        // The trimmed text is what gets sent, so input of spaces only sends nothing.
        String text = mFragmentView.getTrimmedChatMessage();
        if (text.isEmpty()) {
            return;
        }
        // Claimed before either path starts, so a second tap during the send stops at the guard
        // above.
        sendInProgress = true;
        mFragmentView.setSendButtonEnabled(false);
        mFragmentView.showProgress();

        if (isZConversation) {
            // The conversation send completes through the SEND_CONVERSATION_MESSAGE events in
            // onEventDispatched, which clear sendInProgress.
            conversationCenter.sendMessage(conversationId, text, gameId);
            return;
        }
        try {
            chatCenter.sendChatMessage(text, gameId, new AppModelCallback<ChatMessage>() {
                @Override
                public void onComplete(ChatMessage result) {
                    onMessageSent(true);
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    onMessageSendFailed();
                }
            }, ThreadMode.UI_THREAD);
        } catch (GameNotFoundException | UserNotFoundException e) {
            // A game or user missing before the send counts as a failed send, which also clears
            // sendInProgress.
            exceptionLogger.caughtException(e);
            onMessageSendFailed();
        }
    }

    private void sendSticker(String stickerUrl) {
        if (!isZConversation || gameId <= 0 || conversationId == null || !canChat()) {
            return;
        }
        // A sticker tapped while offline is dropped without a message.
        if (!application.getConnectivityManager().isConnected()) {
            return;
        }
        // Sending a sticker ends the tutorial as its last step.
        if (inStickersFTUE) {
            endStickersFTUE();
            trackHelper.countStickersFTUE("step_4");
        }
        if (mFragmentView != null) {
            // Sticker sends do not set sendInProgress, unlike text sends.
            mFragmentView.showProgress();
        }
        conversationCenter.sendSticker(conversationId, stickerUrl, gameId);
        trackHelper.countStickerSent(stickerUrl);
    }

    private void onMessageSent(boolean clearText) {
        sendInProgress = false;
        hideProgressIfShown();
        if (mFragmentView != null && clearText) {
            // The text is cleared only after the send is confirmed, so a failed send keeps it for
            // another try.
            mFragmentView.setChatText("");
        }
        // Scrolls to the bottom so the user's own message is in view.
        rebuildList(true);
    }

    private void onMessageSendFailed() {
        sendInProgress = false;
        hideProgressIfShown();
        if (mFragmentView != null) {
            mFragmentView.showErrorMessage(application.getString(R.string.error_message_chat_view_message_send_failed_title),
                    application.getString(R.string.error_message_chat_view_message_send_failed_message));
        }
        // Enables the send button again, which sendChat disabled, if text and permission still
        // allow it.
        refreshVisibility();
    }

    private void hideProgressIfShown() {
        if (mFragmentView != null) {
            mFragmentView.hideProgress();
        }
    }

    public void setProgressAnimating(boolean animating) {
        progressAnimating = animating;
    }

    public boolean onEditorActionChatMessage(int actionId, KeyEvent keyEvent) {
        // A hardware Enter counts only on key down, so one press sends once rather than again on
        // key up.
        boolean enterPressed = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
            sendChat();
            return true;
        }
        return false;
    }

    public void handleChatAfterTextChange(Editable s) {
        if (mFragmentView == null) {
            return;
        }
        // Input of whitespace only keeps the button disabled, in line with the trim in sendChat.
        boolean hasText = s != null && s.toString().trim().length() > 0;
        mFragmentView.setSendButtonEnabled(hasText && canChat() && !sendInProgress);
    }

    public void onFocusChangeChatMessage() {
        if (mFragmentView != null && stickersKeyboardShowing) {
            mFragmentView.hideStickersKeyboard();
        }
    }

    public void onChatEditViewClicked() {
        if (mFragmentView == null) {
            return;
        }
        mFragmentView.hideStickersKeyboard();
        // Tapping the input closes the stickers keyboard and ends any running tutorial, and the
        // list scrolls to the newest message.
        mFragmentView.smoothScrollToBottom();
        if (inStickersFTUE) {
            endStickersFTUE();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Header, banners, navigation
    // ------------------------------------------------------------------------------------------

    public void onAvatarClicked() {
        // Avatar taps are ignored while the security menu is open.
        if (!securityMenuShowing && fragmentListener != null) {
            fragmentListener.onAvatarClicked(opponentId, gameId);
        }
    }

    public void onBackButtonClicked() {
        if (securityMenuShowing || mFragmentView == null) {
            return;
        }
        mFragmentView.hideSoftKeyboard();
        mFragmentView.hideStickersKeyboard();
        // The back action runs through the view's delayed handler once both keyboards are hidden.
        mFragmentView.onDelayedChatBackClicked();
    }

    public void onZChatBannerCloseClicked() {
        // Stored in the user's preferences, so setupGame does not show the banner again.
        userCenter.getUserPreferences().markZChatBannerSeen();
        trackHelper.countChatBanner("zconvo_chat", "closed");
        if (mFragmentView != null) {
            mFragmentView.closeZChatBanner();
        }
    }

    /** Starts a new game against the same opponent, in the user's default language. */
    public void rematchButtonClicked() {
        try {
            User you = userCenter.getUser();
            // The create type tells the game creation flow that this rematch came from the chat
            // screen.
            createGameNavigator.execute(CreateGameAgainstUserData.create(opponentId, GameCreateType.RematchChatScreen,
                    you.getSupportedDefaultGameLanguage(), "chat_rematch"));
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /** Opens the block / report / mute / clear menu about the opponent. */
    public void handleShowSecurityMenuDialog() {
        // A second open is ignored while the menu shows, and so is an unknown opponent.
        if (securityMenuShowing || opponentId <= 0) {
            return;
        }
        User opponent;
        try {
            opponent = userCenter.getUser(opponentId);
        } catch (UserNotFoundException e) {
            // With the opponent missing from storage, no menu opens and nothing is logged.
            return;
        }
        SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback callback =
                new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
                    @Override
                    public void onBlockSuccess() {
                        UIUtils.runOnUIThread(() -> refreshVisibility());
                    }

                    @Override
                    public void onMuteSuccess() {
                        // Muting rebuilds the list, which also refreshes the invitation text and
                        // the send button.
                        UIUtils.runOnUIThread(() -> rebuildList(true));
                    }

                    @Override
                    public void onUnmuteSuccess() {
                        UIUtils.runOnUIThread(() -> {
                            // Unmuting asks for newer messages and rebuilds from the cache at
                            // once, without waiting for the fetch.
                            fetchLatestMessages();
                            rebuildList(true);
                        });
                    }

                    @Override
                    public void onClearConversationSelected() {
                        clearAllMessages();
                    }

                    @Override
                    public void onDialogClosed() {
                        securityMenuShowing = false;
                        trackHelper.countFlowsSecurityMenu(false);
                    }
                };
        SecurityMenuDialogData data = SecurityMenuDialogData.builder()
                .fromChat(true)
                .opponentName(opponent.getName())
                .opponentId(opponentId)
                .showClearConversation(Words2Config.isDeleteAllMessagesEnabled())
                .disableClearConversation(!hasMoreMessages || (mFragmentView != null && mFragmentView.getTotalItemCount() == 0))
                .disableReportUser(brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentId))
                .disableBlockUser(blockUsersManager.isUserBlocked(opponentId))
                .showChatMute(chatMuteConfig.isChatMuteEnabled() && conversationCenter.doesZConversationExistWithOpponent(opponent))
                .titleText(application.getString(R.string.chat_security_menu_title))
                .callback(callback)
                .build();
        // Set before the dialog opens, so taps on the avatar and the back button are ignored at
        // once.
        securityMenuShowing = true;
        securityMenuNavigator.execute(data);
        trackHelper.countFlowsSecurityMenu(true);
    }

    /** Hides every message of this chat on this device. */
    private void clearAllMessages() {
        if (isZConversation) {
            if (conversationId != null) {
                // Either branch only changes stored marks, so the list must be rebuilt to show the
                // result.
                conversationCenter.deleteAllMessages(conversationId);
            }
        } else {
            chatCenter.deleteAllMessages(gameId);
        }
        UIUtils.runOnUIThread(() -> rebuildList(true));
    }

    // ------------------------------------------------------------------------------------------
    // Stickers keyboard and its tutorial
    // ------------------------------------------------------------------------------------------

    public android.graphics.drawable.Drawable[] getAllStickerKeyboardDrawables() {
        return stickersManager.getAllStickerKeyboardDrawables();
    }

    public boolean isStickerMapEmpty() {
        return stickersManager.isStickerMapEmpty();
    }

    public boolean isStickersKeyboardShowing() {
        return stickersKeyboardShowing;
    }

    public void setStickersKeyboardShowing(boolean showing) {
        stickersKeyboardShowing = showing;
    }

    public void onStickersButtonClicked() {
        if (mFragmentView == null) {
            return;
        }
        // The button toggles the stickers keyboard; the soft keyboard is closed first, so the two
        // never overlap.
        if (stickersKeyboardShowing) {
            mFragmentView.hideStickersKeyboard();
        } else {
            mFragmentView.hideSoftKeyboard();
            mFragmentView.showStickersKeyboard();
            // Opening the stickers keyboard during the tutorial moves it to its third step.
            if (inStickersFTUE) {
                trackHelper.countStickersFTUE("step_3");
                mFragmentView.updateStickersFTUEInstruction();
            }
        }
    }

    public void onStickerItemClicked(int position) {
        // The name for that position is passed on as the sticker URL; a position with no sticker
        // does nothing.
        String stickerUrl = stickersManager.getStickerNameFromPosition(position);
        if (stickerUrl != null) {
            sendSticker(stickerUrl);
        }
    }

    public boolean hasSeenStickersFTUE() {
        return userCenter.getUserPreferences().hasSeenStickersFTUE();
    }

    public void markStickersFTUESeen() {
        userCenter.getUserPreferences().markStickersFTUESeen();
    }

    public boolean isInStickersFTUE() {
        return inStickersFTUE;
    }

    /**
     * Called by the screen once the tutorial views are ready. The tutorial starts then, if this
     * chat qualified for it when the game was set up.
     */
    public void setStickersFTUEInitialized(boolean initialized) {
        stickersFTUEInitialized = initialized;
        // The tutorial starts at most once per pending flag: the flag is cleared here, and
        // inStickersFTUE blocks a restart.
        if (initialized && stickersFTUEPending && !inStickersFTUE && mFragmentView != null) {
            stickersFTUEPending = false;
            inStickersFTUE = true;
            mFragmentView.startStickersFTUE(this);
            trackHelper.countStickersFTUE("step_1");
        }
    }

    public void onStickersFTUEClose() {
        endStickersFTUE();
        trackHelper.countStickersFTUE("closed");
    }

    /** Forwards tutorial step tracking from the screen's animations. */
    public void countStickersFTUE(String step) {
        trackHelper.countStickersFTUE(step);
    }

    private void endStickersFTUE() {
        inStickersFTUE = false;
        stickersFTUEPending = false;
        // Every way out of the tutorial (close, tapping the input, sending a sticker) records it
        // as seen, and shouldStartStickersFTUE then never starts it again.
        markStickersFTUESeen();
        if (mFragmentView != null) {
            mFragmentView.clearFTUE();
        }
    }

    /** Stickers on, a sticker set loaded, tutorial not seen, and the game not over. */
    private boolean shouldStartStickersFTUE() {
        // The cheap checks come first; only if stickers are on, a sticker set is loaded and the
        // tutorial is unseen is the game looked up.
        if (!Words2Config.isStickersEnabled() || stickersManager.isStickerMapEmpty() || hasSeenStickersFTUE()) {
            return false;
        }
        try {
            // A game that cannot be found counts as over.
            return !gameCenter.getGame(gameId).isGameOver();
        } catch (GameNotFoundException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------------------------------
    // BaseChatPresenter.Interactor
    // ------------------------------------------------------------------------------------------

    private ChatRecyclerViewPresenter previousOf(BaseChatPresenter presenter) {
        if (mFragmentView == null) {
            return null;
        }
        int index = mFragmentView.getIndexOfPresenter(presenter);
        // Index 0, or a negative index for a presenter not in the list, has no previous row.
        return index > 0 ? mFragmentView.getPresenter(index - 1) : null;
    }

    @Override
    public boolean isPreviousItemSameType(BaseChatPresenter presenter) {
        ChatRecyclerViewPresenter previous = previousOf(presenter);
        return previous != null && previous.getChatPanelType() == presenter.getChatPanelType();
    }

    @Override
    public boolean isPreviousItemDateTime(BaseChatPresenter presenter) {
        ChatRecyclerViewPresenter previous = previousOf(presenter);
        return previous != null && previous.getChatPanelType() == ChatPanelType.DATE;
    }

    @Override
    public boolean canGoToGame(long gwfGameId) {
        // Ids of 0 or below never link; any other game must still be active in the games list.
        return gwfGameId > 0 && gameCenter.hasActiveGameInGamesList(gwfGameId);
    }

    /**
     * Describes the last move made before the message was sent ("You played WORD for 12 points",
     * "… swapped", or "no moves yet"). Cached per game and message time.
     */
    @Override
    public String getGameStampStringForGameId(long stampGameId, Date when, Context ctx) {
        // The key joins the game id and the message time; a missing time uses 0, so all undated
        // messages of a game share one stamp.
        String key = stampGameId + "|" + (when != null ? when.getTime() : 0L);
        String cached = gameStampCache.get(key);
        if (cached != null) {
            return cached;
        }

        long playerId = -1L;
        String playerName = "";
        Game game;
        long currentPlayerId;
        int latestIndex = -1;
        try {
            game = gameCenter.getGame(stampGameId);
            currentPlayerId = userCenter.getUserId();
            Move latestBefore = null;
            int index = 0;
            // The index of the chosen move is reused to pick its simulation below, so the move
            // list and the simulation list must be in the same order.
            for (Move move : moveRepository.getMoves(stampGameId)) {
                // Only moves created strictly before the message qualify; with no message time
                // none qualifies, and the stamp falls back to a no-moves text.
                if (when != null && move.getCreatedAt() != null && move.getCreatedAt().before(when)) {
                    latestBefore = move;
                    latestIndex = index;
                }
                index++;
            }
            if (latestBefore != null) {
                playerId = latestBefore.getUserId();
                // The user's own move uses the localized "you" text, and any other player's move
                // uses that player's display name.
                playerName = playerId == currentPlayerId
                        ? ctx.getString(R.string.chat_game_stamp_message_you)
                        : userCenter.getUser(playerId).getDisplayName();
            }
        } catch (Exception e) {
            // Any failure here, including an unknown mover, gives the plain no-moves text, which
            // is not cached.
            return ctx.getString(R.string.chat_game_stamp_message_no_moves_yet);
        }

        String word = null;
        int points = 0;
        try {
            List<MoveGameSimulation> simulations = moveRepository.getMovesForGameSimulation(stampGameId);
            // Bounds-checked, so a missing simulation leaves word null and the text falls back to
            // a no-moves wording.
            if (simulations != null && latestIndex >= 0 && latestIndex < simulations.size()) {
                MoveGameSimulation last = simulations.get(latestIndex);
                word = last.wordPlayed();
                points = last.points();
            }
        } catch (GameNotFoundException e) {
            word = null;
        }

        StringBuilder text = new StringBuilder();
        if (word != null && playerId != -1L) {
            // Swaps and passes use a template without points.
            if ("Swapped".equals(word) || "Passed".equals(word)) {
                text.append(ctx.getString(R.string.chat_game_stamp_message_swapped, playerName, word));
            } else {
                text.append(ctx.getString(R.string.chat_game_stamp_message_played, playerName, word, points));
            }
        } else if (game.getCreatedByUserId() == currentPlayerId) {
            text.append(ctx.getString(R.string.chat_game_stamp_message_no_moves_yet));
        } else {
            String creatorName = ctx.getString(R.string.chat_game_stamp_message_they);
            try {
                // If the creator is unknown, the generic "they" text stays.
                creatorName = userCenter.getUser(game.getCreatedByUserId()).getDisplayName();
            } catch (UserNotFoundException ignored) {
            }
            text.append(ctx.getString(R.string.chat_game_stamp_message_no_moves_yet_them, creatorName));
        }
        // The go-to-game hint is appended only while the game is still active in the games list.
        if (canGoToGame(stampGameId)) {
            text.append(ctx.getString(R.string.chat_game_stamp_message_goto_game));
        }
        String result = text.toString();
        gameStampCache.put(key, result);
        return result;
    }

    /** Opens the tapped message's stamp and closes the one open before. */
    @Override
    public void onChatItemClicked(BaseChatPresenter presenter) {
        // Checks isShowingGameStamp, so a stamp that is already closed is not reopened by this
        // toggle.
        if (expandedPresenter != null && expandedPresenter != presenter && expandedPresenter.isShowingGameStamp()) {
            expandedPresenter.toggleShowGameStamp();
        }
        presenter.toggleShowGameStamp();
        // Tapping the open stamp again closes it and clears the record.
        expandedPresenter = presenter.isShowingGameStamp() ? presenter : null;
    }

    /** Offers to delete the message (it is hidden on this device only). */
    @Override
    public void onChatItemLongClicked(BaseChatPresenter presenter) {
        // Any open stamp is closed first, so expandedPresenter never points at a removed cell.
        if (expandedPresenter != null && expandedPresenter.isShowingGameStamp()) {
            expandedPresenter.toggleShowGameStamp();
            expandedPresenter = null;
        }
        ChatPanelData data = presenter.getChatPanelData();
        if (data.isUsingZConversation()) {
            // The mark goes to the store matching how the message was loaded: conversation and
            // message ids, or game and game chat message ids.
            conversationCenter.markChatMessageDeleted(data.getZConversationId(), data.getZMessageId());
            trackHelper.countDeleteMessages("zconvo_chat", "deleted");
        } else {
            chatCenter.markChatMessageDeleted(data.getGWFGameId(), data.getGWFMessageId());
            trackHelper.countDeleteMessages("gwf_chat", "deleted");
        }
        if (mFragmentView == null) {
            return;
        }
        int index = mFragmentView.getIndexOfPresenter(presenter);
        ChatRecyclerViewPresenter previous = index > 0 ? mFragmentView.getPresenter(index - 1) : null;
        // A next row exists only when the index is valid and not the last one.
        ChatRecyclerViewPresenter next = index >= 0 && index + 1 < mFragmentView.getTotalItemCount() ? mFragmentView.getPresenter(index + 1) : null;
        // A date row left with no message under it goes too.
        boolean orphanDate = previous != null && previous.getChatPanelType() == ChatPanelType.DATE
                && (next == null || next.getChatPanelType() == ChatPanelType.DATE);
        // For rows DATE, message, DATE, deleting the message also removes the first DATE, and the
        // same happens when the message is the last row.
        if (orphanDate) {
            mFragmentView.removeItemAndPrevious(presenter);
        } else {
            mFragmentView.removeItem(presenter, mFragmentView.getTotalItemCount());
        }
        // Deleting the last message brings the invitation text back.
        refreshVisibility();
    }

    @Override
    public void onChatGameStampClicked(long gwfGameId) {
        // Checked again because the game may have left the games list since the stamp was drawn.
        if (fragmentListener != null && canGoToGame(gwfGameId)) {
            fragmentListener.onChatGameStampClicked(gwfGameId);
        }
    }

    /** Links are clickable only in chats with a branded solo-play bot. */
    @Override
    public boolean linksEnabled() {
        return brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentId);
    }
}
