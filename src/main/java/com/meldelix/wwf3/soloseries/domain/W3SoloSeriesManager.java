/*
 * Starts and stops the solo series sub-game. It first listens to the behavior optimization, and
 * any emission runs initialize(). When the config enables the series, initialize() starts polling,
 * the state listeners and notifications, and subscriptions for solo series challenge updates and
 * goal-completion messages. It then drops the optimization listener. logout() undoes that work
 * across the collaborating managers and listens to the optimization again, so the next change can
 * restart the series. Event bus callbacks fetch challenges on connect and automate bot moves in
 * client-authoritative games when the app comes forward or games first sync.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.support.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3SoloSeriesManager implements IEventHandler {

  @NonNull private final W3SoloSeriesRepository soloSeriesRepository;
  @NonNull private final SoloSeriesActiveGameManager activeGameManager;
  @NonNull private final SoloSeriesPollingManager pollingManager;
  @NonNull private final W3SoloSeriesNotificationsManager notificationsManager;
  /**
   * Set while the series is running; it guards initialize() so the startup steps run once until
   * logout() or a disabled config resets it.
   */
  @NonNull private final AtomicBoolean initialized;

  @NonNull private W3SoloSeriesEOSConfig soloSeriesEosConfig;
  @NonNull private W3SoloSeriesNotifsEOSConfig notifsEosConfig;
  @NonNull private ChallengeManager challengeManager;
  @NonNull private Words2ZoomController zoomController;
  @NonNull private EOSManager eosManager;
  @NonNull private InventoryManager inventoryManager;
  @NonNull private SoloSeriesStateManager stateManager;
  @NonNull private ExceptionLogger exceptionLogger;
  @NonNull private W3SoloSeriesProtocol protocol;

  /**
   * Created lazily on the first successful initialize() and set to null in logout(), so a restart
   * builds a fresh container.
   */
  private CompositeSubscription subscriptions;
  /**
   * Listens to the behavior optimization only while the series is not running: initialize() drops
   * it on success and logout() creates a new one.
   */
  private Subscription optimizationSubscription;

  @Inject
  public W3SoloSeriesManager(@NonNull W3SoloSeriesEOSConfig soloSeriesEosConfig,
                             @NonNull W3SoloSeriesRepository soloSeriesRepository,
                             @NonNull ChallengeManager challengeManager,
                             @NonNull Words2ZoomController zoomController,
                             @NonNull EOSManager eosManager,
                             @NonNull InventoryManager inventoryManager,
                             @NonNull SoloSeriesActiveGameManager activeGameManager,
                             @NonNull SoloSeriesPollingManager pollingManager,
                             @NonNull SoloSeriesStateManager stateManager,
                             @NonNull EventBus eventBus,
                             @NonNull ExceptionLogger exceptionLogger,
                             @NonNull W3SoloSeriesNotificationsManager notificationsManager,
                             @NonNull W3SoloSeriesProtocol protocol,
                             @NonNull W3SoloSeriesNotifsEOSConfig notifsEosConfig) {

    initialized = new AtomicBoolean(false);

    this.soloSeriesEosConfig = soloSeriesEosConfig;
    this.notifsEosConfig = notifsEosConfig;
    this.soloSeriesRepository = soloSeriesRepository;
    this.challengeManager = challengeManager;
    this.zoomController = zoomController;
    this.eosManager = eosManager;
    this.inventoryManager = inventoryManager;
    this.activeGameManager = activeGameManager;
    this.pollingManager = pollingManager;
    this.stateManager = stateManager;
    this.exceptionLogger = exceptionLogger;
    this.notificationsManager = notificationsManager;
    this.protocol = protocol;

    // The optimization listener is set up before the event registration, so a behavior change can
    // start the series on its own.
    subscribeToBehaviorOptimization();

    // This manager handles connect, foreground and first games-sync events; onEventDispatched
    // sorts them.
    eventBus.registerEvent(new Type[]{Type.APP_CONNECTED, Type.APP_FOREGROUNDED, Type.GAMES_SYNC_FIRST_UPDATE}, this);
  }

  private void subscribeToBehaviorOptimization() {
    // Each emitted optimization triggers initialize(); errors go to the exception logger instead
    // of ending in an unhandled error.
    optimizationSubscription = eosManager.getOptimizationObservable("wwf3_solo_series_behavior")
        .subscribe(this::onBehaviorOptimizationChanged, exceptionLogger::caughtException);
  }

  private void onBehaviorOptimizationChanged(@NonNull Optimization optimization) {
    // The emitted optimization itself is not used; initialize() re-reads the values through the
    // EOS config.
    initialize();
  }

  public boolean isInitialized() {
    return initialized.get();
  }

  public synchronized void initialize() {
    // With compareAndSet, only the first of several calls proceeds; later calls return at once
    // while the flag is true. The method is also synchronized.
    if (!initialized.compareAndSet(false, true)) {
      return;
    }
    soloSeriesEosConfig.initialize();

    // Client-authoritative mode lifts the locale limit; without it, the series runs only when the
    // device's UI game language is English.
    boolean doesSeriesSupportLocale = soloSeriesEosConfig.isClientAuthoritativeEnabled() || LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH;
    if (!soloSeriesEosConfig.isSoloSeriesEnabled() || !doesSeriesSupportLocale) {
      // Reset Solo Series initialized state if the sub-game shouldn't be enabled
      initialized.set(false);
      return;
    }

    // These startup steps run only after the config and locale checks pass.
    pollingManager.startPolling();
    stateManager.registerListeners();
    notifsEosConfig.initialize();
    notificationsManager.initialize();

    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }

    // Only solo series challenges pass the filter. The 500 ms debounce turns a burst of updates
    // into one call: five updates within half a second, for example, give a single
    // onChallengesUpdated with the last controller.
    Subscription challengesSubscription = challengeManager.getUpdatedChallenges()
        .filter(W3SoloSeriesManager::isSoloSeriesChallenge)
        .debounce(500, TimeUnit.MILLISECONDS)
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(this::onChallengesUpdated, exceptionLogger::caughtException);
    subscriptions.add(challengesSubscription);

    // Only goal-completion messages pass the filter. They may unlock a mystery box that needs an
    // inventory refresh.
    Subscription zoomSubscription = zoomController.getZoomMessages()
        .filter(W3SoloSeriesManager::isGoalCompletionMessage)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onGoalCompletionMessage, exceptionLogger::caughtException);
    subscriptions.add(zoomSubscription);

    // Once the series is running, later behavior optimization changes no longer call initialize().
    if (optimizationSubscription != null) {
      optimizationSubscription.unsubscribe();
    }
  }

  private static Boolean isSoloSeriesChallenge(@NonNull ChallengeController challengeController) {
    return challengeController.getType() == ChallengeType.SOLOSERIES;
  }

  private void onChallengesUpdated(@NonNull ChallengeController challengeController) {
    // The board gets goal metadata only when updateEvents() reports true.
    if (stateManager.updateEvents()) {
      activeGameManager.attemptToUpdateGameBoardWithGoalMetaData();
    }
  }

  private static Boolean isGoalCompletionMessage(@NonNull ZoomMessage message) {
    return (message.messageType() == ZoomMessageType.GOAL_COMPLETION);
  }

  private void onGoalCompletionMessage(@NonNull ZoomMessage message) {
    W3SoloSeriesLevelController completedLevel = stateManager.getLastCompletedLevel();
    // The inventory is refreshed only when the last completed level granted a mystery box. Its
    // result and errors are both discarded.
    if (completedLevel != null && completedLevel.hasMysteryBoxReward()) {
      inventoryManager.refreshInventoryItems()
          .subscribeOn(W2Schedulers.executorScheduler())
          .subscribe(Actions.empty(), Actions.empty()); // refresh items
    }
  }

  public void logout() {
    // The flag is cleared first, so event callbacks such as APP_CONNECTED stop acting while the
    // rest of the state is torn down.
    initialized.set(false);
    soloSeriesRepository.logout();
    soloSeriesEosConfig.logout();
    notifsEosConfig.logout();

    if (subscriptions != null) {
      subscriptions.unsubscribe();
    }
    subscriptions = null;
    if (optimizationSubscription != null) {
      optimizationSubscription.unsubscribe();
    }
    // The optimization listener is rebuilt, so the next behavior change can start the series again
    // after a new login.
    subscribeToBehaviorOptimization();

    // Polling is stopped through the polling manager's fields, which marks it inactive and cancels
    // its current subscription.
    pollingManager.clearPollingSubscriptions();
    pollingManager.pollingActive = false;
    if (pollingManager.pollingSubscription != null) {
      pollingManager.pollingSubscription.unsubscribe();
    }

    // These four state-manager registrations are removed, its subscriptions are cleared and its
    // state is reset, so a later registerListeners() starts from empty.
    stateManager.mEventBus.deregisterEvent(Type.APP_BACKGROUNDED, stateManager);
    stateManager.mEventBus.deregisterEvent(Type.APP_FOREGROUNDED, stateManager);
    stateManager.mEventBus.deregisterEvent(Type.APP_ON_GAMESLIST, stateManager);
    stateManager.mEventBus.deregisterEvent(Type.APP_OFF_GAMESLIST, stateManager);
    stateManager.mSubscriptions.clear();
    stateManager.resetState();

    notificationsManager.onLogout();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case APP_CONNECTED:
        // Challenges are fetched on connect only when the series is running and the state manager
        // still holds the empty state.
        if (initialized.get() && stateManager.getCurrentState().equals(SoloSeriesState.emptyState())) {
          stateManager.fetchAllSoloSeriesChallenges();
        }
        break;
      case APP_FOREGROUNDED:
      case GAMES_SYNC_FIRST_UPDATE:
        // Foregrounding and the first games sync both give the bot a chance to move in a
        // client-authoritative game that was waiting.
        automateSoloSeriesBotMoves();
        break;
    }
  }

  // Automates the active client-authoritative Solo Series game
  // Will only execute if the user is not currently playing the game
  public void automateSoloSeriesBotMoves() {
    Words2Application words2Application = Words2Application.getInstance();
    Game soloSeriesGame = activeGameManager.getActiveSoloSeriesGame();

    // With no active solo series game, nothing happens.
    if (soloSeriesGame != null) {
      try {
        // The player counts as playing only when a game board is open and its current game id
        // matches the solo series game.
        boolean isPlayingSoloSeriesGame = words2Application.isOnGameboard()
            && words2Application.getGameCenter().getCurrentGameId() == soloSeriesGame.getGameId();
        // Moves are automated only for a client-authoritative game the player is not looking at.
        if (!isPlayingSoloSeriesGame && activeGameManager.isClientAuthoritativeGame(soloSeriesGame)) {
          protocol.automateClientSoloSeriesGame(soloSeriesGame.getGameId());
        }
      } catch (GameNotFoundException e) {
        // A GameNotFoundException from the lookups stops the automation, and only its stack trace
        // is printed.
        e.printStackTrace();
      }
    }
  }

  public boolean isMasteryEnabled() {
    W3SoloSeriesEventController mostRecentLadderDataController = stateManager.getCurrentLadderEvent();
    // Returns false when there is no current ladder event.
    return mostRecentLadderDataController != null ? mostRecentLadderDataController.isMasteryOn() : false;
  }

  /**
   * Marks the ladder as seen for the current event, so the ladder's first-view flows don't show
   * again for it.
   */
  public void markLadderSeenForCurrentEvent() {
    // The seen mark is stored per event challenge id, so a new event shows its first-view flows
    // again.
    soloSeriesRepository.setLadderSeenForEvent(stateManager.getCurrentEventChallengeId());
  }

  /**
   * Moves the current event into IN_PROGRESS when the player starts its first level, as the state
   * manager does for an event it finds started.
   */
  public void markEventStarted() {
    W3SoloSeriesEventController currentEvent = stateManager.getCurrentLadderEvent();
    // Only an event that is still new moves to IN_PROGRESS and records the tooltip FTUE as
    // clicked; later calls do nothing.
    if (currentEvent != null && currentEvent.isNew()) {
      challengeManager.setState(currentEvent.getChallengeController(), ChallengeState.IN_PROGRESS);
      soloSeriesRepository.setTooltipFtueClicked();
    }
  }

  /**
   * The player opens the active solo series game's board: the board gets the goal's data, and
   * the bot's moves are automated first when asked.
   */
  public void enterGameBoard(boolean automateBotMoves) {
    if (automateBotMoves) {
      automateSoloSeriesBotMoves();
    }
    // The goal metadata is sent after any automated bot moves, whether or not automation ran.
    activeGameManager.attemptToUpdateGameBoardWithGoalMetaData();
  }

  /**
   * The taxonomy genus of the mystery box a ladder level granted: the event and level string of
   * the last completed level with a mystery box reward, or null when no such level exists.
   */
  public String getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward() {
    List<W3SoloSeriesLevelController> levels = stateManager.getLadderLevels();
    if (levels == null) {
      return null;
    }
    // The scan runs from the last level to the first, so the highest-index match wins. For
    // example, with levels 0 to 4 where levels 1 and 3 are complete with boxes, it returns the
    // string for index 3.
    for (int i = levels.size() - 1; i >= 0; i--) {
      W3SoloSeriesLevelController level = levels.get(i);
      if (level.isComplete() && level.hasMysteryBoxReward()) {
        return stateManager.getCurrentEventAndLevelString(level.getIndex());
      }
    }
    return null;
  }
}
