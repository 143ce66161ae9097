/*
 * Handles solo play against the bot. It asks the native game engine to play a bot move, using
 * settings packed into a byte buffer. It reads the bot's next-move time from the last move's
 * custom properties, counts running solo games against a configured cap and deletes both kinds of
 * solo game. Every method reads live state from the game and move repositories or from
 * Words2Config on each call, so nothing here is cached between calls.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Solo play against the bot on this device: plays the bot's moves, tells when the next one is due,
 * limits how many solo games may run and clears them away.
 */
@Singleton
public class SoloModeManager {

    /**
     * The move custom property holding the wall-clock time in milliseconds at which the bot
     * answers that move.
     */
    static final String NEXT_MOVE_PROPERTY = "solo_mode_next_move";

    /**
     * Held while the pending bot moves are read and their alarms set, so that the two do not
     * interleave.
     */
    public final Object lock = new Object();

    private final ExceptionLogger exceptionLogger;
    private final GameRepository gameRepository;
    private final Words2Application application;
    private final Words2UserCenter userCenter;
    private final GameNotificationManager gameNotificationManager;
    private final ZTrackManager zTrackManager;
    private final MoveRepository moveRepository;

    @Inject
    public SoloModeManager(ExceptionLogger exceptionLogger, GameRepository gameRepository, Words2Application application,
                           Words2UserCenter userCenter, GameNotificationManager gameNotificationManager,
                           ZTrackManager zTrackManager, MoveRepository moveRepository) {
        this.exceptionLogger = exceptionLogger;
        this.gameRepository = gameRepository;
        this.application = application;
        this.userCenter = userCenter;
        this.gameNotificationManager = gameNotificationManager;
        this.zTrackManager = zTrackManager;
        this.moveRepository = moveRepository;
    }

    /**
     * Has the game engine play the bot's move in the given game, on a background thread.
     */
    public void scheduleBotMove(final long gameId) {
        // buildBotParams runs inside the lambda, so the experiment variant, difficulty and bounds
        // are read on the background thread when the move is played, not when it is scheduled.
        UIUtils.runOnBackgroundThread(() -> GameLogicCallbacks.automateMoveForBot(gameId, buildBotParams()));
    }

    /**
     * The time at which the bot answers the given move, or def when the move does not say or the
     * value is not a number.
     */
    public long getNextMoveTimeFromMove(Move move, long def) {
        if (move == null) {
            return def;
        }
        // A null move and a missing property both give the same fallback, so callers cannot tell
        // them apart.
        String text = move.getCustomProperties().get(NEXT_MOVE_PROPERTY);
        if (text == null) {
            return def;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // A value such as "12.5" fails parsing, is logged and yields def instead of
            // propagating.
            exceptionLogger.caughtException(e);
            return def;
        }
    }

    /**
     * When the bot of the given solo game plays next, in seconds, or -1 when the game is no solo
     * game, is not found or has no move yet. A time stored in milliseconds is given in seconds.
     */
    public long getSoloModeNextMoveTime(long gameId) {
        try {
            Game game = gameRepository.getGame(gameId);
            // The create type is stored as a string and mapped before the solo check, so a game
            // whose string maps to no solo type falls through to -1.
            if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(game.getCreateTypeString()))) {
                // -1 is the fallback here, so a last move without a stored time stays -1 through
                // the comparison below.
                long nextMoveTime = getNextMoveTimeFromMove(moveRepository.getLastMove(gameId), -1);
                // Any value above the current time in seconds is treated as milliseconds and
                // divided by 1000; for example a stored 5,000,000,000,000 becomes 5,000,000,000.
                // Values at or below that time, including -1, are returned unchanged.
                if (nextMoveTime > System.currentTimeMillis() / 1000) {
                    nextMoveTime /= 1000;
                }
                return nextMoveTime;
            }
        } catch (GameNotFoundException | MoveNotFoundException e) {
            // no such game or no move yet: no time
        }
        return -1;
    }

    /**
     * Counts the running solo games (the user's or the bot's turn). A negative maximum means no
     * limit, and a maximum of 0 allows none. For example, with a maximum of 3 and 3 solo games
     * running, this gives false.
     */
    public boolean hasLessThanMaxSoloPlayGames() {
        // Only games in the user's-turn and opponent's-turn display states are fetched, so games
        // in any other state do not count toward the cap.
        List<Game> currentGames = gameRepository.getGames(true, GameDisplayState.MOVE_USER, GameDisplayState.MOVE_OPPONENT);
        int soloPlayGames = 0;
        for (Game game : currentGames) {
            if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(game.getCreateTypeString()))) {
                soloPlayGames++;
            }
        }
        int maxGames = Words2Config.getOfflineSoloPlayMaxGames();
        // A negative maxGames makes the result true for any count. With maxGames 0, a count of 0
        // already fails 0 < 0.
        return soloPlayGames < maxGames || maxGames < 0;
    }

    /**
     * Deletes every classic and fast solo game from local storage.
     */
    public void deleteOfflineModeGames() {
        deleteGames(gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString()));
        deleteGames(gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString()));
    }

    private void deleteGames(List<Game> games) {
        // Returns early so the repository is never called with an empty id array.
        if (games.isEmpty()) {
            return;
        }
        long[] gameIds = new long[games.size()];
        for (int i = 0; i < gameIds.length; i++) {
            gameIds[i] = games.get(i).getGameId();
        }
        gameRepository.deleteGames(gameIds);
    }

    /**
     * The bot's settings as the game engine reads them: seven 4-byte fields in native byte order,
     * namely mode, difficulty, sensitivity, fudge factor, score difference bound, score multiplier
     * bound and highest allowed move score. The "wwf2_solo_mode_offline_v2" variant picks the
     * sensitivity; variants outside 2 to 6 fall back to the plain bot (mode 1, no sensitivity and
     * no fudge factor).
     */
    ByteBuffer buildBotParams() {
        // Mode 2 and the medium fudge factor hold for variants 2 to 6; only the default branch
        // lowers the mode to 1 and zeroes both factors.
        int botMode = 2;
        float sensitivityFactor;
        float fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorMedium();
        switch (Words2Config.getVariantForExperiment("wwf2_solo_mode_offline_v2")) {
            case 2:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityLow();
                break;
            case 3:
            case 5:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityHigh();
                break;
            case 4:
            case 6:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityMax();
                break;
            // Any value outside 2 to 6, such as 1 or 7, lands here.
            default:
                botMode = 1;
                sensitivityFactor = 0.0f;
                fudgeFactor = 0.0f;
                break;
        }

        // 28 bytes is exactly seven 4-byte fields, so adding a field means raising this size or a
        // put throws BufferOverflowException. A direct buffer in native order can be read by
        // native code as raw memory.
        ByteBuffer botParams = ByteBuffer.allocateDirect(28).order(ByteOrder.nativeOrder());
        botParams.putInt(botMode);
        // Difficulty comes from the user center for the current player; the remaining bounds are
        // global config values.
        botParams.putInt(userCenter.getBotDifficultyForPlayer());
        botParams.putFloat(sensitivityFactor);
        botParams.putFloat(fudgeFactor);
        botParams.putInt(Words2Config.getSoloPlayBotScoreDifferenceBound());
        botParams.putFloat(Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound());
        botParams.putInt(Words2Config.getSoloPlayBotMaxAllowedScore());
        return botParams;
    }
}
