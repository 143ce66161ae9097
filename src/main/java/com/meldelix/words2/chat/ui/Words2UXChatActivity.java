package com.meldelix.words2.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Constants;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.text.DateFormat;

import javax.inject.Inject;

/**
 * Chat screen. When React Native chat is enabled it only loads the initial fragment. Otherwise it
 * inflates the native layout, marks unread messages read, and on tablets closes when a touch lands
 * left of the chat panel.
 */
public class Words2UXChatActivity extends Words2UXBaseActivity implements ChatFragmentListener
{
    public static DateFormat longDateFormat = null;
    public static DateFormat timeFormat = null;
    protected int unreadCount = 0;
    View chatLayout;
    static int tabletChatOffset;
    @Inject
    FragmentManager fragmentManager;
    @Inject
    ChatV2EOSConfig chatV2EOSConfig;
    @Inject
    IChatCenter chatCenter;
    @Inject
    RNHelper rnHelper;
    @Inject
    ReactNativeEOSConfig reactNativeEOSConfig;

    /**
     * initStatics runs only when the "com.adjust" SDK is enabled. Otherwise longDateFormat and
     * timeFormat stay null.
     */
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor so that beginConstructorMeasure runs before the
     * superclass constructor.
     */
    public Words2UXChatActivity()
    {
        this(beginConstructorMeasure());
    }

    private Words2UXChatActivity(StartTimeStats startTimeStats)
    {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><init>()V");
    }

    // Logging and measuring have to happen before the superclass constructor runs.
    private static StartTimeStats beginConstructorMeasure()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;-><init>()V");
        return instance;
    }

    /**
     * Reads the date and time formats from the application context, not an activity, and resets
     * the tablet offset to 0.
     */
    static void initStatics()
    {
        longDateFormat = android.text.format.DateFormat.getLongDateFormat(Words2Application.getInstance().getApplicationContext());
        timeFormat = android.text.format.DateFormat.getTimeFormat(Words2Application.getInstance().getApplicationContext());
        Words2UXChatActivity.tabletChatOffset = 0;
    }

    /**
     * Sends nothing when there is no current game manager. If the game or user lookup fails, the
     * exception is reported and no event is sent.
     */
    protected void zTrackChatEntry(int unreadCount) {
        try {
            IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();

            if (gameManager == null) {
                return;
            }

            String gameOver = "game_in_progress";

            if (gameManager.isGameOver()) {
                gameOver = "game_over";
            }

            String numberUnreadStr = String.valueOf(unreadCount);

            String opponentOnlineStr = "not_present";

            if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(gameManager.getOpponent().getUserId())) {
                opponentOnlineStr = "present";
            }

            String opponentId = String.valueOf(gameManager.getOpponent().getUserId());
            String gameIdStr = String.valueOf(gameManager.getGameId());

            Words2ZTrackHelper.getInstance().countFlowsChat(
                    "entry",
                    gameOver,
                    numberUnreadStr,
                    opponentOnlineStr,
                    opponentId,
                    gameIdStr);


        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    private ChatFragmentView getChatFragmentView()
    {
        return (ChatFragmentView)this.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * super.onCreate must run before inject, and inject before the config fields are read, or
     * reactNativeEOSConfig is still null.
     */
    public void createChat(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);

        if (reactNativeEOSConfig.isChatEnabled()) {
            loadInitialFragment();
        } else {
            if (chatV2EOSConfig.isEnabled()) {
                this.setContentView(R.layout.activity_chat_v2);
            } else {
                this.setContentView(R.layout.activity_chat);
            }

            // The layout must contain R.id.fragment. The listener is set before setupGame so
            // callbacks raised during setup are delivered.
            ChatFragmentView chatFragment = this.getChatFragmentView();
            chatFragment.setListener(this);
            Intent intent = this.getIntent();

            final long gameId = getLongExtra(intent, "CHAT_GAME_ID", -1L);
            final long opponentId = getLongExtra(intent, "CHAT_OPPONENT_ID", -1L);

            // Both extras are required. A missing extra keeps the -1 default and ends creation
            // with an exception.
            if (gameId == -1L || opponentId == -1L) {
                throw new IllegalArgumentException("GameId and OpponentId must be valid!");
            }

            chatFragment.setupGame(gameId, opponentId);

            boolean isUsingZConv = Words2Application.getInstance().getConversationCenter().isGameUsingZConv(gameId);

            if (isUsingZConv) {
                // Returns early, so tracking, marking read, the tablet listener and onChatOpened
                // are all skipped. The dialog finishes the activity when dismissed.
                if (!Words2Application.getInstance().getConversationCenter().isAvailable()) {
                    showChatNotAvailableDialog();
                    return;
                }

                try {
                    String conversationId = ConversationUtils.generateConversationIdFromGWFID(opponentId);
                    unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            } else {
                unreadCount = (W2ComponentProvider.get().provideChatCenter()).getNumberOfUnreadChatMessages(gameId);
            }

            // Tracking runs before marking messages read, so the event reports the unread count as
            // it was on entry.
            zTrackChatEntry(unreadCount);

            try {
                // Marks messages read only when some are unread and the device is connected.
                // Lookup failures are ignored and the chat still opens.
                if (unreadCount > 0 && Words2Application.getInstance().getConnectivityManager().isConnected()) {
                    chatCenter.markChatMessagesRead(gameId);
                    Words2Application.getInstance().updateAppIconBadgeCount();
                    Words2Application.getInstance().getGameCenter().getCurrentGameManager().setShouldShowChat(false);
                }
            } catch (GameNotFoundException e) {
            } catch (ChatMessageNotFoundException e) {
            } catch (UserNotFoundException e) {
            }

            // Only tablets get the offset, so on phones tabletChatOffset stays 0 and chatLayout
            // stays null.
            if (Words2Application.getInstance().isTablet()) {
                chatLayout = findViewById(R.id.layout_chat);
                // add listener to initialize tabletChatOffset
                chatLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Width of the area left of the chat panel. For example, display 1280
                        // minus panel 800 gives 480, so touches at x < 480 close chat. The
                        // listener removes itself, so the offset is measured once.
                        tabletChatOffset = UIUtils.getDisplayWidth(Words2UXChatActivity.this.getWindowManager().getDefaultDisplay()) - chatLayout.getWidth();
                        UIUtils.removeOnGlobalLayoutListener(chatLayout.getViewTreeObserver(), this);
                    }
                });
            }

            Words2Callbacks.onChatOpened();
        }
    }

    public void destroyChat()
    {
        // The dismiss callback fires before the base teardown.
        Words2Callbacks.onChatDismissed();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        ChatFragmentView chatFragment = this.getChatFragmentView();
        // Back first tries to close the keyboard. Navigation happens only if there is no fragment
        // or nothing was closed.
        if (chatFragment == null || !chatFragment.closeKeyboard()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // On tablets, chat never survives a pause.
        if (Words2Application.getInstance().isTablet()) {
            this.finish();
        }
    }

    /**
     * Reads the same extras as createChat but does not check the -1 defaults.
     */
    @Override
    public Words2UXBaseFragment newFragment()
    {
        Intent intent = this.getIntent();
        final long gameId = getLongExtra(intent, "CHAT_GAME_ID", -1L);
        final long opponentId = getLongExtra(intent, "CHAT_OPPONENT_ID", -1L);
        return fragmentManager.newChatFragment(opponentId, gameId);
    }

    @Override
    public void onAvatarClicked(long userId, long gameId)
    {
        this.showProfile(userId, gameId);
    }

    @Override
    public void onChatGameStampClicked(long gameId)
    {
        try {
            // Tapping the current game's stamp just closes chat. Any other game is returned as
            // RESULT_OK (-1) with GAME_ID_FROM_CHAT.
            if (gameId == Words2Application.getInstance().getGameCenter().getCurrentGameId()) {
                this.finish();
            }
            else {
                final Intent intent = new Intent();
                putLongExtra(intent, "GAME_ID_FROM_CHAT", gameId);
                this.setResult(RESULT_OK, intent);
                this.finish();
            }
        }
        catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            this.finish();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On large tablets (not small ones), a configuration change closes chat with RESULT_OK and
        // an empty intent.
        if (Words2Application.getInstance()
                .isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            final Intent intent = new Intent();
            this.setResult(RESULT_OK, intent);
            this.finish();
            return;
        }
    }

    /**
     * The event always reaches the base dispatch first. Only a press (ACTION_DOWN, 0) left of
     * tabletChatOffset is consumed. With offset 0 only a negative x would qualify.
     */
    public boolean handleTouchEvent(final MotionEvent ev)
    {
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < Words2UXChatActivity.tabletChatOffset) {
            this.hideSoftKeyboard();
            this.onBackPressed();
            return true;
        }
        return false;
    }

    protected void hideSoftKeyboard()
    {
        // chatLayout is set only on tablets, so this does nothing elsewhere.
        if (chatLayout == null) {
            return;
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        chatLayout.getWindowToken(),
                        0);
    }

    private void showChatNotAvailableDialog() {
        // Any dismissal, whether by button or otherwise, finishes the activity.
        final DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                Words2UXChatActivity.this.finish();
            }
        };

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        BasicConfirmationDialogData basicData =
                new BasicConfirmationDialogData(this,
                        getString(R.string.dialog_error),
                        null,
                        0,
                        getString(R.string.chat_is_not_available),
                        getString(R.string.common_dialog_ok),
                        null);

        builder.setBasicData(basicData);

        ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(final View view) {
                // The button only dismisses. Finishing is left to the dismiss listener.
                this.getDialog().dismiss();
            }
        };

        builder.setPositiveListener(positiveListener);

        final Dialog dialog = builder.getResult();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }


    @Override
    public void onPositiveButtonClicked(final int dialogId, final String tag) {
        // Dialog id Constants.DialogId.c finishes the activity. Other ids go to the base class.
        if (dialogId == Constants.DialogId.c.ordinal()) {
            finish();
        } else {
            super.onPositiveButtonClicked(dialogId, tag);
        }
    }

    @Override
    public void onDialogCanceled(final int dialogId) {
        if (dialogId == Constants.DialogId.c.ordinal()) {
            finish();
        } else {
            super.onDialogCanceled(dialogId);
        }
    }

    /**
     * A null intent yields 0, not defaultValue.
     */
    public static long getLongExtra(Intent intent, String name, long defaultValue)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent == null) {
            return 0L;
        }
        return intent.getLongExtra(name, defaultValue);
    }

    /**
     * A null intent yields the object from DexBridge.generateEmptyObject instead of null.
     */
    public static Intent putLongExtra(Intent intent, String name, long value)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    // SafeDK start-time measurement around the actual touch handling
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // With the SDK disabled, the base dispatch runs and false is returned without the tablet
        // outside-tap check. Otherwise the touch is recorded and handleTouchEvent is timed.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.dispatchTouchEvent(event);
            return false;
        }
        DetectTouchUtils.activityOnTouch(event);
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = handleTouchEvent(event);
        instance.stopMeasure("Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }

    // SafeDK start-time measurement around the actual creation
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->onCreate(Landroid/os/Bundle;)V");
        // With the SDK disabled, the activity is created and finished at once, without createChat.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->onCreate(Landroid/os/Bundle;)V");
        createChat(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    // SafeDK start-time measurement around the actual teardown
    @Override
    public void onDestroy()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->onDestroy()V");
        // With the SDK disabled, onChatDismissed is not called.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onDestroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->onDestroy()V");
        destroyChat();
        instance.stopMeasure("Lcom/meldelix/words2/chat/ui/Words2UXChatActivity;->onDestroy()V");
    }
}
