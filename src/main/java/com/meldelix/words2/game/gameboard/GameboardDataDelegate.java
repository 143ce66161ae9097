package com.meldelix.words2.game.gameboard;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.TimerTask;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Class for everything:
 * <pre>
 * - sync service polling
 * - sending moves
 * - gameboard dialogs management
 * </pre>
 */
@Singleton
public class GameboardDataDelegate implements EventBus.IEventHandler, IGameCenterObserver {
    private static final String TAG = GameboardDataDelegate.class.getSimpleName();

    /**
     * Held weakly so this singleton does not keep the dialog handler alive after its owner is
     * gone.
     */
    private WeakReference<IGameboardDialogHandler> mGameboardDialogHandlerRef;
    private IGameModeDataHelper mGameModeDataHelper;
    private Timer mPollTimer;
    private W2GameFragmentHelper mGameFragmentHelper;

    /**
     * Constructor for GameboardDataDelegate.
     * @param gameModeDataHelper
     */
    @Inject
    public GameboardDataDelegate(IGameModeDataHelper gameModeDataHelper) {
        mGameModeDataHelper = gameModeDataHelper;
    }

    /**
     * Sets gameboard dialog handler callback.
     * @param dialogHandler Dialog callback handler.
     */
    public void setGameboardDialogHandler(IGameboardDialogHandler dialogHandler) {
        mGameboardDialogHandlerRef = new WeakReference<>(dialogHandler);
    }

    /**
     * get gameboard dialog handler callback.
     * @return dialog callback.
     */
    public IGameboardDialogHandler getGameboardDialogHandler() {
        // Needs setGameboardDialogHandler to have been called first. Returns null once the handler
        // has been garbage collected.
        return mGameboardDialogHandlerRef.get();
    }

    /**
     * Initialize the gameboard data delegate object.
     */
    public void initialize() {
        EventBus.getInstance().registerEvent(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER, this);
    }

    /**
     * Shutsdown the gameboard data delegate.
     */
    public void shutdown() {
        EventBus.getInstance().deregisterHandler(this);
    }

    //region Activity Lifecycle

    /**
     * Cleans up as the gameboard is paused.
     */
    public void pause() {
        // Removing the observer first stops onRefresh from scheduling new polls. The timer is then
        // cancelled under the same lock that scheduleSyncPoll holds.
        W2ComponentProvider.get().provideGameObservers().removeObserver(this);
        synchronized (this) {
            if (mPollTimer != null) {
                mPollTimer.cancel();
                mPollTimer = null;
            }
        }
    }

    /**
     * Sets up as the gameboard is resumed.
     */
    public void resume() {
        final GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        W2ComponentProvider.get().provideGameObservers().addObserver(this);

        // Observe game center refreshes and schedule the next sync poll.
        scheduleSyncPoll();

        // The overall counter is bumped on this thread. The per-wordlist breakdown needs a game
        // lookup, so it runs in the background.
        final ZTrackManager zTrackManager = W2ComponentProvider.get().provideZTrackManager();
        zTrackManager.ztSessionStatCounterIncrement("games_opened", "overall");
        UIUtils.runOnBackgroundThread(() -> logGamesOpened(gameCenter, zTrackManager));
    }

    /**
     * logs games opened to Ztrack after initialization of gameboard.
     * @param gameCenter local data to use to lookup the game.
     * @param zTrackManager analytics to record.
     */
    private static void logGamesOpened(final GameCenter gameCenter, final ZTrackManager zTrackManager) {
        try {
            final Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
            final String wordlist = GameLanguage.toLanguageAndCountryCode(game.getGameLanguage());
            final GameBoardMode boardMode = game.getGameBoardMode();
            // FAST board games are logged as a milestone and all other board modes as a value,
            // both keyed by wordlist.
            if (boardMode == GameBoardMode.FAST) {
                zTrackManager.ztSessionStatCounterIncrementMilestone("games_opened",
                        "wordlist", wordlist);
            } else {
                zTrackManager.ztSessionStatCounterIncrementValue("games_opened",
                        "wordlist", wordlist);
            }
        } catch (GameNotFoundException e) {
            // but if we dont have a game.. dont log
        }
    }

    //endregion

    /**
     * Method triggered by the gameboard when to attach to new game mode.
     */
    public void onAttachToGame() {
        // The previous mode's helper is detached before the new one is chosen, so two helpers are
        // never attached at once.
        detachGameFragmentHelper();

        try {
            final GameBoardMode boardMode = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager().getGameBoardMode();
            // May be null for a board mode that has no fragment helper. In that case nothing is
            // attached.
            mGameFragmentHelper = mGameModeDataHelper.getGameFragmentHelper(boardMode);
            if (mGameFragmentHelper != null) {
                mGameFragmentHelper.onAttached();
            }
        } catch (GameNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
        }
    }

    /**
     * Method triggered when the gameboard is popped off the stack.
     */
    public void onGameboardPopped() {
        detachGameFragmentHelper();
    }

    //region Create Handlers

    /**
     * Creates the move submission callback to be used against {@link IGameManager}
     *
     * @return the move submit callback.
     */
    public ISubmitGameActionCallback onCreateSendMoveCallback() {
        return new ISubmitGameActionCallback() {
            @Override
            public void onSubmitStarted(GameAction moveResult) {
            }

            @Override
            public void onSubmitFailed(AppModelErrorCode error, String errorMessage) {
            }

            @Override
            public void onSubmitFinished(GameAction moveResult) {
                // Only full moves set the activity result. Other game actions are ignored here.
                if (moveResult instanceof Move) {
                    Move move = (Move) moveResult;
                    // Gives the activity's caller the move ID and game ID of the last move played.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("LAST_MOVE_PLAYED", move.getMoveId());
                    returnIntent.putExtra("LAST_MOVE_GAME_ID", move.getGameId());
                    Words2Callbacks.updateMoveNotifications();
                    Activity currentActivity = Cocos2dxHelper.getActivity();
                    if (currentActivity != null) {
                        currentActivity.setResult(Activity.RESULT_OK, returnIntent);
                    }
                }
            }
        };
    }

    /**
     * Creates the game manager callback to be used against {@link IGameManager}
     *
     * @return the game manager callback.
     */
    public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback() {
        return new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager returnData) {
                Words2Callbacks.refreshCurrentGame();
            }

            @Override
            public void onError(AppModelErrorCode error, String errorMessage) {}
        };
    }
    //endregion

    //region Event Handling
    @Override
    public void onEventDispatched(final Event e) {
        // Note, any event handlers must check that the activity actually exists! Just because the gameboard is loaded,
        // doesn't mean that there's an activity to change.
        if (Cocos2dxHelper.getActivity() == null) {
            return;
        }

        switch (e.getEventType()) {
            case GAME_MOVE_ACCEPTED_BY_SERVER:
                Words2Callbacks.updateMoveNotifications();
                break;
            default:
                break;
        }
    }

    //endregion

    //region IGameCenterObserver

    @Override
    public void onRefresh(Set<Long> gamesChanged, Set<Long> gamesRemoved,
            Set<Long> friendsChanged,
            LongSparseArray<GameOverReason> lastGamesEnded,
            Set<Long> newGameIds) {
        // Only checks that a current game exists. The manager itself is not used.
        try {
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
        } catch (GameNotFoundException ignored) {
            // if the current game isn't available, we dont need to do anything
            return;
        }
        boolean scheduleSync = false;
        if (gamesChanged != null) {
            try {
                // The next poll is rescheduled only when the active game is among the changed
                // games. A null set never reschedules.
                scheduleSync = gamesChanged.contains(getActiveGameId());
            } catch (GameNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        if (scheduleSync) {
            scheduleSyncPoll();
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode error, String errorMessage) {

    }

    @Override
    public void onGameCreated(Game game) {
        // Nothing to do.
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
        // Nothing to do.
    }

    @Override
    public void onSubmitMoveError(final Move move, final AppModelErrorCode error, final String errorMessage) {
        // Nothing to do if this isn't the active game.

        try {
            long gameId = getActiveGameId();
            // Errors for moves in games other than the active one are ignored.
            if (move.getGameId() == gameId) {
                // Report the error only for the active game.
                UIUtils.runOnUIThread(() -> reportInvalidMove(error, move));
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    private static void reportInvalidMove(final AppModelErrorCode error, final Move move) {
        try {
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            return;
        }
        // Only InvalidMove raises the out-of-sync fatal error. Other error codes are dropped.
        if (error == AppModelErrorCode.InvalidMove) {
            Words2Callbacks.onFatalError(move.getGameId(), "game_error_oos");
        }
    }

    @Override
    public void onSubmitMoveFinished(final Move move) {
        // Nothing to do.
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        // Nothing to do.
    }

    @Override
    public void onSubmitPartialMoveError(final PartialMove partialMove, final AppModelErrorCode error, final String errorMessage) {
        // Both a rejected partial move and an unexpected failure show the same rejection error for
        // that game.
        if (error == AppModelErrorCode.InvalidPartialMove || error == AppModelErrorCode.UnexpectedFailure) {
            Words2Callbacks.onFatalError(partialMove.getGameId(), "game_error_swap_plus_rejected");
        }
    }

    //endregion

    //region ##### UTILITIES #####

    /**
     * Obtains the current game ID.
     * @return the game ID
     * @throws GameNotFoundException
     */
    private static long getActiveGameId() throws GameNotFoundException {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        return gameCenter.getCurrentGameId();
    }

    /**
     * Schedules a sync poll to occur in a period of time.
     */
    final synchronized void scheduleSyncPoll() {
        try {
            final IGameManager currentGameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            // A null manager is treated the same as there being no current game: no poll is
            // scheduled.
            if (currentGameManager == null) {
                return;
            }

            if (currentGameManager.isPassAndPlay()) {
                // Turn off syncing for pass&play
                return;
            }

            // The old timer is cancelled first, so repeated refreshes replace the pending poll
            // instead of stacking extra ones.
            if (mPollTimer != null) {
                mPollTimer.cancel();
                mPollTimer = null;
            }

            // While waiting on the opponent, the sync service manager owns the delayed sync and
            // returns its timer.
            if (!currentGameManager.isYourTurn()) {
                mPollTimer = W2ComponentProvider.get().provideSyncServiceManager()
                        .doSyncAfterDelay(Cocos2dxHelper.getActivity(), getActiveGameId());
                return;
            }

            // Otherwise, we are about to poll after twice the poll time.
            long shortTimeToNextPoll = W2ComponentProvider.get().provideSyncServiceManager().getShortPollTime();
            mPollTimer = new Timer();
            // The task calls back into this method, so while it is your turn the check repeats at
            // this interval until pause() cancels it.
            mPollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    scheduleSyncPoll();
                }
            }, (shortTimeToNextPoll << 1) * 1000L); // twice the short poll time, converted from seconds to millis

        } catch (GameNotFoundException e) {
            // abort
        }
    }

    private void detachGameFragmentHelper() {
        if (mGameFragmentHelper != null) {
            mGameFragmentHelper.onDetached();
        }
    }

    //endregion

    /**
     * Dialog callback that this delegate holds only weakly.
     */
    public interface IGameboardDialogHandler {
        void showCorruptGameMessage();
    }
}
