/*
 * Decides whether to show fast mode upsells, tracks the fast mode first-time-user (FTUE) state,
 * and works out whether a fast mode game with another user can go ahead. One singleton keeps its
 * view counters, cached threshold flags, timestamps, FTUE state, last game mode and notification
 * setting in a private SharedPreferences file, which onLogout wipes. Flags for the games list and
 * the game board arrive through the EventBus handler, and the USER_DATA_FETCH_COMPLETED event
 * copies the server's FTUE state into local preferences. Compatibility checks intersect the
 * client's fast mode language list with a user's languages, and the resulting verdict decides
 * which dialog, if any, createAppropriateFastPlayCompatabilityDialog builds.
 */
package com.meldelix.words2.fastmode.domain;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2Application.WordsSku;
import com.meldelix.words2.Words2Constants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog.DialogExperience;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton so that one instance owns the event registration and the preferences file; each
 * construction registers another handler and rebuilds the shared static language list.
 */
@Singleton
public class FastModeManager implements IEventHandler {
    private static final String logTag = FastModeManager.class.getSimpleName();
    /**
     * Starts from the application's tablet check, but the games list events overwrite it:
     * APP_ON_GAMESLIST sets it true and APP_OFF_GAMESLIST sets it false.
     */
    private boolean isTablet;
    /**
     * Kept in step with APP_ON_GAMEBOARD and APP_OFF_GAMEBOARD; the prestitial branch of
     * shouldShowFastModeUpsell returns false while this is true.
     */
    private boolean isOnGameBoard;
    /**
     * Held only in memory, so it goes back to false whenever the manager is constructed and is not
     * touched by onLogout.
     */
    private boolean gbDefaultToFastPlay;
    private boolean gamesListEventSeen;
    /**
     * Private preferences file named "FastModeManager"; every PREF_ key below and the literal keys
     * in the later methods live here.
     */
    private SharedPreferences preferences;
    /**
     * Zero means the banner height has not been read yet; see getFastModeAdViewHeightInPixels.
     */
    private int cachedAdViewHeight;
    /**
     * Static, so it is shared by all instances; callers only ever receive copies, so retainAll on
     * a returned list cannot shrink it.
     */
    private static ArrayList<GameLanguage> fastModeLanguages;
    /**
     * Per-instance guard that stops loadSupportedLanguages from appending the same languages
     * twice.
     */
    private boolean languagesLoaded;

    /**
     * Epoch millisecond timestamps of the last view, compared against the adjusted clock in
     * isCooldownElapsed.
     */
    private static final String PREF_FAST_MODE_PRESTITIAL_LAST_SEEN_TIME = "FastModePrestitialLastSeenTime";
    private static final String PREF_FAST_MODE_TOOLTIP_CREATE_GAME_LAST_SEEN_TIME = "FastModeToolTipCreateGameUpsellLastSeenTime";

    private static final String PREF_FAST_MODE_PRESTITIAL_SEEN_COUNT = "FastModePrestitialSeenCount";
    private static final String PREF_FAST_MODE_TOOLTIP_CREATE_GAME_UPSELL_SEEN_COUNT = "FastModeToolTipCreateGameUpsellSeenCount";

    /**
     * The ENOUGH_ and NUM_CREATED_GAMES keys cache booleans worked out from live game counts
     * rather than the counts themselves.
     */
    private static final String PREF_FAST_MODE_PRESTITIAL_ENOUGH_GAME_OVER = "FastModePrestitialEnoughGameOvers";
    private static final String PREF_FAST_MODE_TOOLTIP_ENOUGH_GAME_OVER = "FastModeToolTipEnoughGameOvers";

    private static final String PREF_FAST_MODE_PRESTITIAL_ENOUGH_MOVES = "FastModePrestitialEnoughMoves";
    private static final String PREF_FAST_MODE_TOOLTIP_ENOUGH_MOVES = "FastModeToolTipEnoughMoves";

    private static final String PREF_FAST_MODE_PRESTITIAL_NUM_CREATED_GAMES = "FastModePrestitialGameCreated";
    private static final String PREF_FAST_MODE_TOOLTIP_NUM_CREATED_GAMES = "FastModeToolTipGameCreated";

    /**
     * The same key name is used for the local preference and for the server user-data field, and
     * both store the enum constant's name.
     */
    private static final String PREF_KEY_FAST_MODE_FTUE_STATE = "fast_mode_ftue_complete";

    /**
     * Wraps parse and lookup failures from the event handler so they can go to the application's
     * caughtException reporter without being thrown.
     */
    public static class FastModeException extends Exception {
        private static final long serialVersionUID = 4456251681461976958L;
        public FastModeException(String inMessage) { super(inMessage); }
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

	/**
	 * The upsell kind selects the experiment tag used in tracking and picks which set of
	 * preference keys and config limits shouldShowFastModeUpsell reads.
	 */
	public enum FastModeUpsellType {
		PRESTITIAL_UPSELL,
        CREATE_GAME_TOOL_TIP_UPSELL
	}

    /**
     * Persisted by name through toString and read back with valueOf, so renaming a constant makes
     * earlier stored values fail to parse.
     */
    public enum FAST_MODE_FTUE_STATE {
        NOT_STARTED(0),
        SEEN_GB_FTUE(1),
        SEEN_GB_TOASTER(2),
        FINISHED(3);

        public final int value;

        FAST_MODE_FTUE_STATE(int value) {
            this.value = value;
        }
    }

    @Inject
    public FastModeManager() {
        // Zero here makes the first getFastModeAdViewHeightInPixels call read the dimension
        // resource.
        this.cachedAdViewHeight = 0;
        this.isTablet = Words2Application.getInstance().isTablet();
        this.isOnGameBoard = false;
        this.gamesListEventSeen = false;
        this.preferences = Words2Application.getInstance().getSharedPreferences("FastModeManager", android.content.Context.MODE_PRIVATE);

        // The handler receives only these five event types; onEventDispatched has no default
        // branch, so any other type would do nothing.
        EventBus.getInstance().registerEvent(new Type[]{
                Type.APP_ON_GAMESLIST,
                Type.APP_OFF_GAMESLIST,
                Type.APP_OFF_GAMEBOARD,
                Type.APP_ON_GAMEBOARD,
                Type.USER_DATA_FETCH_COMPLETED
        }, this);

        // Replaces the static list on each construction so that ENGLISH is always the first entry,
        // ahead of any localized languages added next.
        FastModeManager.fastModeLanguages = new ArrayList<>();
        languagesLoaded = false;
        FastModeManager.fastModeLanguages.add(GameLanguage.ENGLISH);

        loadSupportedLanguages();
        this.gbDefaultToFastPlay = false;
    }

    /**
     * Appends each language from Words2Constants.languages except ENGLISH, and only once the
     * config reports that fast mode is localized; with localization off the list stays English
     * only. Synchronized because it mutates the static list.
     */
    private synchronized void loadSupportedLanguages() {
        if (!languagesLoaded && Words2Config.isFastModeLocalized()) {
            for (int i = 0; i < Words2Constants.languages.length; ++i) {
                if (Words2Constants.languages[i] != GameLanguage.ENGLISH) {
                    FastModeManager.fastModeLanguages.add(Words2Constants.languages[i]);
                }
            }
            languagesLoaded = true;
        }
    }
    /**
     * Get the list of fast mode supported languages on client
     * @return
     */
    public final ArrayList<GameLanguage> getFastModeSupportedLanguagesOnClientForCurrentUser() {
        //having it this way prevents the caller from calling remove on the array and messing up the
        //"static" member variable
        return new ArrayList<>(FastModeManager.fastModeLanguages);
    }

    /**
     * Check if the user supports fast mode
     * @param user
     * @return
     */
    public boolean doesUserSupportFastPlay(User user) {
        // A null user counts as supported; only a known user with an empty fast mode language list
        // returns false.
        if (user == null) {
            return true;
        }

        return (user.getSupportedFastModeLanguages().size() > 0);
    }

    /**
     * Check if this user supports any fast mode formatted board
     * @return
     */
    public boolean doesThisUserHaveAFastModeLanguageEnabled() {
        boolean result = false;
        try {
            User u = Words2Application.getInstance().getUserCenter().getUser();
            // The user's enabled languages are cut down to those the client also supports; any
            // overlap at all is enough for true.
            List<GameLanguage> languages = u.getSupportedEnabledLanguages();
            //will only keep the ones that we also have
            languages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());
            if (languages.size() > 0) {
                result = true;
            }
        }catch (UserNotFoundException e) {
            // Without a current user the answer is false rather than an error.
            result = false;
        }
        return result;
    }

	/**
	 * Returns if it should show a fast mode upsell
	 * @param upsellType
	 * @return
	 */
	public boolean shouldShowFastModeUpsell(FastModeUpsellType upsellType) {

        // Tag sent with every countFastModeUpsellFailedToShow call so each rejection reason is
        // reported against the right upsell.
        String experimentString;
		switch(upsellType) {
            case PRESTITIAL_UPSELL: {
                experimentString = "interactive_dialog";
                break;
            }
            case CREATE_GAME_TOOL_TIP_UPSELL: {
                experimentString = "create_game_upsell";
                break;
            }
            default: {
                return false;
            }
        }

        // Any type other than CREATE_GAME_TOOL_TIP_UPSELL returns false here, before any tracking
        // call and before the later checks run.
        if (!FastModeManager.isCreateGameToolTipUpsell(upsellType)) {
            return false;
        }

        //we need to display the appropriate language or display nothing at all
        if (!getFastModeSupportedLanguagesOnClientForCurrentUser().contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "fast_mode_unsupported_default_language");
            return false;
        }

		switch(upsellType) {
            case PRESTITIAL_UPSELL: {
                //Prestitial only shows on a tablet off the game board
                if (!isTablet || isOnGameBoard) {
                    return false;
                }
                break;
            }
        }

        // A missing timestamp reads as 0, which counts as never seen, so the cooldown check passes
        // as long as the adjusted clock is at least the cooldown length in milliseconds.
        long lastSeenTime = 0;
        long coolDownPeriodInSeconds = 0;
        switch (upsellType) {
            case PRESTITIAL_UPSELL: {
                if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
                    lastSeenTime = preferences.getLong(PREF_FAST_MODE_PRESTITIAL_LAST_SEEN_TIME, 0);
                }
                coolDownPeriodInSeconds = Words2Config.getFastModePrestitialCoolDownPeriodInSeconds();
                break;
            }
            case CREATE_GAME_TOOL_TIP_UPSELL: {
                if (isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
                    lastSeenTime = preferences.getLong(PREF_FAST_MODE_TOOLTIP_CREATE_GAME_LAST_SEEN_TIME, 0);
                }
                coolDownPeriodInSeconds = Words2Config.getFastModeGameCreateToolTipCoolDownPeriodInSeconds();
                break;
            }
            default: {
                return false;
            }
        }

        // Example: last seen at 1,000,000 ms with a cooldown of 60 s needs an adjusted time of at
        // least 1,060,000 ms before the upsell can show again.
        if (!isCooldownElapsed(lastSeenTime, coolDownPeriodInSeconds)) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "cooldown_period");
            return false;
        }

        switch (upsellType) {
            case PRESTITIAL_UPSELL: {
                //Check to see if the multi language dialog has shown recently.
                if (!isCooldownElapsed(Words2Application.getInstance().getUserCenter().getUserPreferences().getMultiLanguageFTUEViewedTimeStamp(), Words2Config.getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode())) {
                    Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "fast_mode_loc_seen_recently");
                    return false;
                }
                break;
            }
        }

        int seenCount = 0;
        int seenCountCap = 0;
		switch(upsellType) {
            case PRESTITIAL_UPSELL: {
                seenCount = 0;
                if ( isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL) ) {
                    seenCount = preferences.getInt(PREF_FAST_MODE_PRESTITIAL_SEEN_COUNT, 0);
                }
                seenCountCap = Words2Config.getFastModePrestitialViewCap();
                break;
            }
            case CREATE_GAME_TOOL_TIP_UPSELL: {
                seenCount = getCreateGameToolTipSeenCount();
                seenCountCap = Words2Config.getFastModeGameCreateToolTipViewCap();
                break;
            }
            default: {
                return false;
            }
        }

        // The cap is inclusive: with a seen count of 3 and a cap of 3 the upsell is blocked, and a
        // cap of 0 blocks it every time.
        if (seenCount >= seenCountCap) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "stop_hit_view_cap");
            return false;
		}

		// HAVE WE PLAYED ENOUGH MOVES OR HAVE PLAYED MINIMUM GAME OVERS

        //These have already been translated from threshold to boolean
        if (!hasEnoughGameOvers(upsellType)) {
            //Get the most up to date value
            int minGameOvers = 0;
            switch (upsellType) {
                case PRESTITIAL_UPSELL: {
                    minGameOvers = Words2Config.getFastModePrestitialMinGameOvers();
                    break;
                }
                case CREATE_GAME_TOOL_TIP_UPSELL: {
                    minGameOvers = Words2Config.getFastModeGameModeToolTipMinGameOvers();
                    break;
                }
                default: {
                    return false;
                }
            }
            // Example: 2 finished games against a minimum of 3 stores false, and the next call
            // counts again; reaching 3 stores true.
            boolean didPlayEnoughGameOvers = Words2Application.getInstance().getGameCenter().getNumberOfGameOverGames() >= minGameOvers;
            if (isCreateGameToolTipUpsell(upsellType)) {
                SharedPreferences.Editor editor = preferences.edit();
                switch (upsellType) {
                    case PRESTITIAL_UPSELL: {
                        editor.putBoolean(PREF_FAST_MODE_PRESTITIAL_ENOUGH_GAME_OVER, didPlayEnoughGameOvers);
                        // apply updates the in-memory preferences at once, so the
                        // hasEnoughGameOvers and hasEnoughMoves checks further down already see
                        // the value stored here.
                        editor.apply();
                        break;
                    }
                    case CREATE_GAME_TOOL_TIP_UPSELL: {
                        editor.putBoolean(PREF_FAST_MODE_TOOLTIP_ENOUGH_GAME_OVER, didPlayEnoughGameOvers);
                        editor.apply();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        //These have already been translated from threshold to boolean
        if (!hasEnoughMoves(upsellType)) {
            //Get the most up to date value
            int minMoves = 0;
            switch (upsellType) {
                case PRESTITIAL_UPSELL: {
                    minMoves = Words2Config.getFastModePrestitialMinMoves();
                    break;
                }
                case CREATE_GAME_TOOL_TIP_UPSELL: {
                    minMoves = Words2Config.getFastModeGameCreateToolTipMinMoves();
                    break;
                }
                default: {
                    return false;
                }
            }
            // Same caching scheme as the game-over threshold, using the number of moves played
            // against the config minimum.
            boolean didPlayEnoughMoves = Words2Application.getInstance().getGameCenter().getNumberOfMovesPlayed() >= minMoves;
            if (isCreateGameToolTipUpsell(upsellType)) {
                SharedPreferences.Editor editor = preferences.edit();
                switch (upsellType) {
                    case PRESTITIAL_UPSELL:
                        editor.putBoolean(PREF_FAST_MODE_PRESTITIAL_ENOUGH_MOVES, didPlayEnoughMoves);
                        editor.apply();
                        break;
                    case CREATE_GAME_TOOL_TIP_UPSELL:
                        editor.putBoolean(PREF_FAST_MODE_TOOLTIP_ENOUGH_MOVES, didPlayEnoughMoves);
                        editor.apply();
                        break;
                    default: {
                        break;
                    }
                }
            }
        }

        // Qualifying needs only one of the two thresholds, either enough finished games or enough
        // moves; the upsell fails only when both cached flags are false.
        if ( !hasEnoughMoves(upsellType) && !hasEnoughGameOvers(upsellType) ) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "not_qualified");
            return false;
        }

		//Check for game play cap
        boolean gameCreated = false;
        // The created-games flag is checked before the live count, so once it has been stored as
        // true the method returns here without counting again.
        if (isCreateGameToolTipUpsell(upsellType)) {
            switch (upsellType) {
                case PRESTITIAL_UPSELL:
                    gameCreated = preferences.getBoolean(PREF_FAST_MODE_PRESTITIAL_NUM_CREATED_GAMES, false);
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    gameCreated = preferences.getBoolean(PREF_FAST_MODE_TOOLTIP_NUM_CREATED_GAMES, false);
                    break;
                default: {
                    break;
                }
            }
        }
        if (gameCreated) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "stop_created_games_cap");
            return false;
        }

		//Get the most up to date value
        int gamePlayCap = 0;
		switch(upsellType) {
            case PRESTITIAL_UPSELL: {
                gamePlayCap = Words2Config.getFastModePrestitialMaxGames();
                break;
            }
            case CREATE_GAME_TOOL_TIP_UPSELL: {
                gamePlayCap = Words2Config.getFastModeGameCreateToolTipMaxGames();
                break;
            }
            default: {
                return false;
            }
        }
		// The cap is inclusive: with 5 fast play games and a cap of 5 the flag is stored true and
		// the upsell stops until the preferences are cleared.
		boolean overGameCreatedCap = Words2Application.getInstance().getGameCenter().getNumberOfFastPlayGames() >= gamePlayCap;
        if (isCreateGameToolTipUpsell(upsellType)) {
            SharedPreferences.Editor editor = preferences.edit();
            switch (upsellType) {
                case PRESTITIAL_UPSELL:
                    editor.putBoolean(PREF_FAST_MODE_PRESTITIAL_NUM_CREATED_GAMES, overGameCreatedCap);
                    editor.apply();
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    editor.putBoolean(PREF_FAST_MODE_TOOLTIP_NUM_CREATED_GAMES, overGameCreatedCap);
                    editor.apply();
                    break;
                default: {
                    break;
                }
            }
        }
		if (overGameCreatedCap) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(experimentString, "stop_created_games_cap");
            return false;
		}

		//All is well
		return true;
	}

    /**
     * Returns whether the cooldown period has passed since the last seen time.
     * @param lastSeenTime
     * @param coolDownPeriodInSeconds
     * @return
     */
    private static boolean isCooldownElapsed(long lastSeenTime, long coolDownPeriodInSeconds) {
        // Converts the cooldown to milliseconds and compares it against the application's
        // client/server adjusted clock, not the raw device clock.
        return Words2Application.getInstance().getClientServerAdjustedTime() >= lastSeenTime + TimeUnit.MILLISECONDS.convert(coolDownPeriodInSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void onEventDispatched(Event inEvent) {

        // Events on the games list and the game board only flip in-memory flags; nothing here is
        // persisted.
        switch(inEvent.getEventType()) {
            case APP_OFF_GAMESLIST:
                this.isTablet = false;
                this.gamesListEventSeen = true;
                break;

            case APP_ON_GAMESLIST:
                this.isTablet = true;
                this.gamesListEventSeen = true;
                break;

            case APP_ON_GAMEBOARD:
                this.isOnGameBoard = true;
                break;

            case APP_OFF_GAMEBOARD:
                this.isOnGameBoard = false;
                break;

            case USER_DATA_FETCH_COMPLETED:
                try {
                    // Copies the server's stored FTUE state into local preferences with
                    // updateServer false, so the value is not written straight back to the server.
                    String ftueState = Words2Application.getInstance().getUserCenter().getUserData()
                            .get(PREF_KEY_FAST_MODE_FTUE_STATE);
                    // A user with no stored value on the server is reset to NOT_STARTED locally,
                    // which overwrites any progress already saved on this device.
                    if(ftueState == null) {
                        ftueState = FAST_MODE_FTUE_STATE.NOT_STARTED.toString();
                    }
                    FastModeManager.this.setFtueState(FAST_MODE_FTUE_STATE.valueOf(ftueState), false);
                } catch (IllegalArgumentException e) {
                    Words2Application.getInstance().caughtException(new FastModeException("Failed to parse FastModeFtueState on server: " + e.getMessage()));
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(new FastModeException("Failed to find current user on USER_DATA_FETCH_COMPLETE event: " + e.getMessage()));
                }
                break;
        }
    }

    /**
     * Compares the given type with the tooltip constant and nothing else, so it returns true for
     * CREATE_GAME_TOOL_TIP_UPSELL and false for PRESTITIAL_UPSELL.
     */
    private static boolean isCreateGameToolTipUpsell(FastModeUpsellType type) {
        return (type == FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL);
    }

    /**
     * Check if the user played enough game overs
     * @param type
     * @return
     */
    private boolean hasEnoughGameOvers(FastModeUpsellType type) {
        // Returns false for the prestitial type without reading preferences; for the tooltip type
        // it returns the cached flag, which defaults to false.
        if (!isCreateGameToolTipUpsell(type)) {
            return false;
        }
        String key = "";
        switch (type) {
            case PRESTITIAL_UPSELL: {
                key = PREF_FAST_MODE_PRESTITIAL_ENOUGH_GAME_OVER;
                break;
            }
            case CREATE_GAME_TOOL_TIP_UPSELL: {
                key = PREF_FAST_MODE_TOOLTIP_ENOUGH_GAME_OVER;
                break;
            }
            default: {
                return false;
            }
        }

        return preferences.getBoolean(key, false);
    }

    /**
     * Check if the user played enough moves
     * @param type
     * @return
     */
    private boolean hasEnoughMoves(FastModeUpsellType type) {
        // Same lookup as hasEnoughGameOvers, but using the cached move-threshold flag.
        if (!isCreateGameToolTipUpsell(type)) {
            return false;
        }
        String key = "";
        switch (type) {
            case PRESTITIAL_UPSELL: {
                key = PREF_FAST_MODE_PRESTITIAL_ENOUGH_MOVES;
                break;
            }
            case CREATE_GAME_TOOL_TIP_UPSELL: {
                key = PREF_FAST_MODE_TOOLTIP_ENOUGH_MOVES;
                break;
            }
            default: {
                return false;
            }
        }

        return preferences.getBoolean(key, false);
    }

    /**
     * Increment the create game tool tip counter
     */
    public void incrementCreateGameToolTipSeenCounter() {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // Read-modify-write with no locking, so two overlapping calls can both read the same count
        // and store the same incremented value.
        editor.putInt(PREF_FAST_MODE_TOOLTIP_CREATE_GAME_UPSELL_SEEN_COUNT, getCreateGameToolTipSeenCount() + 1);
        editor.apply();
    }

    /**
     * Returns the count of how many times the create game tool tip was displayed to the user
     * @return
     */
    public int getCreateGameToolTipSeenCount() {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            return 0;
        }

        // Read by shouldShowFastModeUpsell as the tooltip's seen count that is checked against its
        // view cap.
        return preferences.getInt(PREF_FAST_MODE_TOOLTIP_CREATE_GAME_UPSELL_SEEN_COUNT, 0);
    }

    /**
     * Set last time seen create game tooltip upsell
     * @param lastSeenTime
     */
    public void setLastTimeSawCreateGameToolTipUpsell(long lastSeenTime) {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // The caller passes the time in milliseconds on the same adjusted clock that
        // isCooldownElapsed compares against.
        editor.putLong(PREF_FAST_MODE_TOOLTIP_CREATE_GAME_LAST_SEEN_TIME, lastSeenTime);
        editor.apply();
    }

    /**
     * Grab the cached variable for the size of the fast play banner.
     * Set on the first request
     * @return
     */
    public int getFastModeAdViewHeightInPixels() {
        // A banner height that resolves to 0 would leave the cache empty, so the resource would be
        // read again on every call.
        if (cachedAdViewHeight == 0) {
            cachedAdViewHeight = (int)WFApplication.getInstance().getResources().getDimension(R.dimen.banner_height);
        }

        return cachedAdViewHeight;
    }

    public FAST_MODE_FTUE_STATE getFtueState() {
        String defaultStateStr = FAST_MODE_FTUE_STATE.NOT_STARTED.toString();
        // A missing key falls back to NOT_STARTED; a stored string that names no constant would
        // make valueOf throw.
        String ftueStateStr = preferences.getString(PREF_KEY_FAST_MODE_FTUE_STATE, defaultStateStr);
        FAST_MODE_FTUE_STATE ftueState = FAST_MODE_FTUE_STATE.valueOf(ftueStateStr);
        return ftueState;
    }

    /**
     * The local write always happens; the server copy is sent on a background thread only when
     * updateServer is true, and no completion callback is passed.
     */
    public void setFtueState(FAST_MODE_FTUE_STATE newState, boolean updateServer) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_KEY_FAST_MODE_FTUE_STATE, newState.toString());
        editor.apply();

        if(updateServer) {
            final HashMap<String, Object> fields = new HashMap<>();
            fields.put(PREF_KEY_FAST_MODE_FTUE_STATE, newState.toString());
            Words2Application.getInstance().getUserCenter().setUserData(fields, null, ThreadMode.BackgroundThread);
        }
    }

    /**
     * Returns the mode of the last game played
     */
    public GameBoardMode getLastGameMode() {
        // The stored number, or CLASSIC's value when none is stored, is incremented before being
        // used as an index into values(), so a stored value whose successor is past the last
        // constant throws ArrayIndexOutOfBoundsException.
        int lastGameModeInt = preferences.getInt("LastGameMode", GameBoardMode.CLASSIC.value);
        lastGameModeInt++;
        return GameBoardMode.values()[lastGameModeInt];
    }

    /**
     * Checks whether Fast Mode notifications are enabled.
     * @return
     */
    public boolean areFastModeNotificationsEnabled(){
        // With no stored choice, notifications count as enabled; after onLogout they are enabled
        // again.
        return preferences.getBoolean("FastPlayNotificationsEnabled", true);
    }

    /**
     * Turns Fast Mode notifications on or off; areFastModeNotificationsEnabled reads the same key.
     */
    public void setFastModeNotificationsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FastPlayNotificationsEnabled", enabled);
        editor.apply();
    }

    /**
     * Method to store the mode of the last played game.
     */
    public void setLastGameMode(GameBoardMode mode) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the mode's value field, which getLastGameMode reads back.
        editor.putInt("LastGameMode", mode.value);
        editor.apply();
    }

    /**
     * Clears every key in this preferences file: counters, cached flags, timestamps, FTUE state,
     * last game mode and the notification setting. The in-memory flags and the static language
     * list are left alone.
     */
    public void onLogout() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Get the list of languages fast mode is supported for
     * @param currentUser
     * @return The list of languages fast mode is supported for
     */
    public ArrayList<GameLanguage> getDeviceEnabledFastModeSupportedLanguages(User currentUser) {
        // Starts from a fresh copy of the client list, so the retainAll calls never touch the
        // static list. With a null user, the whole client list is returned unfiltered.
        ArrayList<GameLanguage> fastModeSupportedLanguages = getFastModeSupportedLanguagesOnClientForCurrentUser();

        if (currentUser != null) {
            //Eliminate all the ones that the user doesn't have access to
            fastModeSupportedLanguages.retainAll(currentUser.getSupportedFastModeLanguages());
            //Eliminate all the ones that are disabled
            fastModeSupportedLanguages.retainAll(currentUser.getSupportedEnabledLanguages());
        }
        return fastModeSupportedLanguages;
    }

    /**
     * Build the dialog for if fast mode is not supported.
     * @param currentUser
     * @param context
     * @param listener
     * @return the dialog
     */
    private Dialog buildUnsupportedDialog(User currentUser, Context context, DialogInterface.OnDismissListener listener, String title ) {
        // The unsupported-shown tracking event is only sent when there is a user to take the id
        // from.
        if (null != currentUser) {
            Words2ZTrackHelper.getInstance().countFastModeNotSupportedShown(Long.toString(currentUser.getUserId()));
        }

        // The dialog has a title, body and close label; the null and 0 arguments leave its other
        // fields unset.
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(context, title, null, 0,
                context.getString(R.string.fast_mode_unsupported_body),
                context.getString(R.string.fast_mode_unsupported_close), null);

        // Both buttons share this listener, so either one only dismisses the dialog; any further
        // handling belongs to the OnDismissListener.
        ConfirmationDialogBuilder.DialogClickListener theListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                this.getDialog().dismiss();
            }
        };

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(dialogData);
        builder.setPositiveListener(theListener);
        builder.setNegativeListener(theListener);

        Dialog dialog = builder.getResult();
        // Cancelable, so back or an outside tap also dismisses, and that triggers the same dismiss
        // listener.
        dialog.setCancelable(true);
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
        return dialog;
    }



    /**
     * returns the compatibility string according to dialog experiment.
     * @param dialogExperience
     * @param twoPlayerUser
     * @return compatibility
     */
    public FastModeUserCompatibility getFastModeComptability(User twoPlayerUser, DialogExperience dialogExperience) {

        // Smart match has no opponent yet, so it checks the local user's enabled languages against
        // the client list: any overlap means compatible, none means incompatible.
        if(dialogExperience == DialogExperience.SMART_MATCH) {
            //localized smart match
            ArrayList<GameLanguage> smartMatchSupportedLanguages = new ArrayList<>(LocalizationManager.getEnabledLanguagesForLocalUser());
            smartMatchSupportedLanguages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());
            if (smartMatchSupportedLanguages.isEmpty()) {
                return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
            }
            return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;

        } else if (dialogExperience != DialogExperience.CREATE_GAME_SOLO && null != twoPlayerUser) {
            //Client doesn't support this user currently
            if (!doesUserSupportFastPlay(twoPlayerUser)) {
                return FastModeUserCompatibility.FAST_MODE_DOES_NOT_SUPPORT;
            }

            //figure out if the user supports the currently enabled languages
            ArrayList<GameLanguage> userLanguages = twoPlayerUser.getSupportedFastModeLanguages();
            // Worked out before the list is filtered: true when the opponent's fast mode list has
            // no more entries than the client's constant language table, and false, leading to an
            // upgrade suggestion, when it has more.
            final boolean sameLanguages = userLanguages.size() <= Words2Constants.languages.length;
            // Filters the list object returned by getSupportedFastModeLanguages in place, keeping
            // only the boards the opponent has enabled.
            userLanguages.retainAll(twoPlayerUser.getSupportedEnabledLanguages()); //we want the languages that are current being used
            if (userLanguages.size() > 0) {
                //filter by supported fast modes on client
                userLanguages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());

                if (userLanguages.size() > 0) {
                    //User has a supported FM and an enabled fast mode language
                    return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
                }
                else if (sameLanguages) {
                    //client supports all language but user's currently enabled boards not allowed by client
                    return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
                } else {
                    return FastModeUserCompatibility.FAST_MODE_SUGGEST_UPGRADE;
                }
            }
            else {
                //client supports the user's language but the user doesn't have it enabled
                return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
            }
        } else {
            return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
        }
    }

    /**
     * createCompatibilityDialog creates appropriate fast mode dialog.
     * @param twoPlayerUser
     * @param context
     * @param listener
     * @param compatibility
     * @return compatibility dialog or null
     */
    public Dialog createAppropriateFastPlayCompatabilityDialog(
            User twoPlayerUser,
            Context context,
            DialogInterface.OnDismissListener listener,
            FastModeUserCompatibility compatibility) {

        Dialog dialog = null;
        // FAST_MODE_COMPATIBLE and any other verdict fall to the default branch and return null,
        // so callers should check for null before showing the dialog.
        switch( compatibility ) {
            case FAST_MODE_DOES_NOT_SUPPORT:{
                dialog = buildUnsupportedDialog(twoPlayerUser, context, listener,context.getString(R.string.fast_mode_unsupported_title));
                break;
            }

            case FAST_MODE_INCOMPATIBLE:{
                dialog = buildUnsupportedDialog(twoPlayerUser, context, listener,context.getString(R.string.fast_mode_incompatible_title));
                break;
            }

            case FAST_MODE_SUGGEST_UPGRADE:{
                // Dereferences twoPlayerUser; getFastModeComptability only gives this verdict when
                // that user is non-null. The dismiss listener passed in is not used for this
                // dialog.
                dialog = LocalizationManager.getSuggestLanguageUpgradeResult(context, null, true, twoPlayerUser.getUserId());
                break;
            }

            default:{
                break;
            }
        }

        return dialog;
    }

    /**
     * Getter and setter for the in-memory game board FTUE flag; it is not persisted and does not
     * survive a new instance.
     */
    public boolean isGBFTUEDefaultToFastPlayOn() {
        return gbDefaultToFastPlay;
    }

    public void setGBDefaultToFastPlay(boolean defaultToFastPlay) {
        gbDefaultToFastPlay = defaultToFastPlay;
    }

    /**
     * All three conditions must hold: the current user has an enabled language that is also in the
     * client's fast mode list, the dialog is not the FTUE experience, and the app SKU is Words2.
     */
    public boolean canShowFastModeOnDialog(DialogExperience dialogExperience) {
        // can show if the user meets fastmode language, dialog experience is not ftue and is not wordsface
        return doesThisUserHaveAFastModeLanguageEnabled() &&
                dialogExperience != DialogExperience.FTUE &&
                Words2Application.getInstance().getWordsSku() == WordsSku.Words2;
    }
}
