/*
 * Handles the server's answer to one move submission. On success it counts resign statistics,
 * saves the returned move, and notifies observers and the optional caller callback. It then
 * resubmits if the game still has a local move pending. On failure it clears the in-progress entry
 * and maps the remote error to an app error code and a localized message. Retryable errors are
 * resubmitted with a growing delay while the retry count is below 3. Otherwise the failure goes to
 * observers and the callback, and for unknown or invalid-move errors the local moves from this
 * move's index are deleted first.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.Iterator;

class GameCenter$2
  extends SimpleRemoteServiceCallback<Move, Void>
{
  final GameCenter gameCenter;
  final Move localMove;
  final long pGameId;
  final IGameManager.ISubmitMoveCallback pIGameCenterSubmitMoveCallback;
  final ThreadMode threadMode;
  /**
   * Number of retries already made for this move. It is compared with 3 before retrying and passed
   * on incremented when the move is resubmitted in CurrentThread mode.
   */
  final int retryCount;

  GameCenter$2(GameCenter center, Context context, AppModelCallback callback, Move move, long gameId, IGameManager.ISubmitMoveCallback submitMoveCallback, ThreadMode mode, int retries)
  {
    super(context, callback);
    gameCenter = center;
    localMove = move;
    pGameId = gameId;
    pIGameCenterSubmitMoveCallback = submitMoveCallback;
    threadMode = mode;
    retryCount = retries;
  }
  
  @Override
  public void onComplete(int resultCode, Move move)
  {
    // Resign moves add to the overall resigned counter, then to a per-language counter whose call
    // depends on the board mode. If the game can no longer be found, the per-language step is
    // skipped silently.
    if (localMove.isResignMove())
    {
      WFApplication.getZTrackManager().ztSessionStatCounterIncrement("games_resigned", "overall");
      try
      {
        Game game = gameCenter.getGame(pGameId);
        if (game.getGameBoardMode() == Game.GameBoardMode.FAST) {
          WFApplication.getZTrackManager().ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", Game.GameLanguage.toLanguageAndCountryCode(game.getGameLanguage()));
        } else {
          WFApplication.getZTrackManager().ztSessionStatCounterIncrementValue("games_resigned", "wordlist", Game.GameLanguage.toLanguageAndCountryCode(game.getGameLanguage()));
        }
      }
      catch (GameNotFoundException e) {}
    }
    // Dispatched for every completed response, whether or not the move was a resignation.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
  }
  
  @Override
  public void onPostExecute(int resultCode, Move move)
  {
    // Only a non-null server move is written, inside a local storage transaction run by
    // GameCenter$2$1.
    if (move != null) {
      WFApplication.getInstance().getLocalStorage().performTransaction(new GameCenter$2$1(this, move));
    }
    // The in-progress entry is keyed by game id. It is cleared before observers run and before any
    // pending move for the same game is resubmitted.
    gameCenter.mMovesInProgress.remove(localMove.getGameId());
    // Observer iteration, the caller's callback and the game-state update all run while holding
    // the lock on the observer list.
    synchronized (gameCenter.mObservers)
    {
      Iterator iterator = gameCenter.mObservers.iterator();
      while (iterator.hasNext()) {
        ((IGameCenterObserver)iterator.next()).onSubmittedMove(move);
      }
      if (pIGameCenterSubmitMoveCallback != null) {
        pIGameCenterSubmitMoveCallback.onSubmitMoveFinished(localMove);
      }
      gameCenter.updateGameStateAfterMoveSubmit(localMove);
    }
    // The points come from the server move's "points" property. A null move or a missing property
    // gives a null string, and parseInt rejects it with NumberFormatException, so points stays 0.
    // A non-numeric value such as "12a" gives 0 the same way.
    String pointsString = move != null ? (String)move.getCustomProperties().get("points") : null;
    int points = 0;
    try
    {
      points = Integer.parseInt(pointsString);
    }
    catch (NumberFormatException e) {}
    EventBus.getInstance().dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, false, gameCenter.isBrandedSoloPlay(localMove.getGameId()), points));
    // If the game still has a local move pending, it is submitted now with the same thread mode.
    // Lookup failures are only logged.
    if (gameCenter.hasLocalMovePending(localMove.getGameId())) {
      try
      {
        gameCenter.submitMove(localMove.getGameId(), threadMode);
      }
      catch (MoveNotFoundException e)
      {
        Log.e(GameCenter.LOG_TAG, "Error", e);
      }
      catch (GameNotFoundException e)
      {
        Log.e(GameCenter.LOG_TAG, "Error", e);
      }
    }
  }
  
  @Override
  public void onError(int resultCode, RemoteServiceErrorCode serviceErrorCode, String message)
  {
    // This is cleared before the retry decision, so a resubmission starts with no in-progress
    // entry for the game.
    gameCenter.mMovesInProgress.remove(localMove.getGameId());
    AppModelErrorCode errorCode;
    boolean retry;
    // Every branch sets errorCode, message and retry. Unknown errors and InvalidMove delete the
    // local moves from this move's index and never retry. NoConnection, Timeout,
    // UnauthorizedAccess and InternalServerError mark the move for retry.
    switch (serviceErrorCode)
    {
    default: 
      errorCode = AppModelErrorCode.UnexpectedFailure;
      message = mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
      // Unknown errors are also reported to the application's exception handler before the local
      // moves are removed.
      WFApplication.getInstance().caughtException(new GameCenter.GameCenterException("Unknown Error sending move: " + errorCode));
      try
      {
        WFApplication.getInstance().getLocalStorage().deleteMovesFromIndex(localMove.getGameId(), localMove.getMoveIndex());
        retry = false;
      }
      catch (GameNotFoundException e)
      {
        Log.e(GameCenter.LOG_TAG, "Error", e);
        retry = false;
      }
      catch (MoveNotFoundException e)
      {
        Log.e(GameCenter.LOG_TAG, "Error", e);
        retry = false;
      }
      break;
    case NoConnection: 
      retry = true;
      errorCode = AppModelErrorCode.NoConnection;
      // The connection message has the application name filled into its format string.
      message = String.format(mApplicationContext.getString(R.string.error_message_internet_connection_required_message), new Object[] { WFApplication.getInstance().getApplicationName() });
      break;
    case Timeout: 
      errorCode = AppModelErrorCode.Timeout;
      message = mApplicationContext.getString(R.string.error_message_remote_service_command_timeout);
      retry = true;
      break;
    case UnauthorizedAccess: 
      errorCode = AppModelErrorCode.UnauthorizedAccess;
      message = mApplicationContext.getString(R.string.error_message_remote_service_command_access_unauthorized);
      retry = true;
      break;
    case InvalidMove: 
      errorCode = AppModelErrorCode.InvalidMove;
      message = mApplicationContext.getString(R.string.error_message_move_send_invalid);
      try
      {
        WFApplication.getInstance().getLocalStorage().deleteMovesFromIndex(localMove.getGameId(), localMove.getMoveIndex());
        retry = false;
      }
      catch (GameNotFoundException e)
      {
        Log.e(GameCenter.LOG_TAG, "Error", e);
        retry = false;
      }
      catch (MoveNotFoundException e)
      {
        Log.e(GameCenter.LOG_TAG, "Error", e);
        retry = false;
      }
      break;
    case InternalServerError: 
      retry = true;
      errorCode = AppModelErrorCode.UnknownServerFailure;
      message = mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_server_error);
      break;
    }
    // Example: retryCount 0 waits 5000 ms, 1 waits 10000 ms and 2 waits 15000 ms. At 3 no retry is
    // made and the error is reported to observers instead.
    if ((retry) && (retryCount < 3))
    {
      // The delay before each retry grows with the number of attempts made
      long retryDelay = (retryCount + 1) * 5000L;
      // Background modes do the wait and the resubmission on a new thread through GameCenter$2$2.
      // CurrentThread blocks the calling thread for the delay, then resubmits directly with
      // retryCount + 1.
      switch (threadMode)
      {
      default: 
        return;
      case BackgroundThread: 
      case BackgroundThreadCallbackToUI: 
        Thread retryThread = new Thread(new GameCenter$2$2(this, retryDelay), "SUBMIT_MOVE_RETRY_THREAD_NAME");
        retryThread.start();
        return;
      case CurrentThread: 
        try
        {
          Thread.sleep(retryDelay);
        }
        catch (InterruptedException e)
        {
          // An interrupted sleep only logs a warning, and the resubmission still happens, possibly
          // early.
          Log.w(GameCenter.LOG_TAG, "Exception while delaying for retry");
        }
        gameCenter.submitMoveToServer(pGameId, localMove, retryCount + 1, pIGameCenterSubmitMoveCallback, ThreadMode.CurrentThread);
        return;
      }
    }
    // Reached when the error is not retried: each observer and then the caller's callback receive
    // the move, error code and message.
    synchronized (gameCenter.mObservers)
    {
      Iterator iterator = gameCenter.mObservers.iterator();
      while (iterator.hasNext()) {
        ((IGameCenterObserver)iterator.next()).onSubmitMoveError(localMove, errorCode, message);
      }
      if (pIGameCenterSubmitMoveCallback != null) {
        pIGameCenterSubmitMoveCallback.onSubmitMoveFailed(localMove, errorCode, message);
      }
    }
  }
}
