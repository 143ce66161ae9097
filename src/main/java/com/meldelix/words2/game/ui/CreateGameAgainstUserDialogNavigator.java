/*
 * Shows the language-picking grid before a game is created against another user, then waits on the
 * shared EventBus for the outcome. execute stores the dialog data and registers this object for
 * the language-selected and grid-cancelled events, and whichever handler fires first deregisters
 * both. On a usable language choice it builds CreateGameAgainstUserData and hands it to the
 * navigator that creates the game; on cancel it only records analytics. Both handlers read the
 * dialogData saved by execute, so execute must run first.
 */
package com.meldelix.words2.game.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

@AutoFactory
public class CreateGameAgainstUserDialogNavigator extends BaseNavigator<CreateGameAgainstUserDialogData> implements EventBus.IEventHandler, EventBus.IEventHandlerWithArgs {

  /**
   * Set by execute and read by both event handlers; it carries the source, create type and dialog
   * type of the pending request.
   */
  private CreateGameAgainstUserDialogData dialogData;
  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private CreateGameAgainstUserNavigatorFactory navigatorFactory;

  @Inject
  public CreateGameAgainstUserDialogNavigator(Words2UXBaseActivity activity,
      @Provided CreateGameAgainstUserNavigatorFactory navigatorFactory,
      @Provided Words2UserCenter userCenter,
      @Provided GameCenter gameCenter) {
    super(activity);

    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.navigatorFactory = navigatorFactory;
  }

  @Override
  public void execute(CreateGameAgainstUserDialogData data) {
    Words2UXBaseActivity activity = getActivity();
    // Without an activity no grid can be shown, so the call ends before any state is stored or any
    // event is registered.
    if(activity == null) {
      return;
    }

    dialogData = data;

    // The language grid is only shown when the opponent is not the current user
    long userId = data.user().getUserId();
    try {
      if (userId != userCenter.getUserId()) {
        LocalizationGridDialog dialog = new LocalizationGridDialog();
        // The user and dialog type are passed as registration args, so they come back as args[0]
        // and args[1] in onEventDispatchedWithArgs.
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, data.user(), data.dialogType());
        EventBus.getInstance().registerEvent(Event.Type.LANGUAGE_GRID_CANCELLED, this);
        dialog.onLanguageGridShow(activity, LocalizationGridDialog.DialogExperience.CREATE_GAME, data.user(), data.subtype(), false);
      }
    } catch (UserNotFoundException ex) {
      Words2Application.getInstance().caughtException(ex);
    }
  }

  @Override
  public void onEventDispatchedWithArgs(Event event, Object[] args) {
    // Events that are not LocalizationEvent instances are ignored, and both registrations stay in
    // place.
    if (event instanceof LocalizationEvent) {
      LocalizationEvent localizationEvent = (LocalizationEvent)event;

      switch (event.getEventType()) {
        case LOC_LANGUAGE_SELECTED:
          // Both registrations are dropped on any language-selected event, whatever its subtype,
          // so later grid events no longer reach this object.
          EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
          EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGE_GRID_CANCELLED, this);

          // Only these four subtypes start a game; any other subtype just ends the listening.
          switch (localizationEvent.subtype) {
            case DEFAULT_LANGUAGE:
            case LANGUAGE_SELECTED:
            case LANGUAGE_CHANGED:
            case PREVIOUS_LANGUAGE:
              GameCreateType gameType = dialogData.createType();

              if (localizationEvent.boardMode == GameBoardMode.FAST) {
                // For fast mode, decide on the game type
                gameType = gameCenter.getFastModeType(dialogData.createType());
              }

              // The opponent id comes from the registration arg, not from dialogData; if args[0]
              // is not a User, no game is created and no analytics are sent.
              if (args[0] instanceof User) {
                CreateGameAgainstUserData data = CreateGameAgainstUserData.create(((User) args[0]).getUserId(), gameType, localizationEvent.language, dialogData.source());
                navigatorFactory.create(getActivity()).execute(data);
                // Analytics are counted only for the fab_menu source; dialog types 4 and 10 are
                // labelled friends_usernamesearch and every other type friends.
                if ("fab_menu".equals(dialogData.source())) {
                  if (dialogData.dialogType() == 4 || dialogData.dialogType() == 10) {
                    Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow", "friends_usernamesearch");
                  } else {
                    Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow", "friends");
                  }
                }
              }
              break;
          }

          break;
      }
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case LANGUAGE_GRID_CANCELLED:
        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGE_GRID_CANCELLED, this);
        // Mirrors the play-now tracking in onEventDispatchedWithArgs, with cancel as the action.
        if ("fab_menu".equals(dialogData.source())){
          if (dialogData.dialogType() == 4 || dialogData.dialogType() == 10) {
            Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel", "friends_usernamesearch");
          } else {
            Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel", "friends");
          }
        }
        break;
    }
  }
}
