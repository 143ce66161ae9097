package com.meldelix.words2.ui.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.meldelix.toybox.utils.badging.SamsungBadger;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.launch.Words2LaunchActivity;
import com.meldelix.words2.utils.BadgingUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXChatActivity extends Words2UXBaseActivity implements ChatFragment.ChatFragmentListener
{
    /**
     * Touches left of this x coordinate act as back. At 0, only a touch with negative x would
     * qualify.
     */
    static int backSwipeThreshold;
    View chatLayout;
    protected int unreadCount;
    
    static {
        Words2UXChatActivity.backSwipeThreshold = 0;
    }
    
    public Words2UXChatActivity() {
        this.unreadCount = 0;
    }
    
    /**
     * Logs chat entry with game state, unread count, opponent presence and ids. Does nothing
     * without a current game. Lookup failures are reported, not rethrown.
     */
    protected void zTrackChatEntry(final int unreadCount) {
        try {
            final IGameManager currentGameManager = WFApplication.getInstance().getGameCenter().getCurrentGameManager();
            if (currentGameManager != null) {
                final String s = currentGameManager.isGameOver() ? "game_over" : "game_in_progress";
                final String valueOf = String.valueOf(unreadCount);
                String s2;
                if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(currentGameManager.getOpponent().getUserId())) {
                    s2 = "present";
                }
                else {
                    s2 = "not_present";
                }
                Words2ZTrackHelper.getInstance().countFlowsChat("entry", s, valueOf, s2, String.valueOf(currentGameManager.getOpponent().getUserId()), String.valueOf(currentGameManager.getGameId()));
            }
        }
        catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }
    
    private ChatFragment getChatFragment() {
        return (ChatFragment)this.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_chat);
        final ChatFragment chatFragment = this.getChatFragment();
        chatFragment.setListener(this);
        final Intent intent = this.getIntent();
        // -1 means the extra was missing. Both ids are required, and the activity throws if either
        // is absent.
        final long longExtra = intent.getLongExtra("CHAT_GAME_ID", -1L);
        final long longExtra2 = intent.getLongExtra("CHAT_OPPONENT_ID", -1L);
        if (longExtra == -1L || longExtra2 == -1L) {
            throw new IllegalArgumentException("GameId and OpponentId must be valid!");
        }
        // The fragment gets the game before the availability check, so it already holds the game
        // if the error dialog is shown.
        chatFragment.setupGame(longExtra, longExtra2);
        // Games on Z conversation take their unread count from the conversation center, keyed by
        // an id built from the opponent id. Other games count unread messages in local storage.
        if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(longExtra)) {
            if (!Words2Application.getInstance().getConversationCenter().isAvailable()) {
                final ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
                confirmationDialogBuilder.setBasicData(new BasicConfirmationDialogData(this, this.getString(R.string.dialog_error), null, 0, this.getString(R.string.chat_is_not_available), this.getString(R.string.common_dialog_ok), null));
                confirmationDialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The button only dismisses; the dismiss listener finishes.
                        this.getDialog().dismiss();
                    }
                });
                final Dialog result = confirmationDialogBuilder.getResult();
                result.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        Words2UXChatActivity.this.finish();
                    }
                });
                result.show();
                // When chat is unavailable, onCreate stops here. Entry tracking, read marking and
                // onChatOpened are skipped.
                return;
            }
            try {
                // If the user lookup fails, unreadCount stays 0.
                this.unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(ConversationUtils.generateConversationIdFromGWFID(longExtra2));
            }
            catch (UserNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
            }
        }
        else {
            this.unreadCount = WFApplication.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(longExtra);
        }
        this.zTrackChatEntry(this.unreadCount);
        try {
            // Messages are marked read only when some are unread and the device is online, and the
            // badge count is then refreshed. Lookup failures are ignored.
            if (this.unreadCount > 0 && Words2Application.getInstance().getConnectivityManager().isConnected()) {
                WFApplication.getInstance().getChatCenter().markChatMessagesRead(longExtra);
                SamsungBadger.getInstance(this.getApplicationContext()).setCurrentBadgeCount(Words2LaunchActivity.class, BadgingUtils.getBadgeCount());
            }
        }
        catch (GameNotFoundException ex2) {}
        catch (ChatMessageNotFoundException ex3) {}
        catch (UserNotFoundException ex4) {}
        if (Words2Application.getInstance().isTablet()) {
            // chatLayout is assigned only on tablets, so hideSoftKeyboard does nothing on phones.
            this.chatLayout = this.findViewById(R.id.layout_chat);
            this.chatLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Touches left of the chat panel act as back; measured once, then the listener
                    // removes itself.
                    Words2UXChatActivity.backSwipeThreshold = UIUtils.getDisplayWidth(Words2UXChatActivity.this.getWindowManager().getDefaultDisplay()) - Words2UXChatActivity.this.chatLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(Words2UXChatActivity.this.chatLayout.getViewTreeObserver(), this);
                }
            });
        }
        // Paired with onChatDismissed in onDestroy.
        Words2Callbacks.onChatOpened();
    }
    
    @Override
    protected void onDestroy() {
        Words2Callbacks.onChatDismissed();
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        final ChatFragment chatFragment = this.getChatFragment();
        // A press that closes an open keyboard is consumed; the activity leaves only when
        // closeKeyboard returns false.
        if (chatFragment == null || !chatFragment.closeKeyboard()) {
            super.onBackPressed();
            this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
        }
    }
    
    @Override
    public void onChatBackClicked() {
        // Leaves directly, skipping the keyboard check in onBackPressed.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not only on the first launch.
        this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // On tablets the chat never survives a pause; it is finished instead.
        if (Words2Application.getInstance().isTablet()) {
            this.finish();
        }
    }
    
    @Override
    protected Words2UXBaseFragment newFragment() {
        // The fragment comes from the layout and is looked up by id, so none is created here.
        return null;
    }
    
    @Override
    public void onAvatarClicked(final long gameId, final long userId) {
        this.showProfile(gameId, userId);
    }
    
    @Override
    public void onChatGameStampClicked(final long gameId) {
        // The body runs once: it leaves by break, or by return after an error.
        while (true) {
            try {
                // For the current game, chat just closes. For another game, -1 (RESULT_OK) carries
                // GAME_ID_FROM_CHAT so the caller can switch to it.
                if (gameId == WFApplication.getInstance().getGameCenter().getCurrentGameId()) {
                    this.finish();
                }
                else {
                    final Intent intent = new Intent();
                    intent.putExtra("GAME_ID_FROM_CHAT", gameId);
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                }
            }
            catch (GameNotFoundException obj) {
                Words2Application.getInstance().caughtException(obj);
                this.finish();
                return;
            }
            break;
        }
    }
    
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Large tablets close chat on any configuration change, returning RESULT_OK with no
        // extras.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            this.setResult(RESULT_OK, new Intent());
            this.finish();
            if (Words2Application.getInstance().isTablet()) {
                this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // The event is always passed to super first. A left-edge ACTION_DOWN (0) then also
        // triggers back and is reported as handled.
        super.dispatchTouchEvent(motionEvent);
        boolean b = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && motionEvent.getX() < Words2UXChatActivity.backSwipeThreshold) {
            this.hideSoftKeyboard();
            this.onBackPressed();
            if (Words2Application.getInstance().isTablet()) {
                this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
            }
            b = true;
        }
        return b;
    }
    
    protected void hideSoftKeyboard() {
        if (this.chatLayout != null) {
            ((InputMethodManager)this.getSystemService("input_method")).hideSoftInputFromWindow(this.chatLayout.getWindowToken(), 0);
        }
    }
    
    @Override
    public void onPositiveButtonClicked(final int requestCode, final String tagName) {
        // A join error closes the activity, whether the dialog is confirmed or cancelled.
        if (requestCode == Constants.DialogId.ChatFragment_JoinError.ordinal()) {
            this.finish();
        }
        else {
            super.onPositiveButtonClicked(requestCode, tagName);
        }
    }
    
    @Override
    public void onDialogCanceled(final int requestCode) {
        if (requestCode == Constants.DialogId.ChatFragment_JoinError.ordinal()) {
            this.finish();
        }
        else {
            super.onDialogCanceled(requestCode);
        }
    }
}
