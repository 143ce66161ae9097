package com.meldelix.words2.game.domain;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateSubType;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates games. Online games are requested through React Native. Practice games against the
 * offline coach are built locally from the RN reply.
 */
@Singleton
public class GameCreateManager {
  private static final String TAG = GameCreateManager.class.getSimpleName();

  // a starting point for tracking time between when the request to create a game is sent to RN and when the game is
  // successfully created in the Native runtime.
  private long requestStartTimeMillis = -1;

  private GameRepository gameRepository;
  private UserRepository userRepository;
  private Words2Application application;
  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private ZTrackManager zTrackManager;
  private ExceptionLogger exceptionLogger;
  private GameObservers gameObservers;
  private GameAlarmManager gameAlarmManager;
  private RNHelper rnHelper;

  @Inject
  GameCreateManager(GameRepository gameRepository,
                    UserRepository userRepository,
                    Words2Application application,
                    Words2UserCenter userCenter,
                    GameCenter gameCenter,
                    ZTrackManager zTrackManager,
                    ExceptionLogger exceptionLogger,
                    GameObservers gameObservers,
                    GameAlarmManager gameAlarmManager,
                    RNHelper rnHelper) {
    this.gameRepository = gameRepository;
    this.userRepository = userRepository;
    this.application = application;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.zTrackManager = zTrackManager;
    this.exceptionLogger = exceptionLogger;
    this.gameObservers = gameObservers;
    this.gameAlarmManager = gameAlarmManager;
    this.rnHelper = rnHelper;
  }

  /**
   * Returns without sending a request when either side has blocked the other, when the coach is
   * asked for anything but a solo series, or when the opponent is the local user.
   */
  public void createGameAgainstUser(long opponentId, GameCreateType gameType, GameLanguage language) throws UserNotFoundException {
    createGameAgainstUser(opponentId, gameType, language, GameData.NO_GAME_DATA);
  }

  /**
   * As above; the request's game data is the given one (NO_GAME_DATA: none) with the game language.
   */
  private void createGameAgainstUser(long opponentId, GameCreateType gameType, GameLanguage language,
                                     GameData requestGameData) throws UserNotFoundException {
    if (userCenter.isBlockedByUser(opponentId) || BlockUsersManager.getInstance().isUserBlocked(opponentId)) {
      return;
    }

    if (Words2Config.isWordsCoachId(opponentId) &&
        !EnumSet.of(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries).contains(gameType)) {
      return;
    }

    long localUserId = userRepository.getUser().getUserId();
    if (localUserId == opponentId) {
      return;
    }

    // Timing starts only after every check passes. finishGameInitializationAndGameCreate reads
    // this value when a created game arrives.
    requestStartTimeMillis = System.currentTimeMillis();

    try {
      JSONObject gameData = requestGameData != null ? new JSONObject(requestGameData.toJson()) : new JSONObject();
      gameData.put("game_lang", language.toLanguageCode());

      JSONObject game = new JSONObject();
      game.put("game_data", gameData);

      JSONObject parameters = new JSONObject();
      parameters.put("create_type", gameType.zTrackString());
      parameters.put("opponent_id", opponentId);
      parameters.put("game", game);

      // No game is created here; the request is handed to RN as a JSON string event.
      rnHelper.sendEvent("gameCreateRequested", parameters.toString());
    } catch (JSONException e) {
      // A JSON failure is rethrown unchecked, so the caller sees it instead of a silent return.
      throw new RuntimeException("Error preparing values for requesting game create on RN "+e);
    }
  }

  /**
   * Requests the game as the overload without a callback does, and hands the created game to the
   * callback once a game against this opponent arrives. When no request is sent, the callback gets
   * CouldntMakeGameCurrent.
   */
  public void createGameAgainstUser(long opponentId, GameCreateType gameType, AppModelCallback<Game> callback,
                                    GameLanguage language) throws UserNotFoundException {
    createGameAgainstUser(opponentId, gameType, callback, ThreadMode.BackgroundThread, language, GameData.NO_GAME_DATA);
  }

  /**
   * As above, with the callback run on the given thread. The request carries the given game data
   * (NO_GAME_DATA: none) with the game language.
   */
  public void createGameAgainstUser(final long opponentId, GameCreateType gameType, final AppModelCallback<Game> callback,
                                    final ThreadMode threadMode, GameLanguage language, GameData gameData)
      throws UserNotFoundException {
    IGameCenterObserver createdObserver = null;
    if (callback != null) {
      createdObserver = new SimpleGameCenterObserver() {
        @Override
        public void onGameCreated(final Game game) {
          if (game.getOpponentId() != opponentId) {
            return;
          }
          gameObservers.removeObserver(this);
          if (threadMode == ThreadMode.UI_THREAD) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(game));
          } else {
            callback.onComplete(game);
          }
        }
      };
      gameObservers.addObserver(createdObserver);
    }
    final long previousRequestStartTime = requestStartTimeMillis;
    try {
      createGameAgainstUser(opponentId, gameType, language, gameData);
    } finally {
      // The request time changes only when the request was sent.
      if (createdObserver != null && requestStartTimeMillis == previousRequestStartTime) {
        gameObservers.removeObserver(createdObserver);
      }
    }
    if (createdObserver != null && requestStartTimeMillis == previousRequestStartTime) {
      callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, application.getString(R.string.dialog_couldnt_make_game));
    }
  }

  /**
   * As createGameAgainstUser, for an opponent known only by Meldelix account id: the request names
   * the opponent by opponent_meldelix_account_id instead of opponent_id. The callback gets the
   * first created game whose opponent has that account id.
   */
  public void createGameAgainstUserWithMeldelixAccountId(final long meldelixAccountId, GameCreateType gameType,
                                                         final AppModelCallback<Game> callback, GameLanguage language)
      throws UserNotFoundException {
    if (userRepository.getUser().getMeldelixAccountId() == meldelixAccountId) {
      return;
    }
    if (callback != null) {
      gameObservers.addObserver(new SimpleGameCenterObserver() {
        @Override
        public void onGameCreated(final Game game) {
          try {
            if (userCenter.getUser(game.getOpponentId()).getMeldelixAccountId() != meldelixAccountId) {
              return;
            }
          } catch (UserNotFoundException e) {
            return;
          }
          gameObservers.removeObserver(this);
          callback.onComplete(game);
        }
      });
    }
    requestStartTimeMillis = System.currentTimeMillis();
    try {
      JSONObject gameData = new JSONObject();
      gameData.put("game_lang", language.toLanguageCode());

      JSONObject game = new JSONObject();
      game.put("game_data", gameData);

      JSONObject parameters = new JSONObject();
      parameters.put("create_type", gameType.zTrackString());
      parameters.put("opponent_meldelix_account_id", meldelixAccountId);
      parameters.put("game", game);

      rnHelper.sendEvent("gameCreateRequested", parameters.toString());
    } catch (JSONException e) {
      throw new RuntimeException("Error preparing values for requesting game create on RN "+e);
    }
  }

  /**
   * Requests a game against a random opponent (smart match): the request carries no opponent. The
   * callback gets the first created game of this create type that the local user created.
   * subType may be null.
   */
  public void createRandomGame(final AppModelCallback<Game> callback, final GameCreateType gameType,
                               GameCreateSubType subType, GameLanguage language) {
    if (callback != null) {
      gameObservers.addObserver(new SimpleGameCenterObserver() {
        @Override
        public void onGameCreated(final Game game) {
          try {
            if (!gameType.zTrackString().equals(game.getCreateTypeString())
                || game.getCreatedByUserId() != userRepository.getUser().getUserId()) {
              return;
            }
          } catch (UserNotFoundException e) {
            return;
          }
          gameObservers.removeObserver(this);
          callback.onComplete(game);
        }
      });
    }
    requestStartTimeMillis = System.currentTimeMillis();
    try {
      JSONObject gameData = new JSONObject();
      gameData.put("game_lang", language.toLanguageCode());

      JSONObject game = new JSONObject();
      game.put("game_data", gameData);

      JSONObject parameters = new JSONObject();
      parameters.put("create_type", gameType.zTrackString());
      if (subType != null) {
        parameters.put("create_sub_type", subType.zTrackString());
      }
      parameters.put("game", game);

      rnHelper.sendEvent("gameCreateRequested", parameters.toString());
    } catch (JSONException e) {
      throw new RuntimeException("Error preparing values for requesting game create on RN "+e);
    }
  }

  /**
   * Any missing or malformed field resolves the promise with false. Otherwise the game is built on
   * a background thread, and the promise resolves true once it is stored.
   */
  public void syncCreatedPracticeGameFromRN(JSONObject gameJsonObject, Promise promise) {
    long gameId;
    boolean isFastPlay;
    long gameSeed;
    JSONObject gameDataJson;
    long userId;
    long opponentId;
    String opponentUserName;
    GameCreateType gameType;
    GameData gameData;
    try {
      gameId = gameJsonObject.getLong("id");
      isFastPlay = gameJsonObject.getBoolean("is_fast_play");
      gameSeed = gameJsonObject.getLong("random_seed");
      gameDataJson = gameJsonObject.getJSONObject("game_data");

      userId = userCenter.getUser().getUserId();
      opponentId = Words2Config.getOfflineWordsCoachId();
      opponentUserName = application.getString(Words2Config.getWordsCoachUserName(true));

      // The fast-play flag alone picks fast or classic offline solo mode. The opponent is always
      // the offline coach.
      gameType = isFastPlay ? GameCreateType.FastSoloMode : GameCreateType.OfflineSoloMode;
      gameData = GameData.fromJson(gameDataJson.toString());

      UIUtils.runOnBackgroundThread(() -> createPracticeGame(gameId,
                                                            userId,
                                                            opponentId,
                                                            opponentUserName,
                                                            gameSeed,
                                                            gameData,
                                                            gameType,
                                                            promise));
    } catch (Exception e) {
      promise.resolve(false);
      return;
    }
  }

  private void createPracticeGame(
      long gameId,
      long userId,
      long opponentId,
      String opponentUserName,
      long gameSeed,
      GameData gameData,
      GameCreateType gameType,
      Promise promise
  ) {
    Game game = new Game(gameId, new Date(), userId, 0, opponentId, opponentUserName, false,
                         false, gameSeed, 0, gameData, new HashMap<>(), 0,
                         gameType.zTrackString(), gameData.gameLanguage(), new ArrayList<>());
    // The auto-pass count is set before the expiry alarm is armed, because the expiry handler
    // parses that count.
    if (gameType == GameCreateType.FastSoloMode) {
      gameRepository.updateFastModeAutoPassCountToGame(game, 0);
      gameAlarmManager.startFastModeExpiration(game);
    }

    // Practice games also feed the response-time metric when a request start time is pending.
    finishGameInitializationAndGameCreate(game, true);
    promise.resolve(true);
  }

  /**
   * As below, for a classic offline solo game.
   */
  public void createBotGame(final AppModelCallback<Game> callback, final long botId, final GameLanguage language) {
    createBotGame(callback, botId, language, GameCreateType.OfflineSoloMode);
  }

  /**
   * Creates an offline solo game on this device only: the bot's moves are made locally
   * (SoloModeManager), so no server request is sent. botId is the bot to play against; -1 means
   * the offline Words coach. createType is OfflineSoloMode or FastSoloMode. The game gets a
   * negative id, which is what marks offline games (Game.isOfflineGame).
   *
   * Reports TooManyGames through the callback when the configured number of offline solo games
   * (OfflineSoloPlayMaxGames, negative for no limit) is already reached. The callback runs on the
   * UI thread; the game is built and stored on a background thread.
   */
  public void createBotGame(final AppModelCallback<Game> callback, final long botId, final GameLanguage language,
                            final GameCreateType createType) {
    createBotGame(callback, botId, language, createType, null);
  }

  /**
   * Creates the scripted first game: an offline solo game against the offline Words coach whose
   * game data is GameData.createForOnboarding (its English fallback, as no language is given).
   */
  public void createOnboardingGame(final AppModelCallback<Game> callback) {
    createBotGame(callback, -1L, null, GameCreateType.OfflineSoloMode, GameData.createForOnboarding(null));
  }

  /** As above; a null onboardingData gives the plain game data of the language. */
  private void createBotGame(final AppModelCallback<Game> callback, final long botId, final GameLanguage language,
                             final GameCreateType createType, final GameData onboardingData) {
    final GameLanguage gameLanguage = language != null ? language : GameLanguage.ENGLISH;
    UIUtils.runOnBackgroundThread(() -> {
      int maxGames = Words2Config.getOfflineSoloPlayMaxGames();
      int soloGames = gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString()).size()
          + gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString()).size();
      if (maxGames >= 0 && soloGames >= maxGames) {
        if (callback != null) {
          UIUtils.runOnUIThread(() -> callback.onError(AppModelErrorCode.TooManyGames,
              application.getString(R.string.too_many_offline_games, maxGames)));
        }
        return;
      }
      try {
        long userId = userCenter.getUser().getUserId();
        long opponentId = botId == -1L ? Words2Config.getOfflineWordsCoachId() : botId;
        String opponentName = application.getString(Words2Config.getWordsCoachUserName(true));
        if (botId != -1L) {
          try {
            opponentName = userCenter.getUser(botId).getName();
          } catch (UserNotFoundException ignored) {
            // An unknown bot keeps the coach's name until its profile arrives.
          }
        }
        GameData gameData = onboardingData != null ? onboardingData : GameData.createForLanguage(gameLanguage);
        // Local games take ids below every server id: negative, and unique per millisecond.
        long gameId = -System.currentTimeMillis();
        long seed = new java.util.Random().nextLong();
        Game game = new Game(gameId, new Date(), userId, 0, opponentId, opponentName, false,
            false, seed, 0, gameData, new HashMap<>(), 0,
            createType.zTrackString(), gameData.gameLanguage(), new ArrayList<>());
        if (createType == GameCreateType.FastSoloMode) {
          gameRepository.updateFastModeAutoPassCountToGame(game, 0);
          gameAlarmManager.startFastModeExpiration(game);
        }
        finishGameInitializationAndGameCreate(game, false);
        if (callback != null) {
          UIUtils.runOnUIThread(() -> callback.onComplete(game));
        }
      } catch (Exception e) {
        exceptionLogger.caughtException(TAG, e);
        if (callback != null) {
          UIUtils.runOnUIThread(() -> callback.onError(AppModelErrorCode.UnexpectedFailure, e.getMessage()));
        }
      }
    });
  }

  public void finishGameInitializationAndGameCreate(Game game, boolean trackServerResponseTime) {
    // A null game is logged and ignored.
    if (game == null) {
      exceptionLogger.caughtException(TAG, new Exception("Game is unexpectedly null, probably during automated testing."));
      return;
    }

    gameCenter.updateOpponentInBackground(game);

    // The game is stored before observers are told of it.
    this.gameRepository.createGame(game);

    gameObservers.notifyObserversOnGameCreated(game);

    // A value of -1 means no request is pending. Resetting it afterwards means only the first game
    // created after a request is timed. Seconds are truncated, so 2,900 ms reports 2.
    if (trackServerResponseTime && this.requestStartTimeMillis != -1) {
      long secondsToRespond = (System.currentTimeMillis() - this.requestStartTimeMillis) / 1000;
      zTrackManager.ztCount("server_performance_tracking",
              "new_game_request",
              "time_to_respond",
              ApplicationUtils.getConnectionType(application),
              ApplicationUtils.getVersionName(application),
              String.valueOf(secondsToRespond), null);
      this.requestStartTimeMillis = -1;
    }
  }
}
