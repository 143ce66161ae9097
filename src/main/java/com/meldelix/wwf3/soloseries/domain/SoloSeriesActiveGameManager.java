/*
 * Finds the player's active solo series ladder game and answers questions about it. A candidate
 * comes from the game on the board or from the latest stored game for the current event's
 * challenge. It is matched to the state manager's ladder levels by the challenge id and goal index
 * in its game data. A candidate whose stored moves exactly reach its move limit, subject to
 * further checks, is handed to the game logic's whole-game simulation. The class also reads move
 * limits and bot behavior from game data, signals the React Native layer for bot moves, and
 * requests new games while tracking an in-flight flag.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.data.RuleDefinitionUnion;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class SoloSeriesActiveGameManager {
    private static final String logTag = SoloSeriesActiveGameManager.class.getSimpleName();
    private GameCenter gameCenter;
    private Words2UserCenter userCenter;
    private W3SoloSeriesProtocol protocol;
    private SoloSeriesStateManager stateManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesRepository repository;
    private GameRepository gameRepository;
    private MoveRepository moveRepository;
    private ExceptionLogger exceptionLogger;
    private RNHelper rnHelper;
    /**
     * Set when a game request starts and cleared on completion, on error, or when the user is
     * missing; read through isCreatingGame().
     */
    private boolean isCreatingGame;

    @Inject
    SoloSeriesActiveGameManager(GameCenter gameCenter,
                                Words2UserCenter userCenter,
                                W3SoloSeriesProtocol protocol,
                                SoloSeriesStateManager stateManager,
                                W3SoloSeriesEOSConfig eosConfig,
                                W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                W3SoloSeriesRepository repository,
                                GameRepository gameRepository,
                                MoveRepository moveRepository,
                                ExceptionLogger exceptionLogger,
                                RNHelper rnHelper) {
        this.gameCenter = gameCenter;
        this.userCenter = userCenter;
        this.protocol = protocol;
        this.stateManager = stateManager;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.repository = repository;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        this.exceptionLogger = exceptionLogger;
        this.rnHelper = rnHelper;
    }

    /**
     * Only a solo progression game counts. A current game id with no stored game yields null
     * instead of an exception.
     */
    public Game getCurrentSoloSeriesGameboardGame() {
        Game gameboardGame = null;
        try {
            Game currentGame = gameCenter.getGame(gameCenter.getCurrentGameId());
            if (currentGame != null && currentGame.isSoloProgression()) {
                gameboardGame = currentGame;
            }
        } catch (GameNotFoundException gnex) {
            gameboardGame = null;
        }
        return gameboardGame;
    }

    /**
     * Reports to the protocol when the board game is the very game recorded for its ladder level
     * in the current event. A missing challenge id or goal index becomes -1, which fails the
     * checks below. Example: board game 1001 has challenge 42 and goal index 2, the current event
     * is 42, and ladder level 2 holds game 1001, so onGameIdWrittenToGoalMetaData(1001) is sent.
     * Had the level held 1000, nothing would be sent.
     */
    protected void attemptToUpdateGameBoardWithGoalMetaData() {
        Game currentGame = getCurrentSoloSeriesGameboardGame();
        if (currentGame != null) {
            long challengeId = -1l;
            if (currentGame.getGameData().challengeId() != null) {
                challengeId = currentGame.getGameData().challengeId();
            }

            int levelIndex = -1;
            if (currentGame.getGameData().goalIndex() != null) {
                levelIndex = currentGame.getGameData().goalIndex();
            }

            if (challengeId > 0l && levelIndex >= 0 && challengeId == stateManager.getCurrentEventChallengeId()) {
                long gameId = stateManager.getLadderLevels().get(levelIndex).getGameId();
                if (currentGame.getGameId() == gameId) {
                    protocol.onGameIdWrittenToGoalMetaData(gameId);
                }
            }
        }
    }

    /**
     * Looks up the event by the game's own challenge id, which need not be the current event, and
     * returns the picture URL of its level at the goal index. With three levels, index 2 returns a
     * URL and index 3 returns null.
     */
    public String getCurrentGameBotUrl() {
        W3SoloSeriesEventController event = null;
        W3SoloSeriesLevelController level = null;

        Game currentGame = getCurrentSoloSeriesGameboardGame();
        if (currentGame != null) {
            Long challengeId = currentGame.getGameData().challengeId();
            Integer levelIndex = currentGame.getGameData().goalIndex();

            if (challengeId != null && levelIndex != null) {
                event = stateManager.getChallenge(challengeId);

                if (event != null && event.getLevels() != null && levelIndex <= event.getLevels().size() - 1) {
                    level = event.getLevels().get(levelIndex);
                }
            }
        }

        if (level != null) {
            return level.getPictureUrl();
        } else {
            return null;
        }
    }

    /**
     * The bot name of the ladder level that the current gameboard game is played on; null when the
     * game is not a solo series level game.
     */
    public String getCurrentGameBotName() {
        Game currentGame = getCurrentSoloSeriesGameboardGame();
        if (currentGame == null) {
            return null;
        }
        Long challengeId = currentGame.getGameData().challengeId();
        Integer levelIndex = currentGame.getGameData().goalIndex();
        if (challengeId == null || levelIndex == null) {
            return null;
        }
        W3SoloSeriesEventController event = stateManager.getChallenge(challengeId);
        // Both ends are checked, so with three levels only indices 0 to 2 reach get.
        if (event == null || event.getLevels() == null || levelIndex < 0 || levelIndex >= event.getLevels().size()) {
            return null;
        }
        return event.getLevels().get(levelIndex).getBotName();
    }

    /**
     * Known bot ids are checked first. Otherwise only the bot of the current ladder event counts.
     */
    public boolean isSoloSeriesBot(long botId) {
        if (userCenter.isKnownBotId(botId)) {
            return true;
        }

        W3SoloSeriesEventController currentLadderEvent = stateManager.getCurrentLadderEvent();
        return currentLadderEvent != null && botId == currentLadderEvent.getBotId();
    }

    public boolean doesGameExistForChallengeId(long challengeId) {
        return gameRepository.getLatestSoloSeriesGameForChallengeId(challengeId) != null;
    }

    /**
     * Starts from the latest stored game for the current event's challenge and keeps it only when
     * it belongs to the current ladder event and its level exists. The game counts as active when
     * it is not over, or when its id is higher than the game id the level records. Because the
     * simulation step runs here, hasActiveSoloSeriesGame and getSoloSeriesGame can trigger it too.
     */
    public Game getActiveSoloSeriesGame() {
        Game activeSoloSeriesGame = gameRepository.getLatestSoloSeriesGameForChallengeId(stateManager.getCurrentEventChallengeId());

        if (!isCurrentLadderGame(activeSoloSeriesGame)) {
            return null;
        }

        if (activeSoloSeriesGame != null) {
            // goalIndex is non-null here because isCurrentLadderGame required it, so unboxing it
            // cannot throw.
            W3SoloSeriesLevelController currentLevel = stateManager.getLevelAtIndex(activeSoloSeriesGame.getGameData().goalIndex());
            if (currentLevel == null) {
                return null;
            }

            long activeGameId = activeSoloSeriesGame.getGameId();
            long currentLevelGameId = currentLevel.getGameId();

            // Example: the level records game 1001. A finished game 1005 stays active, while a
            // finished game 1001 is dropped to null.
            if (!activeSoloSeriesGame.isGameOver() || activeGameId > currentLevelGameId) {
                if (needsGameOverMove(activeSoloSeriesGame)) {
                    taxonomyHelper.trackError("processing_missing_gameover_move");
                    GameLogicCallbacks.simulateEntireGame(activeGameId);
                }
            } else {
                activeSoloSeriesGame = null;
            }
        }

        return activeSoloSeriesGame;
    }

    /**
     * True only when the stored moves exactly reach the game's total move count, the last move is
     * not a resignation, no positive game-over delay rule applies, and neither desperate-buy flag
     * is set. Example: a move-count rule of 20 gives 10 per player, so 20 in total. With 20 stored
     * moves ending in a normal play and no delay, the answer is true, while 19 or 21 moves give
     * false. A game that is not stored also gives false.
     */
    private boolean needsGameOverMove(Game activeSoloSeriesGame) {
        try {
            List<Move> moveList = moveRepository.getMoves(activeSoloSeriesGame.getGameId());
            // Doubling undoes the per-player halving, but an odd rule is rounded down first: a
            // move count of 21 gives 10, so 20 moves are expected.
            int playerMovesPerLevel = getPlayerMovesPerLevelForGame(activeSoloSeriesGame) * 2;
            if (moveList.size() > 0 && playerMovesPerLevel > 0 && moveList.size() == playerMovesPerLevel) {
                // Since the list size equals the expected count, this index is the last stored
                // move.
                Move lastMove = moveList.get(playerMovesPerLevel - 1);
                if (lastMove.isResignMove()) {
                    return false;
                }

                Integer gameOverDelay = getGameOverDelayRule(activeSoloSeriesGame);
                if (gameOverDelay != null && gameOverDelay > 0) {
                    return false;
                }

                GameData gameData = activeSoloSeriesGame.getGameData();
                if ((gameData.usedDesperateBuy() != null && gameData.usedDesperateBuy())
                        || (gameData.rejectedDesperateBuy() != null && gameData.rejectedDesperateBuy())) {
                    return false;
                }
                return true;
            }
        } catch (GameNotFoundException gnfe) {}

        return false;
    }

    /**
     * A game is a current ladder game when it has a goal index and its challenge id matches the
     * current ladder event's. No ladder event means false.
     */
    private boolean isCurrentLadderGame(Game game) {
        W3SoloSeriesEventController currentLadderEvent = stateManager.getCurrentLadderEvent();
        if (game != null && currentLadderEvent != null) {
            Long gameChallengeId = game.getGameData().challengeId();
            Integer goalIndex = game.getGameData().goalIndex();
            long currentEventChallengeId = currentLadderEvent.getChallengeId();
            // The Long is compared by value with the long. The null checks come first in the &&
            // chain, so a missing challenge id returns false before any unboxing.
            return goalIndex != null && gameChallengeId != null && gameChallengeId == currentEventChallengeId;
        }
        return false;
    }

    /**
     * Prefers the active ladder game. Otherwise the board game is returned only when it is a solo
     * progression game outside the current ladder event; a board game of the current event that is
     * not active yields null.
     */
    public Game getSoloSeriesGame() {
        Game activeGame = getActiveSoloSeriesGame();
        if (activeGame == null) {
            activeGame = getCurrentSoloSeriesGameboardGame();
            if (activeGame == null) {
                return null;
            }

            if (isCurrentLadderGame(activeGame)) {
                return null;
            }
        }
        return activeGame;
    }

    /**
     * Sends notifyPendingBotMoveRequested with the game id as a Double when there is a game and
     * either the move is forced or the game is not client authoritative. Both branches return an
     * Observable that emits a single null, so callers get no server response from here.
     */
    public Observable<Response<Void>> createBotMove(boolean forceCreateMove) {
        Game game = getSoloSeriesGame();
        boolean isCAGame = isClientAuthoritativeGame(game);
        boolean makeMove = forceCreateMove || !isCAGame;
        if (game != null && makeMove) {
            rnHelper.sendEvent("notifyPendingBotMoveRequested", Double.valueOf(game.getGameId()));
            return Observable.just(null);
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Returns the delay of the first rule that has a move-count game-over rule with a delay. Rules
     * without a delay are skipped, and null means there is no game or no such rule.
     */
    public static Integer getGameOverDelayRule(Game game) {
        if (game != null) {
            List<RuleDefinitionUnion> rules = game.getGameData().extraRules();
            if (rules != null) {
                for (RuleDefinitionUnion ruleDefinitionUnion : rules) {
                    if (ruleDefinitionUnion != null) {
                        if (ruleDefinitionUnion.moveCountGameOverRule() != null
                                && ruleDefinitionUnion.moveCountGameOverRule().gameOverDelay() != null) {
                            return ruleDefinitionUnion.moveCountGameOverRule().gameOverDelay();
                        }
                    }
                }
            }
        }
        return null;
    }

    public boolean hasActiveSoloSeriesGame() {
        return getActiveSoloSeriesGame() != null;
    }

    /**
     * The same for a game by its id; a game that isn't stored counts as none.
     */
    public int getPlayerMovesPerLevelForGame(long gameId) {
        Game game = null;
        try {
            game = gameRepository.getGame(gameId);
        } catch (GameNotFoundException e) {
        }
        return getPlayerMovesPerLevelForGame(game);
    }

    // converts from TotalMoveCount to PlayerMovesPerLevel
    public int getPlayerMovesPerLevelForGame(Game game) {
        if (game == null) {
            return eosConfig.getPlayerMovesPerLevel();
        }

        // The first rule that has a move-count game-over rule decides, by integer halving: 20
        // gives 10, and 21 also gives 10. Null or empty rules, or rules without one, fall back to
        // the configured value.
        List<RuleDefinitionUnion> rules = game.getGameData().extraRules();
        if (rules != null && !rules.isEmpty()) {
            for (RuleDefinitionUnion ruleDefinitionUnion : rules) {
                if (ruleDefinitionUnion != null) {
                    if (ruleDefinitionUnion.moveCountGameOverRule() != null) {
                        return ruleDefinitionUnion.moveCountGameOverRule().moveCount() / 2;
                    }
                }
            }
        } else {
            return eosConfig.getPlayerMovesPerLevel();
        }

        return eosConfig.getPlayerMovesPerLevel();
    }

    /**
     * Reads the client_authoritative entry of the game's bot behavior JSON. A missing game,
     * behavior object or entry counts as false.
     */
    public boolean isClientAuthoritativeGame(Game game) {
        if (game == null) {
            return false;
        }
        JsonObject botBehavior = game.getGameData().botBehavior();
        if (botBehavior == null) {
            return false;
        }
        JsonElement clientAuthoritativeElement = botBehavior.get("client_authoritative");
        if (clientAuthoritativeElement == null) {
            return false;
        }
        return clientAuthoritativeElement.getAsBoolean();
    }

    /**
     * True from a solo series game request until its game arrives or the request fails.
     */
    public boolean isCreatingGame() {
        return isCreatingGame;
    }

    /**
     * Requests a solo series game against the given bot for the ladder level contextId of the
     * current event, in the solo series create language, as the program requests every game
     * against a user (GameCreateManager). The callback gets the created game on the UI thread, or
     * the error.
     */
    public void createSoloSeriesGame(Integer contextId, Long botId, final AppModelCallback<Game> callback) {
        // Set before the request, so the flag is already true while the create call runs; the
        // completion, error and missing-user paths below each clear it.
        isCreatingGame = true;
        GameLanguage language = getSoloSeriesCreateGameLanguage();
        // The challenge id and goal index written here are what the lookups above read back to tie
        // the game to its ladder level.
        GameData gameData = GameData.builder()
                .gameLanguage(language.toLanguageCode())
                .challengeId(stateManager.getCurrentEventChallengeId())
                .goalIndex(contextId)
                .build();
        try {
            W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(botId, GameCreateType.SoloSeries,
                    new AppModelCallback<Game>() {
                        @Override
                        public void onComplete(Game game) {
                            isCreatingGame = false;
                            callback.onComplete(game);
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            isCreatingGame = false;
                            callback.onError(errorCode, errorMessage);
                        }
                    }, ThreadMode.UI_THREAD, language, gameData);
        } catch (UserNotFoundException e) {
            isCreatingGame = false;
            exceptionLogger.caughtException(e);
            callback.onError(AppModelErrorCode.UnexpectedFailure, e.getMessage());
        }
    }

    /**
     * English when client-authoritative play is off. Otherwise the user's default language if it
     * is among the enabled locales, else English when the device UI is English, even if English is
     * not in the enabled list, else UNSUPPORTED. A missing user is logged and also gives
     * UNSUPPORTED.
     */
    public GameLanguage getSoloSeriesCreateGameLanguage() {

        if (!eosConfig.isClientAuthoritativeEnabled()) {
            return GameLanguage.ENGLISH;
        }

        try {
            List<GameLanguage> enabledLocales = eosConfig.getEnabledLocales();
            GameLanguage userDefaultLanguage = WFApplication.getInstance().getUserCenter().getUser().getSupportedDefaultGameLanguage();

            if (!ListUtils.isEmpty(enabledLocales) && enabledLocales.contains(userDefaultLanguage)) {
                return userDefaultLanguage;
            }

            GameLanguage uiLanguage = LocalizationManager.getDeviceUIGameLanguage();

            if (uiLanguage == GameLanguage.ENGLISH) {
                return GameLanguage.ENGLISH;
            }

            return GameLanguage.UNSUPPORTED;

        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
        return GameLanguage.UNSUPPORTED;
    }
}
