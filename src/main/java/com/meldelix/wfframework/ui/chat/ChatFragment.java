/*
 * Drives the in-game chat screen. It reads the current game's id and opponent, loads that game's
 * messages through an AsyncLoader into a list of ChatItems, and the ChatView reads that list back
 * through the ChatDataSource methods. New messages are sent through the chat manager. Resume or
 * show subscribes to the message bus and, for an unfinished game, starts chat polling; pause and
 * hide both stop polling, but only pause unsubscribes. A bus refresh that names this game reloads
 * the list, a game-set event reloads the game state, and new games go to the create-game dialog
 * helper.
 */
package com.meldelix.wfframework.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.model.ChatMessage;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.appmodel.AsyncLoader;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.appmodel.messaging.ChatUpdate;
import com.meldelix.wfframework.appmodel.messaging.GameSetEvent;
import com.meldelix.wfframework.appmodel.messaging.MessageBus;
import com.meldelix.wfframework.appmodel.messaging.MessageEvent;
import com.meldelix.wfframework.appmodel.messaging.MessageListener;
import com.meldelix.wfframework.appmodel.sync.SyncScheduler;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.general.CreateGameDialogHelper;
import com.meldelix.wfframework.ui.general.ProgressCallbacks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * The fragment for the in game chat
 */
public class ChatFragment extends BaseFragment implements MessageListener, AlertListener, ChatDataSource, ChatInputListener, ProgressCallbacks
{
    private static final String TAG = ChatActivity.class.toString();
    /**
     * Five minutes in ms. A new date header is inserted when a message is more than 300,000 ms
     * after the time of the last header.
     */
    static long groupingWindowMs = 5 * 60 * 1000;

    CreateGameDialogHelper createGameHelper;
    /**
     * Built by messagesCallback and replaced as a whole in onLoaded. The index arguments of the
     * data source getters are positions in this list, date headers included.
     */
    List<ChatItem> messages = new ArrayList<ChatItem>();
    String opponentName;
    long opponentId;
    String myName;
    /**
     * Non-null only while polling runs. The null check in startChatSession stops a second poller
     * from starting when both onResume and onShown fire.
     */
    private Timer pollTimer;
    long gameId;
    public ChatView chatView;
    /**
     * Set in onCreate and reset to -1 once the time_to_load event is sent, so that event is
     * reported only on the first session start.
     */
    private long loadStartMs = -1;
    private long resumedAtMs;

    private AsyncLoader<List<ChatItem>> messagesCallback = new AsyncLoader<List<ChatItem>>()
    {
        @Override
        protected final List<ChatItem> load()
        {
            List<ChatMessage> loadedMessages = AppServices.getChatManager().getChats(gameId);
            List<ChatItem> retMessages = new ArrayList<ChatItem>();

            Date previousDate = null;
            for (ChatMessage message : loadedMessages)
            {
                // The gap is measured from the last header, not the previous message. Messages at
                // 0, 4 and 8 minutes get a header at 0 and another at 8 (8 > 5), but none at 4.
                if (showDateHeaders() && (previousDate == null || message.getDate().getTime() - previousDate.getTime() > groupingWindowMs)) {
                    retMessages.add(new ChatItem(ChatView.ChatPanelType.DateTime, message.getDate()));
                    previousDate = message.getDate();
                }

                ChatItem item;
                // Anything not from the opponent is shown as yours. Only the opponent's messages
                // carry unread state and a chat id for marking read.
                if (message.getUserId() != opponentId)
                {
                    // When showSenderNames is true the text becomes "name: text"; in demo mode the
                    // bare message is used.
                    item = new ChatItem(ChatView.ChatPanelType.YourChat, ((showSenderNames()) ? (myName + ": ") : "") + message.getText());
                } else {
                    item = new ChatItem(ChatView.ChatPanelType.TheirChat, ((showSenderNames()) ? (opponentName + ": ") : "") + message.getText());
                    // A read time of 0 means the opponent's message has not been read yet.
                    item.setUnread(message.getReadTime() == 0);
                    item.setChatId(message.getChatId());
                }
                retMessages.add(item);
            }

            return retMessages;
        }

        @Override
        protected final void onLoaded(List<ChatItem> chatMessages)
        {
            // The list is replaced before refresh so the view reads the new items.
            messages = chatMessages;

            if (chatView != null)
            {
                chatView.refresh();
            }

            List<Integer> toMarkRead = new ArrayList<Integer>();
            for (ChatItem message : messages)
            {
                if (message.isUnread())
                {
                    toMarkRead.add(message.getChatId());
                }
            }

            // Chats are acknowledged on every load. Marking read is requested only when some of
            // the opponent's messages are unread.
            AppServices.getChatManager().acknowledgeChats(ackCallback);
            if (!toMarkRead.isEmpty())
            {
                AppServices.getChatManager().markChatsRead(ackCallback,  toMarkRead);
            }
            // The flag is cleared only here, so loadMessages calls made while a load is running
            // are dropped rather than queued.
            reloadPending = false;
        }
    };

    /**
     * Set by loadMessages and cleared in onLoaded, so at most one load runs at a time.
     */
    boolean reloadPending;

    /**
     * The send start time, used to compute the time_to_respond analytics value.
     */
    long sendStartMs;

    /**
     * Shared by the acknowledge and mark-read calls; their results are not acted on.
     */
    final ServiceCallback<ChatMessage> ackCallback = new ServiceCallback<ChatMessage>()
    {
        @Override
        public final void onSuccess(ChatMessage message)
        {
        }

        @Override
        public final void onError(final ServiceError error, String errorMessage)
        {
        }
    };

    final ServiceCallback<ChatMessage> sendCallback = new ServiceCallback<ChatMessage>()
    {
        @Override
        public final void onSuccess(ChatMessage message)
        {
            // With cached_moves_chats on, a result that has no read time is added locally, the
            // input is cleared, and no timing is recorded. With the feature off, the Sending
            // dialog from onSendMessage is dismissed, the chat is added and timing is recorded.
            // With the feature on and a read time present, only timing is recorded.
            if (ToyboxServices.getFeatures().isEnabled("cached_moves_chats") && message.getReadTime() == 0L) {
                AppServices.getChatManager().addChat(message);                   
                chatView.setInputText("");
            } else {        
                if (!ToyboxServices.getFeatures().isEnabled("cached_moves_chats")) {            
                    dismissDialogFragment(ChatDialog.Sending.ordinal());
                    AppServices.getChatManager().addChat(message);                   
                    chatView.setInputText("");
                }                   
                
                // Whole seconds are kept, so a reply 2,700 ms after sending is reported as "2".
                String timeToRespond = String.valueOf((System.currentTimeMillis() - sendStartMs) / 1000L);                
                ToyboxServices.getAnalytics().trackEvent("server_performance_tracking", "chat_sent", "time_to_respond",
                        com.meldelix.toybox.utils.AnalyticsUtils.getDeviceClass(getSafeContext()),
                        com.meldelix.toybox.utils.AnalyticsUtils.getDeviceModel(getSafeContext()), timeToRespond, null);  
                ToyboxServices.getAnalytics().countEvent("chat_sent");  
                ToyboxServices.getAnalytics();
            }

            // Every success path reloads the list, so the added chat appears.
            loadMessages();
        }

        @Override
        public final void onError(final ServiceError error, String errorMessage)
        {
            // The input text is not cleared on error, so the message stays in the box for another
            // try.
            dismissDialogFragment(ChatDialog.Sending.ordinal());
            showError(getLocalizedString(StringIds.error_title), getLocalizedString(StringIds.chat_send_error));
        }

    };

    /**
     * Held for createDialog, which builds the Error dialog from these values after showError.
     */
    private String errorTitle;
    private String errorMessage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Demo mode bypasses both the current-user and the current-game requirements.
        if (!AppServices.getUserManager().hasCurrentUser() && !AppServices.isDemoMode())
        {
            throw new IllegalStateException("Must have current user to show Chat Activity");
        }

        if (!AppServices.getGameManager().hasCurrentGame() && !AppServices.isDemoMode())
        {
            Log.w(TAG, "No current game is set.  Taking user back to game activity.");
            // On this path loadGameState is never called, so gameId and opponentId keep their
            // default of 0.
            exitChat();
        } else {
            // Starts the timer that startChatSession reports as time_to_load.
            loadStartMs = System.currentTimeMillis();
            createGameHelper = new CreateGameDialogHelper(this, false);
            loadGameState();
        }
    }

    /**
     * Creates the chat fragment view
     * @param inflater The layout inflater
     * @param container The view container
     * @param savedInstanceState The saved instance state
     * @return The view to show
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.chat_fragment, container, false);
        chatView = (ChatView)view.findViewById(ViewIds.chat_view);
        // The view reads its items from, and reports sends and exits to, this fragment.
        chatView.setSession((ChatDataSource)this);
        chatView.setSendListener((ChatInputListener)this);
        // onLoaded refreshes only when chatView is non-null, so a load that finished before the
        // view existed is shown by this refresh.
        chatView.refresh();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        startChatSession();
    }

    @Override
    protected final void onShown()
    {
        super.onShown();
        startChatSession();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        com.meldelix.toybox.utils.ViewUtils.releaseView(this.chatView);
    }

    private void startChatSession()
    {
        // Subscribes on every start; onMessage throws for any topic other than these two.
        MessageBus.getInstance().subscribe(new String[]{
            "message-topic-refresh-completed",
            "message-topic-game-set"
        }, this);

        if (!AppServices.isDemoMode())
        {
            GameSummary summary = AppServices.getGameManager().getGame(gameId);
            // No polling starts for a finished game or for a game id the manager cannot find.
            if (summary != null && !summary.isGameOver() && pollTimer == null)
            {
                pollTimer = SyncScheduler.getInstance().startChatPolling(getSafeContext(), gameId);
            }
        }

        if (loadStartMs != -1)
        {
            // Whole seconds from onCreate to the first session start.
            long time = (System.currentTimeMillis() - loadStartMs) / 1000L;
            ToyboxServices.getAnalytics().trackEvent("client_performance_tracking", "open_chat_screen", "time_to_load",
                    com.meldelix.toybox.utils.AnalyticsUtils.getDeviceClass(getSafeContext()),
                    com.meldelix.toybox.utils.AnalyticsUtils.getDeviceModel(getSafeContext()), String.valueOf(time), null);  
            loadStartMs = -1;
        }

        ToyboxServices.getAnalytics().countEvent("chats_opened");
        // stopChatSession reports the time since this mark as time_in_chat_screen.
        resumedAtMs = System.currentTimeMillis();

        if (!AppServices.isDemoMode())
        {
            // Keeps the soft keyboard hidden when the chat opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only pause unsubscribes; onHidden stops polling but leaves the bus subscription in
        // place.
        MessageBus.getInstance().unsubscribe(this);
        stopChatSession();
    }

    @Override
    protected final void onHidden()
    {
        super.onHidden();
        stopChatSession();
    }

    private void stopChatSession()
    {
        if (pollTimer != null)
        {
            pollTimer.cancel();
            pollTimer = null;
        }
        ToyboxServices.getAnalytics().trackTime("time_in_chat_screen", System.currentTimeMillis() - resumedAtMs);
    }

    /**
     * Creates a dialog fragment for chat.
     * @param id The dialog id
     * @return The dialog fragment
     */
    @Override
    public final DialogFragment createDialog(final int id)
    {
        // Each dialog id is a ChatDialog ordinal. Ids not listed here return null.
        if (id == ChatDialog.Sending.ordinal())
        {
            return WFProgressDialogFragment.newInstance(id, getLocalizedString(StringIds.chat_sending));
        } else if (id == ChatDialog.CreatingGame.ordinal()) {
            return WFProgressDialogFragment.newInstance(id, getLocalizedString(StringIds.creating_game));
        } else if (id == ChatDialog.CreateGamePrompt.ordinal()) {
            return createGameHelper.createDialog(getActivity(), id);
        } else if (id == ChatDialog.Error.ordinal()) {
            return AssetViewBinder.createAlertDialog(id, errorTitle, errorMessage, false);
        }
        return null;
    }

    /**
     * Clean up a dialog fragment
     * @param id The dialog fragment id
     */
    @Override
    public final void onCleanupDialog(final int id)
    {
        // Only the create-game prompt has helper state to clean up.
        if (id == ChatDialog.CreateGamePrompt.ordinal())
        {
            createGameHelper.cleanup();
        }
    }

    /**
     * Dismiss a dialog fragment
     * @param id the dialog fragment id
     */
    @Override
    public final void onDismissDialog(final int id)
    {
        if (id == ChatDialog.CreateGamePrompt.ordinal())
        {
            createGameHelper.dismiss();
        }
    }

    /**
     * Fetch the id of the current game
     * @return The current game id
     */
    protected final long getGameId()
    {
        return gameId;
    }

    @Override
    public final long getOpponentId()
    {
        return opponentId;
    }

    public final String getOpponentName() {
        return opponentName;
    }

    /**
     * The chat panel's title: the opponent's name.
     */
    @Override
    public final String getTitle() {
        return opponentName;
    }

    /**
     * The chat the panel posts into: the game's, -1 when there is no current game.
     */
    @Override
    public final long getChatId() {
        return gameId;
    }

    @Override
    public final Date getChatDate(final int indexPath)
    {
        // indexPath is a position in messages, header rows included; an out-of-range index throws.
        return messages.get(indexPath).getDate();
    }

    @Override
    public final String getChatMessage(final int indexPath)
    {
        return messages.get(indexPath).getText();
    }

    @Override
    public final boolean isMessageUnread(final int indexPath)
    {
        return messages.get(indexPath).isUnread();
    }

    @Override
    public final ChatView.ChatPanelType getChatPanelType(final int indexPath)
    {
        return messages.get(indexPath).getType();
    }

    @Override
    public final int getNumberOfChatPanels()
    {
        return messages.size();
    }

    @Override
    public String getStyleName()
    {
        // With no current game the style name is "".
        final CurrentGame currentGame = ((AppServices.getGameManager().getCurrentGame() == null) ? null : AppServices.getGameManager().getCurrentGame());
        if (currentGame != null)
        {
            getSafeContext();
        }
        final String styleName = currentGame == null ? "" : currentGame.getStyleName();
        return styleName;
    }

    @Override
    public final void onSendMessage(final String message)
    {
        sendStartMs = System.currentTimeMillis();
        ToyboxServices.getAnalytics().trackEvent("game_actions", "chatted", null, null, null, "1", null);

        // With cached_moves_chats on, no Sending dialog is shown, so sendCallback does not dismiss
        // one on that path.
        if (!ToyboxServices.getFeatures().isEnabled("cached_moves_chats"))
            showDialogFragment(ChatDialog.Sending.ordinal());
        
        // The message goes to the current gameId, which is -1 after reset.
        AppServices.getChatManager().sendChat(message, gameId, sendCallback);        
    }

    @Override
    public final void onExitRequested()
    {
        exitChat();
    }

    /**
     * Overridable. By default sender names are hidden in demo mode.
     */
    protected boolean showSenderNames() {
        return !AppServices.isDemoMode();
    }

    /**
     * Overridable. By default date headers are hidden in demo mode.
     */
    protected boolean showDateHeaders() {
        return !AppServices.isDemoMode();
    }

    @Override
    public final void onMessage(final MessageEvent messageEvent)
    {
        // Topics are matched ignoring case.
        if ("message-topic-refresh-completed".equalsIgnoreCase(messageEvent.getTopic()) || "message-topic-game-set".equalsIgnoreCase(messageEvent.getTopic()))
        {
            if (messageEvent instanceof GameSetEvent)
            {
                // The game-set handling is posted to the main looper because loadGameState and
                // reset refresh the view; the two run in that order.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadGameState();
                        reset();
                    }
                });
            } else {
                // Any non-GameSetEvent on these topics is cast to ChatUpdate.
                final ChatUpdate update = ((ChatUpdate)messageEvent);

                boolean shouldRefresh = false;
                // A reload happens only when the update lists this fragment's game id.
                for (long chatGameID : update.getGameIds())
                {
                    if (chatGameID == gameId)
                    {
                        shouldRefresh = true;
                        break;
                    }
                }

                if (shouldRefresh)
                {
                    loadMessages();
                }

                if (!AppServices.isDemoMode())
                {
                    if (update.getNewGames().size() > 0)
                    {
                        // Posting through chatView runs the helper on the view's thread, and
                        // requires chatView to exist.
                        chatView.post(new Runnable() {
                            public void run() {
                                createGameHelper.handleNewGames(update.getNewGames());
                            }
                        });
                    }
                }
            }
        } else {
            throw new RuntimeException("Received a message which the ChatFragment did not subscribe to");
        }
    }

    private void loadMessages()
    {
        // A call made while a load is running is ignored; see onLoaded.
        if (!reloadPending)
        {
            reloadPending = true;
            messagesCallback.start();
        }
    }

    /**
     * Helper method to return to the game activity.
     */
    @Override
    public final void onOpenGame() {
        if (super.getCallbacks() != null) {
            ((ChatCallbacks)super.getCallbacks()).openGame();
        }
    }

    @Override
    public final void onShowCreateGamePrompt() {
        // Posted so the prompt is shown on the view's thread.
        chatView.post(new Runnable()
        {
            public void run()
            {
                showDialogFragment(ChatDialog.CreateGamePrompt.ordinal());
            }
        });
    }

    @Override
    public final void onCreateGameStarted() {
        showDialogFragment(ChatDialog.CreatingGame.ordinal());
    }

    @Override
    public final void onCreateGameFinished() {
        dismissDialogFragment(ChatDialog.CreatingGame.ordinal());
    }

    @Override
    public final void onCreateGameFailed(final String error)
    {
        dismissDialogFragment(ChatDialog.CreatingGame.ordinal());
        chatView.post(new Runnable(){
            public void run() { showError(getLocalizedString(StringIds.error_title), error); }
        });
    }

    private void exitChat() {
        if (super.getCallbacks() != null)
        {
            ((ChatCallbacks)super.getCallbacks()).closeChat();
        }
    }

    @Override
    public void onDetach() {
        // Chats are acknowledged once more as the fragment detaches, separately from pause and
        // hide.
        AppServices.getChatManager().acknowledgeChats(ackCallback);
        super.onDetach();
    }

    public void loadGameState()
    {
        myName = (AppServices.getUserManager().getCurrentUser() == null) ? "" :
                 AppServices.getUserManager().getCurrentUser().getName();

        // Both ids become -1 when there is no current game.
        opponentId = AppServices.getGameManager().hasCurrentGame() ? AppServices.getGameManager().getCurrentGame().getOpponent().getId() : -1;
        gameId = AppServices.getGameManager().hasCurrentGame() ? AppServices.getGameManager().getCurrentGame().getId() : -1;
        // Opponent id 4 takes the localized system opponent name instead of a user lookup.
        if (opponentId == 4)
        {
            opponentName = getLocalizedString(StringIds.system_opponent_name);
        } else {
            PlayerProfile opponent = AppServices.getUserManager().getUser(opponentId);
            if (opponent == null)
            {
                // An opponent the user manager does not know gets a blank name in demo mode,
                // otherwise a localized placeholder.
                opponentName = (AppServices.isDemoMode()) ? "" : getLocalizedString(StringIds.unknown_opponent_name);
            } else {
                opponentName = opponent.getName();
            }

        }

        // The reload runs after the ids are set, so the loader reads the new gameId.
        loadMessages();
        if (chatView != null)
        {
            chatView.refresh();
        }
    }

    /**
     * The title and message are stored first so createDialog can read them when the Error dialog
     * is built.
     */
    protected final void showError(String title, String message)
    {
        errorTitle = title;
        errorMessage = message;
        showDialogFragment(ChatDialog.Error.ordinal());
    }

    /**
     * Sets gameId and opponentId to -1 and reloads, so the loader asks for chats of game -1;
     * opponentName is left as it was.
     */
    public final void reset()
    {
        myName = "";
        opponentId = -1;
        gameId = -1;
        loadMessages();
        if (chatView != null)
        {
            chatView.refresh();
        }
    }

    protected final ChatView getChatView() {
        return chatView;
    }
}
