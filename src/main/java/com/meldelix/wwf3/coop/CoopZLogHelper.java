/*
 * Collects per-game timing and forwards co-op events to ZLogManager as CoopZLog or
 * CoopGamePerfZLog records, with the tracking methods synchronized on this object. A game is
 * tracked by calling startCoopPerfTracking, then onPlayerTransitionToBoardFromLobby, then
 * trackMovePlayedTime for each move and onGWFPollOnParty for each poll, and finally
 * sendGamePerfZLog, which sends the summary and resets the state. Info events go through the
 * batched send, errors through the immediate send.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.zoom.data.CoopZoomMessage.CoopZoomEventType;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

/**
 * Sends co-op log events: network answers and failures, Zoom messages and co-op errors as they
 * happen, and at the end of a game a summary of the time between the player's moves and of how
 * many times the party had to be polled.
 */
@Singleton
public class CoopZLogHelper {
  static final String FILTER = "coop";
  static final String LEVEL_INFO = "info";
  static final String LEVEL_ERROR = "error";

  private final ZLogManager mZLogManager;
  private final Gson mGson;

  /**
   * Null means no game is being tracked; error events log this value, so they carry no party then.
   */
  @Nullable
  private Long mPartyId;
  private final List<Long> mMovePlayedIntervals = new ArrayList<>();
  /**
   * Zero means no reference time yet, so the next move records no interval.
   */
  private long mLastMoveTime;
  private int mGwfPollOnPartyCount;

  @Inject
  public CoopZLogHelper(ZLogManager zLogManager, Gson gson) {
    mZLogManager = zLogManager;
    mGson = gson;
  }

  /**
   * Starts the game's summary over for a newly entered party.
   */
  public synchronized void startCoopPerfTracking(long partyId) {
    mPartyId = partyId;
    mMovePlayedIntervals.clear();
    mLastMoveTime = 0;
    mGwfPollOnPartyCount = 0;
  }

  /**
   * The board opens when the lobby ends: the time to the first move is counted from here.
   */
  public synchronized void onPlayerTransitionToBoardFromLobby() {
    mLastMoveTime = System.currentTimeMillis();
  }

  /**
   * Records the time since the previous move (or since the board opened).
   */
  public synchronized void trackMovePlayedTime() {
    long now = System.currentTimeMillis();
    // Example: board opened at 10000 ms and a move at 13500 ms adds 3500; a move before the board
    // opened only sets the reference time.
    if (mLastMoveTime > 0) {
      mMovePlayedIntervals.add(now - mLastMoveTime);
    }
    mLastMoveTime = now;
  }

  public synchronized void onGWFPollOnParty() {
    mGwfPollOnPartyCount++;
  }

  /**
   * Sends the summary of the tracked game, once; nothing is sent when no game was tracked.
   */
  public synchronized void sendGamePerfZLog() {
    if (mPartyId == null) {
      return;
    }
    // The list is copied because it is cleared right after the send.
    mZLogManager.sendZLogBatched(CoopGamePerfZLog.create(mGson, mPartyId,
        new ArrayList<>(mMovePlayedIntervals), mGwfPollOnPartyCount, LEVEL_INFO, FILTER));
    // The reset makes any later call return early until startCoopPerfTracking runs again.
    mPartyId = null;
    mMovePlayedIntervals.clear();
    mLastMoveTime = 0;
    mGwfPollOnPartyCount = 0;
  }

  public void onSuccessfulNetworkResponse(Long partyId, String url, @Nullable String request, String response) {
    mZLogManager.sendZLogBatched(CoopZLog.create(mGson, FILTER, partyId, url, request, response,
        null, null, null, LEVEL_INFO));
  }

  public void onHTTPExceptions(String url, @Nullable String args, Throwable throwable) {
    // Only a Retrofit HttpException carries an HTTP status; other failures get a null errorCode.
    Integer errorCode = throwable instanceof HttpException ? ((HttpException) throwable).code() : null;
    mZLogManager.sendZLogImmediate(CoopZLog.create(mGson, FILTER, mPartyId, url, args, null,
        errorCode, throwable.toString(), null, LEVEL_ERROR));
  }

  public void onZoomMessageReceived(long partyId, CoopZoomEventType eventType, String data) {
    mZLogManager.sendZLogBatched(CoopZLog.create(mGson, FILTER, partyId, "zoom", null, data,
        null, null, eventType, LEVEL_INFO));
  }

  public void onCoopException(CoopExceptionMessage message) {
    // Details are the cause if present, else the message; String.valueOf turns a null message into
    // the text null.
    mZLogManager.sendZLogImmediate(CoopZLog.create(mGson, FILTER, mPartyId,
        message.getErrorType().name(), null, null, message.getErrorType().getErrorCode(),
        String.valueOf(message.getCause() != null ? message.getCause() : message.getMessage()),
        null, LEVEL_ERROR));
  }
}
