/*
 * Starts a solo game against a bot. execute stores the request code, subscribes this navigator to
 * the event bus for a language pick or a cancel, and opens a language grid dialog. On a pick,
 * createSoloGame chooses the game type from the board mode and asks GameCreateManager for a bot
 * game. Its callback then either opens the new game through GameNavigator or shows an error
 * dialog. Analytics calls on both paths depend on the request code, with 14 and 18 handled apart
 * from all others. Both event handlers deregister this navigator once they have handled an event.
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
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

import javax.inject.Inject;

/**
 * Executes CreateSoloPlayNavigator to create a solo game.
 */

@AutoFactory
public class CreateSoloPlayNavigator extends BaseNavigator<Integer> implements EventBus.IEventHandler,
        EventBus.IEventHandlerWithArgs {

    /**
     * Kept so that the cancel handler, which gets no event arguments, can still tell which flow
     * opened the dialog; the select handler gets the code back as eventArgs[0] instead.
     */
    private Integer mRequestCode;

    private GameNavigator mGameNavigator;
    private final GameCreateManager mGameCreateManager;
    private EventBus mEventBus;
    private CreateGameErrorDialogNavigator mErrorDialogNavigator;

    @Inject
    public CreateSoloPlayNavigator(Words2UXBaseActivity activity,
                                   GameNavigator gameNavigator,
                                   CreateGameErrorDialogNavigator errorDialogNavigator,
                                   @Provided GameCreateManager gameCreateManager,
                                   @Provided EventBus eventBus) {
        super(activity);
        mGameNavigator = gameNavigator;
        mGameCreateManager = gameCreateManager;
        mEventBus = eventBus;
        mErrorDialogNavigator = errorDialogNavigator;
    }

    @Override
    public void execute(Integer requestCode) {
        // Stored before the activity check, so the code is recorded even when execute returns
        // early.
        mRequestCode = requestCode;

        Words2UXBaseActivity activity = getActivity();
        // Returning here, before any registration, leaves no handler subscribed and shows no
        // dialog.
        if (activity == null) {
            return;
        }

        // Read from the application-wide FastModeManager and passed to the dialog as its last
        // argument.
        boolean enableFastMode = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();

        LocalizationGridDialog localizationGridPopup = new LocalizationGridDialog();

        // Both handlers are registered before the dialog is shown; the request code registered
        // here comes back later as eventArgs[0].
        mEventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, requestCode);
        mEventBus.registerEvent(Event.Type.LANGUAGE_DIALOG_CANCELLED, this);
        localizationGridPopup.onLanguageGridShow(activity,
                                                 LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO,
                                                 null,
                                                 LocalizationEvent.Subtype.SOLO_PLAY,
                                                 enableFastMode);
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] eventArgs) {
        if (event instanceof LocalizationEvent) {
            LocalizationEvent locEvent = (LocalizationEvent) event;
            // Only LOC_LANGUAGE_SELECTED creates a game; any other event, or an event that is not
            // a LocalizationEvent, skips straight to deregistration with no game created.
            switch (event.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // The Integer argument is unboxed to int, and the event's language is turned
                    // into a language code before game creation.
                    createSoloGame((Integer) eventArgs[0], LocalizationManager.toLanguageCode(locEvent.language),
                                   locEvent.boardMode);
            }
        }
        // Runs for every event that reaches this handler, so a single selection ends the
        // subscription.
        mEventBus.deregisterHandler(this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case LANGUAGE_DIALOG_CANCELLED:
                // 18: solo play started from the FAB menu
                if (mRequestCode == 18) {
                    Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("cancel", "solo_play");
                }
                break;
        }
        // A cancel also ends the subscription, so a later dialog needs a fresh execute to be
        // heard.
        mEventBus.deregisterHandler(this);
    }

    /**
     * The board mode picks the game type: FAST gives FastSoloMode, CLASSIC and any mode without
     * its own case give OfflineSoloMode, and INVALID creates nothing.
     */
    private void createSoloGame(final int requestCode, final String languageCode, GameBoardMode boardMode) {
        AppModelCallback gameCreationCallback = new AppModelCallback<Game>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                // 14: rematch from the words coach dialog
                if (requestCode == 14) {
                    // TooManyGames and TooManyGamesLimit report the same reason. Any other
                    // error sends null.
                    Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed",
                            (errorCode == AppModelErrorCode.TooManyGames
                                    || errorCode == AppModelErrorCode.TooManyGamesLimit) ?
                            "too_many_games_limit" : null, null);
                } else {
                    // For request codes other than 14, the code is mapped to a kingdom value and
                    // the too-many-games case becomes a boolean: TooManyGamesLimit reports true
                    // and, for example, any other error code reports false.
                    Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(requestCode),
                            "failed",
                            (errorCode == AppModelErrorCode.TooManyGames
                                    || errorCode == AppModelErrorCode.TooManyGamesLimit),
                            LocalizationManager.toLanguageAndCountryCode(languageCode));
                }
                // The error dialog is shown for every failure, whatever the request code.
                mErrorDialogNavigator.execute(CreateGameError.create(errorCode, message));
            }

            @Override
            public void onComplete(Game game) {
                // Code 14 reports first_move and then succeeded, using the created game's locale;
                // code 18 reports only a FAB result; every other code reports succeeded and then
                // first_move, using the requested language code.
                if (requestCode == 14) {
                    Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move",
                                                                              null,
                                                                            LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                    Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded",
                                                                              null,
                                                                              LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                } else if (requestCode == 18) {
                    Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("playnow", "solo_play");
                } else {
                    Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(requestCode),
                            "succeeded", false, LocalizationManager.toLanguageAndCountryCode(languageCode));
                    Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(requestCode),
                            "first_move", false, LocalizationManager.toLanguageAndCountryCode(languageCode));
                }
                // Each successful creation opens the new game by its id, whatever the request
                // code.
                mGameNavigator.execute(game.getGameId());
            }
        };
        switch (boardMode) {
            case INVALID:
                // In this case no game is requested, so the callback never runs: there is no
                // analytics call, no navigation and no error dialog, only the reported exception.
                FastModeManager.FastModeException e = new FastModeManager.FastModeException("Attempted to create an Invalid game");
                Words2Application.getInstance().caughtException(e);
                break;
            case FAST:
                // FAST and the classic branch pass the same arguments and differ only in the
                // GameCreateType.
                mGameCreateManager.createBotGame(gameCreationCallback, -1,
                        GameLanguage.fromLanguageCode(languageCode), GameCreateType.FastSoloMode);
                break;
            case CLASSIC:
            default:
                mGameCreateManager.createBotGame(gameCreationCallback, -1, GameLanguage.fromLanguageCode(languageCode),
                        GameCreateType.OfflineSoloMode);
                break;
        }
    }
}
