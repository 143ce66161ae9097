/*
 * Builds the list of suggestion cells shown after a turn and opens the deep links those cells
 * carry. buildCellData walks the configured cell ordering and hands each key to one adder method.
 * Each adder appends cells to a shared list and numbers them from the list's current size, so
 * indexes keep running across sections. fetchAfterTurnUXCellData runs that build on a background
 * scheduler and serializes the result to JSON with the injected Gson. goToDeepLink moves to the UI
 * thread before handing a VIEW intent to the deep link manager.
 */
package com.meldelix.wwf3.afterturnux.domain;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;

@Singleton
public class W3AfterTurnUXManager {
    /**
     * deep link to teams
     */
    private static String teamVsTeamLink = null;

    /**
     * Deep link to the solo series ladder screen
     */
    private static String soloSeriesLadderLink = null;

    /**
     * Deep link to start a new solo series game
     */
    private static String soloSeriesGameLink = null;

    /**
     * Every collaborator is set only in the constructor and afterwards only read, so each cell
     * build queries the live state of these managers at the time it runs.
     */
    private W3AfterTurnUXEOSConfig eosConfig;
    private GameCenter gameCenter;
    private Words2UserCenter userCenter;
    private GameSimulator gameSimulator;
    private CoopManager coopManager;
    private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
    private SoloSeriesActiveGameManager soloSeriesActiveGameManager;
    private SoloSeriesStateManager soloSeriesStateManager;
    private W3SoloSeriesRepository soloSeriesRepository;
    private DiscoverManager discoverManager;
    private MatchOfTheDayManager matchOfTheDayManager;
    private W3DeepLinkManager deepLinkManager;
    /**
     * This named Gson instance turns the AfterTurnUXModelGB built in buildCellDataObservable into
     * a JSON string.
     */
    private Gson gson;

    // The deep links are built whether or not the SDK is enabled; timing is only measured when it is
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/afterturnux/domain/W3AfterTurnUXManager;-><clinit>()V");
        // When DexBridge reports "com.adjust" disabled, initDeepLinks still runs, just without
        // start time measurement.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/afterturnux/domain/W3AfterTurnUXManager;-><clinit>()V");
            // The cell builders read the static links, which are null until this call has run.
            initDeepLinks();
            startTimeStats.stopMeasure("Lcom/meldelix/wwf3/afterturnux/domain/W3AfterTurnUXManager;-><clinit>()V");
        } else {
            initDeepLinks();
        }
    }

    /**
     * Each link is the shared base URL followed by two query pairs, an action and its target,
     * joined as base?key=value&key=value. A repeat call rebuilds the same three strings.
     */
    static void initDeepLinks() {
        teamVsTeamLink = String.format("%s?%s=%s&%s=%s",
                                       "https://deeplink.example/",
                                       "wf_action",
                                       "navigate",
                                       "wf_screen",
                                       "team_vs_team");
        soloSeriesLadderLink = String.format("%s?%s=%s&%s=%s",
                                             "https://deeplink.example/",
                                             "wf_action",
                                             "navigate",
                                             "wf_screen",
                                             "solo_series_ladder");
        soloSeriesGameLink = String.format("%s?%s=%s&%s=%s",
                                           "https://deeplink.example/",
                                           "wf_action",
                                           "open",
                                           "wf_game",
                                           "solo_series");
    }

    /**
     * The arguments are stored as given; no lookups happen here, so the configs and managers are
     * first consulted when cells are built.
     */
    @Inject
    public W3AfterTurnUXManager(W3AfterTurnUXEOSConfig eosConfig,
                                GameCenter gameCenter,
                                Words2UserCenter userCenter,
                                GameSimulator gameSimulator,
                                CoopManager coopManager,
                                W3SoloSeriesEOSConfig soloSeriesEOSConfig,
                                SoloSeriesActiveGameManager soloSeriesActiveGameManager,
                                SoloSeriesStateManager soloSeriesStateManager,
                                W3SoloSeriesRepository soloSeriesRepository,
                                DiscoverManager discoverManager,
                                MatchOfTheDayManager matchOfTheDayManager,
                                W3DeepLinkManager deepLinkManager,
                                @Named("w3_autovalue_gson") Gson gson) {
        this.eosConfig = eosConfig;
        this.gameCenter = gameCenter;
        this.userCenter = userCenter;
        this.gameSimulator = gameSimulator;
        this.coopManager = coopManager;
        this.soloSeriesEOSConfig = soloSeriesEOSConfig;
        this.soloSeriesActiveGameManager = soloSeriesActiveGameManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.soloSeriesRepository = soloSeriesRepository;
        this.discoverManager = discoverManager;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.deepLinkManager = deepLinkManager;
        this.gson = gson;
    }

    /**
     * Because of defer, the whole build runs on the executor scheduler and not on the caller's
     * thread: config reads, game simulation and JSON serialization. Both subscriber actions are
     * no-ops, so this method returns at once and gives nothing back to the caller.
     */
    public void fetchAfterTurnUXCellData() {
        Observable
                .defer(() -> buildCellDataObservable())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), Actions.empty());
    }

    /**
     * The stream emits exactly one value, the JSON of a model holding the cells from
     * buildCellData, and then completes.
     */
    private Observable buildCellDataObservable() {
        return Observable.just(gson.toJson(AfterTurnUXModelGB
                .builder()
                .cellData(buildCellData())
                .build()));
    }

    /**
     * The result has its cells in the configured order, or is empty when the ordering is missing
     * or the minimum count is not met.
     */
    private List<AfterTurnUXCellDataGB> buildCellData() {
        List<AfterTurnUXCellDataGB> cells = new ArrayList<>();

        List<String> ordering = eosConfig.getCellOrdering();

        // With no ordering there is nothing to build, and the minimum cell check below is not
        // reached.
        if (ordering == null || ordering.isEmpty()) {
            return cells;
        }

        // The order the cells are inserted is derived from ordering config.
        for (String cellToAdd : ordering) {
            // The offset makes indexes continue across sections. For example, with ordering [pvp,
            // sc], two PvP cells get indexes 0 and 1 and the solo series cell gets 2.
            int cellsOffset = cells.size();
            switch (cellToAdd) {
                case "pvp":
                    addPvpCells(cellsOffset, cells);
                    break;
                case "lr":
                    addTvtCell(cellsOffset, cells);
                    break;
                case "discover":
                    addDiscoverCells(cellsOffset, cells);
                    break;
                case "sc":
                    addSoloSeriesCell(cellsOffset, cells);
                    break;
                // An unknown key adds nothing. A key listed twice runs its adder twice.
                default:
                    break;
            }
        }

        // Only show cells when we are able to show at least the minimum amount.
        if (cells.size() < eosConfig.getMinCells()) {
            cells.clear();
        }

        return cells;
    }

    /**
     * Walks the next your-turn games and adds up to getMaxPVPCells cells. Games that are solo
     * progression, solo play or offline are passed over.
     */
    private void addPvpCells(int cellsOffset,
                             List<AfterTurnUXCellDataGB> cells) {
        int maxPvpCells = eosConfig.getMaxPVPCells();
        DiscoverUser rematchUser = matchOfTheDayManager.getMOTDUser();
        // -1 serves as the id when there is no match-of-the-day user. Each opponent id is compared
        // with it to set the isMotd flag.
        long motdUserId = rematchUser == null ? -1 : rematchUser.getUser().getUserId();
        boolean firstGameAddedIsNextTurn = true;

        for (Game g : gameCenter.getNextYourTurnGames()) {
            // The limit is checked before each game, so a configured maximum of 0 or less adds no
            // PvP cells.
            if (maxPvpCells <= 0) {
                break;
            }

            // skip non pvp games
            if (g.isSoloProgression() || g.isSoloPlay() || g.isOfflineGame()) {
                continue;
            }

            // Only the first cell added in this call gets the "next" button. Every later PvP cell
            // gets "play".
            cells.add(createGameCell(g,
                                     "player",
                                     g.getOpponentName(),
                                     firstGameAddedIsNextTurn ? "next" : "play",
                                     g.getOpponentId() == motdUserId,
                                     cellsOffset,
                                     "pvp_cell"));
            firstGameAddedIsNextTurn = false;
            cellsOffset++;
            maxPvpCells--;
        }
    }

    /**
     * Adds at most one cell, with the static team link, and only when the coop feature is enabled.
     */
    private void addTvtCell(int cellsOffset,
                            List<AfterTurnUXCellDataGB> cells) {
        // Don't add cell if coop is not enabled
        if (!coopManager.isCoopFeatureEnabled()) {
            return;
        }

        cells.add(AfterTurnUXCellDataGB.builder()
                                       .cellTemplateType("basic")
                                       .title(Words2Application.getInstance().getString(R.string.after_turn_ux_cell_tvt_name))
                                       .imagePath("icon_tvt_atux.png")
                                       .link(teamVsTeamLink)
                                       .buttonType("play")
                                       .index(cellsOffset)
                                       .taxonomyCellSource("lr_cell")
                                       .build());
    }

    /**
     * Adds at most one cell. It is either the active solo series game, or a card for the current
     * level that shows a countdown or a ready message.
     */
    private void addSoloSeriesCell(int cellsOffset,
                                   List<AfterTurnUXCellDataGB> cells) {
        // Don't add cell if solo series is not enabled
        if (!soloSeriesEOSConfig.isSoloSeriesEnabled()) {
            return;
        }

        W3SoloSeriesLevelController levelController = soloSeriesStateManager.getCurrentLevel();

        // Without a current level, don't add cell
        if (levelController == null) {
            return;
        }

        if (soloSeriesActiveGameManager.hasActiveSoloSeriesGame()) {
            // If they have an active solo series game against a bot, show it so they can keep playing
            Game game = soloSeriesActiveGameManager.getActiveSoloSeriesGame();
            // The active game's goal index picks the level whose bot name titles the cell. If that
            // level can't be found, no cell is added.
            W3SoloSeriesLevelController gameController = soloSeriesStateManager.getLevelAtIndex(game.getGameData().goalIndex());

            if (gameController == null) {
                return;
            }

            // This reuses createGameCell, so the subtitle shows the simulated score and the link
            // opens this game. isMotd is always false for bot games.
            cells.add(createGameCell(game,
                                     "solo_series",
                                     gameController.getBotName(),
                                     "play",
                                     false,
                                     cellsOffset,
                                     "sc_cell"));
        } else {
            // The result is clamped at 0, so an attempt time in the past counts as available now.
            // For example, a next attempt 90 000 ms from now gives nextUnlock = 90000, a countdown
            // subtitle and the rematch button.
            long nextUnlock = Math.max(0, levelController.getNextAttemptMillis() - System.currentTimeMillis());
            // The ladder counts as unseen when the event id stored as last seen differs from the
            // current ladder event's challenge id.
            boolean isLadderEventUnseen = soloSeriesRepository.getEventIdLadderWasLastSeenFor() != soloSeriesStateManager.getCurrentLadderEvent()
                                                                                                                        .getChallengeId();
            String subtitle;
            String buttonType;

            // The next attempt at the level is not available yet
            if (nextUnlock > 0) {
                subtitle = Localize.getPrettyCountdownTime(Words3Application.getInstance(),
                                                           nextUnlock,
                                                           R.string.available_in_timer_days_hours,
                                                           R.string.available_in_timer_hours_minutes,
                                                           R.string.available_in_timer_minutes_seconds,
                                                           R.string.available_in_timer_seconds);

                buttonType = "solo_series_rematch";
            }
            // User is allowed to start a new solo series game
            else {
                subtitle = Words2Application.getInstance().getString(R.string.after_turn_ux_cell_solo_series_bot_ready);
                buttonType = "play";
            }

            // While the current ladder event is unseen, the link opens the ladder screen rather
            // than starting a new game, whatever the countdown state.
            String link = isLadderEventUnseen ? soloSeriesLadderLink : soloSeriesGameLink;

            cells.add(AfterTurnUXCellDataGB.builder()
                                           .cellTemplateType("solo_series")
                                           .title(levelController.getBotName())
                                           .subtitle(subtitle)
                                           .link(link)
                                           .buttonType(buttonType)
                                           .userId(levelController.getBotId())
                                           .index(cellsOffset)
                                           .taxonomyCellSource("sc_cell")
                                           .build());
        }
    }

    /**
     * Adds up to getMaxDiscoverCells cells for suggested users, each with a link to create a game
     * with that user.
     */
    private void addDiscoverCells(int cellsOffset,
                                  List<AfterTurnUXCellDataGB> cells) {
        // Don't add discover cells if the feature is not enabled, or if
        // the user has reached the max number of games
        if (!discoverManager.isDiscoverEnabled() || gameCenter.getActiveGames() >= Words2Config.getMaxGameCreates()) {
            return;
        }

        int maxDiscoverCells = eosConfig.getMaxDiscoverCells();
        DiscoverUser rematchUser = matchOfTheDayManager.getMOTDUser();
        long motdUserId = rematchUser == null ? -1 : rematchUser.getUser().getUserId();
        // Users who already have an active game with the current user are skipped. They use up
        // none of the limit.
        for (DiscoverUser user : discoverManager.getCurrentSetOfUsers()) {
            if (maxDiscoverCells <= 0) {
                break;
            }

            // Do not add the row if they already have a game in progress
            if (userCenter.hasActiveGameAgainst(user.getUser().getUserId())) {
                continue;
            }

            long iterUserId = user.getUser().getUserId();
            // %d writes the numeric user id into the create link. The deep link handler reads that
            // value back as wf_user_id.
            String link = String.format("%s?%s=%s&%s=%d",
                                        "https://deeplink.example/",
                                        "wf_action",
                                        "create",
                                        "wf_user_id",
                                        user.getUser().getUserId());
            cells.add(AfterTurnUXCellDataGB.builder()
                                           .cellTemplateType("player")
                                           .title(user.getDisplayName())
                                           .subtitle(DiscoverUserUtilities.getSubtitle(Words3Application.getInstance(), user))
                                           .link(link)
                                           .buttonType("create")
                                           .userId(iterUserId)
                                           .isMotd(iterUserId == motdUserId)
                                           .index(cellsOffset)
                                           .taxonomyCellSource("create_with_discover_cell")
                                           .build());
            cellsOffset++;
            maxDiscoverCells--;
        }
    }

    /**
     * Builds one cell for an existing game. The subtitle is the simulated score and the link opens
     * the game by its id. PvP and solo series cells both use this method.
     */
    private AfterTurnUXCellDataGB createGameCell(Game game,
                                                 String cellTemplateType,
                                                 String nameLabel,
                                                 String buttonType,
                                                 boolean isMotd,
                                                 int index,
                                                 String taxonomyCellSource) {
        // Simulation gives the current scores for both sides. It runs once for each game cell, so
        // building cells costs one simulation per game shown.
        GameSimulationResult simResult = gameSimulator.simulateGame(game.getGameId(), game.getOpponentId(), false);

        // The two scores fill the gamelist_score format string, current user first and then the
        // opponent.
        String subtitle = Words3Application.getInstance()
                                           .getString(R.string.gamelist_score, simResult.currentUserScore(), simResult.opponentScore());
        String link = String.format("%s?%s=%s&%s=%d",
                                    "https://deeplink.example/",
                                    "wf_action",
                                    "game",
                                    "wf_game_id",
                                    game.getGameId());

        return AfterTurnUXCellDataGB
                .builder()
                .cellTemplateType(cellTemplateType)
                .title(nameLabel)
                .subtitle(subtitle)
                .link(link)
                .buttonType(buttonType)
                .userId(game.getOpponentId())
                .isMotd(isMotd)
                .index(index)
                .taxonomyCellSource(taxonomyCellSource)
                .build();
    }

    /**
     * Takes a link, such as one from a cell, and handles it on the UI thread whatever thread the
     * caller is on.
     */
    public void goToDeepLink(String deepLinkUrl) {
        UIUtils.runOnUIThread(() -> openDeepLink(deepLinkUrl));
    }

    /**
     * The URL is wrapped in an ACTION_VIEW intent, so the deep link manager gets the same kind of
     * input as an external VIEW intent.
     */
    private void openDeepLink(String deepLinkUrl) {
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
        deepLinkManager.handleDeepLink(deepLink);
    }

}
