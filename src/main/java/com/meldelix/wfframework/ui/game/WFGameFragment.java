/*
 * Drives a game screen for the current game. It registers with the game center while resumed,
 * reacts to move-submission and sync callbacks by refreshing the game view, and presents game-over
 * dialogs. Prompts for resign, invite and rematch go through showMessage, which records a PopUpId
 * so the shared onClick can decide what the ok and cancel buttons mean. mMoveInProgress is set
 * before a resign or decline move is built and is cleared when the submit callbacks arrive, or by
 * the resume check. A timer re-arms doDelayedRefresh so the game is synced periodically.
 * Subclasses supply the game view and the exit behaviour.
 */
package com.meldelix.wfframework.ui.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkActivityManager;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.appmodel.WFAppModelErrorCode;
import com.meldelix.wfframework.appmodel.WFCallback;
import com.meldelix.wfframework.appmodel.WFGameCenterObserver;
import com.meldelix.wfframework.appmodel.WFGameManager;
import com.meldelix.wfframework.appmodel.WFGameOverReason;
import com.meldelix.wfframework.appmodel.sync.WFSyncServiceManager;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUserPreferences;
import com.meldelix.wfframework.ui.base.WFBaseFragment;
import com.meldelix.wfframework.ui.chat.ChatActivity;
import com.meldelix.wfframework.ui.general.UIUtils;
import com.meldelix.wfframework.ui.general.WFGameOverDialogHelper;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the data source and delegate for the game view, as the game center observer, and as
 * the click listener for alerts built by showMessage.
 */
public abstract class WFGameFragment extends WFBaseFragment implements
WFGameCenterObserver,
WFGameView.WFGameViewDataSource,
WFGameView.WFGameViewDelegate,
View.OnClickListener {

  /**
   * The ordinals of these constants are the ids passed to showDialog, removeDialog and
   * onCreateDialog, so reordering the constants changes those ids. The CreatingGame ordinal is
   * also handed to WFGameOverDialogHelper.
   */
  public enum DialogId {
    SendingMove,
    CreatingGame
  }

  /**
   * Records which prompt mCustomDialog is showing, so onClick can tell what a press of button_ok
   * or button_cancel should do.
   */
  public enum PopUpId {
    Resign,
    NoResign,
    Invite,
    Rematch,
    Error,
    OutOfSync,
    FirstTimeUserExperience,
    NetworkMoveError,
    SkipTurn
  }

  private static final long ONE_SECOND = 1000;
  private static final String LOG_TAG = WFGameActivity.class.toString();

  /**
   * True until the first onResume has loaded the initial state and refreshed the view; later
   * resumes skip that work.
   */
  protected boolean mInitialDisplay = true;

  /**
   * Cached game-over state. Once it is true, refreshGameUIAfterMove no longer checks for or
   * presents the end of the game.
   */
  protected boolean mGameOver = false;
  /**
   * Also read by the delayed check in onResume, which catches up on a refresh the submit callbacks
   * never delivered.
   */
  protected boolean mMoveInProgress = false;
  /**
   * Set when the rematch prompt comes from the view's rematch button. It only chooses the
   * analytics event names in onClick and is reset after the prompt is answered.
   */
  protected boolean mManualRematch = false;
  /**
   * When set, the next delayed resume check skips its catch-up refresh, and then the flag is
   * cleared.
   */
  protected boolean mSkipResumeRefresh = false;
  protected PopUpId mPopUpId;
  /**
   * The alert currently shown. While it is non-null, showMessage ignores new requests, so every
   * handler must clear it through dismissDialog.
   */
  protected AlertDialog mCustomDialog;

  /**
   * Holds the pending refresh timer. It is cancelled on pause and before a new timer is scheduled,
   * so at most one refresh is pending.
   */
  private Timer mRefreshTimer;
  /**
   * Only created in onCreate when a user and a game exist. It stays null on the finish paths.
   */
  protected WFGameOverDialogHelper mGameOverDialogHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a current user or game this screen has nothing to show, so it finishes right away.
    if (!WFFramework.getUserCenter().hasCurrentUser()) {
      Log.w(LOG_TAG, "No current user is set.  Taking user back to game list activity.");
      finish();
    } else if (!WFFramework.getGameCenter().hasCurrentGame()) {
      Log.w(LOG_TAG, "No current game is set.  Taking user back to game list activity.");
      finish();
    } else {
      mGameOverDialogHelper = new WFGameOverDialogHelper(getActivity(),
                                                         DialogId.CreatingGame.ordinal(),
                                                         false,
                                                         false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Adds this fragment as an observer so the refresh and submit callbacks reach it. onPause
    // removes it again.
    WFFramework.getGameCenter().addObserver(this);
    doDelayedRefresh();

    Toybox.getAnalyticsManager().ztSessionStatCounterIncrement("games_opened");

    // Waits 300 ms, then checks the submission state. If a send is under way, the progress dialog
    // is shown. If a local move is still pending, it is resubmitted. Otherwise the dialog is
    // cleared.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (WFFramework.getGameCenter().isSendingMove(getCurrentGameId())) {
          showDialog(DialogId.SendingMove.ordinal());
        } else if (WFFramework.getGameCenter().hasLocalMovePending(getCurrentGameId())) {
          showDialog(DialogId.SendingMove.ordinal());
          // The outcome of this submission comes back through onSubmittedMove or
          // onSubmitMoveError, which remove the dialog.
          WFFramework.getGameCenter().submitMove(getCurrentGameId());
        } else {
          removeDialog(DialogId.SendingMove.ordinal());

          // mMoveInProgress can still be true here because onPause removes the observer, so a
          // submit result that arrived while paused was never handled.
          if (mMoveInProgress && !mSkipResumeRefresh) {
            refreshGameUIAfterMove(true);
            mMoveInProgress = false;
          }

          mSkipResumeRefresh = false;
        }
      }
    }, 300);

    if (mInitialDisplay) {
      loadInitialState();

      getGameView().refreshUI();
      getGameView().refreshGameWatcher();

      mInitialDisplay = false;
    }
    // Polling for watcher state runs only while resumed and is stopped in onPause.
    WFFramework.getGameCenter().startGameWatcherPolling();
  }

  @Override
  public void onPause() {
    super.onPause();

    WFFramework.getGameCenter().removeObserver(this);

    // Cancelling the timer stops doDelayedRefresh from firing and syncing while the screen is
    // paused.
    if (mRefreshTimer != null) {
      mRefreshTimer.cancel();
      mRefreshTimer = null;
    }

    WFFramework.getGameCenter().stopGameWatcherPolling();
  }

  @Override
  public boolean onBackPressed() {
    exitGame();
    finish();
    return true;
  }

  @Override
  public Dialog onCreateDialog(int id) {
    if (id == DialogId.SendingMove.ordinal()) {
      return UIUtils.buildProgressDialog(getActivity(),
                                         getString(R.string.txt_sending_move));
    } else if (id == DialogId.CreatingGame.ordinal()) {
      return UIUtils.buildProgressDialog(getActivity(),
                                         getString(R.string.txt_creating_game));
    }

    return null;
  }

  protected abstract void exitGame();

  protected abstract WFGameView getGameView();

  @Override
  public void goToChat(WFGameView gameView) {
    if (isGameBeingWatched(gameView)) {
      if (isYourTurn(gameView)) {
        Toybox.getAnalyticsManager().ztCount("flows", "chat", "your_move", "googly_eyes", null, "1", null);
      } else {
        Toybox.getAnalyticsManager().ztCount("flows", "chat", "their_move", "googly_eyes", null, "1", null);
      }
    }
    if (getActivity() != null) {
      final Intent intent = new Intent(getActivity(), WFFrameworkActivityManager.getInstance().getChatActivity());
      intent.putExtra(ChatActivity.ChatIntentKeys.GAME_ID, getCurrentGameId());
      intent.putExtra(ChatActivity.ChatIntentKeys.OPPONENT_ID, WFFramework.getGameCenter().getCurrentGameManager().getOpponent().getUserId());

      startActivity(intent);
    }
  }

  @Override
  public void rematch(WFGameView gameView) {
    mManualRematch = true;
    promptForRematch();
  }

  @Override
  public void resign(WFGameView gameView) {
    promptForResign();
  }

  @Override
  public void checkForInvitation(WFGameView gameView) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();

    if (gameManager.shouldShowInvite()) {
      final String msg = String.format(getString(R.string.txt_accept_invite_question), gameManager.getOpponent().getDisplayName());
      showMessage(PopUpId.Invite, null, msg, true, true);
    }
  }

  /**
   * Builds and sends a resign move for the current game. The SendingMove dialog stays up until a
   * submit callback removes it.
   */
  protected void resign() {
    // mMoveInProgress blocks a second move while one is being sent. It is cleared when
    // onSubmittedMove or onSubmitMoveError arrives, or by the refresh on resume.
    if (!mMoveInProgress) {
      Toybox.getSoundManager().playSound(900);

      showDialog(DialogId.SendingMove.ordinal());

      mMoveInProgress = true;
      WFFramework.getGameCenter().buildResignMove(getCurrentGameId(), true);
    }
  }

  /**
   * Builds a decline move in the same way as resign. Once it succeeds, refreshGameUIAfterMove sees
   * the DeclinedInvite display state and finishes the screen.
   */
  protected void declineInvite() {
    if (!mMoveInProgress) {
      Toybox.getSoundManager().playSound(900);

      showDialog(DialogId.SendingMove.ordinal());

      mMoveInProgress = true;
      WFFramework.getGameCenter().buildDeclineInviteMove(getCurrentGameId(), true);
    }
  }

  private void acceptInvite() {
    WFFramework.getGameCenter().acceptInvite(getCurrentGameId());
  }

  /**
   * Used when a rematch should not be opened. On success it only removes the CreatingGame dialog.
   * On failure it shows the error message in an Error popup.
   */
  private final WFCallback<WFGame> mRematchCallback = new WFCallback<WFGame>() {
    @Override
    public void onComplete(WFGame newGame) {
      Toybox.getAnalyticsManager().ztCount("game_creation", "rematch", "succeeded", null, null, "1", null);
      removeDialog(DialogId.CreatingGame.ordinal());
    }

    @Override
    public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
      if (errorCode == WFAppModelErrorCode.TooManyGames) {
        Toybox.getAnalyticsManager().logEvent("game_action: create_game: failure: full_client_error");
        Toybox.getAnalyticsManager().ztCount("game_creation", "rematch", "failed", "too_many_games_current_user", null, "1", null);
      }
      removeDialog(DialogId.CreatingGame.ordinal());
      showMessage(PopUpId.Error, getString(R.string.txt_oops), errorMessage, false, true);
    }
  };

  /**
   * On success it makes the new game current. mSetCurrentGameCallback then replaces this screen
   * with a fresh game activity. On failure it counts the error by cause and shows it in an Error
   * popup.
   */
  private final WFCallback<WFGame> mRematchLaunchCallback = new WFCallback<WFGame>() {
    @Override
    public void onComplete(WFGame newGame) {
      Toybox.getAnalyticsManager().ztCount("game_creation", "rematch", "succeeded", null, null, "1", null);
      WFFramework.getGameCenter().setCurrentGame(newGame.getGameId(), mSetCurrentGameCallback);
    }

    @Override
    public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
      if (errorCode == WFAppModelErrorCode.TooManyGames) {
        Toybox.getAnalyticsManager().logEvent("game_action: create_game: failure: full_client_error");
        Toybox.getAnalyticsManager().ztCount("game_creation", "rematch", "failed", "too_many_games_current_user", null, "1", null);
      } else if (errorCode == WFAppModelErrorCode.TooManyGamesInvite) {
        Toybox.getAnalyticsManager().ztCount("game_creation", "rematch", "failed", "too_many_games_opponent", null, "1", null);
      }

      removeDialog(DialogId.CreatingGame.ordinal());
      showMessage(PopUpId.Error, getString(R.string.txt_oops), errorMessage, false, true);
    }
  };

  private final WFCallback<WFGameManager> mSetCurrentGameCallback = new WFCallback<WFGameManager>() {
    // The toast is posted through runOnUiThread, while the CreatingGame dialog is removed
    // directly.
    @Override
    public void onError(WFAppModelErrorCode errorCode, final String errorMessage) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
      });

      removeDialog(DialogId.CreatingGame.ordinal());
    }

    @Override
    public void onComplete(WFGameManager gameManager) {
      // Exits this game before the new game activity starts. Finishing this screen keeps back from
      // returning to the old game.
      exitGame();
      startActivity(new Intent(getActivity(), WFFrameworkActivityManager.getInstance().getGameActivity()));

      removeDialog(DialogId.CreatingGame.ordinal());

      finish();
    }

  };


  /**
   * Shows CreatingGame and asks for a rematch of the current game. The launch flag picks which
   * callback removes the dialog.
   */
  private void rematch(boolean launch) {
    showDialog(DialogId.CreatingGame.ordinal());
    WFFramework.getGameCenter().createRematchGame(getCurrentGameId(), launch ? mRematchLaunchCallback : mRematchCallback);
  }

  protected void promptForRematch() {
    showMessage(PopUpId.Rematch, null, getString(R.string.txt_rematch), true, true);
  }

  protected void promptForResign() {
    // Does nothing when there is no current game manager. A player who may not resign gets an
    // ok-only NoResign notice instead.
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    if (gameManager != null) {
      if (gameManager.isPassAndPlay() || gameManager.isYourTurn()) {
        // Resigning is only allowed in pass and play games or on your own turn.
        showMessage(PopUpId.Resign, null, getString(R.string.txt_resign_message), true, true);
      } else {
        showMessage(PopUpId.NoResign, null, getString(R.string.txt_no_resign_message), false, true);
      }
    }
  }

  /**
   * Returns the analytics label for the game type. Pass-and-play takes precedence: a pass-and-play
   * game that was also matchmade yields "pass_and_play". Matchmade games yield "random", and all
   * other games fall back to the creation type's tracking string.
   */
  private String ztGameType() {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    WFGame game = WFFramework.getLocalStorage().getGame(gameManager.getGameId());
    if (game.isPassAndPlay()) {
      return "pass_and_play";
    }
    else if (game.isMatchMaking() || game.wasMatchMaking()) {
      return "random";
    }

    return game.getGameCreationType().zTrackString();
  }
  @Override
  public void onClick(View v) {
    if (mPopUpId == PopUpId.Resign) {
      if (v.getId() == R.id.button_ok) {
        Toybox.getAnalyticsManager().logEvent("game_action: game_ended: resign_button: yes");
        Toybox.getAnalyticsManager().ztCount("game_completion", "resigned", "manual", null, null, "1", null);
        Toybox.getAnalyticsManager().ztCount("game_completion", "resigned", "manual", ztGameType(), null, "1", null);
        dismissDialog();
        resign();
      } else if (v.getId() == R.id.button_cancel) {
        Toybox.getAnalyticsManager().logEvent("game_action: game_ended: resign_button: no");
        dismissDialog();
      }
    } else if (mPopUpId == PopUpId.NoResign) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
      }
    } else if (mPopUpId == PopUpId.Invite) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
        acceptInvite();
      } else if (v.getId() == R.id.button_cancel) {
        dismissDialog();
        declineInvite();
      }
    } else if (mPopUpId == PopUpId.Rematch) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
        rematch(true);
        if (mManualRematch) {
          Toybox.getAnalyticsManager().logEvent("game_action: create_game: manual_rematch_yes");
        } else {
          Toybox.getAnalyticsManager().logEvent("game_action: create_game: rematch_yes");
        }
      } else if (v.getId() == R.id.button_cancel) {
        dismissDialog();
        if (mManualRematch) {
          Toybox.getAnalyticsManager().logEvent("game_action: create_game: manual_rematch_no");
        } else {
          Toybox.getAnalyticsManager().logEvent("game_action: create_game: rematch_no");
        }
      }
      // Cleared whichever button was pressed, so a later automatic rematch prompt logs the
      // non-manual event names.
      mManualRematch = false;
    } else if (mPopUpId == PopUpId.Error) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
      }
    } else if (mPopUpId == PopUpId.OutOfSync) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
        // An out-of-sync game cannot continue, so confirming closes the screen.
        finish();
      }
    } else if (mPopUpId == PopUpId.FirstTimeUserExperience) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
        dismissFirstTimeUserExperience();
      }
    } else if (mPopUpId == PopUpId.NetworkMoveError) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
      }
    }
  }

  protected void dismissDialog() {
    if (mCustomDialog != null) {
      mCustomDialog.dismiss();
      mCustomDialog = null;
    }
  }

  private long getShortPollTime() {
    // The poll time is read from config in seconds and defaults to 60. doDelayedRefresh multiplies
    // it by 1000 and then by 2.
    return Toybox.getConfigManager().getLong("ShortPollTimer", 60);
  }

  /**
   * Caches whether the game is over. A live game is watched, and watching is stopped for a
   * finished one.
   */
  protected void loadInitialState() {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();

    mGameOver = gameManager.isGameOver();

    if (!mGameOver) {
      WFFramework.getGameCenter().startWatchingGame(gameManager.getGameId());
    } else {
      WFFramework.getGameCenter().stopWatchingGame();
    }
  }

  @Override
  public void onRefresh(Set<Long> gameIds, Set<Long> moveIds, Set<Long> chatMessageIds, Set<Long> userIds, final Map<Long, WFGameOverReason> gameOverIds, Set<Long> matchMadeGameIds) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    if (gameManager == null) {
      return;
    }

    boolean gameExists = false;

    for (Long gameId : gameIds) {
      if (gameId.longValue() == getCurrentGameId()) {
        gameExists = true;
      }
    }

    if (gameExists) {
      doDelayedRefresh();

      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          refreshGameUIAfterSync(gameOverIds);
        }
      });
    }
  }

  @Override
  public void onRefreshStarted() {
  }

  @Override
  public void onRefreshError(WFAppModelErrorCode errorCode, String message) {
  }

  @Override
  public void onSubmittedMove(WFMove move) {
    if (move.getGameId() == getCurrentGameId()) {
      removeDialog(DialogId.SendingMove.ordinal());

      if (WFFramework.getGameCenter().getCurrentGameManager() != null) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            refreshGameUIAfterMove(true);
            mMoveInProgress = false;
          }
        });
      }
    }
  }

  @Override
  public void onSubmitMoveError(WFMove move, final WFAppModelErrorCode errorCode, final String message) {
    if (move.getGameId() == getCurrentGameId()) {
      removeDialog(DialogId.SendingMove.ordinal());

      if (WFFramework.getGameCenter().getCurrentGameManager() != null) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (errorCode == WFAppModelErrorCode.InvalidMove) {
              showMessage(PopUpId.OutOfSync, null, getString(R.string.txt_gameover_oos), false, true);
            } else {
              final String msg = getString(R.string.txt_network_move_error_message);
              showMessage(PopUpId.NetworkMoveError, getString(R.string.txt_network_move_error_title), msg, false, true);
            }

            refreshGameUIAfterMove(false);
            mMoveInProgress = false;
          }
        });
      }
    }
  }

  @Override
  public void onSubmitMoveStarted(WFMove move) {
    // Shows the progress dialog on the UI thread when a send starts for the current game.
    if (move.getGameId() == getCurrentGameId()) {
      if (WFFramework.getGameCenter().getCurrentGameManager() != null) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showDialog(DialogId.SendingMove.ordinal());
          }
        });
      }
    }
  }

  @Override
  public void onGameWatcherUpdate(Map<Long, Long> usersInterestedIn) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        getGameView().refreshGameWatcher();
      }
    });
  }

  /**
   * Pass-and-play games are never synced. On the opponent's turn, the sync service schedules a
   * sync for this game. On our turn, this method re-runs itself after twice the short poll time;
   * with the default of 60 that is 1000 * 60 * 2 = 120000 ms.
   */
  private void doDelayedRefresh() {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    if (gameManager != null) {
      if (gameManager.isPassAndPlay()) {
        if (WFFrameworkConstants.DEBUG_MODE)
          Log.i(LOG_TAG, "Skipping refresh of moves since game is pass and play.");
        return;
      }

      if (mRefreshTimer != null) {
        mRefreshTimer.cancel();
        mRefreshTimer = null;
      }

      if (!gameManager.isYourTurn()) {
        if (WFFrameworkConstants.DEBUG_MODE)
          Log.i(LOG_TAG, "It's Their Turn - Do a sync after delay");
        mRefreshTimer = WFSyncServiceManager.getInstance().doSyncAfterDelay(getActivity(), getCurrentGameId());
      } else {
        if (WFFrameworkConstants.DEBUG_MODE)
          Log.i(LOG_TAG, "It's Our Turn - Delay doing a sync");

        // Otherwise just sit and wait for our turn -- let the periodic
        // delayed refresh start us back up.
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
          @Override
          public void run() {
            doDelayedRefresh();
          }
        }, (1000 * getShortPollTime()) * 2);
      }
    }
  }

  /**
   * Shows an alert only when none is open. A request made while mCustomDialog is set is dropped,
   * and mPopUpId is left unchanged.
   */
  protected void showMessage(PopUpId popUpId, String title, String message, boolean cancel, boolean ok) {
    if (mCustomDialog == null) {
      mPopUpId = popUpId;
      mCustomDialog = UIUtils.buildAlertDialog(getActivity(), this, title, message, cancel, ok);
      mCustomDialog.show();
    }
  }

  protected long getCurrentGameId() {
    return WFFramework.getGameCenter().getCurrentGameId();
  }

  @Override
  public boolean isGameOver(WFGameView gameView) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    return gameManager != null ? gameManager.isGameOver() : false;
  }

  @Override
  public boolean isGameBeingWatched(WFGameView gameView) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    return gameManager != null ? WFFramework.getGameCenter().isOpponentWatching(
        gameManager.getOpponent().getUserId(),
        gameManager.getGameId()) : false;
  }

  @Override
  public boolean isYourTurn(WFGameView gameView) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    return gameManager != null ? gameManager.isYourTurn() : false;
  }

  @Override
  public boolean isTheirTurn(WFGameView gameView) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    return gameManager != null ? gameManager.isTheirTurn() : false;
  }

  @Override
  public boolean isPassAndPlay(WFGameView gameView) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    return gameManager != null ? gameManager.isPassAndPlay() : false;
  }

  /**
   * Checks for a new game over only while the cached state says the game is live. A declined
   * invite closes the screen; any other ending presents the game-over dialog. The view is
   * refreshed in every case.
   */
  protected void refreshGameUIAfterMove(boolean successful) {
    if (!mGameOver) {
      WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();

      if (gameManager.isGameOver()) {
        mGameOver = true;
        if (gameManager.getGameDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite) {
          finish();
        } else {
          presentGameOver();
        }
      }
    }

    getGameView().refreshUI();
  }

  /**
   * After a sync, game-over handling is passed to the dialog helper rather than to
   * presentGameOver.
   */
  protected void refreshGameUIAfterSync(Map<Long, WFGameOverReason> gameOvers) {
    getGameView().refreshUI();
    mGameOverDialogHelper.handleGameOvers(gameOvers);
  }

  protected void presentGameOver() {
    // Without real scores, the value 1 is passed for both players, so the analytics score is "1".
    presentGameOver(1, 1);
  }

  protected void presentGameOver(int player1Score, int player2Score) {
    WFGameManager gameManager = WFFramework.getGameCenter().getCurrentGameManager();
    // Picks the local player's score. With scores 30 and 45, player 1 reports "30" and player 2
    // reports "45".
    String score = String.valueOf(!gameManager.areWePlayer1() ? player2Score : player1Score);
    if (gameManager.getGameOverReason() == WFGameOverReason.YouWon) {
      // Win/loss stat tracking
      Toybox.getAnalyticsManager().ztCount("game_completion", "completed", "won", null, null, score, null);
      String name;
      if (gameManager.areWePlayer1()) {
        name = gameManager.getPlayer1().getName();
      } else {
        name = gameManager.getPlayer2().getName();
      }
      Toybox.getAnalyticsManager().ztCount("game_completion", "completed", "won", name, null, score, null);

      // Game mode stat tracking
      Toybox.getAnalyticsManager().ztCount("game_completion", "completed", "won", ztGameType(), null, score, null);

    } else if (gameManager.getGameOverReason() == WFGameOverReason.TheyWon) {
      // Win/loss stat tracking
      Toybox.getAnalyticsManager().ztCount("game_completion", "completed", "lost", null, null, score, null);
      String name = gameManager.areWePlayer1() ? gameManager.getPlayer1().getName() : gameManager.getPlayer2().getName();
      Toybox.getAnalyticsManager().ztCount("game_completion", "completed", "lost", name, null, score, null);

      // Game mode stat tracking
      Toybox.getAnalyticsManager().ztCount("game_completion", "completed", "lost", ztGameType(), null, score, null);
    }

    // An out-of-sync ending shows only the out-of-sync popup. No sound, vibration or game-over
    // dialog follows.
    if (gameManager.getGameOverReason() == WFGameOverReason.OutOfSync) {
      showMessage(PopUpId.OutOfSync, null, getString(R.string.txt_gameover_oos), false, true);
    } else {
      if (gameManager.getGameOverReason() == WFGameOverReason.YouWon || gameManager.getGameOverReason() == WFGameOverReason.TheyWon
          || gameManager.getGameOverReason() == WFGameOverReason.Draw) {
        // Win, tie, or loss
        Toybox.getAnalyticsManager().logEvent("state_info: game_ended: success");
      }

      if (gameManager.getGameOverReason() == WFGameOverReason.TheyDeclined) {
        Toybox.getAnalyticsManager().ztCount("game_creation", ztGameType(), "rejected", null, null, "1", null);
      }

      if (gameManager.getGameOverReason() == WFGameOverReason.YouWon || gameManager.getGameOverReason() == WFGameOverReason.TheyDeclined
          || gameManager.getGameOverReason() == WFGameOverReason.TheyResigned) {
        Toybox.getSoundManager().playSound(901);
      } else if (gameManager.getGameOverReason() == WFGameOverReason.TheyWon || gameManager.getGameOverReason() == WFGameOverReason.YouDeclined
          || gameManager.getGameOverReason() == WFGameOverReason.YouResigned) {
        Toybox.getSoundManager().playSound(902);
      }

      // Assigns mCustomDialog directly instead of calling showMessage, so any alert already held
      // there is replaced. The helper may return null, and then nothing is shown.
      mCustomDialog = mGameOverDialogHelper.buildGameOverDialog(mGameOverLaunchClickListener,
          gameManager.getGameOverReason(),
          gameManager.getOpponent().getDisplayName());

      if (mCustomDialog != null) {
        mCustomDialog.show();
        Toybox.getVibrationManager().vibrate();
      }
    }
  }

  /**
   * Handles the game-over dialog: ok dismisses it and starts a rematch that opens the new game;
   * cancel only dismisses it.
   */
  private final View.OnClickListener mGameOverLaunchClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.button_ok) {
        dismissDialog();
        rematch(true);
      } else if (v.getId() == R.id.button_cancel) {
        dismissDialog();
      }
    }
  };

  /**
   * Marks the first-time experience as completed by writing the updated preferences back to the
   * user center.
   */
  private void dismissFirstTimeUserExperience() {
    WFUserPreferences preferences = WFFramework.getUserCenter().getUserPreferences();
    preferences.setFirstTimeUserExperienceCompleted(true);
    WFFramework.getUserCenter().setUserPreferences(preferences);
  }

}
