/*
 * Base for game-screen fragments that watch the current game through the game center and keep the
 * screen, dialogs and move state in step with it. On resume it registers as an observer, starts a
 * delayed refresh loop and runs a one-time initial refresh; on pause it unregisters and cancels
 * the refresh timer under the fragment's lock. Move events (started, submitted, failed) and
 * refresh events are posted to the view's message queue, may first update the game inventory, and
 * then refresh the UI and check for game over. Dialog buttons are routed by dialog-id ordinal to
 * rematch, resign, invite, confirm-move and game-over helper actions. The flags actionPending,
 * gameOverHandled, manualRematch and resignPrompted carry state between these flows; subclasses
 * supply the actual UI refresh, exit handling and first-time text.
 */
package com.meldelix.words2.ui.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LongSparseArray;
import android.util.Log;
import android.widget.Toast;

import com.meldelix.wfframework.Constants.DialogId;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.managers.Words2AchievementManager;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.dialogs.GameOverDialogHelper;
import com.meldelix.words2.ui.dialogs.GameOverDialogHelper.IGameOverDialogHelperListener;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base class for game fragments to extend.
 */
public abstract class Words2BaseGameFragment extends Words2UXBaseFragment implements IGameCenterObserver,
        IGameOverDialogHelperListener {
    /**
     * Tag for the warnings logged when the user or current game is missing.
     */
    private static final String logTag = Words2BaseGameFragment.class.getSimpleName();

    /**
     * True until the first initializeGameFragment call has run refreshUI and refreshGameWatcher;
     * later resumes skip that pair and rely on observer events and the delayed refresh.
     */
    protected boolean needsInitialRefresh = true;
    /**
     * Set the first time refreshGameUIAfterMove sees the game over, so closing or presenting game
     * over happens at most once; nothing in this class resets it.
     */
    protected boolean gameOverHandled = false;
    /**
     * True while this fragment has a move or resign submission in flight; resign, declineInvite
     * and acceptInvite do nothing while it is set, and it is cleared when the move completes or
     * could not be started.
     */
    protected boolean actionPending = false;
    /**
     * True only when the rematch prompt came from promptForRematch; it picks which tracking event
     * either rematch button logs, and both buttons reset it to false.
     */
    protected boolean manualRematch = false;
    /**
     * Marks that the resign confirmation is on screen; set by promptForResign and cleared by
     * either resign button.
     */
    protected boolean resignPrompted = false;

    /**
     * Created in onCreate; receives game-over reasons and the create-game prompt's yes and no
     * answers.
     */
    protected GameOverDialogHelper gameOverDialogHelper;

    /**
     * Seeded in onCreate, re-read in onRefresh whenever any game reports unread chat, and zeroed
     * when the host accepts showChat.
     */
    private int numberOfUnreadChats = 0;

    /**
     * Holds whichever timer drives the next refresh; replaced in the synchronized doDelayedRefresh
     * and cancelled in onPause under the same lock.
     */
    protected Timer refreshTimer;

    /**
     * One-shot answer target for the confirm-move dialog; the dialog's buttons complete it with
     * true or false and then clear it.
     */
    protected AppModelCallback<Boolean> confirmMoveCallback;

    /**
     * Host callbacks; finishFragment goes through onClose, and showStore is always called here
     * with an unread count of 0.
     */
    public interface IGameFragmentListener extends IFragmentListener {
        void showGame(Words2BaseGameFragment gameFragment);
        void onClose(Words2BaseGameFragment gameFragment);
        boolean showChat(Words2BaseGameFragment gameFragment);
        boolean hideChat(Words2BaseGameFragment gameFragment);
        boolean showStore(Words2BaseGameFragment gameFragment, int numberOfUnreadChats);
        boolean hideStore(Words2BaseGameFragment gameFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The game-over helper is built before the user and game checks so it exists even when the
        // fragment is closing. The condition short-circuits: with no user, only the user check
        // runs and closes the fragment; with a user but no game, the game check closes it; the
        // unread count is read only when both exist.
        super.onCreate(savedInstanceState);

        gameOverDialogHelper = new GameOverDialogHelper(this, false);

        if (!checkHasCurrentUser() && !checkHasCurrentGame()) {
            // Set initial number of unread chats:
            if (WFApplication.getInstance().getGameCenter().hasCurrentGame()) {
                try {
                    Game game = WFApplication.getInstance().getGameCenter().getGame(
                            getCurrentGameId());
                    numberOfUnreadChats = game.getNumberOfUnreadChatMessages();
                } catch (GameNotFoundException gnfe) {
                    // A failed lookup leaves the unread count at 0 and only reports the exception.
                    Words2Application.getInstance().caughtException(gnfe);
                }
            }
        }
    }

    /**
     * Returns true when there is no user, after logging and asking the host to close; callers read
     * true as "stop here".
     */
    protected boolean checkHasCurrentUser() {
        boolean result = false;

        if (!Words2Application.getInstance().getUserCenter().hasUser()) {
            Log.w(logTag, "No current user is set.  Taking user back to game list activity.");
            finishFragment();
            result = true;
        }
        return result;
    }

    /**
     * Same inverted sense as checkHasCurrentUser: true means no current game was set and the
     * fragment was asked to close.
     */
    protected boolean checkHasCurrentGame() {
        boolean result = false;

        if (!WFApplication.getInstance().getGameCenter().hasCurrentGame()) {
            Log.w(logTag, "No current game is set.  Taking user back to game list activity.");
            finishFragment();
            result = true;
        }
        return result;
    }

    protected void submitPendingMoves() {
        // Work is posted to the main looper, so the checks below run on the UI thread even when
        // this is called from elsewhere.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Three cases: a move already sending shows the progress dialog; a local move
                    // waiting is submitted on a background thread; otherwise the dialog is removed
                    // and, if this fragment had started an action, the UI is refreshed as after a
                    // submitted move.
                    long gameId = getCurrentGameId();
                    if (WFApplication.getInstance().getGameCenter().isSendingMove(gameId)) {
                        String message = getSafeString(R.string.game_move_sending);
                        showDialog(NewAlertDialogFragment.createGeneralProgressDialog(
                                getContext(), DialogId.GameFragment_SendingMove.ordinal(), message), true);
                    } else if (WFApplication.getInstance().getGameCenter()
                            .hasLocalMovePending(gameId)) {
                        // Set before submitting so resign and invite actions are blocked while the
                        // move is out.
                        actionPending = true;
                        try {
                            WFApplication.getInstance().getGameCenter()
                                    .submitMove(gameId, ThreadMode.BackgroundThread);
                        } catch (MoveNotFoundException mnfe) {
                            // Nothing was sent, so the flag is put back and the exception only
                            // reported.
                            actionPending = false;
                            Words2Application.getInstance().caughtException(mnfe);
                        }
                    } else {
                        // Cancel progress dialog.
                        removeDialog(DialogId.GameFragment_SendingMove.ordinal());
                        // Only refresh when this fragment started the action; a later call with
                        // nothing pending and the flag clear just removes the dialog.
                        if (actionPending) {
                            actionPending = false;
                            refreshGameUIAfterMove(true);
                        }
                    }
                } catch (GameNotFoundException gnfe) {
                    Words2Application.getInstance().caughtException(gnfe);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initializeGameFragment();
    }

    public void initializeGameFragment() {
        // Registering before the refresh work means game-center events raised during it already
        // reach this fragment.
        IGameCenter gameCenter = WFApplication.getInstance().getGameCenter();
        gameCenter.addObserver(this);
        // Fire off a delayed refresh.
        doDelayedRefresh();

        // ZTrack - Games Opened - Per board
        WFApplication.getZTrackManager().ztSessionStatCounterIncrement(
                "games_opened", "overall");

        // The game lookup only feeds the games-opened counter; fast board mode uses the milestone
        // variant, every other mode the value variant, and a missing game skips just this counter.
        try {
            Game currentGame = gameCenter.getGame(gameCenter.getCurrentGameId());
            String language = Game.GameLanguage.toLanguageAndCountryCode(currentGame.getGameLanguage());
            if (currentGame.getGameBoardMode() ==  Game.GameBoardMode.FAST) {
                WFApplication.getZTrackManager().ztSessionStatCounterIncrementMilestone(
                    "games_opened", "wordlist", language);
            } else {
                WFApplication.getZTrackManager().ztSessionStatCounterIncrementValue(
                    "games_opened", "wordlist", language);
            }
        } catch (GameNotFoundException e) { }

        // Do the initial refresh:
        if (needsInitialRefresh) {
            // Runs only once per fragment instance; needsInitialRefresh is cleared right after, so
            // a second resume skips this pair.
            refreshUI();
            refreshGameWatcher();
            needsInitialRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering stops further observer callbacks from touching the UI while paused.
        IGameCenter gameCenter = WFApplication.getInstance().getGameCenter();
        gameCenter.removeObserver(this);
        // Locked on this because doDelayedRefresh is synchronized and may be re-entered from the
        // timer thread; cancel then null so the next resume starts a fresh timer.
        synchronized (this) {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }
    }

    @Override
    public IGameFragmentListener getFragmentListener() {
        // The host's listener must implement IGameFragmentListener, otherwise this cast throws
        // ClassCastException for a non-null listener.
        return (IGameFragmentListener) super.getFragmentListener();
    }

    protected int getNumberOfUnreadChats() {
        return numberOfUnreadChats;
    }

    /**
     * Default policy used by promptForResign; a subclass returning false lets the player resign on
     * the opponent's turn too.
     */
    protected boolean onlyAllowResignOnCurrentTurn() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // exitGame runs before the host is asked to close, and returning true marks the back press
        // as consumed.
        exitGame();
        finishFragment();
        return true;
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String fragTag) {
        // Buttons are matched by dialog-id ordinal; ids not listed fall through to the base
        // fragment.
        if (dialogId == DialogId.GameFragment_FirstTimeUserExperience.ordinal()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().
                    setFirstTimeUserExperienceCompleted(true);
        } else if (dialogId == DialogId.GameFragment_Invite.ordinal()) {
            acceptInvite();
        } else if (dialogId == DialogId.GameFragment_Rematch.ordinal()) {
            // The progress dialog is shown before the rematch request; rematchCallback removes it
            // on error and setCurrentGameCallback removes it once the new game is current.
            String dialogMessage = getSafeString(R.string.game_creating);
            showDialog(NewAlertDialogFragment.createGeneralProgressDialog(
                    getContext(),
                    DialogId.GameFragment_CreatingGame.ordinal(),
                    dialogMessage));

            try {
                WFApplication.getInstance().getGameCenter().createRematchGame(
                        getCurrentGameId(),
                        rematchCallback,
                        ThreadMode.BackgroundThreadCallbackToUI,
                        false);
            } catch (UserNotFoundException unfe) {
                // When the request throws, no callback will run, so the progress dialog is removed
                // here.
                Words2Application.getInstance().caughtException(unfe);
                removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
            } catch (GameNotFoundException gnfe) {
                Words2Application.getInstance().caughtException(gnfe);
                removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
            }

            // Logged whether or not the rematch request threw, then the manual flag is reset for
            // the next prompt.
            if (manualRematch) {
                WFApplication.getZTrackManager().logEvent("game_action: game_create: manual_rematch_yes");
            } else {
                WFApplication.getZTrackManager().logEvent("game_action: game_create: rematch_yes");
            }
            manualRematch = false;
        } else if (dialogId == DialogId.GameFragment_Resign.ordinal()) {
            WFApplication.getZTrackManager().logEvent("game_action: game_ended: resign_button: yes");

            // resign itself ignores the request while another action is pending; the prompted flag
            // is cleared either way.
            resign();
            resignPrompted = false;
        } else if (dialogId == DialogId.GameFragment_GameCreatePrompt.ordinal()) {
            gameOverDialogHelper.onOkDialog();
        } else if (dialogId == DialogId.GameFragment_ConfirmMove.ordinal()) {
            // Completes the stored move confirmation with true and drops it so a later dialog
            // cannot reuse it.
            confirmMoveCallback.onComplete(true);
            confirmMoveCallback = null;
        } else {
            super.onPositiveButtonClicked(dialogId, fragTag);
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String fragTag) {
        // Mirrors onPositiveButtonClicked: decline the invite, log the rematch refusal, clear the
        // resign prompt, cancel the create prompt, or answer the move confirmation with false.
        if (dialogId == DialogId.GameFragment_Invite.ordinal()) {
            declineInvite();
        } else if (dialogId == DialogId.GameFragment_Rematch.ordinal()) {
            if (manualRematch) {
                WFApplication.getZTrackManager().logEvent("game_action: game_create: manual_rematch_no");
            } else {
                WFApplication.getZTrackManager().logEvent("game_action: game_create: rematch_no");
            }
            manualRematch = false;
        } else if (dialogId == DialogId.GameFragment_Resign.ordinal()) {
            WFApplication.getZTrackManager().logEvent("game_action: game_ended: resign_button: no");

            resignPrompted = false;
        } else if (dialogId == DialogId.GameFragment_GameCreatePrompt.ordinal()) {
            gameOverDialogHelper.onCancelDialog();
        } else if (dialogId == DialogId.GameFragment_ConfirmMove.ordinal()) {
            // Completes the stored move confirmation with false and clears it.
            confirmMoveCallback.onComplete(false);
            confirmMoveCallback = null;
        } else {
            super.onNegativeButtonClicked(dialogId, fragTag);
        }
    }

    /**
     * Handle refresh from game center.
     *
     * @param updatedGameIds A set of IDs for games that have updated state.
     * @param oldTurnGameIds A set of IDs for games that are old turn.
     * @param unreadChatGameIds A set of IDs for games that have unread chat messages.
     * @param deletedGameIds A set of IDs for deleted games.
     * @param gameOvers A mapping of game IDs to their game over reason.
     * @param newYourTurnGameIds A set of IDs for games that have new "your turn".
     * @param movesLeftChanged True if the active user's moves left changed.
     */
    @Override
    public void onRefresh(Set<Long> updatedGameIds, Set<Long> oldTurnGameIds,
                          Set<Long> unreadChatGameIds,  Set<Long> deletedGameIds,
                          final LongSparseArray<GameOverReason> gameOvers,
                          Set<Long> newYourTurnGameIds, boolean movesLeftChanged) {
        // Without a current game manager nothing below applies, so the refresh is dropped after
        // reporting.
        try {
            WFApplication.getInstance().getGameCenter().getCurrentGameManager();
        } catch(GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            return;
        }

        // No view means the UI cannot be updated, so the refresh is ignored.
        if (getView() != null) {
            boolean didUpdateCurrentGame = false;
            if (updatedGameIds != null) {
                try {
                    long currentGameId = getCurrentGameId();
                    // Each boxed id is unboxed to compare with the current id; for updated ids {5,
                    // 9} and current game 9 the loop stops at 9 with the flag set.
                    for (Long id : updatedGameIds) {
                        if (id == currentGameId) {
                            didUpdateCurrentGame = true;
                            break;
                        }
                    }
                } catch (GameNotFoundException gnfe) {
                    Words2Application.getInstance().caughtException(gnfe);
                }
            }

            // Any game with unread chat, not only the current one, causes the current game's
            // unread count to be re-read from the game center.
            if (unreadChatGameIds != null && unreadChatGameIds.size() > 0) {
                try {
                    long gameId = getCurrentGameId();
                    Game game = WFApplication.getInstance().getGameCenter().
                            getGame(gameId);
                    numberOfUnreadChats = game.getNumberOfUnreadChatMessages();
                }
                catch(GameNotFoundException gnfe) {
                    Words2Application.getInstance().caughtException(gnfe);
                }
            }

            // Restarting the delayed refresh here replaces the running timer, so a burst of
            // updates keeps pushing the next poll back.
            if (didUpdateCurrentGame) {
                // Schedule a delayed refresh to catch any subsequent updates.
                doDelayedRefresh();

                // Posted to the view's message queue so the dialog and refresh work run on the UI
                // thread.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        // With inventory enabled, a progress dialog covers the inventory update
                        // and both callback outcomes remove it and refresh; if the current game is
                        // gone, only the dialog is removed and no refresh runs.
                        if (WFApplication.getInstance().getGameCenter().isGameInventoryEnabled()) {
                            String message = getSafeString(R.string.game_list_user_inventory_updating);
                            showDialog(NewAlertDialogFragment.createGeneralProgressDialog(
                                    getContext(), DialogId.GameFragment_UpdatingUserData.ordinal(), message));
                            try {
                                long gameId = getCurrentGameId();
                                WFApplication.getInstance().getGameCenter().updateGameInventory(
                                        gameId, new AppModelCallback<List<GameInventoryItem>>() {
                                    @Override
                                    public void onError(AppModelErrorCode errCode, String strError) {
                                        removeDialog(DialogId.GameFragment_UpdatingUserData.ordinal());
                                        refreshAfterSync();
                                    }

                                    @Override
                                    public void onComplete(List<GameInventoryItem> resultList) {
                                        removeDialog(DialogId.GameFragment_UpdatingUserData.ordinal());
                                        refreshAfterSync();
                                    }
                                }, ThreadMode.BackgroundThreadCallbackToUI);
                            } catch (GameNotFoundException gnfe) {
                                removeDialog(DialogId.GameFragment_UpdatingUserData.ordinal());
                            }
                        } else {
                            refreshAfterSync();
                        }
                    }

                    // Passes the game-over map captured from onRefresh to the sync refresh.
                    void refreshAfterSync() {
                        refreshGameUIAfterSync(gameOvers);
                    }
                });
            }
        }
    }

    /**
     * Handle a successfully submitted move.
     *
     * @param move The submitted move.
     */
    @Override
    public void onSubmittedMove(final Move move) {
        try {
            // Moves for other games, or arriving when there is no view, are ignored.
            final long currentGameId = getCurrentGameId();
            if (move.getGameId() == currentGameId && getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        // The inventory update runs first when enabled; success and error both
                        // lead to onMoveCompleted, so the move is finished either way.
                        if (WFApplication.getInstance().getGameCenter().isGameInventoryEnabled()) {
                            WFApplication.getInstance().getGameCenter().updateGameInventory(
                                    currentGameId, new AppModelCallback<List<GameInventoryItem>>() {
                                @Override
                                public void onError(AppModelErrorCode errCode, String strError) {
                                    onMoveCompleted();
                                }

                                @Override
                                public void onComplete(List<GameInventoryItem> resultList) {
                                    onMoveCompleted();
                                }
                            }, ThreadMode.BackgroundThreadCallbackToUI);

                        } else {
                            onMoveCompleted();
                        }
                    }

                    void onMoveCompleted() {
                        // Nothing to do if the fragment is no longer attached.
                        if (!isAdded()) {
                            return;
                        }

                        removeDialog(DialogId.GameFragment_SendingMove.ordinal());

                        // The flag is cleared before the refresh so the game-over path and later
                        // actions see no pending move.
                        actionPending = false;
                        refreshGameUIAfterMove(true);

                        try {
                            // Referral tracking counts only moves made by the signed-in user; a
                            // missing user is ignored.
                            if (move.getUserId() == WFApplication.getInstance().getUserCenter().
                                    getUserId()) {
                                Words2Application.getInstance().getWords2DxComponent()
                                        .provideReferralsManager().trackMoveCompleted();
                            }
                        } catch (UserNotFoundException unf) {
                            // Swallowing this exception.
                        }

                    }
                });
            }
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }
    }

    @Override
    public void onSubmitMoveError(Move move, final AppModelErrorCode errorCode, String error) {
        try {
            // Same filtering and inventory-first ordering as onSubmittedMove, ending in
            // onMoveFailed.
            final long currentGameId = getCurrentGameId();
            if (move.getGameId() == currentGameId && getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (WFApplication.getInstance().getGameCenter().isGameInventoryEnabled()) {
                            WFApplication.getInstance().getGameCenter().updateGameInventory(
                                    currentGameId, new AppModelCallback<List<GameInventoryItem>>() {
                                @Override
                                public void onError(AppModelErrorCode errCode, String strError) {
                                    onMoveFailed();
                                }

                                @Override
                                public void onComplete(List<GameInventoryItem> resultList) {
                                    onMoveFailed();
                                }
                            }, ThreadMode.BackgroundThreadCallbackToUI);

                        } else {
                            onMoveFailed();
                        }
                    }

                    final void onMoveFailed() {
                        // The sending dialog is removed first; if the current game has gone since,
                        // nothing else is done.
                        removeDialog(DialogId.GameFragment_SendingMove.ordinal());

                        try {
                            WFApplication.getInstance().getGameCenter()
                                    .getCurrentGameManager();
                        } catch (GameNotFoundException gnfe) {
                            Words2Application.getInstance().caughtException(gnfe);
                            return;
                        }

                        // Only an InvalidMove error gets the out-of-sync dialog; every other error
                        // just refreshes.
                        if (errorCode == AppModelErrorCode.InvalidMove) {
                            // Show out-of-sync dialog:
                            showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                                    getContext(),
                                    DialogId.GameFragment_OutOfSync.ordinal(),
                                    null,
                                    getSafeString(R.string.game_over_out_of_sync)));
                        }
                        // Refreshes with submittedMove false, which still checks for game over and
                        // calls refreshUI.
                        refreshGameUIAfterMove(false);
                    }
                });
            }
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
        try {
            final long gameId = getCurrentGameId();
            // Shows the sending-move dialog for the current game only; other games' moves are
            // ignored.
            if (move.getGameId() == gameId) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        String message = getSafeString(R.string.game_move_sending);
                        showDialog(NewAlertDialogFragment.createGeneralProgressDialog(
                                getContext(), DialogId.GameFragment_SendingMove.ordinal(), message), true);
                    }
                });
            }
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }
    }

    @Override
    public void onShowGame() {
        // Hands the game over to the host, then asks the host to close this fragment.
        if (getFragmentListener() != null) {
            getFragmentListener().showGame(this);
        }
        finishFragment();
    }

    @Override
    public void onShowGameOverPrompt() {
        getView().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void showConfirmMoveDialog(AppModelCallback<Boolean> callback) {
        // Stores the callback for the confirm-move dialog's buttons, replacing any stored earlier;
        // yes completes it with true and cancel with false.
        confirmMoveCallback = callback;
        showAlertDialog(DialogId.GameFragment_ConfirmMove.ordinal(),
                getString(R.string.game_move_confirm_title),
                getString(R.string.game_move_confirm_message),
                getString(R.string.general_yes),
                null,
                getString(R.string.general_cancel));
    }

    @Override
    public void onGameCreating() {
        // Start of the create-game progress dialog, removed by onGameCreated or
        // onGameCreatingFailed.
        String progressDialogMessage = getSafeString(R.string.game_creating);
        showDialog(NewAlertDialogFragment.createGeneralProgressDialog(
                getContext(),
                DialogId.GameFragment_CreatingGame.ordinal(),
                progressDialogMessage));
    }

    @Override
    public void onGameCreated() {
        removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
    }

    @Override
    public void onGameCreatingFailed(String error) {
        // The failure text from the game center is shown as a short toast after the dialog is
        // closed.
        removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    protected static long getCurrentGameId() throws GameNotFoundException {
        // Static lookup that throws when no current game is set; most callers here catch it and
        // report it.
        return WFApplication.getInstance().getGameCenter().getCurrentGameId();
    }

    /**
     * Completion handler for game creation: success removes the progress dialog, an error removes
     * it and shows the message in an error dialog.
     */
    private final AppModelCallback<Game> gameCreatedCallback = new AppModelCallback<Game>() {
        @Override
        public void onComplete(Game game) {
            removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
        }
        @Override
        public void onError(AppModelErrorCode errCode, String message) {
            // A TooManyGames error also logs the full-client failure and unlocks the maxed-out
            // achievement.
            if (errCode == AppModelErrorCode.TooManyGames) {
                WFApplication.getZTrackManager().logEvent("game_action: game_create: failure: full_client_error");
                Words2Application.getInstance()
                        .getAchievementManager()
                        .unlockAchievement(Words2AchievementManager.Words2Achievement.MAXED_OUT);
            }

            removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
            showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                    getContext(),
                    DialogId.GameFragment_Error.ordinal(),
                    getSafeString(R.string.error_message_general_title),
                    message));
        }
    };

    /**
     * On success the new rematch game becomes current through setCurrentGameCallback, so the
     * creating dialog stays up until that switch finishes.
     */
    private final AppModelCallback<Game> rematchCallback = new AppModelCallback<Game>() {
        @Override
        public void onComplete(Game game) {
            WFApplication.getInstance().getGameCenter().setCurrentGame(
                    game.getGameId(),
                    setCurrentGameCallback);
        }

        @Override
        public void onError(AppModelErrorCode errCode, String message) {
            // Same error handling as gameCreatedCallback: tracking and achievement for
            // TooManyGames, then the error dialog.
            if (errCode == AppModelErrorCode.TooManyGames) {
                WFApplication.getZTrackManager().logEvent("game_action: game_create: failure: full_client_error");
                Words2Application.getInstance()
                        .getAchievementManager()
                        .unlockAchievement(Words2AchievementManager.Words2Achievement.MAXED_OUT);
            }

            removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
            showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                    getContext(),
                    DialogId.GameFragment_Error.ordinal(),
                    getSafeString(R.string.error_message_general_title),
                    message));
        }
    };

    /**
     * Finishes a rematch: on error a toast is posted and the creating dialog closed; on success
     * the old game is exited, the host shown the new one, the dialog removed and this fragment
     * closed.
     */
    final private AppModelCallback<IGameManager> setCurrentGameCallback = new AppModelCallback<IGameManager>() {
        @Override
        public void onError(AppModelErrorCode errCode, final String message) {
            // The toast is posted to the view's message queue so it runs on the UI thread.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
            // Make sure the "creating game" dialog is closed.
            removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
        }

        @Override
        public void onComplete(IGameManager gm) {
            // exitGame runs for the old game before the host switches to the new current game.
            exitGame();
            if (getFragmentListener() != null) {
                getFragmentListener().showGame(Words2BaseGameFragment.this);
            }
            // Remove game "creating" dialog
            removeDialog(DialogId.GameFragment_CreatingGame.ordinal());
            finishFragment();
        }
    };

    protected void showFirstTimeUserExperienceDialog() {
        // The positive button of this dialog marks the first-time experience complete in the user
        // preferences.
        showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                getContext(),
                DialogId.GameFragment_FirstTimeUserExperience.ordinal(),
                getFtueTitle(),
                getFtueMessage()));
    }

    protected int getYourActiveGamesCount() {
        int yourGamesCount = 0;

        // Counts only games where it is the user's turn; with three games, two of them the user's
        // turn, the result is 2.
        for (Game game : WFApplication.getInstance().getGameCenter().getGames(
                0, Words2Config.isOfflineSoloModeEnabled())) {
            if (game.isYourTurn()) {
                yourGamesCount++;
            }
        }

        return yourGamesCount;
    }

    protected boolean showChat() {
        boolean result = false;

        if (getFragmentListener() != null) {
            // The unread count is zeroed only when the host reports it actually showed the chat.
            if (getFragmentListener().showChat(this)) {
                result = true;
                numberOfUnreadChats = 0;
            }
        }

        return result;
    }

    protected boolean hideChat() {
        boolean result = false;

        if (getFragmentListener() != null) {
            // Returns true whenever a listener exists, whatever the host's own hideChat answer
            // was.
            getFragmentListener().hideChat(this);
            result = true;
        }

        return result;
    }

    protected boolean showStore() {
        boolean result = false;

        if (getFragmentListener() != null) {
            // True only when a listener exists and it reports the store was shown; the unread
            // count passed is always 0 here.
            if (getFragmentListener().showStore(this, 0)) {
                result = true;
            }
        }

        return result;
    }

    protected boolean hideStore() {
        boolean result = false;

        if (getFragmentListener() != null) {
            // Like hideChat, true whenever a listener exists, regardless of the host's result.
            getFragmentListener().hideStore(this);
            result = true;
        }

        return result;
    }

    /**
     * Called before leaving the game, on back press and when switching to a rematch game.
     */
    protected abstract void exitGame();

    protected void promptForRematch() {
        // Marks the prompt as manual so the rematch buttons log the manual variant of their
        // events.
        manualRematch = true;
        NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(
                getContext(),
                DialogId.GameFragment_Rematch.ordinal());
        String dialogTitle = getSafeString(R.string.game_rematch_title);
        String dialogMessage = getSafeString(R.string.game_rematch_message);
        builder.setTitle(dialogTitle);
        builder.setMessage(dialogMessage);
        builder.setNegativeButton(getSafeString(R.string.general_no));
        builder.setPositiveButton(getSafeString(R.string.general_yes));
        showDialog(builder.create());
    }

    protected void promptForResign() {
        try {
            IGameManager gameMgr = WFApplication.getInstance().getGameCenter().
                        getCurrentGameManager();
            // With the on-turn policy, outside pass-and-play and on the opponent's turn, only an
            // informational okay dialog under the NoResign id is shown and nothing is resigned.
            if (onlyAllowResignOnCurrentTurn() && !gameMgr.isPassAndPlay() &&
                    !gameMgr.isYourTurn()) {
                String dialogTitle = getSafeString(R.string.game_resign_title);
                String dialogMessage = getSafeString(R.string.game_resign_message);
                showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                        getContext(),
                        DialogId.GameFragment_NoResign.ordinal(),
                        dialogTitle,
                        dialogMessage));
            } else {
                // Otherwise a yes/no dialog under the Resign id is shown; its yes button calls
                // resign.
                NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(
                        getContext(),
                        DialogId.GameFragment_Resign.ordinal());
                String dialogMessage = getSafeString(R.string.game_resign_message);
                builder.setMessage(dialogMessage);
                builder.setNegativeButton(getSafeString(R.string.general_no));
                builder.setPositiveButton(getSafeString(R.string.general_yes));
                showDialog(builder.create());
                resignPrompted = true;
            }
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }
    }

    protected void resign() {
        // Cannot resign if there is a move pending.
        if (!actionPending) {
            // Set before submitting so a second resign or an invite action is refused while this
            // one is out; reset if the submission throws.
            actionPending = true;
            try {
                WFApplication.getInstance().getGameCenter().submitResignMove(
                        getCurrentGameId(), ThreadMode.BackgroundThread);
            } catch (UserNotFoundException unfe) {
                actionPending = false;
                Words2Application.getInstance().caughtException(unfe);
            } catch (GameNotFoundException gnfe) {
                actionPending = false;
                Words2Application.getInstance().caughtException(gnfe);
            }
        }
    }

    protected void checkForInvitation() {
        try {
            // When the game manager asks for it, a yes/no dialog naming the opponent is shown; yes
            // leads to acceptInvite and no to declineInvite through the button handlers.
            if (WFApplication.getInstance().getGameCenter().getCurrentGameManager().shouldShowInvite()) {
                NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(
                        getContext(),
                        DialogId.GameFragment_Invite.ordinal());
                String opponent = WFApplication.getInstance().getGameCenter().
                        getCurrentGameManager().getOpponent().getDisplayName();
                String dialogTitle = getSafeString(R.string.game_invitation_title);
                String dialogMessage = getSafeString(R.string.game_invitation_message,
                        opponent);
                builder.setTitle(dialogTitle);
                builder.setMessage(dialogMessage);
                builder.setNegativeButton(getSafeString(R.string.general_no));
                builder.setPositiveButton(getSafeString(R.string.general_yes));
                showDialog(builder.create());
            }
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        } catch (UserNotFoundException unfe) {
            Words2Application.getInstance().caughtException(unfe);
        }
    }

    protected void declineInvite() {
        // Cannot decline if there is a move pending.
        if (!actionPending) {
            try {
                WFApplication.getInstance().getGameCenter().submitDeclineInviteMove(
                        getCurrentGameId(), ThreadMode.BackgroundThread);
            } catch (UserNotFoundException unfe) {
                Words2Application.getInstance().caughtException(unfe);
            } catch (GameNotFoundException gnfe) {
                Words2Application.getInstance().caughtException(gnfe);
            }
        }
    }

    protected void acceptInvite() {
        // Cannot accept if there is a move pending.
        if (!actionPending) {
            try {
                WFApplication.getInstance().getGameCenter().acceptInvite(
                        getCurrentGameId());
            } catch (GameNotFoundException gnfe) {
                Words2Application.getInstance().caughtException(gnfe);
            }
        }
    }

    protected synchronized void doDelayedRefresh() {
        // Runs only while attached, and never for pass-and-play games, where no polling is needed.
        if (isAdded()) {
            try {
                IGameManager gameMgr = WFApplication.getInstance().getGameCenter().
                        getCurrentGameManager();

                // No delayed refresh on a pass + play game.
                if (gameMgr != null && !gameMgr.isPassAndPlay()) {
                    // Any existing timer is cancelled first so at most one refresh timer is live.
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                        refreshTimer = null;
                    }
                    if (!gameMgr.isYourTurn()) {
                        // On the opponent's turn the sync service schedules a delayed sync for
                        // this game and returns the timer, kept so onPause can cancel it.
                        refreshTimer = SyncServiceManager.getInstance().
                                doSyncAfterDelay(getActivity(), getCurrentGameId());
                    } else {
                        // On the user's own turn a local timer calls this method again after twice
                        // the short poll time; the value is multiplied by 1000 because
                        // Timer.schedule takes milliseconds, so a poll time of 15 gives 30000 ms.
                        refreshTimer = new Timer();
                        refreshTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the timer's thread and takes this fragment's lock again;
                                // each pass re-checks whose turn it is, switching to the sync
                                // service once it is the opponent's turn.
                                doDelayedRefresh();
                            }
                        }, SyncServiceManager.getShortPollTime() * 2 * 1000L);
                    }
                }
            } catch (GameNotFoundException gnfe) {
                Words2Application.getInstance().caughtException(gnfe);
            }
        }
    }

    protected abstract String getFtueTitle();

    protected abstract String getFtueMessage();

    /**
     * Called after the initial resume, after each move outcome and after each sync.
     */
    protected abstract void refreshUI();

    /**
     * Called once, with the first refreshUI in initializeGameFragment.
     */
    protected abstract void refreshGameWatcher();

    @Override
    public abstract void onGameCreated(Game game);

    @Override
    public abstract void onRefreshError(AppModelErrorCode errorCode, String error);

    @Override
    public abstract void onRefreshStarted();

    /**
     * Reports false, after reporting the exception, when there is no current game.
     */
    public boolean isGameOver() {
        boolean result = false;
        try {
            IGameManager gameManager = WFApplication.getInstance().getGameCenter().getCurrentGameManager();
            result = gameManager.isGameOver();
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }

        return result;
    }

    /**
     * False when there is no current game, as for isGameOver.
     */
    public boolean isYourTurn() {
        boolean result = false;
        try {
            IGameManager gameManager = WFApplication.getInstance().getGameCenter().getCurrentGameManager();
            result = gameManager.isYourTurn();
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }

        return result;
    }

    /**
     * False when there is no current game; not simply the negation of isYourTurn.
     */
    public boolean isTheirTurn() {
        boolean result = false;
        try {
            IGameManager gameManager = WFApplication.getInstance().getGameCenter().getCurrentGameManager();
            result = gameManager.isTheirTurn();
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }

        return result;
    }

    /**
     * False when there is no current game.
     */
    public boolean isPassAndPlay() {
        boolean result = false;
        try {
            IGameManager gameManager = WFApplication.getInstance().getGameCenter().getCurrentGameManager();
            result = gameManager.isPassAndPlay();
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        }

        return result;
    }

    protected void refreshGameUIAfterMove(boolean submittedMove) {
        // Game over is acted on only once: a game ended by the user declining the invite closes
        // the fragment, otherwise game over is presented if still attached.
        if (!gameOverHandled) {
            try {
                IGameManager gameMgr = WFApplication.getInstance().getGameCenter().
                        getCurrentGameManager();
                if (gameMgr.isGameOver()) {
                    gameOverHandled = true;
                    if (gameMgr.getGameDisplayState() == DisplayState.INVITE_DECLINED_USER) {
                        finishFragment();
                    } else if (isAdded()) {
                        presentGameOver();
                    }
                }
            } catch (GameNotFoundException gnfe) {
                Words2Application.getInstance().caughtException(gnfe);
            } catch (NullPointerException ne) {
                // A NullPointerException is rethrown wrapped with whether the context was null and
                // whether the fragment was attached.
                throw new RuntimeException("NullPointerException is in refreshGameUIAfterMove, is context null:" + (getContext() == null) + "is added:" + isAdded(), ne);
            }

        }
        // Runs even when the game was already over or the fragment was asked to close.
        refreshUI();
    }

    protected void refreshGameUIAfterSync(LongSparseArray<GameOverReason> gameOvers) {
        refreshUI();
        // The UI is refreshed before the helper handles the game overs reported by this sync.
        gameOverDialogHelper.handleGameOvers(gameOvers);
    }

    protected void presentGameOver() {
        try {
            IGameManager gameMgr = WFApplication.getInstance().getGameCenter().
                    getCurrentGameManager();

            // An OUT_OF_SYNC ending is not passed to the game-over helper; a won, lost or draw
            // ending also logs the success event before the helper handles it.
            if (gameMgr.getGameOverReason() != GameOverReason.OUT_OF_SYNC) {
                if (gameMgr.getGameOverReason() == GameOverReason.WON_USER ||
                        gameMgr.getGameOverReason() == GameOverReason.WON_OPPONENT ||
                        gameMgr.getGameOverReason() == GameOverReason.DRAW) {
                    WFApplication.getZTrackManager().logEvent("state_info: game_ended: success");
                }
                gameOverDialogHelper.handleGameOver(gameMgr.getGameId(), gameMgr.getGameOverReason());
            }
        } catch (GameNotFoundException gnfe) {
            Words2Application.getInstance().caughtException(gnfe);
        } catch (UserNotFoundException unfe) {
            Words2Application.getInstance().caughtException(unfe);
        } catch (NullPointerException ne) {
            // Same wrapped rethrow as refreshGameUIAfterMove, carrying the context and attached
            // state.
            throw new RuntimeException("NullPointerException is in presentGameOver, is context null:" + (getContext() == null) + "is added:" + isAdded(), ne);
        }
    }

    protected boolean shouldDisplayFirstMoveExplanation() {
        boolean result = false;

        // True only when a user exists and has not yet completed the first-time experience.
        if (Words2Application.getInstance().getUserCenter().hasUser() &&
                !Words2Application.getInstance().getUserCenter().getUserPreferences().
                        isFirstTimeUserExperienceCompleted()) {
            result = true;
        }

        return result;
    }

    public void finishFragment() {
        // Closing depends on the host; with no listener this call does nothing.
        if (getFragmentListener() != null) {
            getFragmentListener().onClose(this);
        }
    }
}
