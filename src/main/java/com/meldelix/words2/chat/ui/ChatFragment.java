package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Constants;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.chatmute.data.ChatMuteRepository;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.conversation.data.StickerMessage;
import com.meldelix.words2.conversation.data.TextMessage;
import com.meldelix.words2.conversation.data.XpromoMessage;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class ChatFragment extends Words2UXBaseFragment implements View.OnClickListener, View.OnKeyListener, ListView.OnScrollListener, TextView.OnEditorActionListener, EventBus.IEventHandler, ChatAdapter.ChatAdapterListener, ChatFragmentView, IGameCenterObserver{
    private final static String logTag = ChatFragment.class.getSimpleName();
    private float titleFontLarge = getContext().getResources().getInteger(R.integer.chat_header_name_font);
    private float titleFontSmall = getContext().getResources().getInteger(R.integer.chat_header_name_font_small);

    /**
     * Injected fields stay null until injectDependencies runs in onCreate, so no code that reads
     * them may run before that.
     */
    @Inject Words2Application application;
    @Inject Words2UXActivityNavigator activityNavigator;
    @Inject EventBus eventBus;
    @Inject ILocalStorage localStorage;
    @Inject BrandedSoloPlayManager brandedSoloPlayManager;
    @Inject IChatCenter chatCenter;
    @Inject StickersManager stickersManager;

    /**
     * Adapter over panelList, created in onCreateView; setupGame and updatePanels check it for
     * null because they can run before the view exists.
     */
    private ChatAdapter chatAdapter;
    /**
     * Set in onAttach from the host activity, or replaced later through setListener; onClick and
     * onChatGameStampClicked forward avatar and stamp taps to it.
     */
    private ChatFragmentListener listener;
    /**
     * Current game id, assigned only by setupGame; sendChatMessage and sendSticker refuse any
     * value of zero or below.
     */
    private long gameId;
    @Inject
    ChatMuteRepository chatMuteRepository;
    @Inject
    ChatMuteEOSConfig chatMuteConfig;
    @Inject
    ConfirmationDialogNavigator confirmationDialogNavigator;
    /**
     * True when the last build read more messages than there are deleted ids; the security menu's
     * clear flag and the Z chat banner in setupGame read it.
     */
    private boolean hasMoreMessages;
    /**
     * Starts true and only changes in setUserVisibleHint once a view exists; while false,
     * onEventDispatched stops after its first switch and the GWF build does not mark messages
     * read.
     */
    private boolean userVisible = true;
    @Inject
    Words2UserCenter userCenter;
    protected HeaderWithBack header;
    private Button sendButton;
    private EditText messageEditText;
    private ListView chatListView;
    private TextView invitationMessageView;
    private TextView viewUnavailableView;
    private TextView safetyMessageView;
    private View chatFooterView;
    private Animation pullUpAnimation;
    private Animation pushOutAnimation;
    /**
     * True while pushOutAnimation runs, so hideLoading does not start the same animation a second
     * time.
     */
    private boolean hidingLoading;
    private ViewGroup loadingLayout;
    private Words2ProgressView progressView;
    /**
     * Mirrors the last setBlockedOverlay call; setupGame leaves the sticker button alone while the
     * overlay is up.
     */
    private boolean blockedOverlayShown;
    /**
     * chatBannerEnabled is recalculated in shouldShowSafetyMessage only until chatBannerViewed
     * turns true; from then on the banner keeps its state for this fragment.
     */
    private boolean chatBannerViewed;
    private boolean chatBannerEnabled;
    private FrameLayout rematchButtonContainer;
    private Button rematchButton;
    private LinearLayout stickersContainer;
    private ImageView stickerButton;
    private boolean stickersKeyboardShowing;
    private GridView stickersGridView;
    private ViewGroup zChatBannerLayout;
    private TextView zChatBannerText;
    private View zChatBannerClose;
    private View gwfBanner;
    /**
     * A single instance is added and later removed, so the contains and remove calls in the typing
     * panel methods find the same object in panelList.
     */
    ChatPanelData typingPanelData = new ChatPanelData(ChatPanelType.TYPING);
    /**
     * Date separator that addOrRefreshTypingPanel added with the typing row, or null;
     * removeTypingPanel removes it together with the typing row.
     */
    ChatPanelData typingDatePanel = null;
    private View stickersFtueLayout;
    private View stickersFtueClose;
    /**
     * Parallel to stickerFtueScales: entry i of the scales is the scale that showStickersFtueStep
     * animates view i to. Index 0 is the FTUE layout itself and the last entry is the closing
     * text.
     */
    private View[] stickerFtueViews;
    private float[] stickerFtueScales;
    private View stickersFtueInstructionLayout;
    private TextView stickersFtueInstructionText;
    private View stickersFtueInstructionArrow;
    private View stickersFtueInstructionClose;
    /**
     * Time of the last DATE row that was added; both list builders and addOrRefreshTypingPanel
     * compare against it to decide whether a new separator is due.
     */
    Date lastPanelDate = null;
    /**
     * Set in onResume; onPause reports the time spent in the chat screen as the difference from
     * this value.
     */
    private long resumeTimeMillis;
    private String conversationId;
    /**
     * Lowest Z message id known; Integer.MAX_VALUE means none yet, and updateOldestMessageId only
     * ever lowers it.
     */
    private int oldestMessageId;
    /**
     * Highest Z message id seen and marked read; -1 means none, and updateLastReadMessageId only
     * ever raises it.
     */
    private int lastReadMessageId;
    /**
     * opponentMeldelixId identifies the opponent in Z conversations and typing events, while
     * opponentUserId is the game-side user id used for the header, blocking and muting.
     */
    private long opponentMeldelixId;
    private long opponentUserId;
    private boolean isZConversation = false;
    /**
     * Set just before each fetch, so the CONVERSATION_FETCHED handler knows whether it answers an
     * OLDER page request or a LATEST one.
     */
    private FetchType fetchType;
    /**
     * joiningConversation is true between the join request and its result event;
     * conversationJoined then gates fetchLatestMessages and the rejoin in setUserVisibleHint.
     */
    private boolean joiningConversation = false;
    private boolean conversationJoined;
    /**
     * Final list that the adapter reads directly; the code here clears, refills or edits it only
     * on the UI thread and then calls notifyDataSetChanged.
     */
    private final List<ChatPanelData> panelList = new ArrayList<>();
    /**
     * Set after a rebuild or once the list is scrolled near its end, and cleared when an older
     * page is requested, so one upward scroll asks for one page.
     */
    private boolean canFetchOlderMessages;

    /**
     * Time of the last typing-start signal, used by sendTypingIndicator to limit how often it
     * sends.
     */
    private long lastTypingSentMillis;


    /**
     * Created in onCreate on the main thread; it runs typingTimeoutRunnable.
     */
    Handler typingHandler;
    /**
     * gwfBannerPending is set by setupGame for non-Z games and consumed on CHAT_OPENED.
     * stickersFtueReady means setupStickersFtue has bound every FTUE view. stickersFtueActive is
     * true while the FTUE runs. stickersFtuePending means setupGame decided the FTUE should start
     * on the next CHAT_OPENED.
     */
    private boolean gwfBannerPending =false;
    private boolean stickersFtueReady=false;
    private boolean stickersFtueActive=false;
    private boolean stickersFtuePending=false;
    private SecurityMenuDialogPresenter securityMenuPresenter;

    @Inject ExceptionLogger exceptionLogger;
    @Inject GameCenter gameCenter;
    @Inject CreateGameAgainstUserNavigator createGameNavigator;
    @Inject GameObservers gameObservers;
    @Inject ConversationCenter conversationCenter;
    @Inject BlockChatManager blockChatManager;
    @Inject SecurityMenuDialogPresenterFactory securityMenuPresenterFactory;
    private boolean securityMenuShowing = false;
    /**
     * Makes the next buildListForZConversations skip its unchanged-cache shortcut; deletions set
     * it because that shortcut compares only the count and creation times.
     */
    private boolean forceRebuildList;

    /**
     * compareAndSet lets only one fetch start at a time; onEventDispatched releases it when a
     * fetch result or failure event arrives.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    /**
     * Turns false once an older-page fetch brings nothing below oldestMessageId, which stops
     * fetchOlderMessagesIfNeeded for good.
     */
    private boolean hasOlderMessages = true;

    /**
     * deleteInProgress locks long-press deletion and blocks buildList. deleteConfirmed lets a
     * dialog's dismiss listener tell a confirmed choice from a cancel.
     */
    private boolean deleteInProgress;
    private boolean deleteConfirmed;

    private View overlayView;
    private View channelClosedView;
    /**
     * The runnable re-posts itself on pollingHandler; both are created once in startPolling and
     * reused.
     */
    private Runnable pollingRunnable;
    private Handler pollingHandler;
    private View securityMenuBar;
    /**
     * Set when a text or sticker send starts and cleared by allowFurtherMessages, so taps made
     * while a send is pending send nothing.
     */
    private boolean sendInProgress;
    /**
     * Message list from the last Z build; buildListForZConversations compares it with the current
     * list to skip rebuilds. Null forces a rebuild.
     */
    private List<Message> cachedZMessages;

    /**
     * Result handler for non-Z sends through chatCenter.sendChatMessage, which receives it with
     * ThreadMode.UI_THREAD; Z sends report their results as events instead.
     */
    private final AppModelCallback<ChatMessage> sendMessageCallback = new AppModelCallback<ChatMessage>() {
        @Override
        public void onComplete(ChatMessage message) {
            // The new message is marked read before the list rebuild; a not-found error is
            // swallowed, so success handling still runs.
            try {
                chatCenter.markChatMessageRead(message);
            } catch (ChatMessageNotFoundException ex) {
                // no-op
            }
            onChatMessageSentSuccess(true);
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String s) {
            String message;
            String title;
            // Only NoConnection gets the connection text, which includes the application name; any
            // other error code gets the generic send-failed text.
            if (errorCode == AppModelErrorCode.NoConnection) {
                title = getSafeString(R.string.error_message_internet_connection_required_title);
                message = getSafeString(R.string.error_message_internet_connection_required_chat, application.getApplicationName());
            } else {
                title = getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                message = getSafeString(R.string.error_message_chat_view_message_send_failed_message);
            }
            onChatMessageSentFail(title, message);
        }
    };
    /**
     * Posted by addOrRefreshTypingPanel and pushed back on every typing event, so the typing row
     * goes away once the opponent has been silent for the configured timeout.
     */
    private Runnable typingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            removeTypingPanel();
        }
    };

    static {
        // When DexBridge reports the named SDK enabled, the class initializer times
        // safedkStaticInit with StartTimeStats; otherwise it only logs.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/ChatFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/chat/ui/ChatFragment;-><clinit>()V");
            safedkStaticInit();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/chat/ui/ChatFragment;-><clinit>()V");
        }
    }

    /**
     * Z chats identify the closed chat by conversationId and other chats by gameId. onPause,
     * onDestroy and setUserVisibleHint(false) all call this.
     */
    private void notifyChatClosed() {
        if (isZConversation) {
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CHAT_CLOSED, conversationId));
        } else {
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CHAT_CLOSED, gameId));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the userCenter and application checks below, which read injected
        // fields.
        injectDependencies();

        if (!userCenter.hasUser()) {
            // On phones a missing user is fatal; on tablets it is only reported
            if (!application.isTablet()) {
                throw new IllegalStateException("Must have current user to show Chat Activity");
            }
            application.caughtException(new Throwable("Chat fragment needs a user. On tablet so catching exception."));
        }

        // Puts the conversation fields at their sentinels before any registered event can arrive.
        resetChatState();

        // All of these stay registered from creation until onDestroy removes the handler in one
        // call. ZOOM_AVAILABILITY_CHANGED is instead added and removed per resume.
        eventBus.registerEvent(Event.Type.CHAT_MESSAGE_SENT, this);
        eventBus.registerEvent(Event.Type.CHAT_MESSAGE_SEND_FAILED, this);
        eventBus.registerEvent(Event.Type.STICKER_MESSAGE_SENT, this);
        eventBus.registerEvent(Event.Type.STICKER_MESSAGE_SEND_FAILED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_JOINED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_JOIN_FAILED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_FETCHED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_FETCH_FAILED, this);
        eventBus.registerEvent(Event.Type.CONFIGURATION_CHANGED, this);
        eventBus.registerEvent(Event.Type.TYPING_STARTED, this);
        eventBus.registerEvent(Event.Type.TYPING_STOPPED, this);
        eventBus.registerEvent(Event.Type.CHAT_OPENED, this);
        eventBus.registerEvent(Event.Type.CHAT_CLOSED, this);
        eventBus.registerEvent(Event.Type.USER_MUTED, this);
        eventBus.registerEvent(Event.Type.CHAT_MUTE_FAILED, this);
        eventBus.registerEvent(Event.Type.USER_UNMUTED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_UPDATED, this);

        typingHandler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sends CHAT_CLOSED before the handler is deregistered, using the ids still held.
        notifyChatClosed();

        eventBus.deregisterHandler(this);
    }

    private void injectDependencies() {
        W2ComponentProvider.get().newChatDxComponent(new ChatDxModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_chat, container, false);
        // Root clicks also reach onClick, which acts only on the ids it checks.
        returnView.setOnClickListener(this);

        invitationMessageView = (TextView) returnView.findViewById(R.id.chat_invitation_message);
        invitationMessageView.setVisibility(View.VISIBLE);
        safetyMessageView = (TextView) returnView.findViewById(R.id.chat_safety_message);
        viewUnavailableView = (TextView) returnView.findViewById(R.id.chat_view_unavailable);
        sendButton = (Button) returnView.findViewById(R.id.chat_view_send);
        sendButton.setOnClickListener(this);
        // Stays disabled until the text watcher sees text, so an empty field cannot be sent.
        sendButton.setEnabled(false);
        chatFooterView = returnView.findViewById(R.id.chat_view_footer_chat);
        rematchButtonContainer = (FrameLayout) returnView.findViewById(R.id.chat_rematch_button);
        rematchButton = (Button) returnView.findViewById(R.id.rematch_button);
        loadingLayout = (ViewGroup) returnView.findViewById(R.id.layout_chat_loading);
        progressView = (Words2ProgressView) returnView.findViewById(R.id.progressbar_chat_loading);
        pullUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pull_up_from_bottom);
        pushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_out_to_bottom);
        // hidingLoading brackets the push-out animation; views are hidden only at its end so the
        // slide stays visible.
        pushOutAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hidingLoading = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);

                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                hidingLoading = false;
            }
        });
        messageEditText = (EditText)chatFooterView.findViewById(R.id.chat_view_message);
        messageEditText.setOnEditorActionListener(this);
        messageEditText.setOnClickListener(this);
        // Enter pressed in the field appends a newline and consumes the key, so a hardware Enter
        // does not send from here.
        messageEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    messageEditText.append("\n");
                    return true;
                }
                return false;
            }
        });
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // During the FTUE the sticker keyboard is part of the walkthrough, so focus
                // changes must not close it.
                if (!stickersFtueActive) {
                    hideStickersKeyboard();
                }
            }
        });
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit enables or disables send and reports typing: any text sends a
                // throttled start signal, and an emptied field sends a stop signal.
                sendButton.setEnabled(editable.length() > 0);
                if (editable.length()>0) {
                    sendTypingIndicator();
                } else if (editable.length()==0) {
                    sendStopTypingIndicator();
                }
            }
        });
        // cachedZMessages is reset here so the first Z build after the view is recreated always
        // rebuilds.
        chatAdapter = new ChatAdapter(getActivity(), panelList, this);
        cachedZMessages = null;
        chatListView = (ListView) returnView.findViewById(R.id.chat_view_list);
        chatListView.setDividerHeight(0);
        // Stacking from the bottom keeps the newest rows, which are appended last, next to the
        // input footer.
        chatListView.setStackFromBottom(true);
        chatListView.setFocusable(false);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnScrollListener(this);

        updateChatVisibility();

        header = (HeaderWithBack) returnView.findViewById(R.id.chatheader);

        // Phones use the small header; tablets set an explicit height and their own back icon.
        if (!application.isTablet()) {
            header.setHeaderSmall();
        } else {
            header.setHeaderHeight(Words2UXMetrics.TABLET_HEADER_HEIGHT + Words2UXMetrics.HEADER_PADDING);
            header.setBackButtonResource(R.drawable.icon_back_states);
        }

        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.VISIBLE);
        // The close button shows the settings icon when chat mute is enabled and the "more" icon
        // otherwise; either one opens the security menu.
        header.setCloseButtonResource(chatMuteConfig.isChatMuteEnabled() ? R.drawable.icon_settings_chat_states : R.drawable.icon_more_states);
        header.setOnClickListener(this);

        customizeHeader();

        // Runs before the setup calls below because setupRematchButton reads opponentUserId, which
        // updateGame(false) assigns.
        if(gameCenter.hasCurrentGame()) {
            try {
                updateGame(false);
            } catch (ModelObjectNotFoundException e) {
                application.caughtException(e);
            }
        }
        setupRematchButton(returnView);
        setupStickersKeyboard(returnView);
        setupZChatBanner(returnView);
        setupGwfBanner(returnView);
        setupStickersFtue(returnView);

        securityMenuBar = returnView.findViewById(R.id.tablet_security_menu_bar);
        securityMenuBar.setOnClickListener(this);

        overlayView = returnView.findViewById(R.id.chat_overlay);
        channelClosedView = returnView.findViewById(R.id.chat_channel_closed);
        // A block in either direction covers the chat with the overlay and keeps the soft keyboard
        // hidden.
        if(userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
            setBlockedOverlay(true);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return returnView;
    }

    /**
     * Rematch data is built once from opponentUserId at view creation and reused by every tap;
     * without a current user the button gets no click listener.
     */
    private void setupRematchButton(View view) {
        User youUser;
        GameLanguage gameLanguage;
        try {
            youUser = userCenter.getUser();
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(new Exception("User(you) not found!"));
            return;
        }
        gameLanguage = youUser.getSupportedDefaultGameLanguage();
        final CreateGameAgainstUserData rematchData = CreateGameAgainstUserData.create(opponentUserId, GameCreateType.RematchChatScreen, gameLanguage, "chat_rematch");
        rematchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGameNavigator.execute(rematchData);
            }
        });
    }

    /**
     * The sticker button starts hidden; setupGame shows it for Z games when stickers are enabled
     * and available.
     */
    private void setupStickersKeyboard(View returnView) {
        stickerButton = (ImageView) returnView.findViewById(R.id.button_sticker);
        stickerButton.setVisibility(View.GONE);
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!stickersKeyboardShowing) {
                    Words2ZTrackHelper.getInstance().countStickersKeyboardClicked();
                    openStickersKeyboard();
                } else {
                    hideStickersKeyboard();
                }
            }
        });

        stickersGridView = (GridView)returnView.findViewById(R.id.view_stickers_keyboard);
        stickersContainer = (LinearLayout)returnView.findViewById(R.id.view_stickers_container);
        stickersContainer.setVisibility(View.GONE);

        updateStickersKeyboard();
        stickersKeyboardShowing = false;
    }

    @Override
    public void updateStickersKeyboard() {
        if (stickersGridView != null) {
            // Posted so the adapter is rebuilt on the UI thread after pending layout work, from
            // whatever drawables stickersManager holds at that moment.
            stickersGridView.post(() -> populateStickersKeyboard());
        }
    }

    private void populateStickersKeyboard() {
        // Grid positions follow the order of getAllStickerKeyboardDrawables, and
        // getStickerNameFromPosition maps a tapped position back to a sticker name.
        StickersKeyboardAdapter keyboardAdapter = new StickersKeyboardAdapter(getContext(), stickersManager.getAllStickerKeyboardDrawables());
        stickersGridView.setAdapter(keyboardAdapter);
        stickersGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while a send is pending. sendSticker sets the flag when it
                // sends, and allowFurtherMessages clears it.
                if (!sendInProgress) {
                    sendSticker(stickersManager.getStickerNameFromPosition(position));
                }
            }
        });
    }

    /**
     * The banner starts hidden; setupGame shows it for Z games, and closing it marks it seen so
     * later setupGame calls skip it.
     */
    private void setupZChatBanner(View returnView) {
        zChatBannerLayout = (ViewGroup) returnView.findViewById(R.id.z_chat_banner_layout);
        zChatBannerLayout.setVisibility(View.GONE);
        zChatBannerText = (TextView) returnView.findViewById(R.id.z_chat_banner_text);
        // Landscape gets its own text size; updateChatBannerTextSize applies the same size when
        // the banner is visible.
        if (application.isLandscape()) {
            zChatBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }
        zChatBannerClose = returnView.findViewById(R.id.z_chat_banner_close);
        zChatBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zChatBannerLayout.animate().alpha(0f).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        zChatBannerLayout.setVisibility(View.GONE);
                        Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "closed");
                    }
                }).start();
                userCenter.getUserPreferences().markZChatBannerSeen();
            }
        });
    }

    private void setupGwfBanner(View returnView) {
        gwfBanner = returnView.findViewById(R.id.gwf_banner);
        gwfBanner.setVisibility(View.GONE);
    }

    /**
     * Shows the banner at once, starts a 500 ms fade after 5000 ms, and hides it when the fade
     * ends.
     */
    private void showGwfBanner() {
        if (this.gwfBanner != null) {
            Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "viewed");
            this.gwfBanner.setVisibility(View.VISIBLE);

            this.gwfBanner.animate().setStartDelay(5000).setDuration(500).alpha(0f).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    gwfBanner.setVisibility(View.GONE);
                    Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "closed");
                }
            }).start();
        }
    }

    /**
     * Leaves stickersFtueReady false when stickers are off or the FTUE was seen, so the FTUE never
     * starts. The disabling resource flag marks it seen so later checks agree.
     */
    private void setupStickersFtue(View returnView) {
        if (!Words2Config.isStickersEnabled() || userCenter.getUserPreferences().hasSeenStickersFTUE()) {
            return;
        }

        if (getResources().getBoolean(R.bool.chat_ftues_disabled)) {
            userCenter.getUserPreferences().markStickersFTUESeen();
            return;
        }

        stickersFtueLayout = returnView.findViewById(R.id.stickers_ftue_layout);
        stickersFtueClose = returnView.findViewById(R.id.stickers_ftue_layout_close);
        stickersFtueClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endStickersFtue();
                Words2ZTrackHelper.getInstance().countStickersFTUE("closed");
            }
        });
        stickerFtueViews = new View[] {
                stickersFtueLayout,
                returnView.findViewById(R.id.stickers_ftue_text_introducing),
                returnView.findViewById(R.id.stickers_ftue_image_center),
                returnView.findViewById(R.id.stickers_ftue_image_left),
                returnView.findViewById(R.id.stickers_ftue_image_right),
                returnView.findViewById(R.id.stickers_ftue_text_now)
        };
        // Matches stickerFtueViews by index: for example the center image (index 2) grows to 1.6
        // and the side images to 1.2.
        stickerFtueScales = new float[] {1, 1, 1.6f, 1.2f, 1.2f, 1};
        stickersFtueInstructionLayout = returnView.findViewById(R.id.stickers_ftue_instruction_layout);
        stickersFtueInstructionText = (TextView) returnView.findViewById(R.id.stickers_ftue_instruction_text);
        stickersFtueInstructionClose = returnView.findViewById(R.id.stickers_ftue_instruction_close);
        stickersFtueInstructionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endStickersFtue();
                Words2ZTrackHelper.getInstance().countStickersFTUE("closed");

            }
        });
        stickersFtueInstructionArrow = returnView.findViewById(R.id.stickers_ftue_instruction_arrow);
        // Set only after every FTUE view is bound; setupGame and the CHAT_OPENED handler both
        // require it before starting.
        stickersFtueReady = true;
    }

    /**
     * Disables the message field so the soft keyboard cannot cover the walkthrough, then starts
     * the step chain at view 0. The last view is faded in here on its own delay, outside that
     * chain.
     */
    private void startStickersFtue() {
        stickersFtueActive = true;
        // Disable Keyboard
        messageEditText.setFocusable(false);
        messageEditText.setEnabled(false);
        messageEditText.setOnClickListener(null);

        showStickersFtueStep(0);
        stickerFtueViews[stickerFtueViews.length-1].setVisibility(View.VISIBLE);
        stickerFtueViews[stickerFtueViews.length-1].animate().alpha(1f).setStartDelay(400).setDuration(400).start();
        header.setAvatarVisibility(View.GONE);

        stickersFtueClose.animate()
                .alpha(1)
                .setDuration(400)
                .setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        stickersFtueClose.setVisibility(View.VISIBLE);
                    }
                })
                .start();

        Words2ZTrackHelper.getInstance().countStickersFTUE("step_1");
    }

    /**
     * Each step's end starts the next, so views 0 to 4 animate one after another. With six views
     * the chain stops at step 4, because 4 < 6 - 2 is false, and then moves on to the instruction.
     * Checking stickersFtueActive lets endStickersFtue break the chain.
     */
    private void showStickersFtueStep(final int step) {
        W2AnimationUtils.SimpleAnimatorListener ftueAnimatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                stickerFtueViews[step].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!stickersFtueActive) {
                    return;
                }
                if (step < stickerFtueViews.length - 2) {
                    showStickersFtueStep(step + 1);
                } else {
                    fadeOutFtueViews();
                    showFtueInstructionLayout();
                    Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
                }
            }
        };
        stickerFtueViews[step].animate()
                .alpha(1)
                .scaleX(stickerFtueScales[step])
                .scaleY(stickerFtueScales[step])
                .setInterpolator(new OvershootInterpolator())
                .setDuration(400)
                .setListener(ftueAnimatorListener)
                .start();
    }

    /**
     * Starts at index 1 so the FTUE layout itself stays visible, because showFtueInstructionLayout
     * moves it next.
     */
    private void fadeOutFtueViews() {
        for (int i = 1; i < stickerFtueViews.length; i++) {
            stickerFtueViews[i].animate().alpha(0).setStartDelay(1000).setDuration(400).setListener(null).start();
        }
    }

    /**
     * After 1400 ms the layout slides up by the footer height, and only when that move ends do the
     * instruction and arrow fade in.
     */
    private void showFtueInstructionLayout() {
        W2AnimationUtils.SimpleAnimatorListener ftueAnimatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                stickersFtueInstructionLayout.setVisibility(View.VISIBLE);
                stickersFtueInstructionLayout.animate().alpha(1).setDuration(400).start();
                stickersFtueInstructionArrow.setVisibility(View.VISIBLE);
                stickersFtueInstructionArrow.animate().alpha(1).setDuration(400).start();
            }
        };
        stickersFtueLayout.animate()
                .setListener(ftueAnimatorListener)
                .translationYBy(-chatFooterView.getHeight())
                .setDuration(400)
                .setStartDelay(1400)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Shown when the sticker keyboard opens during the FTUE; the arrow is hidden because it points
     * at the sticker button.
     */
    private void showFtueInstructionStepTwo() {
        stickersFtueInstructionText.setText(getResources().getString(R.string.stickers_ftue_instruction_two));
        stickersFtueInstructionArrow.setVisibility(View.GONE);
    }

    /**
     * stickersFtueActive is cleared before the cancels, so step listeners that still get an end
     * callback stop their chain. The GONE calls come after the cancels, so an end callback that
     * shows a view is overridden.
     */
    private void endStickersFtue() {
        messageEditText.setEnabled(true);
        messageEditText.setFocusable(true);
        messageEditText.setFocusableInTouchMode(true);
        messageEditText.setOnClickListener(this);
        stickersFtueActive = false;
        stickersFtueLayout.animate().cancel();
        stickersFtueInstructionLayout.animate().cancel();
        stickersFtueInstructionArrow.animate().cancel();
        stickersFtueLayout.setVisibility(View.GONE);
        stickersFtueClose.setVisibility(View.GONE);
        stickersFtueInstructionLayout.setVisibility(View.GONE);
        stickersFtueInstructionArrow.setVisibility(View.GONE);
        header.setAvatarVisibility(View.VISIBLE);
        userCenter.getUserPreferences().markStickersFTUESeen();
    }

    /**
     * The host activity must implement ChatFragmentListener; otherwise attach fails with the
     * activity named in the exception.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (ChatFragmentListener)activity;
        }
        catch(ClassCastException ex)
        {
            throw new ClassCastException(activity.toString() + " must implement ChatFragmentListener");
        }
    }

    /**
     * The observer and zoom registration here are undone in onPause. Polling runs only while the
     * zoom controller is unavailable, and ZOOM_AVAILABILITY_CHANGED switches it later.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        gameObservers.addObserver(this);
        eventBus.registerEvent(Event.Type.ZOOM_AVAILABILITY_CHANGED,this);

        if (!Words2ZoomController.getInstance().isAvailable()) {
            startPolling();
        }

        updateGame();
        resumeTimeMillis = System.currentTimeMillis();
        // With the FTUE pending or the sticker keyboard open, the soft keyboard is kept hidden.
        if (stickersFtuePending || stickersKeyboardShowing) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (userVisible) {
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CHAT_OPENED, conversationId));
        }

        // If the opponent is blocked, control goes to activityNavigator and resume work ends here.
        if (BlockUsersManager.getInstance().isUserBlocked(opponentUserId)) {
            activityNavigator.execute(0);
            return;
        }
    }

    /**
     * onPause undoes the onResume registrations, stops polling, closes the chat and any open
     * security menu, and reports the time since resumeTimeMillis.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        gameObservers.removeObserver(this);
        eventBus.deregisterEvent(Event.Type.ZOOM_AVAILABILITY_CHANGED,this);

        stopPolling();
        notifyChatClosed();

        if (securityMenuShowing) {
            if (securityMenuPresenter != null) {
                securityMenuPresenter.close();
            }
        }

        Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_chat_screen", System.currentTimeMillis() - resumeTimeMillis);
    }

    /**
     * Does nothing before the view exists, so userVisible only changes after onCreateView. When
     * shown, a Z chat joins or, if already joined, refreshes its cached ids and fetches; a game
     * chat reloads and marks messages read.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            return;
        }
        userVisible = isVisibleToUser;
        if (userVisible) {
            if (isZConversation) {
                if (!conversationJoined) {
                    joinConversation(opponentMeldelixId);
                } else {
                    updateCachedConversationInfo();
                }
            } else {
                try {
                    updateGame(false);
                    chatCenter.markChatMessagesRead(gameId);
                } catch (GameNotFoundException | ChatMessageNotFoundException | UserNotFoundException ex) {
                    // no-op
                }
            }

            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CHAT_OPENED, conversationId));
        } else {
            notifyChatClosed();
        }
    }

    /**
     * Sentinels: MAX_VALUE and -1 tell updateOldestMessageId and updateLastReadMessageId to accept
     * the first id they are given; canFetchOlderMessages stays false until a rebuild or a scroll
     * sets it.
     */
    private void resetChatState() {
        conversationId = null;
        opponentMeldelixId = 0L;
        oldestMessageId = Integer.MAX_VALUE;
        lastReadMessageId = -1;
        conversationJoined = false;
        joiningConversation = false;
        canFetchOlderMessages = false;
    }

    @Override
    public void setListener(ChatFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Without a current game the result is an empty string; an unfinished game gives whose turn it
     * is.
     */
    public String getStatus() {
        try {
            IGameManager gameManager = gameCenter.getCurrentGameManager();
            Context context = getContext();


            // Game-over states map to result texts. The opponent's resignation reads as a user win,
            // and unlisted states or a missing game give an empty string.
            if (gameManager.isGameOver()) {
                switch (gameManager.getGameDisplayState()) {
                    case INVITE_DECLINED_USER:
                        return context.getString(R.string.chat_view_game_status_invite_declined);
                    case RESIGNED_OPPONENT:
                    case WON_USER:
                        return context.getString(R.string.chat_view_game_status_won_user);
                    case RESIGNED_USER:
                    case WON_OPPONENT:
                        return context.getString(R.string.chat_view_game_status_won_opponent);
                    case DRAW:
                        return context.getString(R.string.chat_view_game_status_draw);
                    default:
                        return "";
                }
            } else {
                if (gameManager.isYourTurn()) {
                    return context.getString(R.string.chat_view_game_status_move_user);
                } else {
                    return context.getString(R.string.chat_view_game_status_move_opponent);
                }
            }

        } catch (GameNotFoundException e) {

            return "";
        }
    }

    /**
     * While the security menu is open, avatar, menu and back taps are ignored; send and
     * message-field taps still work.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // -1 goes first in the avatar callback alongside the opponent id.
        if (viewId == R.id.avatarview) {
            if (!securityMenuShowing) {
                listener.onAvatarClicked(-1, opponentUserId);
            }
        } else if (viewId == R.id.chat_view_send) {
            sendCurrentMessage();
        } else if (viewId == R.id.button_headerwithback_close) {
            if (!securityMenuShowing) {
                showSecurityMenu();
            }
        } else if (viewId == R.id.button_headerwithback_back) {
            // Back stops the typing signal and closes both keyboards before the delayed back
            // press.
            if (!securityMenuShowing) {
                sendStopTypingIndicator();
                hideSoftKeyboard();
                hideStickersKeyboard();
                navigateBack();
            }
        } else if (viewId == R.id.chat_view_message) {
            // Tapping the field closes the sticker keyboard, and during the FTUE it ends the
            // walkthrough.
            hideStickersKeyboard();
            chatListView.smoothScrollToPosition(chatListView.getBottom());
            if (stickersFtueActive) {
                endStickersFtue();
            }
        } else if (viewId == R.id.tablet_security_menu_bar) {
            if (!securityMenuShowing) {
                showSecurityMenu();
            }
        }
    }

    /**
     * Returns without showing anything when detached or when the opponent user cannot be loaded.
     */
    private void showSecurityMenu() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        User opponentUser = null;
        try {
            opponentUser = userCenter.getUser(opponentUserId);
        } catch (UserNotFoundException ex) {
            // no-op
        }

        if (opponentUser == null) {
            return;
        }

        // Arguments come from current state. The flag built from hasMoreMessages is true when that
        // is false or the adapter is missing or empty. Mute options need chat mute enabled and an
        // existing Z conversation with the opponent.
        securityMenuPresenter = securityMenuPresenterFactory.create(
                true,
                opponentUser.getName(),
                opponentUserId,
                Words2Config.isDeleteAllMessagesEnabled(),
                !hasMoreMessages || (chatAdapter == null || chatAdapter.getCount() == 0),
                brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentUserId),
                BlockUsersManager.getInstance().isUserBlocked(opponentUserId),
                false,
                chatMuteConfig.isChatMuteEnabled() && conversationCenter.doesZConversationExistWithOpponent(opponentUser),
                getString(R.string.chat_security_menu_title),
                activityNavigator,
                new SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback() {
                    // Result callbacks can arrive off the UI thread, so each view change is posted
                    // through UIUtils.runOnUIThread.
                    @Override
                    public void onBlockSuccess() {
                        UIUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                setBlockedOverlay(true);
                            }
                        });
                    }

                    @Override
                    public void onBlockFailed() {

                    }

                    private void refreshChat() {
                        refreshUI(true);
                    }

                    @Override
                    public void onMuteSuccess() {
                        UIUtils.runOnUIThread(this::refreshChat);
                    }

                    private void handleMuteFailure() {
                        showMuteError();
                    }

                    @Override
                    public void onMuteFailed() {
                        UIUtils.runOnUIThread(this::handleMuteFailure);
                    }

                    @Override
                    public void onUnmuteSuccess() {
                        UIUtils.runOnUIThread(this::handleUnmuteSuccess);
                    }

                    // After an unmute the cached id bounds are reloaded and a fetch starts, then
                    // the list is refreshed.
                    private void handleUnmuteSuccess() {
                        updateCachedConversationInfo();
                        refreshUI(true);
                    }

                    private void handleUnmuteFailure() {
                        showMuteError();
                    }

                    @Override
                    public void onUnmuteFailed() {
                        UIUtils.runOnUIThread(this::handleUnmuteFailure);
                    }

                    @Override
                    public void onClearConversationSelected() {
                        clearAllMessages();
                    }

                    @Override
                    public void onDialogClosed() {
                        securityMenuShowing = false;
                        Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
                    }
                });

        // securityMenuShowing takes show's result, and onDialogClosed clears it, so the menu
        // cannot open twice.
        securityMenuShowing = securityMenuPresenter.show(getActivity());
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(true);
    }

    /**
     * Deletion runs on the thread pool; onPostExecute runs on the UI thread and animates the rows
     * that are visible. Only the row at the last visible position passes rebuild=true, so the list
     * rebuilds once, after that row's animation.
     */
    private void clearAllMessages() {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                Thread.currentThread().setName("ChatFragment_DELETE_ALL_MESSAGES");
                if (isZConversation) {
                    conversationCenter.deleteAllMessages(conversationId);
                    // Set so the next Z build skips its shortcut, which checks only count and
                    // creation times.
                    forceRebuildList = true;
                } else {
                    chatCenter.deleteAllMessages(gameId);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // animate the delete
                int first = chatListView.getFirstVisiblePosition();
                int last = chatListView.getLastVisiblePosition();

                // Message rows slide out and date rows fade; other row types are left as they are.
                for (int position = first; position <= last; position++) {
                    ChatPanelData data = chatAdapter.getItem(position);
                    if (data == null) {
                        continue;
                    }
                    View child = getVisibleOrCreateView(position, chatListView);

                    if (data.getChatPanelType() == ChatPanelType.USER || data.getChatPanelType() == ChatPanelType.OPPONENT) {
                        boolean isUser = data.getChatPanelType() == ChatPanelType.USER;
                        boolean isEnd = (position == last);
                        animateRowRemoval(child, isUser, isEnd);
                    } else if (data.getChatPanelType() == ChatPanelType.DATE) {
                        boolean isEnd = (position == last);
                        animateRowFade(child, isEnd);
                    }
                }
            }
        }, new Void[0]);
    }

    /**
     * Hides the soft keyboard first and shows the sticker panel 100 ms later, with the button icon
     * switched to its on state.
     */
    private void openStickersKeyboard() {
        if (stickersFtueActive) {
            showFtueInstructionStepTwo();
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_3");
        }
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stickersContainer.setVisibility(View.VISIBLE);
                stickersKeyboardShowing = true;
                stickerButton.setImageResource(R.drawable.icon_sticker_on);
            }
        }, 100);
    }

    /**
     * A null stickersGridView means the sticker views were never bound, so this does nothing then.
     */
    public void hideStickersKeyboard() {
        if (stickersGridView != null) {
            stickersContainer.setVisibility(View.GONE);
            stickersKeyboardShowing = false;
            stickerButton.setImageResource(R.drawable.icon_sticker_off);
        }
    }

    public boolean isStickersKeyboardShowing() {
        return stickersKeyboardShowing;
    }

    /**
     * The back press waits 250 ms and is skipped if the activity is finishing or the fragment was
     * removed meanwhile.
     */
    private void navigateBack()
    {
        if(getView() != null)
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity act = getActivity();
                    if(act != null && !act.isFinishing() && isAdded())
                        act.onBackPressed();
                }
            }, 250);
    }

    /**
     * Returns true only when the sticker keyboard was open and is now closed, so a caller can
     * treat back as handled.
     */
    @Override
    public boolean closeKeyboard() {
        if (isAdded() && isStickersKeyboardShowing()) {
            hideStickersKeyboard();
            return true;
        }
        return false;
    }
    /**
     * With a key event, only the first ACTION_DOWN (repeat count 0) with DONE or IME_NULL sends.
     * Without one, as from a soft keyboard action button, DONE or IME_NULL sends directly.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(view.getId() == R.id.chat_view_message) {
            if (event != null) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (event.getRepeatCount() == 0)) {
                    if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                            (actionId == EditorInfo.IME_NULL)){
                        sendCurrentMessage();
                        return true;
                    }
                }
            } else {
                if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                        (actionId == EditorInfo.IME_NULL)) {
                    sendCurrentMessage();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Enter sends when the key is released.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_ENTER) {
            sendCurrentMessage();
            return true;
        }
        return false;
    }

    /**
     * Game-move callbacks from IGameCenterObserver have no effect on the chat; only the refresh
     * callbacks below do.
     */
    @Override
    public void onAllGameActionsSubmitted(long gameid) {

    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {

    }

    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode,
                                         String errorMessage) {

    }

    @Override
    public void onGameCreated(Game game) {

    }

    /**
     * On large landscape tablets the game opens beside the chat, so the soft keyboard is hidden
     * there.
     */
    @Override
    public void onChatGameStampClicked(long gameId) {
        if(listener != null) {
            listener.onChatGameStampClicked(gameId);

            if(application.isLargeTablet() && application.isLandscape()) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
            }

            Words2ZTrackHelper.getInstance().countFlowsChatContext(false);
        }
    }

    @Override
    public void onChatMessageClicked(long gameId) {

    }

    @Override
    public void onChatMessageLongClicked(View view, int position) {
        handleMessageLongPress(view, position);
    }

    /**
     * Empty or null links are ignored; otherwise the link opens in a VIEW intent through
     * safedkStartActivity.
     */
    @Override
    public void onChatMessageXpromoImageClicked(String installLinkUrl) {
        if (!TextUtils.isEmpty(installLinkUrl)) {
            Intent installLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(installLinkUrl));
            safedkStartActivity(this, installLinkIntent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * deleteInProgress acts as a lock for the whole flow. It is cleared here for rows that can't
     * be deleted, by the dialogs when cancelled, or when the removal animation ends.
     */
    private void handleMessageLongPress(final View row, int position) {
        if (deleteInProgress) {
            return;
        }
        deleteInProgress = true;

        final ChatPanelData data = chatAdapter.getItem(position);
        if (data == null || data.getChatPanelType() == ChatPanelType.DATE || data.getChatPanelType() == ChatPanelType.TYPING) {
            deleteInProgress = false;
            return;
        }

        // A DATE row directly above the message is faded with it.
        View prevRow = null;
        if (position > 0) {
            ChatPanelData previous = chatAdapter.getItem(position - 1);
            if (previous != null && previous.getChatPanelType() == ChatPanelType.DATE) {
                prevRow = getVisibleOrCreateView(position - 1, chatListView);
            }
        }

        // isZRow is true for USER panels; animateRowRemoval uses it only to pick the slide
        // direction.
        final boolean isZRow = (data.getChatPanelType() == ChatPanelType.USER) ? true : false;

        showDeleteMessagesMenu(row, prevRow, data, isZRow);
    }

    /**
     * Turns an adapter index into a child view. With first visible 10, no headers and index 12,
     * the offset is -10 and child 2 is returned. Indexes outside the visible range get a fresh
     * view from the adapter that is not attached to the list.
     */
    private View getVisibleOrCreateView(int index, ListView parent) {
        if (parent == null) {
            return null;
        }
        View result = null;
        int first = parent.getFirstVisiblePosition();
        int last = first + parent.getChildCount() - 1;
        if (index >= first && index <= last) {
            int offset = parent.getHeaderViewsCount() - first;
            result = parent.getChildAt(index + offset);
        } else {
            result = parent.getAdapter().getView(index, null, parent);
        }

        return result;
    }

    /**
     * deleteConfirmed is set after the confirm dialog opens, so this menu's dismiss, which follows
     * the item click, keeps deleteInProgress. The dismiss then resets the flag for the confirm
     * dialog.
     */
    private void showDeleteMessagesMenu(final View row, final View previousRow, final ChatPanelData data,
                                        final boolean isZRow) {
        AlertDialog menu = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_menu_title))
                .setItems(new CharSequence[]{getResources().getString(R.string.delete_messages_menu_delete_option)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                showDeleteConfirmDialog(row, previousRow, data, isZRow);
                                deleteConfirmed = true;
                                Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "click");
                            }
                        }).create();

        menu.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!deleteConfirmed) {
                    deleteInProgress = false;
                    Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "dismiss");
                }
                deleteConfirmed = false;
            }
        });

        menu.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "view");
    }

    private void showDeleteConfirmDialog(final View row, final View previousRow, final ChatPanelData data,
                                         final boolean isZRow) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_dialog_title))
                .setMessage(getResources().getString(R.string.delete_messages_dialog_message))
                .setPositiveButton(R.string.delete_messages_dialog_positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteConfirmed = true;

                                // Z messages are marked deleted in conversationCenter and force a
                                // full rebuild; game chat messages are marked in chatCenter.
                                if (data.isUsingZConversation()) {
                                    conversationCenter.markChatMessageDeleted(data.getZConversationId(),
                                            data.getZMessageId());
                                    forceRebuildList = true;
                                } else {
                                    chatCenter.markChatMessageDeleted(data.getGWFGameId(), data.getGWFMessageId());
                                }

                                // The date row fades without rebuilding; the message row's removal
                                // does the single rebuild.
                                if (previousRow != null) {
                                    animateRowFade(previousRow, false);
                                }

                                if (row != null) {
                                    animateRowRemoval(row, isZRow, true);
                                }
                                Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "okay");

                            }
                        })
                .setNegativeButton(R.string.delete_messages_dialog_negative,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteInProgress = false;
                            }
                        })
                .create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!deleteConfirmed) {
                    deleteInProgress = false;
                    Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "cancel");

                }
                deleteConfirmed = false;
            }
        });

        dialog.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "view");
    }

    /**
     * Slides the row one width right when isZRow is true and left otherwise, while fading it out
     * over 300 ms. At the end deleteInProgress is cleared first, because buildList returns early
     * while it is set; the recycled view is then put back instantly before the rebuild.
     */
    private void animateRowRemoval(final View row, final boolean isZRow, final boolean rebuild) {
        W2AnimationUtils.SimpleAnimatorListener listener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                deleteInProgress = false;
                row.animate().setDuration(0).translationXBy(isZRow ?
                        -row.getWidth() : row.getWidth()).alpha(1f)
                        .setListener(null).start();
                if (rebuild) {
                    buildList();
                    refreshUI(true);
                }
            }
        };
        row.animate().setDuration(300).translationXBy(isZRow ? row.getWidth() :
                -row.getWidth()).alpha(0f)
                .setListener(listener).start();
    }

    /**
     * Fades the row out over 300 ms, restores it instantly, and rebuilds only when asked.
     */
    private void animateRowFade(final View row, final boolean rebuild) {
        W2AnimationUtils.SimpleAnimatorListener listener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                row.animate().setDuration(0).alpha(1f).setListener(null).start();
                if (rebuild) {
                    buildList();
                    refreshUI(true);
                }
            }
        };
        row.animate().setDuration(300).alpha(0f).setListener(listener).start();
    }

    /**
     * Refresh callbacks may come off the UI thread, so the loading view is shown from a post on
     * the root view.
     */
    public void onRefreshStarted() {
        View rootView = getView();
        if (rootView != null) {
            rootView.post(() -> showLoadingAfterRefreshStart());
        }
    }

    private void showLoadingAfterRefreshStart() {
        showLoading();
    }

    /**
     * The list is rebuilt only when the current game is among the updated ones. buildList itself
     * swaps panels on the UI thread, so it runs here directly while the scroll refresh is posted.
     * Loading is hidden in every case.
     */
    @Override
    public void onRefresh(Set<Long> updatedGames, Set<Long> deletedGames, Set<Long> erroredPartialMoves,
                          LongSparseArray<GameOverReason> lastPartialMoveError, Set<Long> gamesNotModified) {
        boolean forceScroll = false;
        if (updatedGames != null && updatedGames.contains(gameId)) {
            forceScroll = true;
        }

        final boolean _forceScroll = forceScroll;
        final View rootView = getView();
        if (_forceScroll) {
            buildList();
            if (rootView != null) {
                rootView.post(() -> refreshUiAfterRefresh());
            }
        }
        if (rootView != null) {
            rootView.post(() -> hideLoadingAfterRefresh());
        }
    }

    private void refreshUiAfterRefresh() {
        refreshUI(true);
    }

    private void hideLoadingAfterRefresh() {
        hideLoading();
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        final View rootView = getView();
        if (rootView != null) {
            rootView.post(() -> hideLoadingAfterError());
        }
    }

    private void hideLoadingAfterError() {
        hideLoading();
    }

    /**
     * Only runs once joined, and only if no fetch is running. It asks for messages after the last
     * read one: lastReadMessageId 41 requests from 42, and -1 from 0. Failures are reported to the
     * application rather than thrown.
     */
    protected void fetchLatestMessages() {
        if (!conversationJoined) {
            return;
        }
        try {
            IConversationCenter conversationCenter = this.conversationCenter;
            if (fetchInProgress.compareAndSet(false, true)) {
                fetchType = FetchType.LATEST;
                conversationCenter.fetchConversation(conversationId, lastReadMessageId + 1);
            }
        } catch (Exception ex) {
            application.caughtException(ex);
        }
    }

    /**
     * A zero id fails at once. A cached conversation counts as joined while now is before its
     * modified time plus TTL minus one day. The TTL is in seconds, as the ×1000 shows. With a
     * 7-day TTL, a conversation modified 5 days ago is reused and one modified 6.5 days ago is
     * joined again.
     */
    protected void joinConversation(long userId) {
        if (userId == 0) {
            showJoinFailedDialog();
            return;
        }

        if (conversationJoined || joiningConversation) {
            return;
        }

        Conversation conversation = conversationCenter.getConversation(conversationId);
        if (conversation != null) {
            long ttl = Config.getConversationTTL() * 1000L;
            long oneDay = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
            if (System.currentTimeMillis() < conversation.getModifiedAt() + ttl - oneDay) {
                onConversationJoinedSuccess();
                return;
            }
        }

        conversationCenter.joinConversation(userId);
        joiningConversation = true;
    }

    /**
     * Resets the id sentinels so updateCachedConversationInfo accepts the cache bounds as fresh,
     * then builds the list and fetches the latest messages.
     */
    protected void onConversationJoinedSuccess() {
        conversationJoined = true;
        joiningConversation = false;
        oldestMessageId = Integer.MAX_VALUE;
        lastReadMessageId = -1;

        buildList();

        updateCachedConversationInfo();
    }

    /**
     * Join results can arrive off the UI thread, so the dialog is posted to it, and only while the
     * fragment is attached.
     */
    protected void onConversationJoinFailed() {
        conversationJoined = false;
        joiningConversation = false;
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showJoinFailedDialog();
                }
            });
        }
    }

    /**
     * Takes the oldest and newest cached ids, marking the newest read, and then requests anything
     * newer.
     */
    protected void updateCachedConversationInfo() {
        if (!isZConversation) {
            return;
        }
        updateOldestMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
        updateLastReadMessageId(conversationCenter.getLastCachedMessageId(conversationId));
        fetchLatestMessages();
    }

    private void showLoading() {
        loadingLayout.startAnimation(pullUpAnimation);
        loadingLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when loading is already hidden or mid-hide; otherwise the push-out listener
     * hides the views when it ends.
     */
    private void hideLoading() {
        if (loadingLayout.getVisibility() == View.VISIBLE && !hidingLoading) {
            loadingLayout.startAnimation(pushOutAnimation);
        }
    }

    /**
     * setSelection with the item count scrolls to the end. An opponent id of -1 disables input;
     * otherwise send follows whether the field has text.
     */
    public void refreshUI(boolean autoScroll) {
        if(autoScroll) {
            chatListView.setSelection(chatAdapter.getCount());
        }

        if(opponentUserId == -1) {
            sendButton.setEnabled(false);
            messageEditText.setEnabled(false);
        } else {
            sendButton.setEnabled(messageEditText.getText().length() > 0);
            messageEditText.setEnabled(true);
        }

        updateHeaderTitle();
        updateChatVisibility();
        refreshBannerState();
    }

    /**
     * The opponent is looked up on each refresh. If the user is not found, the header is left as
     * it is.
     */
    private void updateHeaderTitle() {
        String opponentString = null;
        User opponent = null;
        try
        {
            opponent = userCenter.getUser(opponentUserId);
            // user id 4 is the pass-and-play opponent
            opponentString = (opponentUserId == 4L) ? getSafeString(R.string.pass_and_play_opponent_username) :
                    ((opponent != null && opponent.getUserId() == Words2Config.getBrandedSoloPlayId() && brandedSoloPlayManager.isBrandedSoloPlayEnabled()) ?
                            brandedSoloPlayManager.getBrandedSoloPlayUser(application.getApplicationContext()).getDisplayName() :
                            opponent.getDisplayName());

            if(header != null)
            {
                // In the Words3 UI the large font is set, then swapped for the small one when the
                // measured title is wider than CHAT_HEADER_MAX_TITLE_WIDTH.
                if (application.isWords3UI()) {
                    header.setTitleFont(titleFontLarge);
                    if (header.getTitleSize(header.getTitle()) > Words2UXMetrics.CHAT_HEADER_MAX_TITLE_WIDTH) {
                        header.setTitleFont(titleFontSmall);
                    }
                }
                header.initTitleLogo();
                header.setTitleLogo(opponent, opponent.getTileDisplayLetter());
                header.setTitle(opponentString);
            }
        }
        catch (UserNotFoundException e)
        {
        }

    }

    @Override
    public void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    /**
     * Empty hook that onCreateView calls after the standard header setup.
     */
    protected void customizeHeader() {
    }

    /**
     * In a game still being played, the footer and list show unless the first chat is blocked or
     * the user is muted. Otherwise the footer hides, and in the Words3 UI the rematch button and
     * its list padding appear.
     */
    private void updateChatVisibility() {
        if (isGameInPlay()) {
            chatListView.setPadding(0, 0, 0, Words2UXMetrics.CHAT_LIST_BOTTOM_PADDING);
            rematchButtonContainer.setVisibility(View.GONE);
            invitationMessageView.setText(blockChatManager.shouldBlockFirstChat(gameId) ? getContext().
                    getString(R.string.chat_not_available_text) : getContext().getString(R.string.welcome_to_chat));
            chatFooterView.setVisibility(!blockChatManager.shouldBlockFirstChat(gameId) &&
                    !isUserMuted() ? View.VISIBLE : View.GONE);
            chatListView.setVisibility(!blockChatManager.shouldBlockFirstChat(gameId) &&
                    !isUserMuted() ? View.VISIBLE : View.GONE);
            if (!blockChatManager.shouldBlockFirstChat(gameId)) {
                messageEditText.requestFocus();
            }
        } else {
            if (application.isWords3UI()) {
                chatListView.setPadding(0, 0, 0, Words2UXMetrics.REMATCH_BUTTON_HEIGHT);
                rematchButtonContainer.setVisibility(View.VISIBLE);
            }
            invitationMessageView.setText(getContext().getString(R.string.chat_rematch_invitation_text));
            chatFooterView.setVisibility(View.GONE);
            chatListView.setVisibility((isUserMuted()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Calls stopPolling first so there is never more than one pending callback. Polling applies
     * only to Z chats and fetches every getConversationMessagePollingInterval.
     */
    private void startPolling() {
        stopPolling();
        if (isZConversation) {
            if (pollingHandler == null) {
                pollingHandler = new Handler();
                if (pollingRunnable == null) {
                    pollingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            fetchLatestMessages();
                            if (pollingHandler != null) {
                                pollingHandler.postDelayed(pollingRunnable, Words2Config.getConversationMessagePollingInterval());
                            }
                        }
                    };
                }
            }
            pollingHandler.postDelayed(pollingRunnable, Words2Config.getConversationMessagePollingInterval());
        }
    }

    private void stopPolling() {
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }
    }

    /**
     * Games with a words coach on either side never count as in play; others count while it is
     * anyone's turn, and a missing game counts as not in play.
     */
    private boolean isGameInPlay()
    {
        try
        {
            Game currentGame = gameCenter.getGame(gameId);
            if (Words2Config.isWordsCoachId(currentGame.getCreatedByUserId()) || Words2Config.isWordsCoachId(currentGame.getOpponentId())) {
                return false;
            }
            return (currentGame.isYourTurn() || currentGame.isTheirTurn());
        }
        catch (GameNotFoundException ex) {
        }

        return false;
    }

    /**
     * Stickers pass false so typed text survives a sticker send. The lock is released before the
     * rebuild and scroll.
     */
    protected void onChatMessageSentSuccess(boolean clearText) {
        hideLoading();
        if(clearText) {
            messageEditText.setText("");
        }
        sendButton.setEnabled(false);
        allowFurtherMessages();
        buildList();
        refreshUI(true);
    }

    protected void onChatMessageSentFail(String title, String message) {
        hideLoading();
        allowFurtherMessages();
        showErrorMessage(title, message);
    }

    /**
     * Marks the send as in progress and shows loading. Z chats finish through CHAT_MESSAGE_SENT or
     * SEND_FAILED events, and game chats through sendMessageCallback. A lookup failure here undoes
     * both at once.
     */
    public void sendChatMessage(String text) {
        if(gameId <= 0) {
            return;
        }

        sendInProgress = true;
        showLoading();

        if (isZConversation) {
            conversationCenter.sendMessage(conversationId, text, gameId);
        } else {
            try
            {
                chatCenter.sendChatMessage(text, gameId, sendMessageCallback, ThreadMode.UI_THREAD);
            }
            catch(UserNotFoundException e)
            {
                Log.e(logTag, "Error", e);
                hideLoading();
                allowFurtherMessages();
            }
            catch(GameNotFoundException e)
            {
                Log.e(logTag, "Error", e);
                hideLoading();
                allowFurtherMessages();
            }
        }
    }

    /**
     * Works only for Z chats with an active network; otherwise it does nothing without feedback.
     * Sending a sticker completes the FTUE.
     */
    public void sendSticker(String stickerUrl) {
        if (isZConversation) {
            if (gameId <= 0) {
                return;
            }

            if (CurrentDevice.hasActiveNetwork(getContext())) {
                if (stickersFtueActive) {
                    endStickersFtue();
                    Words2ZTrackHelper.getInstance().countStickersFTUE("step_4");
                }
                sendInProgress = true;
                showLoading();
                conversationCenter.sendSticker(conversationId, stickerUrl, gameId);
                Words2ZTrackHelper.getInstance().countStickerSent(stickerUrl);
            }
        }
    }

    /**
     * The difference is in milliseconds. A new date row is due when more than five minutes pass: 4
     * min 59 s (299000) adds none, 5 min 1 s adds one.
     */
    protected boolean insertDateTimePanel(Date currentDate, Date lastDate) {
        long mins = currentDate.getTime()-lastDate.getTime();
        return (mins > (5L * 60L * 1000L));
    }

    /**
     * Skipped during a delete so rows being animated aren't replaced. With rows present, the
     * invitation stays only when the first chat is blocked.
     */
    protected void buildList() {
        if (deleteInProgress) {
            return;
        }
        if (isZConversation) {
            buildListForZConversations();
        } else {
            buildListForGWFChats();
        }

        // With no rows the invitation view keeps its current visibility.
        if (chatAdapter.getCount() > 0) {
            invitationMessageView.setVisibility(blockChatManager.shouldBlockFirstChat(gameId) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Adds the typing row once, with its own date row when more than five minutes passed since
     * lastPanelDate. Every call restarts the timeout, which is configured in seconds.
     */
    public void addOrRefreshTypingPanel() {
        if (!panelList.contains(typingPanelData)) {
            Date now = new Date(System.currentTimeMillis());
            if (lastPanelDate == null || insertDateTimePanel(now, lastPanelDate)) {
                typingDatePanel = new ChatPanelData(ChatPanelType.DATE, now);
                panelList.add(typingDatePanel);
            }
            panelList.add(typingPanelData);
            chatAdapter.notifyDataSetChanged();
        }
        typingHandler.removeCallbacks(typingTimeoutRunnable);
        typingHandler.postDelayed(typingTimeoutRunnable, Words2Config.getTypingIndicatorInactivityTimeout() * 1000L);
    }

    /**
     * Also cancels the pending timeout so it cannot fire after an explicit stop.
     */
    public void removeTypingPanel() {
        typingHandler.removeCallbacks(typingTimeoutRunnable);
        if (typingDatePanel != null && panelList.contains(typingDatePanel)) {
            panelList.remove(typingDatePanel);
        }
        if (panelList.contains(typingPanelData)) {
            panelList.remove(typingPanelData);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends at most once per half timeout: a 10 s timeout allows one start signal every 5 s. The
     * receiving side keeps its typing row for the full timeout, so a steady typist keeps it
     * refreshed.
     */
    private void sendTypingIndicator() {
        if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()) {
            if (System.currentTimeMillis() > lastTypingSentMillis + Words2Config.getTypingIndicatorInactivityTimeout()*500L) {
                Words2ZoomController.getInstance().sendTypingIndicatorMessage(opponentMeldelixId, conversationId, true);
                lastTypingSentMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * The stop signal is not throttled and is sent whenever the indicator is enabled and zoom is
     * available.
     */
    private void sendStopTypingIndicator() {
        if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(opponentMeldelixId, conversationId, false);
        }
    }


    /**
     * Reads up to 20 game messages and marks them read only when online and visible. Deleted ids
     * are skipped, and a message not from opponentUserId becomes a USER row. Panels are built on
     * the calling thread and swapped in on the UI thread.
     */
    protected void buildListForGWFChats() {
        try {
            List<ChatMessage> chatMessages = chatCenter.getChatMessages(gameId, 20);

            if (application.getConnectivityManager().isConnected() && userVisible) {
                chatCenter.markChatMessagesRead(gameId);
            }
            List<Long> deletedMessageIds = chatCenter.getDeletedMessageIDsForGame(gameId);
            int count = chatMessages.size();
            int deleteCount = deletedMessageIds.size();
            hasMoreMessages = ( count > deleteCount);
            final List<ChatPanelData> newPanels = new ArrayList<>(count);

            lastPanelDate = null;
            for(int i = 0; i < count; i++)
            {
                ChatMessage message = chatMessages.get(i);
                if (deletedMessageIds.contains(message.getChatMessageId())) {
                    continue;
                }
                if((lastPanelDate == null) || insertDateTimePanel(message.getCreatedAt(), lastPanelDate))
                {
                    newPanels.add(new ChatPanelData(ChatPanelType.DATE, message.getCreatedAt()));
                    lastPanelDate = message.getCreatedAt();
                }

                if(message.getUserId() != opponentUserId)
                {
                    newPanels.add(new ChatPanelData(ChatPanelType.USER, message.getMessage(), message.getCreatedAt(), message.getGameId(), message.getChatMessageId()));
                }
                else
                {
                    newPanels.add(new ChatPanelData(ChatPanelType.OPPONENT, message.getMessage(), message.getCreatedAt(), message.getGameId(), message.getChatMessageId()));
                }
            }

            if (!isAdded() || getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        panelList.clear();
                        panelList.addAll(newPanels);
                        chatAdapter.setIsUsingZConversation(false);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (UserNotFoundException e) {
            Log.e(logTag, "Error", e);
        } catch(GameNotFoundException e) {
            Log.e(logTag, "Error", e);
        } catch (ChatMessageNotFoundException e) {
            Log.e(logTag, "Error", e);
        }
    }

    /**
     * Skips the rebuild when the list has the same count and the same first and last creation
     * times as last time, unless forceRebuildList is set. For example, three messages whose first
     * and last times match are not rebuilt, and a fourth message forces a rebuild.
     */
    protected void buildListForZConversations() {
        List<Message> chatMessages = conversationCenter.getMessages(conversationId);

        List<Integer> deletedMessageIds = conversationCenter.getDeletedMessageIDsForConversation(conversationId);
        int count = chatMessages.size();
        int deleteCount = deletedMessageIds.size();
        hasMoreMessages = ( count > deleteCount);

        if (cachedZMessages == null || cachedZMessages.size() != count || forceRebuildList) {
            forceRebuildList = false;
        } else {
            if (count == 0) {
                return;
            } else if (count == 1) {
                if (cachedZMessages.get(0).getCreationTimeMS() == chatMessages.get(0).getCreationTimeMS()) {
                    return;
                }
            } else {
                if ((cachedZMessages.get(0).getCreationTimeMS() == chatMessages.get(0).getCreationTimeMS())
                        && (cachedZMessages.get(count-1).getCreationTimeMS() == chatMessages.get(count-1).getCreationTimeMS())) {
                    return;
                }
            }
        }

        final List<ChatPanelData> newPanels = new ArrayList<ChatPanelData>(count);

        lastPanelDate = null;

        for(Message message : chatMessages)
        {
            if (deletedMessageIds.contains(message.getMessageId())) {
                continue;
            }
            Date currentDate = new Date(message.getCreationTimeMS());

            if((lastPanelDate == null) || insertDateTimePanel(currentDate, lastPanelDate))
            {
                newPanels.add(new ChatPanelData(ChatPanelType.DATE, currentDate));
                lastPanelDate = currentDate;
            }

            newPanels.add(createPanelFromMessage(message));
        }

        // The cache is replaced before updatePanels posts the swap, so the next comparison uses
        // this list.
        cachedZMessages = chatMessages;
        updatePanels(newPanels);
    }

    /**
     * Counts the safety banner view only the first time it shows. While muted, the invitation view
     * shows the mute subheader at its muted size and the soft keyboard stays hidden.
     */
    private void refreshBannerState() {
        if (safetyMessageView != null) {
            if (shouldShowSafetyMessage()) {
                safetyMessageView.setVisibility(View.VISIBLE);
                if (!chatBannerViewed) {
                    chatMuteRepository.countChatBannerView();
                    chatBannerViewed = true;
                }
            } else {
                safetyMessageView.setVisibility(View.GONE);
            }
        }

        if (viewUnavailableView != null) {
            // The unavailable note appears only for a muted opponent in a game still being played.
            viewUnavailableView.setVisibility(isUserMuted() && isGameInPlay() ? View.VISIBLE : View.GONE);
        }

        invitationMessageView.setVisibility(shouldShowInvitation() ? View.VISIBLE : View.GONE);

        float textSize = isUserMuted() ? getResources().getDimension(R.dimen.chat_invitation_message_muted)
                : getResources().getDimension(R.dimen.chat_invitation_message);
        invitationMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (isUserMuted()) {
            invitationMessageView.setText(R.string.chat_mute_subheader);

            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity.getWindow() != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    /**
     * A muted opponent counts only while chat mute is enabled in config.
     */
    private boolean isUserMuted() {
        return chatMuteConfig.isChatMuteEnabled() && conversationCenter.isUserMuted(opponentUserId);
    }

    private boolean shouldShowInvitation() {
        return chatAdapter.getCount() == 0 || blockChatManager.shouldBlockFirstChat(gameId) || isUserMuted();
    }

    /**
     * Returns false while muted. After the first counted view chatBannerEnabled is frozen, so the
     * banner keeps showing for this fragment even if the repository would now refuse.
     */
    private boolean shouldShowSafetyMessage() {
        if (isUserMuted()) {
            return false;
        }

        if (!chatBannerViewed) {
            chatBannerEnabled = chatMuteConfig.isChatMuteEnabled() && isZConversation && chatMuteRepository.canShowChatBanner();
        }
        return chatBannerEnabled;
    }

    /**
     * panelList is replaced and the adapter is notified on the UI thread, and only if the
     * fragment is still added.
     */
    private synchronized void updatePanels(final List<ChatPanelData> dataList)
    {
        if(getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(isAdded() && chatAdapter != null) {
                        panelList.clear();
                        panelList.addAll(dataList);
                        chatAdapter.setIsUsingZConversation(true);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * The sender decides USER or OPPONENT, except xpromo, which always uses XPROMO. Type 0 gets
     * the not-supported text, 1 text, 2 a sticker URL and 3 xpromo; other types return null.
     */
    private ChatPanelData createPanelFromMessage(Message message) {
        if (message == null) {
            return null;
        }

        ChatPanelData panelData = null;

        Date currentDate = new Date(message.getCreationTimeMS());
        ChatPanelType panelType = (message.getUserMeldelixId() != opponentMeldelixId) ?
                ChatPanelType.USER : ChatPanelType.OPPONENT;

        switch(message.getType()) {
            case 0:
                panelData = new ChatPanelData(panelType, getSafeString
                        (R.string.chat_message_not_supported), null, currentDate,
                        message.getConversationId(),message.getMessageId(), message.getGameId());
                break;
            case 1:
                TextMessage textMessage = (TextMessage)message;
                panelData = new ChatPanelData(panelType, textMessage.getText(),
                        null, currentDate, textMessage.getConversationId(),
                        textMessage.getMessageId(), message.getGameId());
                break;
            case 2:
                StickerMessage stickerMessage = (StickerMessage)message;
                panelData = new ChatPanelData(panelType, null, stickerMessage.getStickerUrl(),
                        currentDate, message.getConversationId(), message.getMessageId(),
                        message.getGameId());
                break;
            case 3:
                XpromoMessage xpromoMessage = (XpromoMessage) message;
                panelData = new ChatPanelData(ChatPanelType.XPROMO, xpromoMessage.getText(),
                        xpromoMessage.getImageUrl(), xpromoMessage.getInstallLinkUrl(), currentDate,
                        message.getConversationId(), message.getMessageId(),
                        message.getGameId(), message.getUserMeldelixId());
                break;
        }
        return panelData;
    }

    /**
     * Shows a progress dialog under the CREATING_GAME id.
     */
    protected void showCreatingGameDialog() {
        String message = getSafeString(R.string.game_creating);
        NewAlertDialogFragment progress = NewAlertDialogFragment.createGeneralProgressDialog(getContext(),
                Constants.DialogId.CREATING_GAME.ordinal(), message);
        showDialog(progress);
    }

    /**
     * Ignored when detached. The first switch handles events whatever the visibility; the second
     * runs only while userVisible. A return inside either switch ends the whole method, so non-Z
     * chats skip the rest for the events it guards.
     */
    @Override
    public void onEventDispatched(Event event)
    {
        Activity activity = getActivity();
        if(activity == null || !isAdded()) {
            return;
        }

        switch(event.getEventType()) {
            case CONFIGURATION_CHANGED:
                stickersManager.flushStickersCache();
                if (stickersFtueActive) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            endStickersFtue();
                        }
                    });
                }
                if (application.isLandscape() && stickersKeyboardShowing) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideStickersKeyboard();
                        }
                    });
                }
                break;
            case CONVERSATION_JOINED:
                if(!isZConversation) {
                    return;
                }
                onConversationJoinedSuccess();
                break;
            case CONVERSATION_JOIN_FAILED:
                if(!isZConversation) {
                    return;
                }
                onConversationJoinFailed();
                break;
            case CONVERSATION_FETCHED:
                // A fetch result that arrives while hidden is applied here without the OLDER-page
                // check.
                if (!userVisible) {
                    rebuildListKeepingScroll();
                    fetchInProgress.set(false);
                }
                break;
            case CONVERSATION_FETCH_FAILED:
                fetchInProgress.set(false);
                break;
            default:
                break;
        }

        if (!userVisible) {
            return;
        }

        switch(event.getEventType()) {
            case CONVERSATION_FETCHED:
                // While userVisible is false, the switch above handles the result and releases
                // fetchInProgress instead.
                if (fetchType == FetchType.OLDER) {
                    fetchOlderMessages();
                } else {
                    rebuildListKeepingScroll();
                }
                fetchInProgress.set(false);
                break;
            case CHAT_MESSAGE_SENT: // fall-through
            case STICKER_MESSAGE_SENT:
                if(!isZConversation) {
                    return;
                }
                // The sent message's id is marked as last read so the rebuild does not count it as
                // newer.
                updateLastReadMessageId(((Message) ((ParametizedEvent) event).getParamObject()).getMessageId());
                // Stickers keep the typed text; text sends clear the field.
                final boolean clearText = event.getEventType() != Event.Type.STICKER_MESSAGE_SENT;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatMessageSentSuccess(clearText);
                    }
                });
                break;
            case CHAT_MESSAGE_SEND_FAILED: // fall-through
            case STICKER_MESSAGE_SEND_FAILED:
                if(!isZConversation) {
                    return;
                }
                ParametizedEvent failedEvent = (ParametizedEvent) event;
                final String errorMessage = getSafeString(R.string.error_message_chat_view_message_send_failed_message);
                final String errorTitle = getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatMessageSentFail(errorTitle, errorMessage);
                    }
                });
                break;
            case CONVERSATION_UPDATED:
                rebuildListKeepingScroll();
                break;
            case CONVERSATION_FETCH_FAILED:
                fetchInProgress.set(false);
                break;
            // Live zoom delivery replaces polling; when it drops, polling resumes.
            case ZOOM_AVAILABILITY_CHANGED:
                if (Words2ZoomController.getInstance().isAvailable()) {
                    stopPolling();
                } else {
                    startPolling();
                }
                break;
            case TYPING_STARTED:
                // The event carries the opponent's Meldelix id, so typing by other users is
                // ignored.
                long opponentId = ((ParametizedEvent<Long>)event).getParamObject();
                if (opponentId == opponentMeldelixId) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addOrRefreshTypingPanel();
                        }
                    });
                }
                break;
            case TYPING_STOPPED:
                opponentId = ((ParametizedEvent<Long>)event).getParamObject();
                if (opponentId == opponentMeldelixId) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            removeTypingPanel();
                        }
                    });
                }
                break;
            case CHAT_OPENED:
                // The FTUE starts only if setupGame flagged it, it is still unseen, and its views
                // are bound; the pending flag is cleared after it starts.
                if (stickersFtuePending && !userCenter.getUserPreferences().hasSeenStickersFTUE() && stickersFtueReady) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startStickersFtue();
                            stickersFtuePending = false;
                        }
                    });
                }

                if (gwfBannerPending) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showGwfBanner();
                            gwfBannerPending = false;
                        }
                    });
                }

                // On large landscape tablets the chat stays on screen while blocks change
                // elsewhere, so the overlay is synced with the block state here.
                if (application.isLargeTablet() && application.isLandscape()) {
                    if (userCenter.isBlockingOrBlockedByUser(opponentUserId) && overlayView.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setBlockedOverlay(true);
                            }
                        });
                    } else if (!userCenter.isBlockingOrBlockedByUser(opponentUserId) && overlayView.getVisibility() == View.VISIBLE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setBlockedOverlay(false);
                            }
                        });
                    }
                }
                break;
            case USER_MUTED:
                // The mute state is checked again before hiding or showing the list.
                if (conversationCenter.isUserMuted(opponentUserId)) {
                    activity.runOnUiThread(this::hideChatList);
                }
                break;
            case USER_UNMUTED:
                if (!conversationCenter.isUserMuted(opponentUserId)) {
                    activity.runOnUiThread(this::showChatList);
                }
                break;
            default:
                break;
        }
    }

    private void hideChatList() {
        chatListView.setVisibility(View.GONE);
    }

    /**
     * Showing the list rebuilds it, since changes during the mute were not applied.
     */
    private void showChatList() {
        chatListView.setVisibility(View.VISIBLE);
        buildList();
    }

    /**
     * The same error dialog is used for failed mutes and failed unmutes.
     */
    private void showMuteError() {
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.chat_mute_error_title)
                .setSubtitle(R.string.chat_mute_error_subtitle)
                .build());
    }

    /**
     * Handles the result of an OLDER page request. If the cache now starts below oldestMessageId a
     * page arrived and is shown; otherwise hasOlderMessages turns false and no more older pages
     * are requested.
     */
    private void fetchOlderMessages() {
        if (!isZConversation) {
            return;
        }
        int firstId = conversationCenter.getFirstCachedMessageID(conversationId);
        hasOlderMessages = (firstId < oldestMessageId);
        if (hasOlderMessages) {
            rebuildListKeepingScroll();
        }
    }

    /**
     * Takes the cache bounds and counts the change. If oldest goes from 100 to 80, olderCount is
     * 20; if the last read goes from 41 to 44, newerCount is 3 and the list scrolls to the end.
     * Sentinel starting values give a count of 0. The non-short-circuit | does not matter here,
     * since both updates have already run.
     */
    private void rebuildListKeepingScroll() {
        if (!isZConversation) {
            return;
        }
        int previousOldestId = oldestMessageId;
        int previousLastReadId = lastReadMessageId;
        boolean oldestChanged = updateOldestMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
        int newerCount = 0;
        int olderCount = oldestChanged && previousOldestId != Integer.MAX_VALUE ? previousOldestId - oldestMessageId : 0;
        canFetchOlderMessages = true;
        boolean lastReadChanged = updateLastReadMessageId(conversationCenter.getLastCachedMessageId(conversationId));
        if (lastReadChanged && previousLastReadId != -1) {
            newerCount = lastReadMessageId - previousLastReadId;
        }
        if (oldestChanged | lastReadChanged) {
            final int newerMessages = newerCount;
            final int olderMessages = olderCount;
            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // keep the current scroll position unless newer messages arrived
                    int firstVisiblePosition = chatListView.getFirstVisiblePosition();
                    int top = chatListView.getChildAt(0) != null ? chatListView.getChildAt(0).getTop() : 0;
                    boolean autoScroll = newerMessages > 0;
                    sendStopTypingIndicator();
                    buildList();
                    refreshUI(autoScroll);
                    if (!autoScroll) {
                        // The first visible index moves down by the number of older rows added,
                        // keeping the same content on screen.
                        chatListView.setSelectionFromTop(firstVisiblePosition + olderMessages, top);
                    }
                }
            });
        }
    }

    /**
     * Does nothing without a current game. It copies the game id and opponent from the current
     * game manager, records the rebuild flag and applies them through setupGame before reloading.
     */
    @Override
    public void updateGame(boolean forceRebuildList) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException
    {
        if(gameCenter.hasCurrentGame()) {
            IGameManager gameManager = gameCenter.getCurrentGameManager();

            long gameId = -1;
            if (gameCenter.hasCurrentGame()) {
                gameId = gameManager.getGameId();
            }

            opponentUserId = gameManager.getOpponent().getUserId();
            this.forceRebuildList = forceRebuildList;
            setupGame(gameId, opponentUserId);
            updateGame();
        }
    }

    /**
     * Reapplies the landscape banner text size when the banner is showing, and shows the tablet
     * security menu bar.
     */
    @Override
    public void updateChatBannerTextSize() {
        if (zChatBannerLayout != null && zChatBannerLayout.getVisibility() == View.VISIBLE) {
            zChatBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }
        if (securityMenuBar != null) {
            securityMenuBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A Z game decides on the FTUE and the Z banner, updates the sticker button, and on a new
     * opponent resets the conversation state. It then derives conversationId from the Meldelix id
     * and joins. Any other game hides the Z parts and marks the GWF banner pending.
     */
    @Override
    public void setupGame(final long newGameId, final long newOpponentId) {
        boolean isNewOpponent = (newOpponentId != this.opponentUserId);
        this.opponentUserId = newOpponentId;
        this.gameId = newGameId;

        isZConversation = conversationCenter.isGameUsingZConv(gameId);

        if (isZConversation) {
            try {
                // A game that is over or cannot be found never starts the FTUE.
                if (Words2Config.isStickersEnabled() && stickersFtueReady && !stickersManager.isStickerMapEmpty()
                        && !userCenter.getUserPreferences().hasSeenStickersFTUE() && !gameCenter.getGame(gameId).isGameOver()) {
                    stickersFtuePending = true;
                } else {
                    stickersFtuePending = false;
                }
            } catch (GameNotFoundException ex) {
                stickersFtuePending = false;
            }

            if (getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                userCenter.getUserPreferences().markZChatBannerSeen();
            } else {
                // The Z banner waits while the FTUE is pending, so the two do not show together.
                if (!userCenter.getUserPreferences().hasSeenZChatBanner() && !stickersFtuePending && hasMoreMessages) {
                    if (zChatBannerLayout != null) {
                        zChatBannerLayout.setVisibility(View.VISIBLE);
                        Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "viewed");
                    }
                }
            }

            if (stickerButton != null && !blockedOverlayShown) {
                if (Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty()) {
                    stickerButton.setVisibility(View.VISIBLE);
                } else {
                    stickerButton.setVisibility(View.GONE);
                }
            }

            if (isNewOpponent) {
                resetChatState();
            }

            try {
                opponentMeldelixId = userCenter.getUser(opponentUserId).getMeldelixAccountId();
                conversationId = ConversationUtils.generateConversationIdFromMeldelixID(opponentMeldelixId);
                joinConversation(opponentMeldelixId);
            } catch (UserNotFoundException e) {
                showJoinFailedDialog();
                application.caughtException(e);
            }

        } else {
            if (zChatBannerLayout != null) {
                zChatBannerLayout.setVisibility(View.GONE);
            }
            gwfBannerPending = true;
            if (stickerButton != null) {
                stickerButton.setVisibility(View.GONE);
            }
        }

        // Links are enabled in the adapter only for branded solo play games.
        if (brandedSoloPlayManager.isBrandedSoloPlay(gameId)) {
            if(chatAdapter != null) {
                chatAdapter.setEnableLinks(true);
            }
        }

        if (Words2Config.isChatContextEnabled()) {
            if(chatAdapter != null) {
                chatAdapter.resetChatContextCache();
            }
        }
    }

    /**
     * Ignored when the fragment is not added; otherwise rebuilds and scrolls to the end.
     */
    public void updateGame() {
        if (!isAdded()) {
            return;
        }
        buildList();
        refreshUI(true);
    }

    protected void showErrorMessage(String title, String message) {
        NewAlertDialogFragment error = NewAlertDialogFragment.createGeneralOkayDialog(getContext(),
                Constants.DialogId.CHAT_ERROR.ordinal(), title, message);
        showDialog(error);
    }

    /**
     * Clears the send lock; every success or failure path ends here.
     */
    public void allowFurtherMessages() {
        sendInProgress = false;
    }

    /**
     * The text is trimmed, so whitespace-only input sends nothing, and taps while sendInProgress
     * is set are ignored.
     */
    private void sendCurrentMessage() {
        if(sendInProgress) {
            return;
        }

        String currentMessage = messageEditText.getText().toString().trim();
        if(currentMessage.length() > 0) {
            sendChatMessage(currentMessage);
        }
    }

    /**
     * Accepts ids that are non-negative and no greater than the current oldest; an equal id also
     * returns true. With oldest 80: 80 and 60 return true, 90 and -1 return false.
     */
    private boolean updateOldestMessageId(int messageId) {
        if ((oldestMessageId < messageId) || (messageId < 0)) {
            return false;
        }

        oldestMessageId = messageId;

        return true;
    }

    /**
     * Accepts only ids that are non-negative and strictly greater than the current value. The
     * server is told only when connected, but the local value advances either way.
     */
    private boolean updateLastReadMessageId(int messageId) {
        if ((lastReadMessageId >= messageId) || (messageId < 0)) {
            return false;
        }
        if(application.getConnectivityManager().isConnected()) {
            conversationCenter.markConversationMessageRead(conversationId,messageId);
        }
        lastReadMessageId = messageId;

        return true;
    }

    /**
     * Clears focus from the message field before the base class hides the keyboard, and does
     * nothing when detached.
     */
    @Override
    public void hideSoftKeyboard()
    {
        if(getActivity() == null || !isAdded())
            return;

        messageEditText.clearFocus();
        super.hideSoftKeyboard();
    }

    /**
     * Only Z chats with rows take part. Near the top, when firstVisibleItem is at most
     * visibleItemCount, an older page is requested while oldestMessageId is a real id above 1.
     * Reaching the end allows fetching again.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (!isZConversation || totalItemCount == 0) {
            return;
        }
        if ((firstVisibleItem <= visibleItemCount) && canFetchOlderMessages) {
            if ((oldestMessageId > 1) && (oldestMessageId != Integer.MAX_VALUE)) {
                fetchOlderMessagesIfNeeded();
            }
        }

        if (isNearListEnd(firstVisibleItem, visibleItemCount, totalItemCount)) {
            canFetchOlderMessages = true;
        }
    }

    /**
     * Requests one page of size getConversationHydrationPageSize ending at oldestMessageId, and
     * blocks further page requests until a rebuild or a scroll to the end.
     */
    private void fetchOlderMessagesIfNeeded() {
        if (!hasOlderMessages) {
            return;
        }
        if (fetchInProgress.compareAndSet(false, true)) {
            fetchType = FetchType.OLDER;
            conversationCenter.fetchConversation(conversationId,
                    -1,
                    oldestMessageId,
                    Config.getConversationHydrationPageSize());
            canFetchOlderMessages = false;
        }
    }

    /**
     * The dialog is shown only while the fragment is both flagged visible and actually visible.
     */
    private void showJoinFailedDialog() {
        if (userVisible && isVisible()) {
            NewAlertDialogFragment error = NewAlertDialogFragment.createGeneralOkayDialog(getContext(),
                    Constants.DialogId.CHAT_JOIN_FAILED.ordinal(), getString(R.string.dialog_error),
                    getString(R.string.chat_join_failed));
            showDialog(error);
        }
    }

    /**
     * Blocking hides the input controls and sticker button behind the overlay. Unblocking restores
     * them, and the sticker button only when stickers are enabled and available.
     */
    private void setBlockedOverlay(boolean isBlockedOrBlocking) {
        blockedOverlayShown = isBlockedOrBlocking;
        if(isBlockedOrBlocking) {
            overlayView.setVisibility(View.VISIBLE);
            channelClosedView.setVisibility(View.VISIBLE);
            messageEditText.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            if (stickerButton != null) {
                stickerButton.setVisibility(View.GONE);
            }
        } else {
            overlayView.setVisibility(View.GONE);
            channelClosedView.setVisibility(View.GONE);
            messageEditText.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            if (stickerButton != null && Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty()) {
                stickerButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty list counts as at the end. With 30 items and 8 visible, the list is at the end once
     * firstVisibleItem is 22 or more.
     */
    private boolean isNearListEnd(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0) {
            return true;
        }
        return firstVisibleItem >= totalItemCount - visibleItemCount;
    }

    static void safedkStaticInit() {
    }

    /**
     * A null intent is ignored; otherwise the intent goes to BrandSafetyUtils.detectAdClick and
     * then starts from the fragment.
     */
    public static void safedkStartActivity(ChatFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/chat/ui/ChatFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        fragment.startActivity(intent);
    }
}
