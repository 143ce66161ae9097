/*
 * Runs the chat screen for one game opponent in one of two modes, which the conversation center
 * picks per game: a game chat read from the chat center, or a Z conversation that must be joined
 * first and is then paged by message id. Both modes rebuild one flat list of ChatPanelData rows,
 * made of date separators, your and their messages and a typing row, and ChatAdapter renders that
 * list. Results come back through EventBus events, game-center refresh callbacks and a send
 * callback, and polling runs only while the Zoom client is unavailable. The cached id window
 * (firstCachedMessageId to lastCachedMessageId), fetchInProgress and scrollLoadArmed together
 * decide when newer messages are fetched and when older pages load as the list reaches its top. A
 * sticker tutorial, two banners and a block overlay sit on top of the same views.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.text.Editable;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.ui.chat.stickers.StickersKeyboardAdapter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuDialogPresenter;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.ConversationFetchType;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChatFragment extends Words2UXBaseFragment
        implements View.OnClickListener, View.OnKeyListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener, EventBus.IEventHandler, IGameCenterObserver, ChatAdapter.ChatAdapterListener {
    private static final String logTag = ChatFragment.class.getSimpleName();
    /**
     * Opponent of the current game. setupGame compares each new value with this one to decide
     * whether chat state must be reset, and refreshUI disables message entry while it is -1.
     */
    private long opponentUserId;
    /**
     * Created in onCreate. It runs typingTimeoutRunnable so the typing row disappears once the
     * inactivity timeout passes without a new typing event.
     */
    Handler typingHandler;
    View footerView;
    ViewGroup loadingLayout;
    /**
     * Loaded in onCreateView. showLoading plays it on the loading bar, and pushOutAnimation
     * reverses it.
     */
    private Animation pullUpAnimation;
    Button sendButton;
    EditText messageInput;
    GridView stickersKeyboard;
    ImageView stickerButton;
    ListView chatList;
    private TextView bannerText;
    ChatAdapter chatAdapter;
    ChatFragmentListener listener;
    protected HeaderWithBack header;
    Words2ProgressView loadingProgress;
    private SecurityMenuDialogPresenter securityMenuPresenter;
    private ConversationFetchType fetchType;
    /**
     * Created lazily by startPolling. It reposts itself after each run, so polling continues until
     * stopPolling removes it.
     */
    Runnable pollRunnable;
    /**
     * True from sendChatMessage until allowFurtherMessages. While set, it blocks new sends from
     * the input and stops refresh callbacks from hiding the loading bar.
     */
    boolean sendingMessage;
    /**
     * Index-aligned with ftueViews. Holds the target scale that animateFtueStep overshoots to for
     * each tutorial view.
     */
    private float[] overshootScales;
    /**
     * Index 0 is the whole tutorial layout, and the last entry is animated separately by
     * startStickersFtue. fadeOutFtueViews skips index 0 because that layout slides up instead of
     * fading.
     */
    View[] ftueViews;
    /**
     * Lowest cached Z message id seen so far. Integer.MAX_VALUE means none yet, and
     * updateFirstCachedId only ever lowers it.
     */
    private int firstCachedMessageId;
    /**
     * The opponent's account id, 0 until setupGame resolves it. It yields the conversation id,
     * filters typing events to this opponent and decides which side each Z message row is drawn
     * on.
     */
    long meldelixAccountId;
    Handler pollHandler;
    private View bannerCloseButton;
    ViewGroup bannerLayout;
    private Animation pushOutAnimation;
    TextView ftueInstructionText;
    String conversationId;
    /**
     * The message list that was last turned into panels. buildListForZConversations compares new
     * lists against it to skip rebuilds when nothing changed.
     */
    private List<Message> lastMessages;
    /**
     * While true, hideLoading leaves the loading bar on screen.
     */
    boolean loadingPinned;
    /**
     * Highest cached Z message id seen. -1 means none, and updateLastCachedId only ever raises it,
     * so the next fetch starts just after it.
     */
    private int lastCachedMessageId;
    long gameId;
    View gwfBannerView;
    /**
     * Set in onResume. onPause subtracts it from the current time to record time spent on the chat
     * screen.
     */
    private long lastResumeTime;
    View ftueLayout;
    /**
     * True once a join succeeded, or once a cached conversation was still inside its TTL.
     * fetchLatestMessages and polling do nothing until it is set.
     */
    private boolean conversationJoined;
    /**
     * Time of the last typing indicator sent. sendTypingIndicator throttles against it.
     */
    long lastTypingIndicatorTime;
    View ftueCloseButton;
    View ftueInstructionLayout;
    /**
     * Must be true for onScroll to request an older page. A request clears it, and it is set again
     * after a cache-range update or when the list is scrolled to the bottom, so one scroll gesture
     * cannot fire repeated page requests.
     */
    private boolean scrollLoadArmed;
    private View ftueInstructionClose;
    /**
     * Makes the next Z list build skip its change detection. That build clears it.
     */
    boolean forceRebuildList;
    View ftueInstructionArrow;
    /**
     * Blocks a second delete menu while one is open. It also makes buildList a no-op, so the row
     * being deleted keeps its index until the dialog is dismissed.
     */
    boolean longPressInProgress;
    private View overlayView;
    boolean stickersKeyboardShowing;
    private View channelClosedView;
    private View securityMenuBar;
    /**
     * Set by each list build to whether the message count exceeds the deleted-id count. The
     * security menu and the Z banner read it.
     */
    private boolean hasMoreMessages;
    /**
     * Set only by setBlockedState. It keeps setupGame from showing the sticker button again while
     * the chat is blocked.
     */
    private boolean chatBlocked;

    /**
     * One shared instance, so that contains and remove on chatPanels can find the typing row
     * again.
     */
    ChatPanelData typingPanel = new ChatPanelData(ChatPanelType.Typing);
    /**
     * The separator added together with the typing row, kept so removeTypingPanel can take it out
     * again.
     */
    ChatPanelData dateTimePanel = null;
    /**
     * Date of the last separator emitted. Every build resets it to null so that the first message
     * always gets a separator, and addOrRefreshTypingPanel compares against it.
     */
    Date lastPanelDate = null;
    /**
     * Chosen in setupGame from the conversation center. It routes building, sending, polling and
     * most event handling between the two chat modes.
     */
    boolean isZConversation = false;
    /**
     * True between a network join request and its completion or failure, so a second request is
     * not issued meanwhile.
     */
    private boolean joiningConversation = false;
    /**
     * The adapter holds this list by reference from onCreateView, so the list is always changed in
     * place and never replaced.
     */
    final List<ChatPanelData> chatPanels = new ArrayList<>();

    /**
     * Set for game chats in setupGame. The next APP_ON_CHATWINDOW event consumes it once and shows
     * the game chat banner.
     */
    boolean gwfChatMode = false;
    /**
     * True only when onCreateView found and wired the tutorial views. Every tutorial path checks
     * it, or ftueActive, before touching those views.
     */
    private boolean ftueEnabled = false;
    boolean ftueActive = false;
    /**
     * Decided in setupGame and consumed by the next visible APP_ON_CHATWINDOW event, which starts
     * the tutorial.
     */
    boolean showStickersFtue = false;
    boolean securityMenuShowing = false;

    /**
     * Atomic flag that allows at most one outstanding conversation fetch. compareAndSet claims it,
     * and a completed or failed GET_CONVERSATIONS event releases it, whether or not the fragment
     * is visible.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    /**
     * Becomes false once a previous-page fetch returns without lowering the first cached id, which
     * stops further older-page requests from onScroll.
     */
    private boolean canLoadPrevious = true;
    private boolean visibleToUser = true;
    /**
     * Used only for game chats. If the callback arrives after the fragment has been detached, it
     * only clears sendingMessage, so later sends are not blocked and no views are touched.
     */
    private final AppModelCallback<ChatMessage> sendMessageCallback = new AppModelCallback<ChatMessage>() {
        @Override
        public void onComplete(ChatMessage chatMessage) {
            if (ChatFragment.this.getActivity() != null && ChatFragment.this.isAdded()) {
                ChatFragment.this.onChatMessageSentSuccess(true);
            } else {
                ChatFragment.this.allowFurtherMessages();
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            if (ChatFragment.this.getActivity() != null && ChatFragment.this.isAdded()) {
                String errorTitle = ChatFragment.this.getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                String errorMsg = ChatFragment.this.getSafeString(R.string.error_message_chat_view_message_send_failed_message);
                ChatFragment.this.onChatMessageSentFail(errorTitle, errorMsg);
            } else {
                ChatFragment.this.allowFurtherMessages();
            }
        }
    };

    private Runnable typingTimeoutRunnable = new Runnable() {
        public void run() {
            ChatFragment.this.removeTypingPanel();
        }
    };

    // Sends at most one typing indicator per half of the inactivity timeout.
    private void sendTypingIndicator() {
        // The timeout is used in seconds elsewhere (times 1000), so times 500 gives half of it in
        // milliseconds. With a timeout of 10, an indicator goes out at most once every 5000 ms
        // while text is being entered.
        if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()
                && System.currentTimeMillis() > this.lastTypingIndicatorTime + Words2Config.getTypingIndicatorInactivityTimeout() * 500L) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(this.meldelixAccountId, this.conversationId, true);
            this.lastTypingIndicatorTime = System.currentTimeMillis();
        }
    }

    /**
     * Confirms a delete. The method only removes the row from chatPanels and counts the choice.
     * The adapter is told to redraw when the slide ends, so the row animates out before the list
     * shrinks.
     */
    private void showDeleteConfirmationDialog(final View itemView, final View dateTimeView, final ChatPanelData panelData, final boolean isYourChat) {
        AlertDialog dialog = new AlertDialog.Builder(this.getActivity(), 5)
                .setTitle(this.getResources().getString(R.string.delete_messages_dialog_title))
                .setMessage(this.getResources().getString(R.string.delete_messages_dialog_message))
                .setPositiveButton(R.string.delete_messages_dialog_positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ChatFragment.this.chatPanels.remove(panelData);
                        // A preceding separator, if any, fades without its own refresh. The
                        // slide's end callback redraws the list for both.
                        if (dateTimeView != null) {
                            ChatFragment.this.fadeOutView(dateTimeView, false);
                        }
                        ChatFragment.this.slideOutView(itemView, isYourChat, true);
                        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "delete");
                    }
                })
                .setNegativeButton(R.string.delete_messages_dialog_negative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "cancel");
                    }
                }).create();
        // Runs for either button and for a back-out, so longPressInProgress is always cleared and
        // list rebuilds resume.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                ChatFragment.this.longPressInProgress = false;
            }
        });
        dialog.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "view");
    }

    /**
     * Fades a row out and then restores alpha to 1, because list rows are reused for other items
     * and would otherwise stay invisible.
     */
    private void fadeOutView(final View view, final boolean refreshWhenDone) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (refreshWhenDone) {
                    ChatFragment.this.chatAdapter.notifyDataSetChanged();
                }
                view.setAlpha(1.0F);
            }
        };
        view.animate().setDuration(300L).alpha(0.0F).setListener(listener).start();
    }

    /**
     * Slides a row off by its own width, to the right for your messages and to the left otherwise,
     * and resets translation and alpha at the end so the reused view draws normally.
     */
    private void slideOutView(final View view, boolean toRight, final boolean refreshWhenDone) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (refreshWhenDone) {
                    ChatFragment.this.chatAdapter.notifyDataSetChanged();
                }
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
            }
        };
        view.animate().setDuration(300L).translationXBy(toRight ? (float) view.getWidth() : -view.getWidth()).alpha(0.0F)
                .setListener(listener).start();
    }

    /**
     * Asks the soft keyboard to hide and shows the sticker grid 100 ms later. The flag and the
     * button icon change only in that delayed step.
     */
    private void openStickersKeyboard() {
        if (this.ftueActive) {
            // During the tutorial, opening the grid moves the instruction to its second text and
            // hides the arrow that pointed at the button.
            this.ftueInstructionText.setText(this.getResources().getString(R.string.stickers_ftue_instruction_two));
            this.ftueInstructionArrow.setVisibility(View.GONE);
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_3");
        }
        ((InputMethodManager) this.getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(this.messageInput.getWindowToken(), 0);
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            public void run() {
                ChatFragment.this.stickersKeyboard.setVisibility(View.VISIBLE);
                ChatFragment.this.stickersKeyboardShowing = true;
                ChatFragment.this.stickerButton.setImageResource(R.drawable.icon_sticker_on);
            }
        }, 100L);
    }

    /**
     * Fades every tutorial view except the layout itself after a 1000 ms delay. Setting the
     * listener to null drops the one animateFtueStep left on these animators, so those end
     * callbacks do not chain again.
     */
    private void fadeOutFtueViews() {
        for (int i = 1; i < this.ftueViews.length; i++) {
            this.ftueViews[i].animate().alpha(0.0F).setStartDelay(1000L).setDuration(400L).setListener(null).start();
        }
    }

    /**
     * Moves the tutorial layout up by the footer's height after 1400 ms. When that ends, and only
     * if the tutorial is still active, it shows the instruction and arrow and starts loading the
     * sticker drawables.
     */
    private void slideUpFtueLayout() {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (!ChatFragment.this.ftueActive) {
                    return;
                }
                ChatFragment.this.ftueInstructionLayout.setVisibility(View.VISIBLE);
                ChatFragment.this.ftueInstructionArrow.setVisibility(View.VISIBLE);
                ChatFragment.this.preloadStickersKeyboard();
                Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
            }
        };
        this.ftueLayout.animate().setListener(listener).translationYBy(-this.footerView.getHeight()).setDuration(400L)
                .setStartDelay(1400L).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Loads all sticker drawables on the thread pool and rebuilds the grid on the UI thread
     * afterwards, but only if the fragment is still attached.
     */
    private void preloadStickersKeyboard() {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                StickersManager.getInstance().getAllStickerKeyboardDrawables();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (ChatFragment.this.isAdded()) {
                    ChatFragment.this.updateStickersKeyboard();
                }
            }
        }, new Void[0]);
    }

    /**
     * Disables the text input so a tap cannot pull focus and end the tutorial. Step 0 starts the
     * chained animateFtueStep sequence, while the last view fades in on its own after 400 ms.
     */
    private void startStickersFtue() {
        this.ftueActive = true;
        this.messageInput.setFocusable(false);
        this.messageInput.setEnabled(false);
        this.messageInput.setOnClickListener(null);
        this.animateFtueStep(0);
        int last = this.ftueViews.length - 1;
        this.ftueViews[last].setVisibility(View.VISIBLE);
        this.ftueViews[last].animate().alpha(1.0F).setStartDelay(400L).setDuration(400L).start();
        this.header.setAvatarVisibility(8);
        this.ftueCloseButton.animate().alpha(1.0F).setDuration(400L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                ChatFragment.this.ftueLayout.setVisibility(View.VISIBLE);
                ChatFragment.this.ftueCloseButton.setVisibility(View.VISIBLE);
            }
        }).start();
        Words2ZTrackHelper.getInstance().countStickersFTUE("step_1");
    }

    /**
     * Shows the banner, then fades it out after a 5000 ms delay over 500 ms and sets it to gone
     * once the fade ends.
     */
    private void showGwfBanner() {
        if (this.gwfBannerView != null) {
            Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "viewed");
            this.gwfBannerView.setVisibility(View.VISIBLE);
            this.gwfBannerView.animate().setStartDelay(5000L).setDuration(500L).alpha(0.0F)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            ChatFragment.this.gwfBannerView.setVisibility(View.GONE);
                        }
                    }).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a current user, tablets only report the problem and carry on, while other
        // devices throw.
        if (!Words2Application.getInstance().getUserCenter().hasUser()) {
            if (Words2Application.getInstance().isTablet()) {
                Words2Application.getInstance().caughtException(new Throwable("Chat fragment needs a user. On tablet so catching exception."));
            } else {
                throw new IllegalStateException("Must have current user to show Chat Activity");
            }
        }

        // Puts the Z conversation state at its sentinels before any event can arrive.
        this.resetChatState();
        // These events stay registered for the fragment's whole life and are removed in onDestroy.
        // The connectivity event is registered separately in onResume and removed in onPause.
        EventBus.getInstance().registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_FAILED, this);
        EventBus.getInstance().registerEvent(Event.Type.SEND_CONVERSATION_STICKER_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.SEND_CONVERSATION_STICKER_FAILED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_FAILED, this);
        EventBus.getInstance().registerEvent(Event.Type.JOIN_CONVERSATION_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.JOIN_CONVERSATION_FAILED, this);
        EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);
        EventBus.getInstance().registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
        EventBus.getInstance().registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);
        this.typingHandler = new Handler();
    }

    /**
     * Z chats pass the conversation id string as the event parameter and game chats pass the game
     * id. APP_ON_CHATWINDOW events always carry the conversation id.
     */
    private void dispatchAppOffChatWindow() {
        if (this.isZConversation) {
            EventBus.getInstance().dispatchEvent(new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, this.conversationId));
        } else {
            EventBus.getInstance().dispatchEvent(new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, this.gameId));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dispatchAppOffChatWindow();
        EventBus.getInstance().deregisterHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        view.setOnClickListener(this);
        this.sendButton = (Button)view.findViewById(R.id.chat_view_send);
        this.sendButton.setOnClickListener(this);
        // Stays disabled until the text watcher sees at least one character.
        this.sendButton.setEnabled(false);
        this.footerView = view.findViewById(R.id.chat_view_footer_chat);
        this.loadingLayout = (ViewGroup)view.findViewById(R.id.layout_chat_loading);
        this.loadingProgress = (Words2ProgressView)view.findViewById(R.id.progressbar_chat_loading);
        this.pullUpAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pull_up_from_bottom);
        this.pushOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_out_to_bottom);
        // The loading bar and spinner are hidden only when the push-out animation ends, so the bar
        // stays visible while it slides away.
        this.pushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                ChatFragment.this.loadingLayout.setVisibility(View.GONE);
                ChatFragment.this.loadingProgress.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        this.messageInput = (EditText)this.footerView.findViewById(R.id.chat_view_message);
        this.messageInput.setOnEditorActionListener(this);
        this.messageInput.setOnClickListener(this);
        // Back pressed in the input closes the sticker grid first. The key is consumed only when
        // the grid was showing, so otherwise back works normally.
        this.messageInput.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    return ChatFragment.this.closeKeyboard();
                }
                return false;
            }
        });
        this.messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus scrolls to the end of the list and ends a running tutorial.
                if (v == ChatFragment.this.messageInput && hasFocus) {
                    ChatFragment.this.chatList.smoothScrollToPosition(ChatFragment.this.chatList.getBottom());
                    if (ChatFragment.this.ftueActive) {
                        ChatFragment.this.hideStickersFtue();
                    }
                }

            }
        });
        this.messageInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including whitespace, enables the send button.
                // sendMessageFromInput is what rejects text that is blank after trimming.
                ChatFragment.this.sendButton.setEnabled(s.length() > 0);
                if (s.length() > 0) {
                    ChatFragment.this.sendTypingIndicator();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The adapter receives chatPanels itself. Every rebuild changes this list in place and
        // then notifies the adapter.
        this.chatAdapter = new ChatAdapter(this.getActivity(), this.chatPanels, this);
        this.lastMessages = null;
        this.chatList = (ListView)view.findViewById(R.id.chat_view_list);
        this.chatList.setDividerHeight(0);
        // Keeps the newest rows pinned to the bottom when the list is shorter than the screen.
        this.chatList.setStackFromBottom(true);
        this.chatList.setFocusable(false);
        this.chatList.setAdapter(this.chatAdapter);
        this.chatList.setOnScrollListener(this);
        this.updateFooterVisibility();
        this.header = (HeaderWithBack)view.findViewById(R.id.chatheader);
        if (!Words2Application.getInstance().isTablet()) {
            this.header.setHeaderSmall();
        } else {
            this.header.setHeaderHeight(Words2UXMetrics.narrowScreenOffset + Words2UXMetrics.dp3);
            this.header.setBackButtonResource(R.drawable.icon_back_states);
        }

        this.header.setBackButtonVisible(0);
        this.header.setCloseButtonVisible(0);
        this.header.setCloseButtonResource(R.drawable.icon_more_states);
        this.header.setOnClickListener(this);
        this.customizeHeader();
        // The no-argument form of updateGame reads the current game manager, so it is called only
        // when the game center has a current game. A missing model object is reported, not thrown.
        if (WFApplication.getInstance().getGameCenter().hasCurrentGame()) {
            try {
                this.updateGame(false);
            } catch (ModelObjectNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        WFApplication.getGoogleAnalyticsManager().trackScreenContext("CHAT");
        this.stickerButton = (ImageView)view.findViewById(R.id.button_sticker);
        // Starts hidden. setupGame shows it for Z conversations when stickers are enabled and
        // available.
        this.stickerButton.setVisibility(View.GONE);
        this.stickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ChatFragment.this.isAdded()) {
                    if (ChatFragment.this.stickersKeyboardShowing) {
                        ChatFragment.this.hideStickersKeyboard();
                        ChatFragment.this.messageInput.requestFocus();
                    } else {
                        ChatFragment.this.openStickersKeyboard();
                    }
                }
            }
        });
        this.stickersKeyboard = (GridView)view.findViewById(R.id.view_stickers_keyboard);
        this.stickersKeyboard.setVisibility(View.GONE);
        this.updateStickersKeyboard();
        this.stickersKeyboardShowing = false;
        this.bannerLayout = (ViewGroup)view.findViewById(R.id.z_chat_banner_layout);
        this.bannerLayout.setVisibility(View.GONE);
        this.bannerText = (TextView)view.findViewById(R.id.z_chat_banner_text);
        if (Words2Application.getInstance().isLandscape()) {
            this.bannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }

        this.bannerCloseButton = view.findViewById(R.id.z_chat_banner_close);
        this.bannerCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChatFragment.this.bannerLayout.setVisibility(View.GONE);
                Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "close");
                Words2Application.getInstance().getUserCenter().getUserPreferences().markZChatBannerSeen();
            }
        });
        this.gwfBannerView = view.findViewById(R.id.gwf_banner);
        this.gwfBannerView.setVisibility(View.GONE);
        // Tutorial views are wired only when stickers are enabled and the tutorial is unseen. If a
        // resource flag disables tutorials, the tutorial is marked seen so it is never offered,
        // and ftueEnabled stays false.
        if (Words2Config.isStickersEnabled()) {
            if (!Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenStickersFTUE()) {
                if (this.getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                    Words2Application.getInstance().getUserCenter().getUserPreferences().markStickersFTUESeen();
                } else {

                    this.ftueLayout = view.findViewById(R.id.stickers_ftue_layout);
                    this.ftueCloseButton = view.findViewById(R.id.stickers_ftue_layout_close);
                    this.ftueCloseButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            ChatFragment.this.hideStickersFtue();
                            Words2ZTrackHelper.getInstance().countStickersFTUE("close");
                        }
                    });
                    // Order matters: index 0 is the layout, and animateFtueStep walks up through
                    // the images to the second-to-last entry.
                    this.ftueViews = new View[]{this.ftueLayout, view.findViewById(R.id.stickers_ftue_text_introducing), view.findViewById(R.id.stickers_ftue_image_center), view.findViewById(R.id.stickers_ftue_image_left), view.findViewById(R.id.stickers_ftue_image_right), view.findViewById(R.id.stickers_ftue_text_now)};
                    this.overshootScales = new float[]{1.0F, 1.0F, 1.6F, 1.2F, 1.2F, 1.0F};
                    this.ftueInstructionLayout = view.findViewById(R.id.stickers_ftue_instruction_layout);
                    this.ftueInstructionText = (TextView)view.findViewById(R.id.stickers_ftue_instruction_text);
                    this.ftueInstructionClose = view.findViewById(R.id.stickers_ftue_instruction_close);
                    this.ftueInstructionClose.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (ChatFragment.this.ftueActive) {
                                Words2ZTrackHelper.getInstance().countStickersFTUE("close");
                                ChatFragment.this.hideStickersFtue();
                            }

                        }
                    });
                    this.ftueInstructionArrow = view.findViewById(R.id.stickers_ftue_instruction_arrow);
                    this.ftueEnabled = true;
                }
            }
        }

        this.securityMenuBar = view.findViewById(R.id.tablet_security_menu_bar);
        this.securityMenuBar.setOnClickListener(this);
        this.overlayView = view.findViewById(R.id.chat_overlay);
        this.channelClosedView = view.findViewById(R.id.chat_channel_closed);
        // A blocking relation found at view creation shows the closed-channel overlay and keeps
        // the soft keyboard hidden.
        if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(this.opponentUserId)) {
            this.setBlockedState(true);
            this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return view;
    }

    /**
     * Hook for subclasses, called once the header is set up in onCreateView. It does nothing here.
     */
    protected void customizeHeader() {
    }

    /**
     * Builds a fresh adapter from the current drawables on each call, which is how the grid picks
     * up drawables loaded in the background. A tap sends String.valueOf of the tapped item as the
     * sticker id.
     */
    public void updateStickersKeyboard() {
        if (this.stickersKeyboard != null) {
            this.stickersKeyboard.setAdapter(new StickersKeyboardAdapter(this.getContext(), StickersManager.getInstance().getAllStickerKeyboardDrawables()));
            this.stickersKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ChatFragment.this.sendSticker(String.valueOf(parent.getAdapter().getItem(position)));
                }
            });
        }

    }

    /**
     * Each step fades and scales one view with an overshoot over 400 ms. With six views, steps 0
     * to 4 chain into the next step, and step 4 then starts the fade-out and the slide-up. If the
     * tutorial was closed meanwhile, the chain stops.
     */
    private void animateFtueStep(final int index) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (!ChatFragment.this.ftueActive) {
                    return;
                }
                // the last view is animated separately by startStickersFtue
                if (index < ChatFragment.this.ftueViews.length - 2) {
                    ChatFragment.this.animateFtueStep(index + 1);
                } else {
                    ChatFragment.this.fadeOutFtueViews();
                    ChatFragment.this.slideUpFtueLayout();
                }
            }
        };
        this.ftueViews[index].animate().alpha(1.0F).scaleX(this.overshootScales[index]).scaleY(this.overshootScales[index]).setInterpolator(new OvershootInterpolator()).setDuration(400L).setListener(listener).start();
    }

    /**
     * Restores the input's focus and click handling, cancels running tutorial animations and hides
     * all tutorial views. Marking the tutorial seen means setupGame and APP_ON_CHATWINDOW never
     * start it again.
     */
    final void hideStickersFtue() {
        this.messageInput.setEnabled(true);
        this.messageInput.setFocusable(true);
        this.messageInput.setFocusableInTouchMode(true);
        this.messageInput.setOnClickListener(this);
        this.ftueActive = false;
        this.ftueLayout.animate().cancel();
        this.ftueInstructionLayout.animate().cancel();
        this.ftueInstructionArrow.animate().cancel();
        this.ftueLayout.setVisibility(View.GONE);
        this.ftueCloseButton.setVisibility(View.GONE);
        this.ftueInstructionLayout.setVisibility(View.GONE);
        this.ftueInstructionArrow.setVisibility(View.GONE);
        this.header.setAvatarVisibility(0);
        Words2Application.getInstance().getUserCenter().getUserPreferences().markStickersFTUESeen();
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);

        // The host activity must implement ChatFragmentListener. Otherwise attaching fails with a
        // ClassCastException that names the activity.
        try {
            this.listener = (ChatFragmentListener)act;
        } catch (ClassCastException e) {
            throw new ClassCastException(act.toString() + " must implement ChatFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observer and connectivity registrations are paired with removals in onPause, so
        // callbacks only arrive while the fragment is resumed.
        WFApplication.getInstance().getGameCenter().addObserver(this);
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        // Polling stands in for live delivery only while the Zoom client is unavailable. The
        // connectivity event starts or stops it later.
        if (!Words2ZoomController.getInstance().isAvailable()) {
            this.startPolling();
        }

        // Refreshes the header and the list with the stored game and opponent ids.
        this.updateGame(this.gameId, this.opponentUserId);
        this.lastResumeTime = System.currentTimeMillis();
        // Keeps the soft keyboard down when the tutorial is pending or the sticker grid is open,
        // so the two do not cover each other.
        if (this.showStickersFtue || this.stickersKeyboardShowing) {
            this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (this.visibleToUser) {
            EventBus.getInstance().dispatchEvent(new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, this.conversationId));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        WFApplication.getInstance().getGameCenter().removeObserver(this);
        EventBus.getInstance().deregisterEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        // Mirrors onResume. It stops polling, announces that the chat window has been left and
        // closes an open security menu.
        this.stopPolling();
        this.dispatchAppOffChatWindow();
        if (this.securityMenuShowing && this.securityMenuPresenter != null) {
            this.securityMenuPresenter.close();
        }

        // Adds the time since the last onResume to the session total.
        Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_chat_screen", System.currentTimeMillis() - this.lastResumeTime);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Becoming visible brings the data up to date: a Z chat joins or re-reads its cached
        // range, and a game chat reloads and marks its messages read. Lookup failures there are
        // ignored.
        if (this.visibleToUser) {
            if (this.isZConversation) {
                if (!this.conversationJoined) {
                    this.joinConversation(this.meldelixAccountId);
                } else {
                    this.updateCachedConversationInfo();
                }
            } else {
                try {
                    this.updateGame(false);
                    WFApplication.getInstance().getChatCenter().markChatMessagesRead(this.gameId);
                } catch (ChatMessageNotFoundException | GameNotFoundException | UserNotFoundException e) {
                    ;
                }
            }

            EventBus.getInstance().dispatchEvent(new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, this.conversationId));
        } else {
            this.dispatchAppOffChatWindow();
        }

    }

    /**
     * Sentinels: MAX_VALUE and -1 mark an empty cached range, and 0 marks an unresolved account.
     * Clearing scrollLoadArmed stops older-page loads until the first range update.
     */
    private void resetChatState() {
        this.conversationId = null;
        this.meldelixAccountId = 0L;
        this.firstCachedMessageId = Integer.MAX_VALUE;
        this.lastCachedMessageId = -1;
        this.conversationJoined = false;
        this.joiningConversation = false;
        this.scrollLoadArmed = false;
    }

    public void setListener(ChatFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the current game's state to a status string. A resignation by the user counts as the
     * opponent winning and the reverse. Other finished states, or a missing game, give an empty
     * string.
     */
    public String getStatus() {
        String status = "";

        try {
            IGameManager gameManager = WFApplication.getInstance().getGameCenter().getCurrentGameManager();
            Context context = this.getContext();
            if (gameManager.isGameOver()) {
                switch(gameManager.getGameDisplayState()) {
                    case WON_OPPONENT:
                    case RESIGNED_USER:
                        status = context.getString(R.string.chat_view_game_status_won_opponent);
                        break;
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                        status = context.getString(R.string.chat_view_game_status_won_user);
                        break;
                    case DRAW:
                        status = context.getString(R.string.chat_view_game_status_draw);
                        break;
                    case INVITE_DECLINED_USER:
                        status = context.getString(R.string.chat_view_game_status_invite_declined);
                        break;
                    default:
                        status = "";
                }
            } else {
                status = gameManager.isYourTurn() ? context.getString(R.string.chat_view_game_status_move_user) : context.getString(R.string.chat_view_game_status_move_opponent);
            }
        } catch (GameNotFoundException e) {
            ;
        }

        return status;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // While the security menu is open, avatar, back and menu taps are ignored.
        if (id == R.id.layout_common_section_avatars) {
            if (!this.securityMenuShowing) {
                this.listener.onAvatarClicked(-1L, this.opponentUserId);
            }
        } else if (id == R.id.chat_view_send) {
            this.sendMessageFromInput();
        } else if (id != R.id.button_headerwithback_close && id != R.id.tablet_security_menu_bar) {
            if (id == R.id.button_headerwithback_back) {
                if (!this.securityMenuShowing) {
                    // Stops the typing indicator and hides both keyboards before going back. Back
                    // is pressed 250 ms later, and only if the fragment still has an activity.
                    this.sendTypingStopped();
                    this.hideSoftKeyboard();
                    this.hideStickersKeyboard();
                    if (this.getView() != null) {
                        this.getView().postDelayed(new Runnable() {
                            public void run() {
                                if (ChatFragment.this.getActivity() != null) {
                                    ChatFragment.this.getActivity().onBackPressed();
                                }

                            }
                        }, 250L);
                    }
                }
            } else if (id == R.id.chat_view_message) {
                // Tapping the input replaces the sticker grid with the soft keyboard, scrolls to
                // the latest message and ends the tutorial.
                this.hideStickersKeyboard();
                this.chatList.smoothScrollToPosition(this.chatList.getBottom());
                if (this.ftueActive) {
                    this.hideStickersFtue();
                }
            }
        } else if (!this.securityMenuShowing) {
            if (this.getActivity() != null && this.isAdded()) {
                User user = null;

                try {
                    user = WFApplication.getInstance().getUserCenter().getUser(this.opponentUserId);
                } catch (UserNotFoundException e) {
                    ;
                }

                if (user != null) {
                    // The menu opens only for a known opponent. Every result callback except a
                    // failed block clears securityMenuShowing. Block and unblock switch the
                    // overlay, and clearing the conversation forces a full list rebuild.
                    this.securityMenuPresenter = new SecurityMenuDialogPresenter(true, user.getName(), this.opponentUserId, Words2Config.isDeleteAllMessagesEnabled(), !this.hasMoreMessages || this.chatAdapter == null || this.chatAdapter.getCount() <= 0, BrandedSoloPlayManager.getInstance().isKnownBrandSoloPlayBotId(this.opponentUserId), BlockUsersManager.getInstance().isUserBlocked(this.opponentUserId), this.getString(R.string.chat_security_menu_title), new SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback() {
                        public void onBlockSuccess() {
                            ChatFragment.this.securityMenuShowing = false;
                            ChatFragment.this.setBlockedState(true);
                        }

                        public void onUserUnblocked(long userId) {
                            ChatFragment.this.securityMenuShowing = false;
                            ChatFragment.this.setBlockedState(false);
                        }

                        public void onUserReported(long userId) {
                            ChatFragment.this.securityMenuShowing = false;
                        }

                        public void onBlockFailed() {
                        }

                        public void onDialogClosed() {
                            ChatFragment.this.securityMenuShowing = false;
                        }

                        public void onClearConversationSelected() {
                            ChatFragment.this.securityMenuShowing = false;
                            ChatFragment.this.forceRebuildList = true;
                            ChatFragment.this.buildList();
                        }
                    });
                    // The flag takes show's result, so a menu that did not open does not block
                    // later taps.
                    this.securityMenuShowing = this.securityMenuPresenter.show(this.getActivity());
                    Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(true);
                }
            }
        }

    }

    public void hideStickersKeyboard() {
        // A null grid means the view was never created, and then there is nothing to hide.
        if (this.stickersKeyboard != null) {
            this.stickersKeyboard.setVisibility(View.GONE);
            this.stickersKeyboardShowing = false;
            this.stickerButton.setImageResource(R.drawable.icon_sticker_off);
        }

    }

    public boolean isStickersKeyboardShowing() {
        return this.stickersKeyboardShowing;
    }

    /**
     * Used for back handling. It returns true only when it actually closed the sticker grid, so
     * the caller knows the back press was used up.
     */
    public boolean closeKeyboard() {
        boolean needToClose = false;
        if (this.isAdded() && this.isStickersKeyboardShowing()) {
            needToClose = true;
            this.hideStickersKeyboard();
        }

        return needToClose;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getId() == R.id.chat_view_message) {
            // When a key event comes with the action, only the first key-down sends, so its key-up
            // or a held key does not send twice. Without an event, the action id alone decides.
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                        this.sendMessageFromInput();
                        return true;
                    }
                }
            } else if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                this.sendMessageFromInput();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter sends on key-up and consumes the event.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.sendMessageFromInput();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onChatMessageClicked(long messageId) {
    }

    @Override
    public void onChatGameStampClicked(long gameId) {
        if (this.listener != null) {
            this.listener.onChatGameStampClicked(gameId);
            // On landscape large tablets the soft keyboard is hidden after a game-stamp tap.
            if (Words2Application.getInstance().isLargeTablet() && Words2Application.getInstance().isLandscape()) {
                InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService("input_method");
                imm.hideSoftInputFromWindow(this.messageInput.getWindowToken(), 0);
            }

            Words2ZTrackHelper.getInstance().countFlowsChatContext(false);
        }

    }

    @Override
    public void onChatMessageLongClicked(final View listView, final int itemIndex) {
        // Long presses are ignored while a menu or confirmation is open. The flag stays set until
        // a dialog dismisses, or is cleared at once when the pressed row cannot be deleted.
        if (!this.longPressInProgress) {
            this.longPressInProgress = true;
            final ChatPanelData panelData = this.chatAdapter.getItem(itemIndex);
            // Only message rows can be deleted. Separators and the typing row just clear the flag.
            if (panelData != null && panelData.getChatPanelType() != ChatPanelType.DateTime && panelData.getChatPanelType() != ChatPanelType.Typing) {
                View dateTimeView = null;
                // A separator directly above the message is found on screen, so it fades out
                // together with the message.
                if (itemIndex > 0) {
                    ChatPanelData prevItem = this.chatAdapter.getItem(itemIndex - 1);
                    if (prevItem != null && prevItem.getChatPanelType() == ChatPanelType.DateTime) {
                        dateTimeView = getListItemView(itemIndex - 1, this.chatList);
                    }
                }

                final View previousDateTimeView = dateTimeView;
                final boolean isYourChat = panelData.getChatPanelType() == ChatPanelType.YourChat;

                AlertDialog deleteMessagesAlertDialog = (new AlertDialog.Builder(this.getActivity(), 5)).setTitle(this.getResources().getString(R.string.delete_messages_menu_title)).setItems(new CharSequence[]{this.getResources().getString(R.string.delete_messages_menu_delete_option)}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            ChatFragment.this.showDeleteConfirmationDialog(listView, previousDateTimeView, panelData, isYourChat);
                        }

                    }
                }).create();
                deleteMessagesAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialogInterface) {
                        ChatFragment.this.longPressInProgress = false;
                    }
                });
                deleteMessagesAlertDialog.show();
                Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "view");
            } else {
                this.longPressInProgress = false;
            }
        }

    }

    /**
     * Returns the on-screen row view when position i is visible, offset by header views. For
     * example, with the first visible row at 10, five children, no headers and i = 12, it returns
     * child 2. Off-screen positions get a newly built view from the adapter, not one that is
     * displayed.
     */
    static View getListItemView(int i, ListView listView) {
        View convertView = null;
        if (listView != null) {
            int firstItem = listView.getFirstVisiblePosition();
            int lastItem = listView.getChildCount() + firstItem - 1;
            if (i >= firstItem && i <= lastItem) {
                convertView = listView.getChildAt(listView.getHeaderViewsCount() + i - firstItem);
            } else {
                convertView = listView.getAdapter().getView(i, null, listView);
            }
        }

        return convertView;
    }

    @Override
    public void onRefreshStarted() {
        // Game-center callbacks are posted onto the view's queue, and the loading bar is shown
        // only if the fragment is still attached.
        if (this.getView() != null) {
            this.getView().post(new Runnable() {
                public void run() {
                    if (ChatFragment.this.isAdded() && ChatFragment.this.getActivity() != null) {
                        ChatFragment.this.showLoading();
                    }

                }
            });
        }

    }

    @Override
    public void onSubmittedMove(Move move) {
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorDesc) {
    }

    @Override
    public void onRefreshError(AppModelErrorCode error, String errorDescription) {
        if (this.getView() != null) {
            this.getView().post(new Runnable() {
                public void run() {
                    // A pending send keeps the loading bar up until that send finishes.
                    if (!ChatFragment.this.sendingMessage) {
                        ChatFragment.this.hideLoading();
                    }

                }
            });
        }

    }

    @Override
    public void onRefresh(Set<Long> updatedGameIds, Set<Long> newGamesIds, Set<Long> renewedGameIds, Set<Long> finishedGameIds, LongSparseArray<GameOverReason> someoneLeftGameIds, Set<Long> clearedGameIds, boolean finishedInitialRefresh) {
        boolean updatedGame = false;
        // The list is rebuilt only when the refresh touched this chat's game, and messages are
        // marked read after that only while the chat is visible.
        if (updatedGameIds != null) {
            Iterator<Long> iterator = updatedGameIds.iterator();

            while(iterator.hasNext()) {
                long updatedGameId = iterator.next().longValue();
                if (updatedGameId == this.gameId) {
                    updatedGame = true;
                    break;
                }
            }
        }

        if (updatedGame) {
            this.buildList();
            if (this.getView() != null) {
                this.getView().post(new Runnable() {
                    public void run() {
                        if (ChatFragment.this.visibleToUser) {
                            try {
                                WFApplication.getInstance().getChatCenter().markChatMessagesRead(ChatFragment.this.gameId);
                            } catch (UserNotFoundException | GameNotFoundException | ChatMessageNotFoundException e) {
                                Words2Application.getInstance().caughtException(e);
                            }
                        }

                    }
                });
            }
        }

        // Every refresh hides the loading bar and updates the input state without scrolling,
        // unless a send is still in flight.
        if (this.getView() != null) {
            this.getView().post(new Runnable() {
                public void run() {
                    if (!ChatFragment.this.sendingMessage) {
                        ChatFragment.this.hideLoading();
                        ChatFragment.this.refreshUI(false);
                    }

                }
            });
        }

    }

    @Override
    public void onGameCreated(Game game) {
    }

    protected void fetchLatestMessages() {
        // Fetches messages newer than the cached window, starting at lastCachedMessageId + 1,
        // which is 0 when nothing is cached. If another fetch holds fetchInProgress, this call
        // does nothing, and errors are reported, not thrown.
        if (this.conversationJoined) {
            try {
                IConversationCenter conversationCenter = Words2Application.getInstance().getConversationCenter();
                if (this.fetchInProgress.compareAndSet(false, true)) {
                    this.fetchType = ConversationFetchType.LATEST_MESSAGES;
                    conversationCenter.fetchConversation(this.conversationId, this.lastCachedMessageId + 1);
                }
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }

        }
    }

    protected void joinConversation(long meldelixAccountId) {
        // An unresolved account id of 0 cannot be joined and shows the join error.
        if (meldelixAccountId == 0L) {
            this.showJoinError();
        } else if (!this.conversationJoined && !this.joiningConversation) {
            Conversation conversation = WFApplication.getInstance().getLocalStorage().getConversation(this.conversationId);
            // A stored conversation counts as joined, with no network call, until one day before
            // its TTL expires. The TTL is in seconds. With a TTL of 7 days, a conversation
            // modified on day 0 is reused locally until day 6 and is joined again after that.
            if (conversation != null) {
                long timeElapsed = Config.getConversationTTL() * 1000L;
                long safetyBuffer = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS);
                if (System.currentTimeMillis() < conversation.getModifiedAt() + timeElapsed - safetyBuffer) {
                    this.onConversationJoinedSuccess();
                    return;
                }
            }

            Words2Application.getInstance().getConversationCenter().joinConversation(meldelixAccountId);
            // Completion arrives later as a JOIN_CONVERSATION event. Until then the flag prevents
            // duplicate join requests.
            this.joiningConversation = true;
        }

    }

    /**
     * Resets the cached window to its sentinels, so updateCachedConversationInfo re-reads it from
     * storage and then fetches anything newer.
     */
    protected void onConversationJoinedSuccess() {
        this.conversationJoined = true;
        this.joiningConversation = false;
        this.firstCachedMessageId = Integer.MAX_VALUE;
        this.lastCachedMessageId = -1;
        this.buildList();
        this.updateCachedConversationInfo();
    }

    /**
     * The error dialog is posted to the UI thread because the failure can arrive from an event on
     * another thread.
     */
    protected void onConversationJoinFailed() {
        this.conversationJoined = false;
        this.joiningConversation = false;
        if (this.getActivity() != null && this.isAdded()) {
            this.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ChatFragment.this.showJoinError();
                }
            });
        }

    }

    /**
     * Widens the window from local storage, which also marks the newest id read, and then asks for
     * messages after it. Game chats do nothing here.
     */
    protected void updateCachedConversationInfo() {
        if (this.isZConversation) {
            this.updateFirstCachedId(WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getFirstCachedMessageID(this.conversationId));
            this.updateLastCachedId(WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getLastCachedMessageID(this.conversationId));
            this.fetchLatestMessages();
        }
    }

    final void showLoading() {
        this.loadingLayout.startAnimation(this.pullUpAnimation);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.loadingProgress.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        // 0 is View.VISIBLE, so the push-out plays only when the bar is showing and not pinned.
        if (this.loadingLayout.getVisibility() == 0 && !this.loadingPinned) {
            this.loadingLayout.startAnimation(this.pushOutAnimation);
        }

    }

    public void refreshUI(boolean scroll) {
        if (scroll) {
            // Selecting a position equal to the row count moves the list to its last row.
            this.chatList.setSelection(this.chatAdapter.getCount());
        }

        boolean shouldEnableMessageEntry = true;
        // An opponent id of -1 disables the input and the send button. Otherwise send depends on
        // whether there is text.
        if (this.opponentUserId == -1L) {
            shouldEnableMessageEntry = false;
        }

        if (!shouldEnableMessageEntry) {
            this.sendButton.setEnabled(false);
            this.messageInput.setEnabled(false);
        } else {
            this.sendButton.setEnabled(this.messageInput.getText().length() > 0);
            this.messageInput.setEnabled(true);
        }

        this.updateFooterVisibility();
    }

    public void setHeaderVisibility(int visibility) {
        this.header.setVisibility(visibility);
    }

    private void updateFooterVisibility() {
        // The footer with the input shows only when game chat is available, and then the input
        // takes focus.
        if (this.isGameChatAvailable()) {
            this.footerView.setVisibility(View.VISIBLE);
            this.messageInput.requestFocus();
        } else {
            this.footerView.setVisibility(View.GONE);
        }

    }

    private void startPolling() {
        // Removes any pending run first so the poller is never posted twice. Only Z chats poll,
        // and the handler and runnable are made once and reused.
        this.stopPolling();
        if (this.isZConversation) {
            if (this.pollHandler == null) {
                this.pollHandler = new Handler();
                if (this.pollRunnable == null) {
                    this.pollRunnable = new Runnable() {
                        public void run() {
                            // Each tick fetches only when attached, visible and joined, but always
                            // reschedules itself, so polling continues through hidden periods
                            // until stopPolling.
                            if (ChatFragment.this.isAdded() && ChatFragment.this.visibleToUser && ChatFragment.this.conversationJoined) {
                                ChatFragment.this.updateCachedConversationInfo();
                            }

                            ChatFragment.this.pollHandler.postDelayed(ChatFragment.this.pollRunnable, Words2Config.getConversationMessagePollingInterval());
                        }
                    };
                }
            }

            this.pollHandler.postDelayed(this.pollRunnable, Words2Config.getConversationMessagePollingInterval());
        }

    }

    private void stopPolling() {
        if (this.pollHandler != null && this.pollRunnable != null) {
            this.pollHandler.removeCallbacks(this.pollRunnable);
        }

    }

    /**
     * Chat is available only when neither player is the coach account and the game is on someone's
     * turn. A missing game counts as unavailable.
     */
    private boolean isGameChatAvailable() {
        boolean areRegularUsers = false;

        try {
            Game game = WFApplication.getInstance().getGameCenter().getGame(this.gameId);
            if (!Words2Config.isWordsCoachId(game.getCreatedByUserId()) && !Words2Config.isWordsCoachId(game.getOpponentId()) && (game.isYourTurn() || game.isTheirTurn())) {
                areRegularUsers = true;
            }
        } catch (GameNotFoundException e) {
            ;
        }

        return areRegularUsers;
    }

    protected void onChatMessageSentSuccess(boolean clearEditText) {
        this.hideLoading();
        // Sticker sends pass false here, so text typed meanwhile is kept.
        if (clearEditText) {
            this.messageInput.setText("");
        }

        this.sendButton.setEnabled(false);
        this.allowFurtherMessages();
        // Rebuilds from storage, which now contains the sent message, and scrolls to the bottom.
        this.buildList();
        this.refreshUI(true);
    }

    protected void onChatMessageSentFail(String label, String text) {
        this.hideLoading();
        this.allowFurtherMessages();
        this.showErrorMessage(label, text);
    }

    public void sendChatMessage(final String message) {
        // Sends need a positive game id. The sendingMessage flag and the loading bar stay until a
        // callback or event calls allowFurtherMessages.
        if (this.gameId > 0L) {
            this.sendingMessage = true;
            this.showLoading();
            if (this.isZConversation) {
                // Z sends report through the SEND_CONVERSATION_MESSAGE events handled in
                // onEventDispatched. Game sends use sendMessageCallback with its result delivered
                // on the UI thread.
                WFApplication.getInstance().getConversationCenter().sendMessage(this.conversationId, message, this.gameId);
            } else {
                try {
                    WFApplication.getInstance().getChatCenter().sendChatMessage(message, this.gameId, this.sendMessageCallback, ThreadMode.BackgroundThreadCallbackToUI);
                } catch (UserNotFoundException e) {
                    // A failed lookup releases the send state at once, since no callback will
                    // follow.
                    Log.e(logTag, "Error", e);
                    this.hideLoading();
                    this.allowFurtherMessages();
                } catch (GameNotFoundException e) {
                    Log.e(logTag, "Error", e);
                    this.hideLoading();
                    this.allowFurtherMessages();
                }
            }
        }

    }

    public void sendSticker(String stickerId) {
        // Stickers go only to Z chats and need an active network. They do not set sendingMessage,
        // so the result event alone hides the loading bar.
        if (this.isZConversation) {
            if (this.gameId > 0L && CurrentDevice.hasActiveNetwork(this.getContext())) {
                if (this.ftueActive) {
                    this.hideStickersFtue();
                    Words2ZTrackHelper.getInstance().countStickersFTUE("step_4");
                }

                this.showLoading();
                Words2Application.getInstance().getConversationCenter().sendSticker(this.conversationId, stickerId, this.gameId);
                Words2ZTrackHelper.getInstance().countStickerSent(stickerId);
            }
        }

    }

    protected boolean insertDateTimePanel(Date d, Date lastDate) {
        // A separator is inserted when more than 300000 ms, that is five minutes, passed since the
        // last one. Messages at 10:00:00 and 10:04:59 share one separator, while a message at
        // 10:05:01 gets a new one. A gap of exactly five minutes does not.
        return d.getTime() - lastDate.getTime() > 300000L;
    }

    protected void buildList() {
        // Skipped while a delete menu is open, so the chosen row index and views stay valid.
        if (!this.longPressInProgress) {
            if (this.isZConversation) {
                this.buildListForZConversations();
            } else {
                this.buildListForGWFChats();
            }
        }

    }

    public void addOrRefreshTypingPanel() {
        // The typing row is added only once, with a separator before it when none exists yet or
        // the last one is older than five minutes. Repeated typing events only restart the
        // timeout.
        if (!this.chatPanels.contains(this.typingPanel)) {
            Date now = new Date(System.currentTimeMillis());
            if (this.lastPanelDate == null || this.insertDateTimePanel(now, this.lastPanelDate)) {
                this.dateTimePanel = new ChatPanelData(ChatPanelType.DateTime, now);
                this.chatPanels.add(this.dateTimePanel);
            }

            this.chatPanels.add(this.typingPanel);
            this.chatAdapter.notifyDataSetChanged();
        }

        this.typingHandler.removeCallbacks(this.typingTimeoutRunnable);
        // The timeout setting is in seconds. The row is removed after that long without a new
        // typing event.
        this.typingHandler.postDelayed(this.typingTimeoutRunnable, Words2Config.getTypingIndicatorInactivityTimeout() * 1000L);
    }

    public void removeTypingPanel() {
        this.typingHandler.removeCallbacks(this.typingTimeoutRunnable);
        // The separator added together with the typing row is removed with it.
        if (this.dateTimePanel != null && this.chatPanels.contains(this.dateTimePanel)) {
            this.chatPanels.remove(this.dateTimePanel);
        }

        if (this.chatPanels.contains(this.typingPanel)) {
            this.chatPanels.remove(this.typingPanel);
            this.chatAdapter.notifyDataSetChanged();
        }

    }

    final void sendTypingStopped() {
        // Tells the opponent that typing stopped. It is sent only when the feature is on and the
        // Zoom client is available.
        if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(this.meldelixAccountId, this.conversationId, false);
        }

    }

    protected void buildListForGWFChats() {
        try {
            // Loads the latest 20 messages for the game. Messages are marked read only while
            // connected and visible.
            List<ChatMessage> chatMessages = WFApplication.getInstance().getChatCenter().getChatMessages(this.gameId, 20);
            int size = chatMessages.size();
            if (Words2Application.getInstance().getConnectivityManager().isConnected() && this.visibleToUser) {
                WFApplication.getInstance().getChatCenter().markChatMessagesRead(this.gameId);
            }

            List<Long> deletedMessages = WFApplication.getInstance().getChatCenter().getDeletedMessageIDsForGame(this.gameId);
            this.hasMoreMessages = size > deletedMessages.size();
            final List<ChatPanelData> newPanels = new ArrayList<>(size);
            this.lastPanelDate = null;

            for(int i = 0; i < size; ++i) {
                ChatMessage chatMsg = chatMessages.get(i);
                // Deleted ids are skipped. Any sender other than the opponent is drawn as your
                // message.
                if (!deletedMessages.contains(chatMsg.getChatMessageId())) {
                    if (this.lastPanelDate == null || this.insertDateTimePanel(chatMsg.getCreatedAt(), this.lastPanelDate)) {
                        newPanels.add(new ChatPanelData(ChatPanelType.DateTime, chatMsg.getCreatedAt()));
                        this.lastPanelDate = chatMsg.getCreatedAt();
                    }

                    if (chatMsg.getUserId() != this.opponentUserId) {
                        newPanels.add(new ChatPanelData(ChatPanelType.YourChat, chatMsg.getMessage(), chatMsg.getCreatedAt(), chatMsg.getGameId(), chatMsg.getChatMessageId()));
                    } else {
                        newPanels.add(new ChatPanelData(ChatPanelType.TheirChat, chatMsg.getMessage(), chatMsg.getCreatedAt(), chatMsg.getGameId(), chatMsg.getChatMessageId()));
                    }
                }
            }

            // The new rows are handed over only while attached. Otherwise the previous rows stay
            // in place.
            if (this.isAdded() && this.getActivity() != null) {
                this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        ChatFragment.this.replaceChatPanels(newPanels);
                    }
                });
            }
        } catch (UserNotFoundException e) {
            Log.e(logTag, "Error", e);
        } catch (GameNotFoundException e) {
            Log.e(logTag, "Error", e);
        } catch (ChatMessageNotFoundException e) {
            Log.e(logTag, "Error", e);
        }

    }

    protected void buildListForZConversations() {
        // Reads the full cached message list and the deleted ids for this conversation.
        List<Message> messages = Words2Application.getInstance().getConversationCenter().getMessages(this.conversationId);
        int messageListSize = messages.size();
        List<Integer> deletedMessages = Words2Application.getInstance().getConversationCenter().getDeletedMessageIDsForConversation(this.conversationId);
        this.hasMoreMessages = messageListSize > deletedMessages.size();
        // Rebuilds only when there is no previous list, the size changed, a rebuild was forced, or
        // the first or last message timestamp differs. That last check catches a window that
        // shifted while keeping the same size.
        if (this.lastMessages == null || this.lastMessages.size() != messageListSize || this.forceRebuildList || messageListSize != 0 && (messageListSize == 1 && this.lastMessages.get(0).getCreationTimeMS() != messages.get(0).getCreationTimeMS() || this.lastMessages.get(0).getCreationTimeMS() != messages.get(0).getCreationTimeMS() || this.lastMessages.get(messageListSize - 1).getCreationTimeMS() != messages.get(messageListSize - 1).getCreationTimeMS())) {
            this.forceRebuildList = false;
            ArrayList<ChatPanelData> newPanels = new ArrayList<>(messageListSize);
            this.lastPanelDate = null;
            Iterator<Message> iterator = messages.iterator();

            while(iterator.hasNext()) {
                Message m = iterator.next();
                if (!deletedMessages.contains(m.getMessageId())) {
                    Date messageDate = new Date(m.getCreationTimeMS());
                    if (this.lastPanelDate == null || this.insertDateTimePanel(messageDate, this.lastPanelDate)) {
                        newPanels.add(new ChatPanelData(ChatPanelType.DateTime, messageDate));
                        this.lastPanelDate = messageDate;
                    }

                    ChatPanelData newPanelData = null;
                    if (m != null) {
                        Date chatMessage = new Date(m.getCreationTimeMS());
                        ChatPanelType type;
                        // meldelixAccountId is the opponent's account, so messages from any other
                        // sender are drawn as your messages.
                        if (m.getUserMeldelixId() != this.meldelixAccountId) {
                            type = ChatPanelType.YourChat;
                        } else {
                            type = ChatPanelType.TheirChat;
                        }

                        // Type 0 shows the unsupported-message string, type 1 shows the message
                        // text, and type 2 shows the sticker by its URL with no text.
                        switch(m.getType()) {
                            case 0:
                                newPanelData = new ChatPanelData(type, this.getSafeString(R.string.chat_message_not_supported), (String)null, chatMessage, m.getConversationId(), m.getMessageId(), m.getGameId());
                                break;
                            case 1:
                                TextMessage textMessage = (TextMessage)m;
                                newPanelData = new ChatPanelData(type, textMessage.getText(), (String)null, chatMessage, textMessage.getConversationId(), textMessage.getMessageId(), m.getGameId());
                                break;
                            case 2:
                                StickerMessage stickerMessage = (StickerMessage)m;
                                newPanelData = new ChatPanelData(type, (String)null, stickerMessage.getStickerUrl(), chatMessage, m.getConversationId(), m.getMessageId(), m.getGameId());
                                break;
                            default:
                                break;
                        }
                    }

                    newPanels.add(newPanelData);
                }
            }

            // Stores the list that was just rendered, so the next build can compare against it.
            this.lastMessages = messages;
            this.replaceChatPanels(newPanels);
        }

    }

    /**
     * Synchronized so that builds from different threads hand over their rows one at a time. When
     * attached, the swap and the notify happen on the UI thread. When detached, the list is
     * swapped with no notify, because there is no view to redraw.
     */
    private synchronized void replaceChatPanels(final List<ChatPanelData> newPanelData) {
        if (this.getActivity() != null && this.isAdded()) {
            this.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ChatFragment.this.chatPanels.clear();
                    ChatFragment.this.chatPanels.addAll(newPanelData);
                    ChatFragment.this.chatAdapter.notifyDataSetChanged();
                }
            });
        } else {
            this.chatPanels.clear();
            this.chatPanels.addAll(newPanelData);
        }

    }

    protected void showCreatingGameDialog() {
        String title = this.getSafeString(R.string.game_creating);
        this.showDialog(NewAlertDialogFragment.createGeneralProgressDialog(this.getContext(), Constants.DialogId.ChatFragment_CreatingGame.ordinal(), title));
    }

    /**
     * Reads the current game manager, using -1 as the game id when there is no current game. It
     * stores the rebuild flag, sets up the chat mode and then refreshes the header and the list.
     */
    public void updateGame(boolean forceRebuild) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
        IGameCenter gameCenter = WFApplication.getInstance().getGameCenter();
        IGameManager game = gameCenter.getCurrentGameManager();
        long gameId = -1L;
        if (gameCenter.hasCurrentGame()) {
            gameId = game.getGameId();
        }

        long opponentUserId = game.getOpponent().getUserId();
        this.forceRebuildList = forceRebuild;
        this.setupGame(gameId, opponentUserId);
        this.updateGame(gameId, opponentUserId);
    }

    public void updateChatBannerTextSize() {
        // 0 is View.VISIBLE, so only a showing banner gets the landscape text size. The tablet
        // security bar is made visible here too.
        if (this.bannerLayout != null && this.bannerLayout.getVisibility() == 0) {
            this.bannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }

        if (this.securityMenuBar != null) {
            this.securityMenuBar.setVisibility(View.VISIBLE);
        }

    }

    public void setupGame(long gameId, long opponentUserId) {
        // A chat counts as new only when the opponent changes. A different game with the same
        // opponent keeps the cached conversation state.
        boolean isNewChat = opponentUserId != this.opponentUserId;
        this.opponentUserId = opponentUserId;
        this.gameId = gameId;
        this.isZConversation = Words2Application.getInstance().getConversationCenter().isGameUsingZConv(this.gameId);
        if (this.isZConversation) {
            try {
                // The tutorial is queued only when stickers are enabled and loaded, its views
                // exist, it is unseen and the game is not over. A missing game leaves it off.
                if (Words2Config.isStickersEnabled() && this.ftueEnabled && !StickersManager.getInstance().isStickerMapEmpty() && !Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenStickersFTUE() && !WFApplication.getInstance().getGameCenter().getGame(this.gameId).isGameOver()) {
                    this.showStickersFtue = true;
                } else {
                    this.showStickersFtue = false;
                }
            } catch (GameNotFoundException e) {
                this.showStickersFtue = false;
            }

            // The Z banner shows once, only when no tutorial is queued and the chat has messages.
            // A resource flag can mark it seen instead, so it never appears.
            if (this.getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                Words2Application.getInstance().getUserCenter().getUserPreferences().markZChatBannerSeen();
            } else if (!Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenZChatBanner() && !this.showStickersFtue && this.hasMoreMessages && this.bannerLayout != null) {
                this.bannerLayout.setVisibility(View.VISIBLE);
                Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "viewed");
            }

            if (this.stickerButton != null && !this.chatBlocked) {
                if (Words2Config.isStickersEnabled() && !StickersManager.getInstance().isStickerMapEmpty()) {
                    this.stickerButton.setVisibility(View.VISIBLE);
                } else {
                    this.stickerButton.setVisibility(View.GONE);
                }
            }

            // The reset runs after the new ids are stored and before the account lookup, so the
            // new account and conversation ids are not wiped.
            if (isNewChat) {
                this.resetChatState();
            }

            try {
                // The conversation id is derived from the opponent's account id, and joining
                // starts right away. An unknown opponent shows the join error and is reported.
                User user = WFApplication.getInstance().getUserCenter().getUser(this.opponentUserId);
                this.meldelixAccountId = user.getMeldelixAccountId();
                this.conversationId = ConversationUtils.generateConversationIdFromMeldelixID(this.meldelixAccountId);
                this.joinConversation(this.meldelixAccountId);
            } catch (UserNotFoundException e) {
                this.showJoinError();
                Words2Application.getInstance().caughtException(e);
            }
        } else {
            if (this.bannerLayout != null) {
                this.bannerLayout.setVisibility(View.GONE);
            }

            // Game chats never show the Z banner or the sticker button. Instead they queue the
            // game chat banner for the next APP_ON_CHATWINDOW event.
            this.gwfChatMode = true;
            if (this.stickerButton != null) {
                this.stickerButton.setVisibility(View.GONE);
            }
        }

        // Links are enabled in the adapter for branded solo-play games, and the chat-context cache
        // is cleared whenever a game is set up.
        if (WFApplication.getInstance().getGameCenter().isBrandedSoloPlay(this.gameId) && this.chatAdapter != null) {
            this.chatAdapter.setEnableLinks(true);
        }

        if (Words2Config.isChatContextEnabled() && this.chatAdapter != null) {
            this.chatAdapter.resetChatContextCache();
        }

    }

    public void updateGame(long gameId, long opponentUserId) {
        // Does nothing until the fragment is attached. The title is resolved for the opponent: the
        // pass-and-play string when the stored opponent id is 4, the branded name for the enabled
        // branded solo-play user, and the display name otherwise.
        if (this.isAdded()) {
            try {
                User user = WFApplication.getInstance().getUserCenter().getUser(opponentUserId);
                String displayName;
                if (this.opponentUserId == 4L) {
                    displayName = this.getSafeString(R.string.pass_and_play_opponent_username);
                } else if (user != null && user.getUserId() == Words2Config.getBrandedSoloPlayId() && BrandedSoloPlayManager.getInstance().isBrandedSoloPlayEnabled()) {
                    displayName = BrandedSoloPlayManager.getInstance().getBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext()).getDisplayName();
                } else {
                    displayName = user.getDisplayName();
                }

                if (this.header != null) {
                    this.header.setTitle(displayName);
                    this.header.initTitleLogo();
                    this.header.setTitleLogoImage(user);
                    this.header.setTitleLogoText(user.getDisplayName());
                }
            } catch (UserNotFoundException e) {
                ;
            }

            // The list is rebuilt and scrolled to the bottom even when the opponent lookup failed.
            this.buildList();
            this.refreshUI(true);
        }

    }

    protected void showErrorMessage(String header, String message) {
        this.showDialog(NewAlertDialogFragment.createGeneralOkayDialog(this.getContext(), Constants.DialogId.ChatFragment_Error.ordinal(), header, message));
    }

    public void allowFurtherMessages() {
        this.sendingMessage = false;
    }

    private void sendMessageFromInput() {
        // Blank input after trimming is ignored, but the untrimmed text is sent.
        if (!this.sendingMessage && this.messageInput.getText().toString().trim().length() > 0) {
            this.sendChatMessage(this.messageInput.getText().toString());
        }

    }

    /**
     * Only lowers the first id and ignores negative ids. An equal id also counts as updated. From
     * MAX_VALUE, an id of 40 sets it to 40. A later 40 still returns true, and a later 55 returns
     * false.
     */
    private boolean updateFirstCachedId(int firstId) {
        boolean updated = false;
        if (this.firstCachedMessageId >= firstId && firstId >= 0) {
            this.firstCachedMessageId = firstId;
            updated = true;
        }

        return updated;
    }

    /**
     * Only raises the last id and ignores negative ids. Each raise marks messages up to the new id
     * read while connected.
     */
    private boolean updateLastCachedId(int lastId) {
        boolean updated = false;
        if (this.lastCachedMessageId < lastId && lastId >= 0) {
            if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
                Words2Application.getInstance().getConversationCenter().markConversationMessageRead(this.conversationId, lastId);
            }

            this.lastCachedMessageId = lastId;
            updated = true;
        }

        return updated;
    }

    @Override
    public void hideSoftKeyboard() {
        // Clears the input's focus before hiding the keyboard, and does both only while attached.
        if (this.getActivity() != null && this.isAdded()) {
            this.messageInput.clearFocus();
            super.hideSoftKeyboard();
        }

    }

    @Override
    public void onEventDispatched(Event event) {
        Activity activity = this.getActivity();
        // Events are ignored after detaching. The first switch runs whatever the visibility, and
        // the second runs only while visible.
        if (activity != null && this.isAdded()) {
            // Captured before the first switch, whose GET_CONVERSATIONS_COMPLETED handling may
            // already lower the first id. The previous-page check below compares against the value
            // from before this event.
            int prevFirstCachedId = this.firstCachedMessageId;
            switch(event.getEventType()) {
                case JOIN_CONVERSATION_FAILED:
                    if (this.isZConversation) {
                        this.onConversationJoinFailed();
                        break;
                    }
                    // Join events for game chats end handling here, skipping the second switch.
                    return;
                case JOIN_CONVERSATION_COMPLETED:
                    if (this.isZConversation) {
                        this.onConversationJoinedSuccess();
                        break;
                    }
                    return;
                case APP_OFF_CHATWINDOW:
                    // Leaving the chat window flushes the sticker cache and ends the tutorial. In
                    // landscape it also closes the sticker grid.
                    StickersManager.getInstance().flushStickersCache();
                    if (this.ftueActive) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                ChatFragment.this.hideStickersFtue();
                            }
                        });
                    }

                    if (Words2Application.getInstance().isLandscape() && this.stickersKeyboardShowing) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                ChatFragment.this.hideStickersKeyboard();
                            }
                        });
                    }
                    break;
                case GET_CONVERSATIONS_COMPLETED:
                    this.updateFromCachedRange();
                    break;
                default:
                    break;
            }

            if (this.visibleToUser) {
                switch(event.getEventType()) {
                    case GET_CONVERSATIONS_FAILED:
                        this.fetchInProgress.set(false);
                        break;
                    case GET_CONVERSATIONS_COMPLETED:
                        // A previous-page fetch that did not lower the stored first id turns off
                        // further older-page loads. Any other completed fetch just re-reads the
                        // cached range.
                        if (this.fetchType == ConversationFetchType.PREVIOUS_MESSAGES) {
                            if (this.isZConversation) {
                                int firstId = WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getFirstCachedMessageID(this.conversationId);
                                this.canLoadPrevious = firstId < prevFirstCachedId;
                                if (this.canLoadPrevious) {
                                    this.updateFromCachedRange();
                                }
                            }
                        } else {
                            this.updateFromCachedRange();
                        }

                        this.fetchInProgress.set(false);
                        break;
                    case SEND_CONVERSATION_MESSAGE_COMPLETED:
                    case SEND_CONVERSATION_STICKER_COMPLETED:
                        if (this.isZConversation) {
                            // The sent message's id raises the last cached id, so later fetches
                            // start after it.
                            Message message = (Message)((ParametizedEvent)event).getParamObject();
                            this.updateLastCachedId(message.getMessageId());
                            // Sticker completions pass false, which keeps any text already typed
                            // in the input.
                            final boolean isTextMessage = event.getEventType() != Event.Type.SEND_CONVERSATION_STICKER_COMPLETED;
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.onChatMessageSentSuccess(isTextMessage);
                                }
                            });
                        }
                        break;
                    case SEND_CONVERSATION_MESSAGE_FAILED:
                    case SEND_CONVERSATION_STICKER_FAILED:
                        if (this.isZConversation) {
                            final String msgBody = this.getSafeString(R.string.error_message_chat_view_message_send_failed_message);
                            final String msgHeader = this.getSafeString(R.string.error_message_chat_view_message_send_failed_title);

                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    // Failure handling first hides the loading bar unless a send
                                    // is flagged, then releases the send state and shows the
                                    // error.
                                    if (!ChatFragment.this.sendingMessage) {
                                        ChatFragment.this.hideLoading();
                                        ChatFragment.this.refreshUI(false);
                                    }

                                    if (ChatFragment.this.getActivity() != null && ChatFragment.this.isAdded()) {
                                        String errorMsg = msgBody;
                                        String errorTitle = msgHeader;
                                        ChatFragment.this.onChatMessageSentFail(errorTitle, errorMsg);
                                    }

                                }
                            });
                        }
                        break;
                    case CONVERSATION_NEW_MSG_RECEIVED:
                        this.updateFromCachedRange();
                        break;
                    case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                        if (Words2ZoomController.getInstance().isAvailable()) {
                            this.stopPolling();
                        } else {
                            this.startPolling();
                        }
                        break;
                    case ZOOM_CLIENT_STARTED_TYPING:
                        // Typing events carry the sender's account id, and only events from this
                        // opponent affect the typing row.
                        if (((Long)((ParametizedEvent)event).getParamObject()).longValue() == this.meldelixAccountId) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.addOrRefreshTypingPanel();
                                }
                            });
                        }
                        break;
                    case ZOOM_CLIENT_FINISHED_TYPING:
                        if (((Long)((ParametizedEvent)event).getParamObject()).longValue() == this.meldelixAccountId) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.removeTypingPanel();
                                }
                            });
                        }
                        break;
                    case APP_ON_CHATWINDOW:
                        // A queued tutorial starts only when the window is entered while still
                        // unseen, and the flag is cleared so it starts once.
                        if (this.showStickersFtue && !Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenStickersFTUE() && this.ftueEnabled) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.showStickersFtue = false;
                                    ChatFragment.this.startStickersFtue();
                                }
                            });
                        }

                        if (this.gwfChatMode) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.gwfChatMode = false;
                                    ChatFragment.this.showGwfBanner();
                                }
                            });
                        }

                        // On landscape large tablets, re-entering the window re-syncs the block
                        // overlay with the current block state. 8 is View.GONE and 0 is
                        // View.VISIBLE.
                        if (Words2Application.getInstance().isLargeTablet() && Words2Application.getInstance().isLandscape()) {
                            if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(this.opponentUserId) && this.overlayView.getVisibility() == 8) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        ChatFragment.this.setBlockedState(true);
                                    }
                                });
                            } else if (!Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(this.opponentUserId) && this.overlayView.getVisibility() == 0) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        ChatFragment.this.setBlockedState(false);
                                    }
                                });
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else if (event.getEventType() == Event.Type.GET_CONVERSATIONS_COMPLETED || event.getEventType() == Event.Type.GET_CONVERSATIONS_FAILED) {
                this.fetchInProgress.set(false);
            }
        }

    }

    /**
     * Re-reads the cached range and counts how far each end moved. Moving the first id from 50 to
     * 30 gives countBefore 20, and the list then jumps to position 20 near the old top. Growth at
     * the end scrolls to the bottom instead. A sentinel starting value gives a count of 0.
     */
    private void updateFromCachedRange() {
        if (this.isZConversation) {
            int prevFirstId = this.firstCachedMessageId;
            int prevLastId = this.lastCachedMessageId;
            boolean firstChanged = this.updateFirstCachedId(WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getFirstCachedMessageID(this.conversationId));
            int countBefore = 0;
            if (firstChanged && prevFirstId != Integer.MAX_VALUE) {
                countBefore = prevFirstId - this.firstCachedMessageId;
            }

            // Re-arms older-page loading after every range check, whether or not anything changed.
            this.scrollLoadArmed = true;
            boolean lastChanged = this.updateLastCachedId(WFApplication.getInstance().getLocalStorage().getConversationMessageStorage().getLastCachedMessageID(this.conversationId));
            int countAfter = 0;
            if (lastChanged && prevLastId != -1) {
                countAfter = this.lastCachedMessageId - prevLastId;
            }

            // Both updates have already run, so a change at either end rebuilds on the UI thread.
            if (firstChanged | lastChanged) {
                final int finalCountAfter = countAfter;
                final int finalCountBefore = countBefore;
                UIUtils.runOnUIThread(new Runnable() {
                    public void run() {
                        ChatFragment.this.buildList();
                        if (finalCountAfter > 0) {
                            ChatFragment.this.refreshUI(true);
                        } else if (finalCountBefore > 0) {
                            ChatFragment.this.chatList.setSelection(finalCountBefore);
                        }

                    }
                });
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only Z chats with rows page older messages.
        if (this.isZConversation && totalItemCount != 0) {
            boolean updatedScroll = false;
            // An older page is requested when the top is within one screen, loading is armed, the
            // first cached id is above 1 and not the sentinel, older pages are still possible and
            // the fetch flag can be claimed. The request asks for the configured page size before
            // the first cached id.
            if (firstVisibleItem <= visibleItemCount && this.scrollLoadArmed && this.firstCachedMessageId > 1 && this.firstCachedMessageId != Integer.MAX_VALUE && this.canLoadPrevious && this.fetchInProgress.compareAndSet(false, true)) {
                this.fetchType = ConversationFetchType.PREVIOUS_MESSAGES;
                Words2Application.getInstance().getConversationCenter().fetchConversation(this.conversationId, -1, this.firstCachedMessageId, Config.getConversationHydrationPageSize());
                this.scrollLoadArmed = false;
            }

            if (totalItemCount == 0) {
                updatedScroll = true;
            } else if (firstVisibleItem >= totalItemCount - visibleItemCount) {
                updatedScroll = true;
            }

            // Reaching the bottom re-arms loading, so the next scroll to the top can request
            // another page.
            if (updatedScroll) {
                this.scrollLoadArmed = true;
            }
        }

    }

    final void showJoinError() {
        // The error dialog shows only when the fragment is both visible and flagged visible to the
        // user.
        if (this.visibleToUser && this.isVisible()) {
            this.showDialog(NewAlertDialogFragment.createGeneralOkayDialog(this.getContext(),
                    Constants.DialogId.ChatFragment_JoinError.ordinal(), this.getString(R.string.dialog_error),
                    this.getString(R.string.chat_join_failed)));
        }
    }

    /**
     * Blocking hides the input, the send button and the sticker button behind the overlay.
     * Unblocking restores them, and the sticker button returns only when stickers are enabled and
     * loaded.
     */
    private void setBlockedState(boolean chatBlocked) {
        this.chatBlocked = chatBlocked;
        if (chatBlocked) {
            this.overlayView.setVisibility(View.VISIBLE);
            this.channelClosedView.setVisibility(View.VISIBLE);
            this.messageInput.setVisibility(View.GONE);
            this.sendButton.setVisibility(View.GONE);
            if (this.stickerButton != null) {
                this.stickerButton.setVisibility(View.GONE);
            }
        } else {
            this.overlayView.setVisibility(View.GONE);
            this.channelClosedView.setVisibility(View.GONE);
            this.messageInput.setVisibility(View.VISIBLE);
            this.sendButton.setVisibility(View.VISIBLE);
            if (this.stickerButton != null && Words2Config.isStickersEnabled() && !StickersManager.getInstance().isStickerMapEmpty()) {
                this.stickerButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host activity, which onAttach requires.
     */
    public interface ChatFragmentListener {
        void onChatBackClicked();

        void onAvatarClicked(long opponentUserId, long gameId);

        void onChatGameStampClicked(long gameId);
    }

    /**
     * Row kinds. ChatFragment$8 redraws only YourChat, TheirChat and DateTime rows in place.
     */
    public enum ChatPanelType
    {
        YourChat, 
        TheirChat, 
        DateTime, 
        LastWord, 
        Typing;
    }

    /**
     * One row of the chat list. GWF rows carry a game and a message id. Z conversation rows carry a
     * conversation id and a Z message id. Ids a row does not use are -1, and strings it does not use
     * are null.
     */
    public static class ChatPanelData
    {
        private final ChatPanelType panelType;
        private final String chatMessage;
        private final String stickerUrl;
        private final Date date;
        private final long gwfGameId;
        final long gwfMessageId;
        private final boolean usingZConversation;
        private final String zConversationId;
        private final int zMessageId;
        /**
         * The only mutable field. It starts false and changes only through toggleShowGameStamp.
         */
        private boolean showGameStamp;

        /**
         * GWF message row: n is the game id, n2 the message id, with no sticker.
         */
        public ChatPanelData(final ChatPanelType chatPanelType, final String s, final Date date, final long n, final long n2) {
            this(chatPanelType, s, null, date, false, n, n2, null, -1);
        }

        /**
         * Z conversation row: s3 is the conversation id, n the Z message id, and n2 the game id. The
         * GWF message id is -1.
         */
        public ChatPanelData(final ChatPanelType chatPanelType, final String s, final String s2, final Date date, final String s3, final int n, final long n2) {
            this(chatPanelType, s, s2, date, true, n2, -1L, s3, n);
        }

        /**
         * Date-only row, used for timestamp separators.
         */
        public ChatPanelData(final ChatPanelType chatPanelType, final Date date) {
            this(chatPanelType, null, null, date, false, -1L, -1L, null, -1);
        }

        /**
         * Type-only row; the date is null as well.
         */
        public ChatPanelData(final ChatPanelType chatPanelType) {
            this(chatPanelType, null, null, null, false, -1L, -1L, null, -1);
        }

        /**
         * Every public constructor funnels here, passing -1 for ids and null for strings the row
         * does not use.
         */
        private ChatPanelData(final ChatPanelType panelType, final String chatMessage, final String stickerUrl, final Date date, final boolean usingZConversation, final long gwfGameId, final long gwfMessageId, final String zConversationId, final int zMessageId) {
            this.panelType = panelType;
            this.chatMessage = chatMessage;
            this.stickerUrl = stickerUrl;
            this.date = date;
            this.usingZConversation = usingZConversation;
            this.gwfGameId = gwfGameId;
            this.gwfMessageId = gwfMessageId;
            this.zConversationId = zConversationId;
            this.zMessageId = zMessageId;
            this.showGameStamp = false;
        }

        public ChatPanelType getChatPanelType() {
            return this.panelType;
        }

        public String getChatMessage() {
            return this.chatMessage;
        }

        public String getStickerUrl() {
            return this.stickerUrl;
        }

        public Date getDate() {
            return this.date;
        }

        public boolean isUsingZConversation() {
            return this.usingZConversation;
        }

        public long getGWFGameId() {
            return this.gwfGameId;
        }

        public long getGWFMessageId() {
            return this.gwfMessageId;
        }

        public String getZConversationId() {
            return this.zConversationId;
        }

        public int getZMessageId() {
            return this.zMessageId;
        }

        public boolean getShowGameStamp() {
            return this.showGameStamp;
        }

        /**
         * Flips the game stamp. Tracking is counted only when the stamp turns on.
         */
        public void toggleShowGameStamp() {
            this.showGameStamp = !this.showGameStamp;
            if (this.showGameStamp) {
                Words2ZTrackHelper.getInstance().countFlowsChatContext(true);
            }
        }
    }
}
