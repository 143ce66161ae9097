/*
 * Decides whether a game should offer a nudge, and sends nudges. nudgeGame loads the game from the
 * repository, asks the game provider to send the nudge through a wrapping callback, and records
 * the sent nudge. When the remote call finishes, the wrapper stamps the game with the current time
 * and writes its data back to the repository. shouldOfferNudge is a check over config and game
 * fields, and hasNewNudgeTimestamp compares two snapshots of one game.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameProvider;
import com.meldelix.words2.game.data.GameRepository;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NudgeManager {

    private GameRepository gameRepository;
    private Words2Application application;
    private GameProvider gameProvider;


    @Inject
    NudgeManager(GameRepository gameRepository, Words2Application application, GameProvider gameProvider) {
        this.gameRepository = gameRepository;
        this.application = application;
        this.gameProvider = gameProvider;

    }

    /**
     * Throws GameNotFoundException before any request is sent when the repository has no game for
     * the id.
     */
    public void nudgeGame(final long gameId, final AppModelCallback<Void> callback, ThreadMode threadMode) throws GameNotFoundException {

        // Get current game data
        final Game game = gameRepository.getGame(gameId);

        // Wrap the game call in another callback in order to store the nudge timestamp
        SimpleRemoteServiceCallback<Void, Void> gameCallback = new SimpleRemoteServiceCallback<Void, Void>(application, callback) {

            // Passes only the response on to the caller's callback and drops the status code; it
            // does nothing when no callback was supplied.
            @Override
            public void onComplete(int respCode, Void callingResp) {
                if (appModelCallback != null) {
                    appModelCallback.onComplete(callingResp);
                }
            }

            // Runs after the remote call returns. The captured game object is stamped, and its
            // intermediate state, mode version and data are saved again under the same id.
            @Override
            public void onPostExecute(int statusCode, Void aVoid) {

                game.setNudgedTimestamp(System.currentTimeMillis());
                gameRepository.updateGameData(gameId,
                        game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());

            }

        };

        // Nudge to server and record event
        gameProvider.nudgeGameWithGameId(gameId, gameCallback);
        // Recorded right after the request is issued rather than in the callback, so the sent
        // nudge is logged before the server answers.
        gameRepository.recordSentNudge(gameId);

    }

    /**
     * Each check below returns false on the first failure. The feature flag is read first, so it
     * is checked even when the game is null.
     */
    public boolean shouldOfferNudge(Game game) {
        // Check feature enabled
        if (!Config.getNudgeRemindersEnabled()) {
            return false;
        }

        // Check game data
        if (game == null) {
            return false;
        }

        // Check displayState
        if (game.getGameDisplayState() != GameDisplayState.MOVE_OPPONENT) {
            return false;
        }

        // Check game over
        if (game.isGameOver()) {
            return false;
        }

        // Ignore opponent
        if (game.getOpponentId() == 4L) {
            // Games whose opponent id is 4 never get an offer.
            return false;
        }

        // Prevent subsequent Nudges
        if (game.getNudgeTimestamp() != null) {
            return false;
        }

        // Check updated timestamp
        Date gameUpdateTime = game.getUpdatedAt();
        if (gameUpdateTime == null) {
            return false;
        }

        // Check player time
        long playerTime = System.currentTimeMillis() - gameUpdateTime.getTime();
        // The elapsed time is truncated to whole hours, so a game last updated 1 h 59 min ago
        // gives 1. With a configured minimum of 90 the limit is 1.5, so 1 < 1.5 rejects the offer.
        // At 2 h the test 2 < 1.5 fails and the offer is made.
        long playerTimeInHours = playerTime / 1000 / 60 / 60;
        float nudgeLimitInHours = Config.getNudgeMinimumTime() / 60.0f;
        if (playerTimeInHours < nudgeLimitInHours) {
            return false;
        }

        // If we made it this far, we should offer the nudge
        return true;
    }



    /**
     * Returns true only when the current snapshot has a nudge timestamp and the previous one had
     * none or was not given; currentGameData must be non-null. For example, a null previous game
     * with a set current timestamp gives true, and timestamps set on both give false.
     */
    boolean hasNewNudgeTimestamp(Game currentGameData, Game previousGameData) {

        final Date currentTimestamp = currentGameData.getNudgeTimestamp();
        Date previousTimestamp = null;

        if (previousGameData != null) {
            previousTimestamp = previousGameData.getNudgeTimestamp();

        }

        return (currentTimestamp != null) && (previousTimestamp == null);
    }
}
