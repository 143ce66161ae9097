/*
 * Drives the dialog where a player types an opponent's username to start a game. A submitted name
 * waits 2500 ms on a Handler, then is trimmed, lowercased, compared with the player's own name and
 * passed to IUserCenter.searchUser; the reply arrives in UserSearchAppModelCallback. On success
 * the dialog closes, the presenter registers on the EventBus with the found User as argument and
 * opens the localization grid dialog; the LOC_LANGUAGE_SELECTED event then creates the game
 * through GameCreateManager. Failures end in gameCreateCallback.onError, and the event
 * registrations are dropped after a language choice, a DIALOG_DISMISSED event or a not-found
 * search.
 */
package com.meldelix.words2.usernamesearch.ui;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorData;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements IEventHandlerWithArgs so the bus can hand back the found User together with the
 * language event.
 */
public class UsernameSearchDialogPresenter extends BaseDialogPresenter<UsernameSearchDialogView, Void> implements EventBus.IEventHandlerWithArgs {

    /**
     * Tag passed to each dialog tracking call; empty when the builder was not given one.
     */
    private String source;
    /**
     * Receives the created game, and also every error of this flow, from this class and from
     * GameCreateManager.
     */
    private AppModelCallback<Game> gameCreateCallback;
    private Words2ConnectivityManager connectivityManager;
    private IUserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private ExceptionLogger exceptionLogger;
    private LocalizationGridDialogNavigatorFactory localizationNavigatorFactory;
    private Words2Application application;
    private AudioManager audioManager;
    private FastModeManager fastModeManager;
    private final GameCreateManager gameCreateManager;
    /**
     * One instance serves every search; it reads lastSearchedName when a reply comes in, so it
     * always sees the most recent search.
     */
    private final UsernameSearchDialogPresenter.UserSearchAppModelCallback userSearchCallback = new UsernameSearchDialogPresenter.UserSearchAppModelCallback();
    /**
     * Normalised text of the last search actually sent; null until one is sent.
     */
    private String lastSearchedName;

    private Handler handler;
    /**
     * The only pending delayed search; each new submission replaces it.
     */
    private Runnable searchRunnable;

    @Inject
    public UsernameSearchDialogPresenter(UsernameSearchDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, @Named("source") String source, AppModelCallback<Game> gameCreateCallback, Words2ConnectivityManager connectivityManager, IUserCenter userCenter, Words2ZTrackHelper trackHelper, ExceptionLogger exceptionLogger, LocalizationGridDialogNavigatorFactory localizationNavigatorFactory, Words2Application application, AudioManager audioManager, FastModeManager fastModeManager, GameCreateManager gameCreateManager) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

        this.source = source;
        this.gameCreateCallback = gameCreateCallback;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;
        this.localizationNavigatorFactory = localizationNavigatorFactory;
        this.application = application;
        this.audioManager = audioManager;
        this.fastModeManager = fastModeManager;
        this.gameCreateManager = gameCreateManager;

        // A no-argument Handler binds to the constructing thread's Looper and throws if there is
        // none, so the presenter must be built on a Looper thread, and delayed searches run on
        // that thread.
        handler = new Handler();
    }

    /**
     * The button and the keyboard submit share handleStartGame, so they are tracked and checked
     * the same way.
     */
    void onPositiveButtonClicked(String name){
        handleStartGame(name);
    }

    /**
     * Only records the cancel with the source tag.
     */
    void onCancelClicked(){
        trackHelper.countFlowsCreateGame("username_dialog", "clicked",
                "cancel", source, null, null);
    }

    void onInputSubmitted(String name){
        handleStartGame(name);
    }

    private void handleStartGame(String name) {
        // Tracked before the check, so empty submissions are counted too, with the typed name as
        // the last value.
        trackHelper.countFlowsCreateGame("username_dialog", "clicked",
                "start_game", source, null, name);

        // if no username is entered, don't dismiss dialog, let user enter again
        if (!TextUtils.isEmpty(name)) {

            // TextUtils.isEmpty treats null as empty, so only non-empty text reaches here,
            // including text made only of spaces.
            searchUserAndCreateGame(name);
        }
    }

    protected void searchUserAndCreateGame(String searchText) {
        // Text made only of spaces, e.g. "   ", fails at once with UserNotFound, formatted with
        // the untrimmed text; no spinner and no delay.
        if (!TextUtils.isEmpty(searchText) && searchText.trim().length() == 0) {
            this.gameCreateCallback.onError(AppModelErrorCode.UserNotFound,
                    String.format(this.view.getResourceString(R.string.create_username_not_found_message), searchText));
        } else {
            // Debounce: every call cancels the pending search and starts a new one. Example: "bob"
            // at 0 s, then "bobby" at 1 s; only "bobby" is searched, at 3.5 s.
            this.view.showSearchProgress();
            handler.removeCallbacks(searchRunnable);
            searchRunnable = () -> runDelayedSearch(searchText);
            handler.postDelayed(searchRunnable, 2500L);

            // The keyboard is hidden after scheduling, while the spinner shows during the wait.
            this.view.hideSoftKeyboard();
        }
    }

    @Override
    protected void onClose() {
        super.onClose();
        // A search still waiting for its delay is dropped with the dialog.
        handler.removeCallbacks(searchRunnable);
    }

    private void runDelayedSearch(String searchText) {
        searchUser(searchText);
    }

    private void searchUser(String searchText) {
        // Example: "  Bob " becomes "bob". Locale.ENGLISH keeps the lowercasing the same whatever
        // the device locale.
        searchText = searchText.trim().toLowerCase(Locale.ENGLISH);
        // Empty after trimming: the spinner is hidden and nothing is reported to the callback.
        if(TextUtils.isEmpty(searchText)) {
            this.view.hideSearchProgress();
            return;
        }

        // Offline: the spinner is hidden, no error reaches the callback and no sound plays.
        if (!this.connectivityManager.isConnected()) {
            this.view.hideSearchProgress();
            return;
        }

        try {
            // check if the user is searching for themselves
            if (searchText.equals(this.userCenter.getUser().getName().toLowerCase(Locale.ENGLISH))) {
                // The dialog is closed before the error is sent, and no search is made.
                close();
                this.gameCreateCallback.onError(AppModelErrorCode.InvalidOpponent, this.view.getResourceString(R.string.create_username_yourself));
            } else {
                // Set before the search starts so that onError can name the text in its message.
                this.lastSearchedName = searchText;
                this.userCenter.searchUser(searchText, this.userSearchCallback);
            }
        } catch (UserNotFoundException unfe) {
            // Thrown by a call in the try block; the dialog closes, any bus registrations are
            // dropped, and the player gets UserNotFound naming the normalised text.
            close();
            unregisterEvents();
            this.gameCreateCallback.onError(AppModelErrorCode.UserNotFound,
                    String.format(this.view.getResourceString(R.string.create_username_not_found_message), searchText));
        }

        try {
            // Plays after any of the three branches above, but not after the early returns; an
            // IllegalArgumentException is only logged, so a sound failure does not stop the flow.
            this.audioManager.playSound(910);
        } catch (IllegalArgumentException iae) {
            Log.e("AudioManager", iae.getMessage());
        }
    }

    private void registerUserEvents(User user) {
        // Wait for the board mode selection before creating the game against this user
        this.eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, user);
        // Registered so that the registrations can be dropped when a DIALOG_DISMISSED event
        // arrives.
        this.eventBus.registerEvent(Event.Type.DIALOG_DISMISSED, this);
    }

    private void unregisterEvents() {
        // Drops both registrations; called after a language choice, on DIALOG_DISMISSED and when a
        // search finds no user.
        this.eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        this.eventBus.deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case DIALOG_DISMISSED:
                // After this a language choice no longer creates a game.
                unregisterEvents();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        // Only LocalizationEvent instances are handled; any other event is ignored and leaves the
        // registrations in place.
        if(event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent)event;

            switch (localizationEvent.getEventType()) {
                case LOC_LANGUAGE_SELECTED:

                    //get User
                    if (args[0] instanceof User) {
                        User user = (User) args[0];
                        // create the game
                        try {
                            // FAST gives FastUsernameSearch; CLASSIC and any other mode give
                            // UsernameSearch. Both pass the chosen language and deliver the result
                            // on the UI thread to gameCreateCallback.
                            switch (localizationEvent.boardMode) {
                                case FAST:
                                    this.gameCreateManager.createGameAgainstUser(user.getUserId(), GameCreateType.FastUsernameSearch, this.gameCreateCallback, ThreadMode.UI_THREAD, localizationEvent.language, GameData.NO_GAME_DATA);
                                    break;
                                case CLASSIC:
                                default:
                                    this.gameCreateManager.createGameAgainstUser(user.getUserId(), GameCreateType.UsernameSearch, this.gameCreateCallback, ThreadMode.UI_THREAD, localizationEvent.language, GameData.NO_GAME_DATA);
                                    break;
                            }
                        } catch (UserNotFoundException unfe) {
                            // Only logged; gameCreateCallback gets no error for this case.
                            this.exceptionLogger.caughtException(unfe);
                        }
                    }
                    // One-shot: after the first language choice the registrations are gone, so a
                    // second choice does nothing.
                    unregisterEvents();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-static inner class, so each reply works on the state of the presenter that sent the
     * search.
     */
    public class UserSearchAppModelCallback implements AppModelCallback<User> {
        @Override
        public void onComplete(User userObject) {
            // Read before close() and passed on so the grid dialog can default to fast play.
            boolean gbftueDefaultToFastPlayOn = fastModeManager.isGBFTUEDefaultToFastPlayOn();
            close();
            // Registered before the grid dialog opens so that its language event is not missed.
            registerUserEvents(userObject);

            //Show localized dialog next
            LocalizationGridDialogNavigatorData localizationDialogData =
                    LocalizationGridDialogNavigatorData.builder()
                            .dialogExperience(LocalizationGridDialog.DialogExperience.USERNAME_SEARCH)
                            .user(userObject)
                            .eventHandler(UsernameSearchDialogPresenter.this)
                            .localizationEventSubtype(LocalizationEvent.Subtype.GAME_CREATE)
                            .gbFTUEDefaultToFastPlay(gbftueDefaultToFastPlayOn)
                            .build();

            // The grid dialog opens only when the host activity is a Words2UXBaseActivity;
            // otherwise nothing is shown, although the bus registrations remain.
            Activity activity = getActivity();
            if (activity != null && activity instanceof Words2UXBaseActivity) {
                Words2UXBaseActivity parentActivity = (Words2UXBaseActivity) activity;
                localizationNavigatorFactory.create(parentActivity).execute(localizationDialogData);
            }

        }

        @Override
        public void onError(AppModelErrorCode errorCode, String msg) {
            // The dialog closes on every error before the callback hears about it.
            close();
            // A name the server doesn't know (404) arrives as UnexpectedFailure and becomes
            // UserNotFound with a message naming the searched text. Other codes and messages pass
            // through unchanged.
            if(errorCode == AppModelErrorCode.UnexpectedFailure && lastSearchedName != null) {
                // Example: after a search for "bob", UnexpectedFailure reaches the player as
                // UserNotFound with "bob" put into the message.
                gameCreateCallback.onError(AppModelErrorCode.UserNotFound,
                        String.format(view.getResourceString(R.string.create_username_not_found_message), lastSearchedName));
            } else {
                gameCreateCallback.onError(errorCode, msg);
            }
        }
    }
}
