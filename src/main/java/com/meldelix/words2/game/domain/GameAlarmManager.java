/*
 * Schedules the one-shot alarms that drive offline solo games. When a move is submitted, it
 * records when the bot should answer and arms an alarm. When that alarm's intent comes back,
 * onAlarmForOfflineGame has the bot move, or it auto-passes or resigns for a fast game whose time
 * ran out. Classic mode uses one request code for all its games, and fast mode uses another. The
 * armed alarm therefore points at the earliest pending bot turn, found by scanning the last move
 * of every open game of that create type. Wall-clock times are kept in move or game custom data
 * and converted to the elapsedRealtime clock for the alarm.
 */
package com.meldelix.words2.game.domain;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.SoloModeAlarmReceiver;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameAlarmManager {
  private static final String TAG = GameAlarmManager.class.getSimpleName();

  // Values of the "offline_response_type" intent extra.
  private static final int OFFLINE_RESPONSE_TYPE_CLASSIC_MODE_BOT_TURN = 1;
  private static final int OFFLINE_RESPONSE_TYPE_FAST_MODE_BOT_TURN = 2;
  private static final int OFFLINE_RESPONSE_TYPE_FAST_MODE_EXPIRATION = 3;

  // Request codes of the scheduled alarms.
  private static final int OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN = 4000;
  private static final int OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN = 4001;

  /**
   * Alarms due less than this many milliseconds away (ten minutes) are scheduled with
   * allowWhileIdle set.
   */
  private static final long FIRE_POLL_ALARM_WHILE_IDLE_THRESHOLD = 600000L;

  private final SyncServiceManager syncServiceManager;
  final GameRepository gameRepository;
  private Words2Application application;
  final SoloModeManager soloModeManager;
  MoveRepository moveRepository;

  @Inject
  GameAlarmManager(Words2Application application, GameObservers gameObservers, SyncServiceManager syncServiceManager,
      GameRepository gameRepository, SoloModeManager soloModeManager, MoveRepository moveRepository) {
    this.syncServiceManager = syncServiceManager;
    this.gameRepository = gameRepository;
    this.application = application;
    this.soloModeManager = soloModeManager;
    this.moveRepository = moveRepository;
    // The observer below is a field initializer, which Java runs before this constructor body, so
    // it is already assigned when it is registered here.
    gameObservers.addObserver(gameCenterObserver);
  }

  /**
   * Reacts to each submitted move of a solo game that is not over. A move whose user is the coach
   * or the game's opponent is the bot's own, so it never schedules another bot turn.
   */
  private IGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {
    @Override
    public void onSubmitMoveStarted(Move move) {
      long gameId = move.getGameId();
      Game game;
      try {
        game = gameRepository.getGame(gameId);
      } catch (GameNotFoundException e) {
        return;
      }

      GameCreateType createType = GameCreateType.mapCreateType(game.getCreateTypeString());
      if (!Words2Config.isSoloModeGame(createType)) {
        return;
      }

      if (game.isGameOver()) {
        return;
      }

      if (createType == GameCreateType.OfflineSoloMode) {
        if (Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId()) {
          return;
        }

        Boolean gameSpeedIsImmediate = game.getGameData().isImmediatePlayback();
        long soloModeMoveInterval = Words2Config.getOfflineSoloPlayResponseTime();

        // A positive response time with no immediate playback delays the bot through an alarm;
        // otherwise the bot moves at once. A null playback flag counts as not immediate.
        if (soloModeMoveInterval > 0 && (gameSpeedIsImmediate == null || gameSpeedIsImmediate == false)) {
          // Runs off the calling thread because scheduleSoloMove blocks on waitForCocosInit and
          // scans the stored games.
          UIUtils.runOnBackgroundThread(() -> scheduleSoloMove(soloModeMoveInterval, move, OFFLINE_RESPONSE_TYPE_CLASSIC_MODE_BOT_TURN));
        } else {
          soloModeManager.scheduleBotMove(gameId);
        }
      } else if (createType == GameCreateType.FastSoloMode) {
        if (Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId()) {
          // After the bot's move it is the player's turn, so the fast-mode expiration timer starts
          // for the player.
          startFastModeExpiration(game);
          return;
        }

        Boolean gameSpeedIsImmediate = game.getGameData().isImmediatePlayback();
        if (gameSpeedIsImmediate != null && gameSpeedIsImmediate) {
          soloModeManager.scheduleBotMove(game.getGameId());
        } else {
          long soloModeMoveInterval = Words2Config.getFastModeExpirationTime();
          long botMoveInterval = Words2Config.getOfflineSoloPlayResponseTime();
          // Both times are measured from now: the expiration stamp uses the expiration time, and
          // the bot alarm uses the response time.
          setFastModeExpirationTime(game, soloModeMoveInterval);
          long soloModeNextMoveTime = System.currentTimeMillis() + botMoveInterval;
          // The bot's answer time is saved in the move's custom properties under
          // solo_mode_next_move, the same key that scheduleSoloMove writes.
          move.getCustomProperties().put("solo_mode_next_move", String.valueOf(soloModeNextMoveTime));
          moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), move.getCustomProperties());
          scheduleFastModeAlarm(game, OFFLINE_RESPONSE_TYPE_FAST_MODE_BOT_TURN, botMoveInterval);
        }
      }
    }
  };

  private Intent createSoloModeIntent(long gameId, int offlineGameResponseType) {
    Intent intent = new Intent(application, SoloModeAlarmReceiver.class);
    intent.putExtra("PollType", SyncService.SyncServicePollType.Force.name());
    intent.putExtra("GameId", gameId);

    boolean offlineGame = true;
    intent.putExtra("offline_mode", offlineGame);
    intent.putExtra("offline_response_type", offlineGameResponseType);
    // The data URI holds the game id, so intents for different games are not equal under
    // Intent.filterEquals even when their extras match.
    intent.setData(Uri.parse(application.getString(R.string.application_data_scheme) + "://" + application.getString(R.string.application_data_host) + "?solo_mode_game=" + gameId));

    return intent;
  }

  private void scheduleAlarm(long gameId, long alarmTime, int uniqueCode, int offlineResponseType) {
    Intent intent = createSoloModeIntent(gameId, offlineResponseType);
    // Cancelling under the same request code first makes the new alarm replace any earlier one for
    // an equal intent.
    syncServiceManager.cancelAlarm(application, intent, uniqueCode);

    // alarmTime is on the elapsedRealtime clock. For example, an alarm 120,000 ms ahead is under
    // the 600,000 ms threshold, so it may fire while the device is idle.
    long alarmInterval = alarmTime - SystemClock.elapsedRealtime();
    boolean allowWhileIdle = alarmInterval < FIRE_POLL_ALARM_WHILE_IDLE_THRESHOLD;

    syncServiceManager.scheduleNonRepeatingSync(application, intent, alarmTime, allowWhileIdle, uniqueCode);
  }

  /**
   * Handles the intent of a fired alarm. The game id defaults to 0 and the response type to -1; -1
   * matches no branch, so an intent without extras does nothing.
   */
  public synchronized void onAlarmForOfflineGame(Intent intent) {
    long gameId = intent.getLongExtra("GameId", 0);
    int offlineGameResponseType = intent.getIntExtra("offline_response_type", -1);

    if (offlineGameResponseType == OFFLINE_RESPONSE_TYPE_CLASSIC_MODE_BOT_TURN) {
      soloModeManager.scheduleBotMove(gameId);
      cancelAlarmClassicModeBotTurn(gameId);
      // The single classic alarm is re-armed for the earliest pending bot turn of any classic
      // game. Passing this game id leaves out the game whose bot move was just scheduled.
      scheduleClassicModeAlarm(gameId, offlineGameResponseType);
    } else if (offlineGameResponseType == OFFLINE_RESPONSE_TYPE_FAST_MODE_BOT_TURN) {
      soloModeManager.scheduleBotMove(gameId);
      cancelAlarmFastModeBotTurn(gameId);
    } else if (offlineGameResponseType == OFFLINE_RESPONSE_TYPE_FAST_MODE_EXPIRATION) {
      try {
        Game game = gameRepository.getGame(gameId);
        int maxAutoPassCount = Words2Config.getOfflineFastModeMaxAutoPass();
        // The auto-pass count is read from game custom data, then incremented and saved before
        // acting. With a maximum of 3 and a stored 2, the count becomes 3 and the player resigns;
        // below the maximum the player passes.
        int currentAutoPassCount = Integer.parseInt(game.getCustomData().get("solo_mode_fast_game_autopass_count"));
        gameRepository.updateFastModeAutoPassCountToGame(game, ++currentAutoPassCount);

        if (currentAutoPassCount >= maxAutoPassCount) {
          GameLogicCallbacks.automateResignMoveForPlayer(gameId);
        } else {
          GameLogicCallbacks.automatePassMoveForPlayer(gameId);
        }
      } catch (GameNotFoundException e) {
      }
    }
  }

  /**
   * Rebuilds both mode alarms from the stored moves, with 0 passed as the game to skip; the
   * fast-mode scan runs on a background thread.
   */
  public void resetAllSoloModeAlarms() {
    scheduleClassicModeAlarm(0, OFFLINE_RESPONSE_TYPE_CLASSIC_MODE_BOT_TURN);
    UIUtils.runOnBackgroundThread(() -> updateFastModeAlarm());
  }

  public void cancelAlarmClassicModeBotTurn(long gameId) {
    Intent intent = createSoloModeIntent(gameId, OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN);
    syncServiceManager.cancelAlarm(application, intent, OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN);
  }

  public void cancelAlarmFastModeBotTurn(long gameId) {
    Intent intent = createSoloModeIntent(gameId, OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN);
    syncServiceManager.cancelAlarm(application, intent, OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN);
  }

  private void scheduleClassicModeAlarm(final long gameId, final int offlineGameResponseType) {
    final GameAlarmManager manager = this;
    UIUtils.runOnBackgroundThread(() -> manager.updateClassicModeAlarm(gameId, offlineGameResponseType));
  }

  /**
   * Holds SoloModeManager's lock so the scan and the scheduling are serialized with
   * SoloModeManager's own use of that lock.
   */
  private void updateClassicModeAlarm(long gameId, int offlineGameResponseType) {
    synchronized (this.soloModeManager.lock) {
      PriorityQueue<Move> offlineMoves = getOfflineMoves(gameId);

      if (offlineMoves.size() > 0) {
        // Converts the wall-clock next-move time to the elapsedRealtime clock. A move due at wall
        // time now + 60,000 with elapsedRealtime 5,000 gives an alarm at 65,000.
        long alarmInMillis = soloModeManager.getNextMoveTimeFromMove(offlineMoves.peek(), System.currentTimeMillis()) - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        scheduleAlarm(offlineMoves.peek().getGameId(), alarmInMillis, OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN, offlineGameResponseType);
      } else {
        // With no pending bot turn, the classic-mode request code is cancelled.
        Intent intentReceiver = createSoloModeIntent(-1, OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN);
        syncServiceManager.cancelAlarm(application, intentReceiver, OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN);
      }
    }
  }

  private void updateFastModeAlarm() {
    synchronized (this.soloModeManager.lock) {
      PriorityQueue<Move> fastModeMoves = getFastModeMoves(0);
      if (fastModeMoves.size() > 0) {
        // Same conversion as for the classic alarm, over fast solo games that have a pending bot
        // turn.
        long alarmInMillis = soloModeManager.getNextMoveTimeFromMove(fastModeMoves.peek(), System.currentTimeMillis()) - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        scheduleAlarm(fastModeMoves.peek().getGameId(), alarmInMillis, OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN, OFFLINE_RESPONSE_TYPE_FAST_MODE_BOT_TURN);
      } else {
        Intent intentReceiver = createSoloModeIntent(-1, OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN);
        syncServiceManager.cancelAlarm(application, intentReceiver, OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN);
      }
    }
  }

  private void setFastModeExpirationTime(Game game, long interval) {
    long expirationTime = System.currentTimeMillis() + interval;
    game.getCustomData().put("solo_mode_fast_game_expiration_timestamp", String.valueOf(expirationTime));
    gameRepository.updateGameCustomData(game.getGameId(), game.getCustomData());
  }

  /**
   * Package-visible so that game creation can start the timer. It stamps the expiration time and
   * arms the fast alarm with the expiration response type, both for the same interval.
   */
  final void startFastModeExpiration(Game game) {
    long fastModeExpirationTime = Words2Config.getFastModeExpirationTime();
    setFastModeExpirationTime(game, fastModeExpirationTime);
    scheduleFastModeAlarm(game, OFFLINE_RESPONSE_TYPE_FAST_MODE_EXPIRATION, fastModeExpirationTime);
  }

  private void scheduleFastModeAlarm(Game game, int responseType, long interval) {
    // interval is relative, so it is added to elapsedRealtime to give the alarm's absolute time.
    long alarmTime = interval + SystemClock.elapsedRealtime();
    scheduleAlarm(game.getGameId(), alarmTime, OFFLINE_ALARM_REQUEST_CODE_FAST_MODE_BOT_TURN, responseType);
  }

  private synchronized PriorityQueue<Move> getFastModeMoves(long gameId) {
    return findPendingMoves(0, GameCreateType.FastSoloMode);
  }

  /**
   * Collects the last move of each open game of the create type, except gameId, when that move was
   * not made by the coach or the opponent, so the bot still owes a reply. Games without moves are
   * skipped. The head of the queue is the move with the earliest next-move time.
   */
  private synchronized PriorityQueue<Move> findPendingMoves(long gameId, GameCreateType gameCreateType) {
    List<Game> fastGames = gameRepository.findGamesByCreateType(gameCreateType.zTrackString());
    int count = fastGames.size();
    // PriorityQueue rejects an initial capacity below 1, so an empty game list still gets a
    // capacity of 1.
    PriorityQueue<Move> moves = new PriorityQueue<>(Math.max(count, 1), (Move firstMove, Move secondMove) -> compareMoves(firstMove, secondMove));
    for (int i = 0; i < count; i++) {
      Game game = fastGames.get(i);
      if (game.isGameOver() || game.getGameId() == gameId) {
        continue;
      }

      Move move;
      try {
        move = moveRepository.getLastMove(game.getGameId());
        if (Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId()) {
          continue;
        }
      } catch (MoveNotFoundException e) {
        continue;
      }

      moves.add(move);
    }

    return moves;
  }

  /**
   * Puts the earlier next-move time first, reading the current time afresh at each comparison.
   */
  private int compareMoves(Move firstMove, Move secondMove) {
    return soloModeManager.getNextMoveTimeFromMove(firstMove, System.currentTimeMillis()) < soloModeManager.getNextMoveTimeFromMove(secondMove, System.currentTimeMillis()) ? -1 : 1;
  }

  private void scheduleSoloMove(long moveInterval, Move remoteMove, int offlineGameResponseType) {
    // Blocks until waitForCocosInit returns, which is why the caller runs this on a background
    // thread.
    application.waitForCocosInit();

    synchronized (this.soloModeManager.lock) {
      int requestCode = OFFLINE_ALARM_REQUEST_CODE_CLASSIC_MODE_BOT_TURN;

      long alarmInterval = moveInterval;
      long alarmTime = alarmInterval + SystemClock.elapsedRealtime();
      // The alarm uses the elapsedRealtime clock and the stored time uses the wall clock; both lie
      // moveInterval from now.
      long soloModeNextMoveTime = moveInterval + System.currentTimeMillis();
      Map<String, String> customProperties = remoteMove.getCustomProperties();
      customProperties.put("solo_mode_next_move", String.valueOf(soloModeNextMoveTime));
      moveRepository.updateMoveCustomProperties(remoteMove.getGameId(), remoteMove.getMoveIndex(), customProperties);
      // Holds the pending bot turns of the other offline games, so this game's new time is
      // compared only against them.
      PriorityQueue<Move> queue = getOfflineMoves(remoteMove.getGameId());

      // An earlier pending move of another game keeps the current alarm.
      if (!queue.isEmpty()) {
        long queueMoveTime = soloModeManager.getNextMoveTimeFromMove(queue.peek(), System.currentTimeMillis());
        if (queueMoveTime < soloModeNextMoveTime) {
          return;
        }
      }

      scheduleAlarm(remoteMove.getGameId(), alarmTime, requestCode, offlineGameResponseType);
    }
  }

  /**
   * Returns the pending bot turns of classic offline games, leaving out ignoredGameId.
   */
  private synchronized PriorityQueue<Move> getOfflineMoves(long ignoredGameId) {
    return findPendingMoves(ignoredGameId, GameCreateType.OfflineSoloMode);
  }
}
