/*
 * Runs the flow that creates a random smart match game. execute first checks the matchmaking limit
 * and shows an alert if it is reached. Otherwise it opens a language grid and registers this
 * object on the event bus for language-selected and grid-cancelled events. The selection event
 * carries back a request code and the create type's ordinal, which drive game creation through
 * GameCreateManager. A result still matchmaking is recorded with SmartMatchManager; any other
 * result opens the game.
 */
package com.meldelix.words2.game.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
// This class opens the gameplay language selection used to create a new random smart match Game.
public class CreateRandomGameNavigator extends BaseNavigator<GameCreateType> implements EventBus.IEventHandlerWithArgs {

  private EventBus eventBus;
  private boolean isTablet;
  /**
   * Set by each execute call and read later by the async creation callback and the cancel handler.
   * A second execute before the first finishes therefore changes which tracking branch the first
   * one takes.
   */
  private GameCreateType createType;
  private final GameCreateManager gameCreateManager;
  private final SmartMatchManager smartMatchManager;
  private Words2ZTrackHelper trackHelper;
  private GameNavigatorFactory gameNavigatorFactory;
  // region Constructors

  @Inject
  public CreateRandomGameNavigator(Words2UXBaseActivity activity, @Provided EventBus eventBus, @Provided Words2ZTrackHelper trackHelper, @Provided GameNavigatorFactory gameNavigatorFactory,
                                   @Named("is_tablet") @Provided boolean isTablet, @Provided GameCreateManager gameCreateManager, @Provided SmartMatchManager smartMatchManager) {
    super(activity);
    this.eventBus = eventBus;
    this.isTablet = isTablet;
    this.trackHelper = trackHelper;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.gameCreateManager = gameCreateManager;
    this.smartMatchManager = smartMatchManager;
  }
  // endregion

  // region Navigator Overrides

  // This Navigator Flow Covers
  // CreateGameType => Random Smart Match

  @Override
  public void execute(GameCreateType createType) {
    // Stored before the null-activity check, so the field changes even when the flow stops right
    // here.
    this.createType = createType;
    Words2UXBaseActivity activity = getActivity();

    if (activity == null) {
      return;
    }
    /**
     * if the user exceeded max mm allowed games, show an alert instead
     */
    if (this.smartMatchManager.hasExceededMaxMatchmakingGames()) {
      // The alert uses dialog code 53 and passes 3 as the format argument of the limit message.
      // Returning here means no language grid opens and no events are registered.
      activity.showConfirmationDialog(53,
          0,
          new BasicConfirmationDialogData(activity, activity.getString(R.string.create_smart_match_max_reached_title),
              null,0,
              activity.getString(R.string.create_smart_match_max_reached, 3),
              activity.getString(R.string.common_dialog_ok),
              null), true);
      return;
    }

    new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_smart_match_confirm_title), null, 0,
        activity.getString(R.string.dialog_smart_match_confirm_text),
        activity.getString(R.string.dialog_smart_match_confirm_ok),
        activity.getString(R.string.dialog_smart_match_confirm_cancel));

    // The create type travels as its ordinal next to request code 68. For example, ordinal 2 is
    // registered as 68 and 2L, read back as extraData[0] and extraData[1], and turned back into
    // GameCreateType.values()[2].
    showGameplayLanguageSelectDialog(68,
        createType.ordinal(), true, LocalizationGridDialog.DialogDisplay.VS_SMARTMATCH);
  }

  protected void showGameplayLanguageSelectDialog(int requestCode, long createTypeOrdinal, boolean isFromTracking, LocalizationGridDialog.DialogDisplay dialogDisplay) {
    showLanguageGridDialog(false, requestCode, createTypeOrdinal, isFromTracking, dialogDisplay);
  }

  private void showLanguageGridDialog(boolean isRematch, int requestCode, long createTypeOrdinal, boolean isFromTracking, LocalizationGridDialog.DialogDisplay dialogDisplay) {
    Words2UXBaseActivity activity = getActivity();

    if (activity != null) {
      boolean mIsTabletUser = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();

      // These two extra arguments are what onEventDispatchedWithArgs casts back as Integer and
      // Long; changing their order or types breaks those casts.
      EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, requestCode, createTypeOrdinal);
      EventBus.getInstance().registerEvent(Event.Type.LANGUAGE_GRID_CANCELLED, this);

      // A random game is a smart match (see the smart-match confirmation above); Subtype d is
      // SmartMatch_CreateGame by declaration order.
      new LocalizationGridDialog().onLanguageGridShow(activity, LocalizationGridDialog.DialogExperience.SMART_MATCH, null, LocalizationEvent.Subtype.SmartMatch_CreateGame, mIsTabletUser);
    }
  }

  @Override
  public void onEventDispatchedWithArgs(Event event, Object[] extraData) {
    Words2UXBaseActivity activity = getActivity();

    // Events that are not a LocalizationEvent, or that arrive with no activity, create nothing but
    // still reach deregisterEvents.
    if (activity != null && event instanceof LocalizationEvent) {
      LocalizationEvent languageEvent = (LocalizationEvent) event;

      switch (event.getEventType()) {
        case LOC_LANGUAGE_SELECTED:
          activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
          onCustomDialogPositiveButtonClicked((Integer) extraData[0], (Long) extraData[1], LocalizationManager.toLanguageCode(languageEvent.language), languageEvent.boardMode);
          break;
        default:
          break;
      }
    }
    // Runs for every event dispatched here, so one selection ends both registrations; later events
    // are ignored until execute registers again.
    deregisterEvents();
  }

  public void onCustomDialogPositiveButtonClicked(int which, long createTypeOrdinal,
                                                  String locale, GameBoardMode olderBoardGameMode) {
    // The cast to int and the array lookup throw if the ordinal lies outside GameCreateType's
    // range.
    createRandomGame(GameCreateType.values()[(int) createTypeOrdinal], locale, olderBoardGameMode);
  }

  /**
   * Adjusts the create type by board mode, then asks GameCreateManager for a random game in the
   * language parsed from locale. The callback's outcome decides whether the game waits in
   * matchmaking or opens at once.
   */
  private void createRandomGame(GameCreateType gcType, String locale, GameBoardMode olderBoardGameMode) {
    // Mode Check
    switch (olderBoardGameMode) {
      // An invalid board mode is reported and ends the method, so no create request is sent and no
      // callback fires.
      case INVALID:
        Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
        return;

      case FAST:
        // Only FAST remaps the type. The callback below still tests the createType field, not this
        // remapped gcType, when it picks a tracking branch.
        gcType = Words2Application.getInstance().getGameCenter().getFastModeType(gcType);
        break;

      default:
        break;
    }

    gameCreateManager.createRandomGame(new AppModelCallback<Game>() {
      @Override
      public void onComplete(Game object) {
        // If the activity is gone by the time creation finishes, the result is dropped without
        // tracking or navigation.
        Words2UXBaseActivity context = getActivity();
        if (context == null) {
          return;
        }
        // A game still in matchmaking is recorded by id instead of being opened.
        if (object.isMatchMaking()) {
          smartMatchManager.addGameInMatching(object.getGameId());
        } else {
          // Both branches open the game; they differ only in which tracking call is made, based on
          // how the flow was started.
          if (createType == GameCreateType.FABSmartMatchButton || createType == GameCreateType.FastFABSmartMatchButton ) {
            trackHelper.countFlowsFABMenuClickResult("playnow", "smart_match");
            gameNavigatorFactory.create(context).execute(object.getGameId());
          } else {
            // Create game flows are only counted when not started from the FAB button
            trackHelper.countFlowsCreateGame("smart_match","ready_dialog","play_now", null, null, String.valueOf(object.getGameId()));
            gameNavigatorFactory.create(context).execute(object.getGameId());
          }
        }
      }

      @Override
      public void onError(AppModelErrorCode code, String msg) {
        Words2UXBaseActivity context = getActivity();
        if (context == null) {
          return;
        }

        // Shows the error message from the create call under the same dialog code used for the
        // limit alert.
        context.showConfirmationDialog(53,
            0,
            new BasicConfirmationDialogData(context, context.getString(R.string.dialog_error), null, 0,
                msg,
                context.getString(R.string.common_dialog_ok),
                null),
            true);
      }
    }, gcType, null, GameLanguage.fromLanguageCode(locale));
  }

  @Override
  public void onEventDispatched(Event event) {
    // Any other event type reaching this handler is ignored and leaves both registrations in
    // place.
    if (event.getEventType() == Event.Type.LANGUAGE_GRID_CANCELLED) {
      if (createType == GameCreateType.FABSmartMatchButton || createType  == GameCreateType.FastFABSmartMatchButton ) {
        trackHelper.countFlowsFABMenuClickResult("cancel", "smart_match");
      }
      deregisterEvents();
    }
  }

  private void deregisterEvents() {
    eventBus.deregisterEvent(Event.Type.LANGUAGE_GRID_CANCELLED, this);
    eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
  }
}
