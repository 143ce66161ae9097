/*
 * Drives the memories dialog: on show it loads and animates the view and records a view event, and
 * its two buttons either create a game against the memory's opponent or decline. The primary
 * button shows a spinner and starts game creation with gameCallback. On success the callback
 * stores the game, may subscribe to move events and waits for a shareable link. It then consumes
 * the memory, dismisses the dialog and navigates to the game, possibly after a lapser invite
 * dialog. The decline path and the success path both end in consumeMemoryAndDismiss.
 */
package com.meldelix.wwf3.memories.ui;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import javax.inject.Inject;

public class MemoriesDialogPresenter extends BaseDialogPresenter<MemoriesDialogView, Void> {

  private static final String TAG = "MemoriesDialogPresenter";

  static {
    // staticInit has an empty body, so the static block only logs and, when com.adjust is enabled,
    // records a measurement around a call that does nothing.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesDialogPresenter;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/memories/ui/MemoriesDialogPresenter;-><clinit>()V");
      staticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesDialogPresenter;-><clinit>()V");
    }
  }

  private final MemoriesDialogData dialogData;
  private final MemoriesManager memoriesManager;
  private final GameCreateManager gameCreateManager;
  private final ExceptionLogger exceptionLogger;
  private final GameNavigatorFactory gameNavigatorFactory;
  private final W2LapserInviteManager lapserInviteManager;
  private final MemoriesEOSConfig eosConfig;
  private final MemoriesTaxonomyHelper taxonomyHelper;

  /**
   * Set by gameCallback.onComplete and read later by dismissAndNavigate; it is null until a game
   * has been created.
   */
  private Game game = null;

  @Inject
  public MemoriesDialogPresenter(MemoriesDialogView view,
                                 DialogMvpManager dialogMvpManager,
                                 EventBus eventBus,
                                 MemoryLeakMonitor memoryLeakMonitor,
                                 MemoriesDialogData dialogData,
                                 MemoriesManager memoriesManager,
                                 GameCreateManager gameCreateManager,
                                 ExceptionLogger exceptionLogger,
                                 GameNavigatorFactory gameNavigatorFactory,
                                 W2LapserInviteManager lapserInviteManager,
                                 MemoriesEOSConfig eosConfig,
                                 MemoriesTaxonomyHelper taxonomyHelper) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    setAutoDismissWhenOffline(true);
    this.dialogData = dialogData;
    this.memoriesManager = memoriesManager;
    this.gameCreateManager = gameCreateManager;
    this.exceptionLogger = exceptionLogger;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.lapserInviteManager = lapserInviteManager;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  public void onShow() {
    super.onShow();
    view.loadViewData();
    view.triggerAnimationFlow();

    // The tracked opponent id comes from memoriesManager rather than dialogData and is null when
    // getOpponent() returns null; for example, account id 42 is sent as the string "42". The last
    // flag is true only in onCTAClicked.
    User opponent = memoriesManager.getOpponent();
    taxonomyHelper.trackDialogViewedOrClicked(dialogData.memory(), true /* isDialogViewed */,
        opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null, false);
  }

  public void onCTAClicked() {
    User opponent = memoriesManager.getOpponent();
    taxonomyHelper.trackDialogViewedOrClicked(dialogData.memory(), false /* isDialogViewed */,
        opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null, true);

    // onError is the only path in this class that hides the spinner again.
    view.showSpinner();

    CreateGameAgainstUserData createGameAgainstUserData = buildCreateGameData();
    try {
      gameCreateManager.createGameAgainstUser(createGameAgainstUserData.userId(),
          createGameAgainstUserData.createType(), gameCallback, createGameAgainstUserData.gameLanguage());
    } catch (UserNotFoundException e) {
      // A UserNotFoundException is handed to exceptionLogger, and nothing further happens in this
      // method.
      exceptionLogger.caughtException(e);
    }
  }

  private CreateGameAgainstUserData buildCreateGameData() {
    // Here the opponent comes from dialogData, not memoriesManager; the game uses the local user's
    // default language, and the last argument is null.
    return CreateGameAgainstUserData.create(dialogData.opponent().getUserId(),
        GameCreateType.Memories, LocalizationManager.getDefaultLanguageForLocalUser(), null);
  }

  public void onSecondaryCTAClicked() {
    User opponent = memoriesManager.getOpponent();
    taxonomyHelper.trackDialogViewedOrClicked(dialogData.memory(), false /* isDialogViewed */,
        opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null, false);

    // Declining consumes the memory with reason "not_now" before the view closes.
    consumeMemoryAndDismiss("not_now");
  }

  /**
   * Callback for createGameAgainstUser: success leads through generateShareableLink to
   * dismissAndNavigate, while failure only hides the spinner and leaves the dialog open with its
   * buttons.
   */
  private final AppModelCallback<Game> gameCallback = new AppModelCallback<Game>() {
    @Override
    public void onComplete(Game game) {
      Log.d(TAG, "Game Creation Succeeded: " + game.getGameId());
      // This assignment must come before generateShareableLink, because dismissAndNavigate takes
      // no parameter and reads the game from this field.
      MemoriesDialogPresenter.this.game = game;
      // Whether to subscribe to move events depends on the EOS config flag, and the subscription
      // happens before the link request starts.
      if (eosConfig.isLapserInviteAfterMove()) {
        // Subscribe to Move Events
        memoriesManager.subscribeToMoveEvents();
      }
      // Generate a shareable link, then dismiss and navigate
      memoriesManager.generateShareableLink(game, () -> dismissAndNavigate());
    }
    @Override
    public void onError(AppModelErrorCode errorCode, String msg) {
      Log.d(TAG, "Game Creation Failed: " + msg);
      view.hideSpinner();
    }
    // Inside this anonymous class, game resolves to the presenter's field, which onComplete has
    // already set.
    private void dismissAndNavigate() {
      Log.d(TAG, "Dismissing dialog and navigating to game");
      // The memory is consumed with reason "game_created" and the view dismissed before navigation
      // starts.
      consumeMemoryAndDismiss("game_created");

      // getActivity() must return a Words2UXBaseActivity, otherwise the cast throws a
      // ClassCastException.
      GameNavigator gameNavigator = gameNavigatorFactory.create((Words2UXBaseActivity) getActivity());
      // Navigation is wrapped in a Runnable so it can run either at once or later, from the invite
      // dialog's callback.
      Runnable navigate = () -> gameNavigator.execute(game.getGameId());
      // Check if Lapser Invite dialog should be shown
      if (lapserInviteManager.shouldShowDialog(game, true)) {
        // When shouldShowDialog(game, true) is true, navigate.run() is called only from this
        // callback's onComplete, so navigation waits for the invite dialog to finish.
        lapserInviteManager.showLapserInviteDialog(new SimpleAppModelCallback<Void>() {
          @Override
          public void onComplete(Void object) {
            navigate.run();
          }
        });
      } else {
        // Navigate to game
        navigate.run();
      }
    }
  };

  /**
   * Both exit paths pass through here: the memory is marked consumed by its id with the given
   * reason, for example (id, "not_now") when declining, and only then is the view dismissed.
   */
  private void consumeMemoryAndDismiss(String consumptionReason) {
    memoriesManager.consumeMemory(dialogData.memory().id(), consumptionReason);
    view.dismiss();
  }

  static void staticInit() {
  }
}
