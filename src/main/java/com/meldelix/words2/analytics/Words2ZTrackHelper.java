/*
 * Turns app and gameplay happenings into analytics calls on the shared ZTrackManager. Most public
 * methods fix a category and a few subcategory strings, then pass their arguments by position to
 * ztCount or a related call, so argument order alone decides which slot a value lands in. One
 * static instance registers as the manager's snid/uid provider and listens for foreground,
 * background and session-start events to start, stop and flush the manager. Identity comes from
 * the current user when there is one and from the auth manager's anonymous ids otherwise. A static
 * timestamp map backs push/pop timing for interstitial ads, and device associations run on new
 * threads.
 */
package com.meldelix.words2.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.analytics.ztrack.ZTrackManager;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;

/**
 * Implements both callbacks the class needs: the event-bus handler for lifecycle events and the
 * manager's source of the snid/uid pair attached to tracking.
 */
public class Words2ZTrackHelper implements EventBus.IEventHandler, ZTrackManager.ITrackingSnidSnuidProvider {
    private static final String TAG = Words2ZTrackHelper.class.getSimpleName();

    /**
     * Built when the class is first initialized, which runs the constructor's registrations. Every
     * construction, this one included, registers with the manager and the event bus again.
     */
    private static Words2ZTrackHelper instance = new Words2ZTrackHelper();
    public static Words2ZTrackHelper getInstance() {
        return instance;
    }

    public Words2ZTrackHelper() {
        // Reads the manager from WFApplication rather than from the zTrackManager field. Static
        // fields initialize in textual order, so that field is still null while the static
        // instance above is being constructed.
        WFApplication.getZTrackManager().setUserIdProvider(this);

        // Only these three types reach onEventDispatched; any other type would fall to its default
        // branch and be ignored.
        EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED, Event.Type.SESSION_STARTED }, this);
    }

    /**
     * Shared by every method. It is assigned after instance, so any code run from the constructor
     * must not read it.
     */
    static final ZTrackManager zTrackManager = WFApplication.getZTrackManager();

    /**
     * Wraps the count in Observable.defer, so calling logEvent sends nothing by itself. ztCount
     * runs once per subscription, and the stream then completes without emitting items. An
     * observable that is never subscribed records nothing, and one subscribed twice records twice.
     */
    public Observable<Void> logEvent(final Words2ZTrackEvent eventName) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {

                // The event name and its six level getters fill the seven slots in order, with no
                // important flag.
                zTrackManager.ztCount(eventName.getEvent(), eventName.getLevel2(), eventName.getLevel3(),
                        eventName.getLevel4(), eventName.getLevel5(),
                        eventName.getLevel6(), eventName.getLevel7());
                // Completes with no items, so subscribers see only completion after the count.
                return Observable.empty();
            }
        });
    }

    /**
     * Returns the current user's id as text. It returns null when there is no user or when the
     * lookup throws UserNotFoundException, and getSnidSnuidForTracking treats that null as the
     * signal to use anonymous ids.
     */
    private static String getCurrentUserId() {
        String userId = null;

        try{
            final User user = Words2Application.getInstance().getUserCenter().getUser();
            if(user != null) {
                userId = String.valueOf(user.getUserId());
            }

        }
        catch (UserNotFoundException ignored) {
        }

        return userId;
    }

    //snid, uid
    @Override
    public Pair<String, String> getSnidSnuidForTracking() {
        // Starts from the signed-in user's id under the fixed snid "22".
        String uid = getCurrentUserId();
        String snid = "22";

        // Only a null or empty uid falls back to the auth manager's anonymous snid and uid. A
        // present user always gives a non-empty id, because String.valueOf of a number is never
        // empty.
        if (TextUtils.isEmpty(uid)) {
            final AuthSessionManager authSessionManager = Words2Application.getInstance().getAuthManager();
            uid = String.valueOf(authSessionManager.getAnonymousUserId());
            snid = String.valueOf(authSessionManager.getAnonymousSnId());
        }

        // Example: with no user, anonymous snid 7 and anonymous user id 9001, the result is ("7",
        // "9001"), with the snid first.
        return Pair.create(snid, uid);

    }

    ///////////////////////////////////////// ZTRACK STUFF ////////////////////////////////////////

    private static Map<String, Long> timestampsByKey = new HashMap<String, Long>();

    /**
     * Exposes a method that will allow you to safely start a timer by just using a key name. Calls in between get resolved
     * in e.g. popMilliSeconds
     * @param iKey The key you set for any code blocks that you'll be using to measure this stat with. This must be the same
     * for all further operations such as popMilliSeconds
     */
    public void pushMilliSeconds(String iKey) {
        // A null key is ignored. Pushing a key that already exists overwrites its start time, so
        // only the latest push is measured.
        if (iKey != null) {
            // The map is static, so every instance and every caller share one set of keys.
            timestampsByKey.put(iKey, System.currentTimeMillis());
        }
    }

    /**
     * Exposes a method that will return the time passed since pushMilliSeconds, clearing it from the dictionary when
     * iRemove is set. Empty pops return "UNKNOWN"... otherwise the ms in between the push/pop
     * @param iKey The key you set for any code blocks that you'll be using to measure this stat with. This must be the same
     * as the one used in pushMilliSeconds.
     * Returns the elapsed milliseconds
     */
    public String popMilliSeconds(String iKey, boolean iRemove) {
        // Returns the latest UPDATED time since the time measure has started
        long currentTsp = System.currentTimeMillis();
        // Stays null for a null key or a key that was never pushed, which leads to the UNKNOWN
        // result below.
        Long lastTsp = null;

        if (iKey != null) {
            // A removing pop ends the timer, so a later pop reports UNKNOWN. A plain read leaves
            // it in place, so several pops can measure from the same push.
            if(iRemove){
                lastTsp = timestampsByKey.remove(iKey);
            }
            else{
                lastTsp = timestampsByKey.get(iKey);
            }
        }

        // Also reached after an earlier removing pop for the same key, and after any pop whose key
        // was never pushed.
        if (lastTsp == null){
            Log.e(getClass().getName(), "Could not find an attempt timestamp for " + iKey);
            return "UNKNOWN";
        }

        // Example: pushed at 1000 ms and popped at 1250 ms gives "250". The value is wall-clock
        // time, so a clock change between push and pop shifts the result and can make it negative.
        return String.valueOf(currentTsp - lastTsp);
    }

    /**
     * Records up to four device associations for the user. Each goes through
     * trackDeviceAssociation on its own new thread, so they may reach the manager in any order. A
     * null user records nothing.
     */
    public void ztAssociateMapping(User user) {
        if (user == null) {
            return;
        }

        // The device id is the Android id, read through the application context and shared by all
        // four associations.
        String deviceId = CurrentDevice.getAndroidId(
                (Words2Application.getInstance().getApplicationContext()));

        AuthSessionManager authSessionManager = Words2Application.getInstance().getAuthManager();
        String snid = String.valueOf(authSessionManager.getAnonymousSnId());
        String uid = String.valueOf(authSessionManager.getAnonymousUserId());
        // The user's id becomes the uid of the first association and the trailing id of all the
        // later ones.
        String zid = String.valueOf(user.getUserId());
        // Links the user's id under snid "22" to the anonymous snid and uid, which travel as the
        // trailing subD and subE values.
        trackDeviceAssociation("snuid_device_mapping", "22", zid, deviceId, snid, uid);
        // Links the account id, under its own fixed snid, back to snid "22" and the user's id.
        trackDeviceAssociation("snuid_device_mapping", "18", String.valueOf(user.getMeldelixAccountId()), deviceId,
                "22", zid);

        // Sent only when this social id is positive; zero or a negative value records no link.
        if (user.getFacebookId() > 0) {
            trackDeviceAssociation("snuid_device_mapping", "1", String.valueOf(user.getFacebookId()), deviceId,
                    "22", zid);
        }

        // Needs a non-null, non-empty id. Both checks are needed, because an empty string would
        // pass the null check alone.
        if (user.getGoogleId() != null) {
            if (user.getGoogleId().length() > 0) {
                trackDeviceAssociation("snuid_device_mapping", "21", user.getGoogleId(), deviceId,
                        "22", zid);

            }

        }
    }

    /**
     * Needs no signed-in user: it reads only the auth manager's anonymous ids and sends null for
     * both trailing values.
     */
    public void associateDeviceWithAnonId() {

        AuthSessionManager authSessionManager = Words2Application.getInstance().getAuthManager();

        // The anonymous snid and uid take the place of the user ids that ztAssociateMapping would
        // pass.
        trackDeviceAssociation("snuid_device_mapping", String.valueOf(authSessionManager.getAnonymousSnId()),
                String.valueOf(authSessionManager.getAnonymousUserId()),
                CurrentDevice.getAndroidId(Words2Application.getInstance().getApplicationContext()), null,null);

    }

    /**
     * The same anonymous-id association as associateDeviceWithAnonId, under a different
     * first-level name, again on a new thread.
     */
    public void associateDeviceWithAdjust() {
        AuthSessionManager authSessionManager = Words2Application.getInstance().getAuthManager();

        trackDeviceAssociation("adjust_device_tracking", String.valueOf(authSessionManager.getAnonymousSnId()),
                String.valueOf(authSessionManager.getAnonymousUserId()),
                CurrentDevice.getAndroidId(Words2Application.getInstance().getApplicationContext()), null, null);

    }

    /**
     * Associates the given language with the user under snid "22". The local user's default
     * language-and-country code goes in the first value slot and langValue further along. A
     * missing user is reported to caughtException instead of being thrown.
     */
    public void ztAssociateLanguage(String langValue) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();

            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "language",
                    LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(), null, null, null, null,
                    langValue, null, null,null, true);

        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Same layout as the language association, with the status in the first value slot. A missing
     * user is passed to caughtException.
     */
    public void ztAssociateGrandfathering(String status) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "grandfathering",
                    status, null, null, null, null,
                    null, null, null,null,true);

        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Unlike the two associations above, a missing user is swallowed here without a report, so
     * nothing is recorded or logged.
     */
    public void ztAssociateUpdatedTOS(String lastAgreedTosVersion) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "updated_tos",
                    null, null, null, null, null,
                    lastAgreedTosVersion, null, null,null,true);
        } catch (UserNotFoundException e) {
        }
    }
    /**
     * Counts under the given name alone, with all six lower levels null.
     */
    public void countTestTracking(String testType) {
        zTrackManager.ztCount(testType, null, null,
                null, null, null, null);
    }

    /**
     * The flag becomes "1" or "0" in the fourth slot. Example: ("push", true) sends game_stats,
     * games_opened, push, 1, marked important.
     */
    public void countAppPresence(String value, boolean b) {
        zTrackManager.ztCount("game_stats", "games_opened", value,
                b?"1":"0", null, null, null, true);
    }

    /**
     * Passes the category and elapsed value straight to the session timing add, with no unit
     * conversion.
     */
    public void sessionTimeAdd(String category, long elapsed) {
        zTrackManager.ztSessionStatTimingAdd(category, elapsed);
    }

    /**
     * Reads the software version, OS version and device model at call time, so each crash count
     * carries the environment it happened in.
     */
    public void countCrash(String type, String message) {
        String swVersion = Toybox.getConfigManager().getSoftwareVersion();
        String osVersion = CurrentDevice.getOSVersion();
        String phoneModelAndTablet = CurrentDevice.getManufacturerAndModel();
        // Slot order after the fixed levels: software version, model, type, message, then OS
        // version.
        zTrackManager.ztCount("performance", "error", "crash", swVersion,
                phoneModelAndTablet, type, message, osVersion, true);
    }

    /**
     * Builds a one-count record under the caller's category: software version, OS, model, brand,
     * connection type, a fixed "1" and the internal device name, not marked important.
     */
    public void countBuildInfo(String subcategoryA, Context context) {
        String swVersion = Toybox.getConfigManager().getSoftwareVersion();
        String osVersion = CurrentDevice.getOSVersion();
        String phoneModelAndTablet = CurrentDevice.getManufacturerAndModel();
        // Lower-cases with Locale.ENGLISH, so the brand text does not change with the device
        // language, as it can under locales with special casing rules.
        String phoneManufacturer = CurrentDevice.getDeviceBrand().toLowerCase(Locale.ENGLISH);
        String docAlias = CurrentDevice.getInternalDeviceName();
        // A null context gives an empty connection type instead of a lookup.
        String connectionType = (context != null) ? ApplicationUtils.getConnectionType(context) : "";
        String valueD = "1";
        zTrackManager.ztCount(subcategoryA, swVersion, osVersion, phoneModelAndTablet,
                phoneManufacturer, connectionType, valueD, docAlias, false);
    }

    public void countLocaleInfo() {
        // Records Locale.getDefault() as text, for example "en_US". countUILanguageInfo records
        // the game's UI language separately.
        zTrackManager.ztCount("status","device_language", Locale.getDefault().toString(), null, null, null, null);
    }

    public void countUILanguageInfo() {
        // Records the game's UI language as a language-and-country code, separate from the device
        // locale above.
        zTrackManager.ztCount("status","app_language", LocalizationManager.getDeviceUIGameLanguage().toLanguageAndCountryCode(), null,null, null, null);
    }

    public void countNumberRetrieval(String valueA) {
        zTrackManager.ztCount("status","number_retrieval", valueA, null, null, null, null);
    }

    /**
     * A true badge flag sends "badged" in the fifth slot; false leaves that slot null.
     */
    public void countFlowsNavigationBar(String valueA, String valueB, boolean badgePresent, String valueC) {
        zTrackManager.ztCount("flows", "navbar",
                valueA, valueB, badgePresent ? "badged" : null,
                valueC, null);
    }

    public void countFlowsGameslist(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        // Six caller values follow the fixed gameslist name, not marked important.
        zTrackManager.ztCount("flows", "gameslist", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }
    public void countFlowsGameslistStates(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        // Same layout as the six-value gameslist count, under gameslist_states.
        zTrackManager.ztCount("flows", "gameslist_states", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    /**
     * The variant number goes in the sixth value slot as text, for example 2 becomes "2", with the
     * experiment name second.
     */
    public void trackExperiment(String experiment, int variant) {
        zTrackManager.ztCount("experiment_name", experiment, null, null, null, null, String.valueOf(variant), null, false);
    }

    /**
     * The shorter gameslist count uses the seven-value ztCount overload, which takes no important
     * flag.
     */
    public void countFlowsGameslist(String valueA, String valueB) {
        zTrackManager.ztCount("flows", "gameslist", valueA, valueB, null, null, null);
    }

    /**
     * Defaults the second-level name to game_creation; the shorter overloads below all end here.
     */
    public void countFlowsCreateGame(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        countFlowsCreateGame("game_creation", valueA, valueB, valueC, valueD, valueE, valueF);
    }

    public void countFlowsCreateGame(String category, String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        // Lets callers choose the second-level name while keeping the flows category and the
        // non-important flag.
        zTrackManager.ztCount("flows", category, valueA, valueB, valueC, valueD, valueE, valueF, false);
    }
    /**
     * The friend count goes in the seventh slot as text, for example 12 gives "12", and this count
     * is marked important.
     */
    public void countCreateGameScreen(int numFriends){
        zTrackManager.ztCount("flows","game_creation","viewed",null,null,null, String.valueOf(numFriends),true);
    }

    public void countFlowsCreateGame(String valueA, String valueB, String valueC,
            String valueD, String valueE) {
        // Fills the sixth value with null and delegates to the six-value form.
        countFlowsCreateGame(valueA, valueB, valueC, valueD, valueE, null);

    }

    /**
     * Example: ("start", "tap") becomes flows, game_creation, start, tap followed by nulls,
     * passing through the five- and six-value overloads.
     */
    public void countFlowsCreateGame(String valueA, String valueB) {
        countFlowsCreateGame(valueA, valueB, null, null, null);
    }

    public void countFlowsCreateGame(String valueA, String valueB, String valueC, String valueD) {
        // Pads the fifth value with null and delegates.
        countFlowsCreateGame(valueA, valueB, valueC, valueD, null);
    }

    public void countFlowsSmartMatchReadyDialog(String valueA, String valueB, String valueC, String valueD) {
        // Puts ready_dialog between the first and second caller values, under game_creation.
        zTrackManager.ztCount("flows", "game_creation", valueA, "ready_dialog", valueB, valueC, valueD);
    }

    public void countFlowsLeaderboard(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "leaderboard", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countFlowsLeaderboardPerBoard(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String valueG) {
        // valueA replaces the usual second-level name, so each board reports under its own name.
        zTrackManager.ztCount("flows", valueA, valueB, valueC, valueD, valueE, valueF, valueG, false);
    }

    public void countFlowsProfile(String valueA) {
        // Defaults the second value to "clicked" and the rest to null.
        countFlowsProfile(valueA, "clicked", null, null, null);
    }

    public void countFlowsProfile(String valueA, String valueB, String valueC, String valueD, String valueE) {
        // Pads the sixth value with null before the full profile count.
        countFlowsProfile(valueA, valueB, valueC, valueD, valueE, null);
    }

    public void countFlowsProfile(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "profiles", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countProfiles (String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String valueG) {
        // Top-level profiles category, separate from the flows/profiles counts above.
        zTrackManager.ztCount("profiles", valueA, valueB, valueC, valueD, valueE, valueF, valueG, false);
    }

    public void countRateMe(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String valueG) {
        zTrackManager.ztCount("rate_this_app", valueA, valueB, valueC, valueD, valueE, valueF, valueG, false);
    }

    public void countFlowsWotd(String valueA, String valueB, String valueC) {
        // Slot five is always null, so the third caller value lands sixth.
        zTrackManager.ztCount("flows", "wotd", valueA, valueB, null, valueC, null, null, false);
    }

    public void countFlowsChat(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "chat", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countFlowsSettings(String valueA, String valueB, String valueC, String valueD) {
        // Four caller values, with the last two slots null.
        zTrackManager.ztCount("flows", "settings", valueA, valueB, valueC, valueD, null, null, false);

    }

    public void countFlowsGameSettings(String valueA, String valueB, String valueC) {
        // Pads the last two values with null.
        countFlowsGameSettings(valueA, valueB, valueC, null, null);
    }

    public void countFlowsGameSettings(String valueA, String valueB, String valueC, String valueD, String valueE) {
        // Nests under settings and game_settings_screen, so the caller values start one slot later
        // than in countFlowsSettings.
        zTrackManager.ztCount("flows","settings","game_settings_screen", valueA, valueB, valueC, valueD, valueE, false);
    }

    public void countFlowsDictionary(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "dictionary", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countFlowsPushNotif(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "push_notif", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    /**
     * The number of games waiting on the user goes in the sixth slot as text, after "count" and
     * two nulls.
     */
    public void countSamsungBadge(int numGamesMyTurn) {
        zTrackManager.ztCount("status", "badge", "count", null, null,
                String.valueOf(numGamesMyTurn), null, true);
    }


    public void countFlowsVersionGating(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String valueG) {
        zTrackManager.ztCount("version_gating", valueA, valueB, valueC, valueD, valueE, valueF, valueG, false);
    }

    public void countFlowLocalization(String valueA, String valueB, String valueC,
            String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "multi_language", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countFlowGameCreationConfirm(String ftueStep, String valueA, String valueB, String valueC, String valueD, String valueE) {
        // ftueStep fills the first caller slot, ahead of the five values.
        zTrackManager.ztCount("flows", "game_creation_confirmation", ftueStep, valueA, valueB, valueC, valueD, valueE, false);
    }

    public void countFlowsForcedUpgradeDialog(String valueA, String valueB, String valueC) {
        // Puts the running software version before the three caller values.
        zTrackManager.ztCount("flows", "update_forced", Toybox.getConfigManager().getSoftwareVersion(),
                valueA, valueB, valueC, null, null, false);
    }

    public void countWordsCoachRematchDialog(String valueA) {
        zTrackManager.ztCount("flows", "wc_soloplay_rematch_dialog", valueA, null, null, null, null, null, true);
    }

    public void countWordsCoachRematchDialogGameCreation(String valueA, String valueB, String valueC) {
        zTrackManager.ztCount("new_game_creations", "solo_play_rematch_dialog", valueA, valueB, valueC, null, null, null, true);
    }

    public void countSoloPlayGameCreation(String valueA, String valueB, boolean maxGamesReached, String valueC) {
        // A true maxGamesReached sends too_many_games_limit in the fourth slot. Slot five is null
        // and valueC lands sixth.
        String valueD = maxGamesReached ? "too_many_games_limit" : null;
        zTrackManager.ztCount("new_game_creations", valueA, valueB, valueD, null, valueC, null, null,true);
    }

    public void countSoloPlayMaxGameDialog(String valueA) {
        zTrackManager.ztCount("flows", "soloplay_maxgame_dialog", valueA, null, null, null, null, null,true);
    }

    public void countFlowsWeeklyChallenge(String valueA, String valueB) {
        // Delegates with a null third value.
        countFlowsWeeklyChallenge(valueA,valueB, null);
    }

    public void countFlowsWeeklyChallenge(String valueA, String valueB, String valueC) {
        // The software version fills the last slot, after valueC and two nulls.
        zTrackManager.ztCount("flows", "challenge", valueA, valueB, null, null, valueC,
                Toybox.getConfigManager().getSoftwareVersion(), true);
    }

    public void countFlowsWeeklyChallenge(String valueA, String valueB, String valueC, String valueD) {
        // The four-value form fills the fifth and sixth slots that the three-value form leaves
        // null.
        zTrackManager.ztCount("flows", "challenge", valueA, valueB, valueC, valueD, null,
                Toybox.getConfigManager().getSoftwareVersion(), true);
    }

    public void countWeeklyChallengeZoomFailure() {
        // Uses the seven-value overload with the important flag, and the software version as the
        // last value.
        zTrackManager.ztCount("error", "challenge", "zoom_failure", null, null, null,
                Toybox.getConfigManager().getSoftwareVersion(), true);
    }

    public void countSoloPlayDifferential(Move finalGameMove, int finalUserScore, int finalCpuScore) {
        // Differential is the CPU score minus the user score, so a positive value means the user
        // scored less.
        int differential = finalCpuScore - finalUserScore;
        int absDifferential = Math.abs(differential);

        String outcome;
        // A draw or resign move decides the outcome before any score check: a final resign move
        // reports lost whatever the scores.
        if (finalGameMove.isDrawMove()) {
            outcome = "tied";
        } else if (finalGameMove.isResignMove()) {
            outcome = "lost";
        } else if (differential == 0) {
            outcome = "tied";
        } else if (differential > 0) {
            outcome = "lost";
        } else {
            outcome = "won";
        }

        // Only the absolute margin is sent; the outcome word carries the sign.
        zTrackManager.ztCount("game_completion", "completed", outcome, null, "solo_bot",
                String.valueOf(absDifferential), null, null,true);
    }

    public void countGameboard(String category, String subcategoryA, String subcategoryB, String subcategoryC, String subcategoryD, String subcategoryE,
            String subcategoryF, String subcategoryG, boolean important) {
        // Passes straight through for callers that build every level themselves, including the
        // important flag.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, subcategoryD, subcategoryE, subcategoryF, subcategoryG, important);

    }

    /**
     * @param type - the type of push notif
     */
    public void countPushNotifSuccess(String type) {
        // Only the type and the word success are set; every other level is null.
        String subB = "success", subC = null, subD = null, subE = null, subF = null, subG = null;
        zTrackManager.ztCount("status", type, subB, subC, subD, subE, subF, subG,true);
    }

    /**
     * A failure flagged isGoogleFailure records whether the user can recover, and its errorCode is
     * not sent. Otherwise a register failure adds the registration label and the error code. If
     * neither flag is set, only the type, failure and message are sent.
     */
    public void countPushNotifFailure(String type, boolean isGoogleFailure, boolean userRecoverable, boolean isRegister, String errorMessage, int errorCode){
        String subA = null;
        String subB = null;
        String subC = null;
        String subD = null;
        String subE = null;
        String subF = null;
        String subG = null;
        if (isGoogleFailure) {
            subC = (userRecoverable) ? "gps_user_recoverable" : "gps_non_user_recoverable";
        } else if (isRegister) {
            subC = "registeration";
            subF = String.valueOf(errorCode);
        }

        // Assigned after the branch and sent in this order: type, then failure, the chosen label,
        // a null, the message, and the error code when set.
        subD = type;
        subB = "failure";
        subE = errorMessage;

        // Example: type "chat_push", a register failure with code 7 and message m sends status,
        // chat_push, failure, registeration, null, m, 7, null.
        zTrackManager.ztCount("status", subD, subB, subC, subA, subE, subF, subG,true);
    }


    ////// AD ZTRACK ///////

    public void countAdAttemptInterstitial(String id, String placement) {

        // Starts a timer under the ad id. The displayed, click and failure methods below must get
        // the same id as timerId to report a load time.
        pushMilliSeconds(id);
        // There is no load time yet, so that slot is null. The ad id, software version, placement
        // and mobile-ads SDK version fill the other slots in the order countAdTracking receives
        // them.
        countAdTracking("attemptInterstitial", "gameboard", id, Toybox.getConfigManager().getSoftwareVersion(), placement, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdDisplayedInterstitial(String timerId, String placement){
        // Pops without removing, so a later click, dismiss or skip can still measure from the same
        // attempt.
        String timerStamp = popMilliSeconds(timerId,false);
        countAdTracking("displayedInterstitial", "gameboard",timerId, Toybox.getConfigManager().getSoftwareVersion(), placement, timerStamp, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedInterstitial(String timerId, String placement){
        // A removing pop: the attempt is over, so later pops for this id report UNKNOWN until a
        // new attempt pushes it again.
        String timerStamp = popMilliSeconds(timerId,true);
        countAdTracking("failedInterstitial", "gameboard",timerId, Toybox.getConfigManager().getSoftwareVersion(), placement, timerStamp, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedToLoadInterstitial(String timerId, String placement){
        // Ends the timer as well; a load failure reports the time from the attempt to the failure.
        String timerStamp = popMilliSeconds(timerId, true);
        countAdTracking("failedToLoadInterstitial", "gameboard", timerId, Toybox.getConfigManager().getSoftwareVersion(), placement, timerStamp,  ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }


    public void countAdFailedMemoryThresholdInterstitial(String timerId, String placement) {
        // Also ends the timer, with its own event name for the memory-threshold case.
        String timerStamp = popMilliSeconds(timerId, true);
        countAdTracking("failedMemoryThresholdInterstitial", "gameboard", timerId, Toybox.getConfigManager().getSoftwareVersion(), placement, timerStamp,  ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdDismissedInterstitial(String timerId, String placement){
        // Dismissal ends the timer, and the time reported spans from the attempt to the dismissal.
        String timerStamp = popMilliSeconds(timerId,true);
        countAdTracking("dismissedInterstitial", "gameboard",timerId, Toybox.getConfigManager().getSoftwareVersion(), placement, timerStamp,  ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdSkippedInterstitial(String timerId, String placement){
        // Skipping ends the timer like a dismissal.
        String timerStamp = popMilliSeconds(timerId,true);
        countAdTracking("skippedInterstitial", "gameboard",timerId, Toybox.getConfigManager().getSoftwareVersion(), placement, timerStamp,  ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdClickedInterstitial(String timerId, String placement){
        // Keeps the timer, as the displayed count does, so a later dismiss still has its start
        // time.
        String timerStamp = popMilliSeconds(timerId,false);
        countAdTracking("clickedInterstitial", "gameboard", timerId, Toybox.getConfigManager().getSoftwareVersion(), placement,  timerStamp,ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }


    public void countAdTracking(String event, String location, String placement,
                                String swVersion, String adVersion, String loadTime, String sdkVersion) {
        // Forwards all seven values in the given order under ad_tracking, marked important. The
        // interstitial methods above pass the ad id third and the placement fifth.
        zTrackManager.ztCount("ad_tracking", event, location, placement,
                swVersion, adVersion, loadTime, sdkVersion, true);
    }

    public void countFlowsSessionStats(String subA, String subB, String subC,
                                       String subD, String subE, String subF, String subG) {
        // Caller values follow session_stats directly, not marked important.
        zTrackManager.ztCount("session_stats", subA, subB, subC, subD, subE, subF, subG, false);
    }

    public void countFlowsStatsPage(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        zTrackManager.ztCount("flows", "stats_page", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countStatus(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String valueG) {
        // Caller values follow status directly, not marked important.
        zTrackManager.ztCount("status", valueA, valueB, valueC, valueD, valueE, valueF, valueG, false);
    }

    /**
     * Forwards every argument unchanged to ztMessageClickedFromUid, after the fixed first value.
     */
    public void pushNotificationMessageClickedUid(String sendkey,
                                                  String opponentIds, String source, String channel, String subchannel,
                                                  String gameId, String channelSource, String channelState, boolean important) {
        // a generic 'sendkey' type is used for the server send
        zTrackManager.ztMessageClickedFromUid("sendkey", sendkey, opponentIds,
                source, channel, subchannel, gameId, channelSource,
                channelState, important);
    }

    public void countMLGPSpanish(String valueA, String valueB) {
        // Two caller values, then nulls, not marked important.
        zTrackManager.ztCount("exp_mlgp_spanish", valueA, valueB, null, null,
                null, null, null, false);
    }

    public void countMLGP_295_State(String valueA) {
        // Leaves the first subcategory null, so valueA lands in the second.
        zTrackManager.ztCount("exp_mlgp_295", null, valueA, null, null,
                null, null, null, false);
    }

    public void countFTUEv3(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        // Uses the ztCount form with a leading snid and uid: fixed snid "22", a null uid, then
        // flows and ftue_v3 before the six values.
        zTrackManager.ztCount("22", null, "flows", "ftue_v3",
                valueA, valueB, valueC, valueD, valueE, valueF, true);
    }


    /**
     * Runs on the event bus for the three types registered in the constructor.
     */
    @Override
    public void onEventDispatched(Event event) {

        switch (event.getEventType()) {
            // Foreground restarts the manager with the application context, not an activity
            // context.
            case APP_FOREGROUNDED:
                ZTrackManager manager = WFApplication.getZTrackManager();
                Words2Application words2Application = Words2Application.getInstance();
                manager.onStart(words2Application.getApplicationContext());
                break;
            // Background stops the manager and then flushes its cache, in that order.
            case APP_BACKGROUNDED:
                WFApplication.getZTrackManager().onStop(Words2Application.getInstance().getApplicationContext());
                zTrackManager.flushCache();
                break;

            case SESSION_STARTED:
                Words2Application words2App = Words2Application.getInstance();
                // The cast requires session-start events to be dispatched as ParametizedEvent; any
                // other class throws ClassCastException here.
                ParametizedEvent sessionStartedEvent = (ParametizedEvent)event;
                // Unboxing a null or non-Long parameter throws, so the dispatcher must attach the
                // install time as a Long.
                long installTimeStamp = (Long)sessionStartedEvent.getParamObject();
                Map<String, String> queryParams = new HashMap<String, String>();
                // Long.toString gives plain decimal digits under the client_device_ts key passed
                // to the install tracker's open call.
                queryParams.put("client_device_ts", Long.toString(installTimeStamp));
                words2App.getInstallTracker().trackOpen(queryParams);
                break;

            default:
                break;
        }
    }

    /**
     * Indexes 0 to 3 map to page1 to page4. The range checks in the two tutorial methods keep to
     * this length.
     */
    private static final String[] pageNames = {"page1", "page2", "page3", "page4"};

    public void countFTUETutorialPageViewed(int page, String slotA, String slotB) {
        // Out-of-range pages, negative ones included, record nothing instead of throwing
        // ArrayIndexOutOfBoundsException. For example, page 2 sends page3.
        if (page < 0 || page > 3){
            return;
        }
        String pageName = pageNames[page];
        zTrackManager.ztCount("22", null, "flows", "ftue_tutorial",
                pageName, "viewed", slotA, slotB, null, null,true);
    }

    public void countFTUETutorialPagePassed(int page, String slotA, String slotB) {
        // Same bounds as the viewed count; only the state word passed differs.
        if (page < 0 || page > 3){
            return;
        }
        String pageName = pageNames[page];
        zTrackManager.ztCount("22", null, "flows", "ftue_tutorial",
                pageName, "passed", slotA, slotB, null, null,true);
    }

    public void countAddWordsSubmit(String valueA, String valueB, String valueC, String valueD, String valueE) {
        // Explicit-id form with fixed snid "22" and a null uid. submit fills the first value slot,
        // ahead of the five caller values.
        zTrackManager.ztCount("22", null, "flows", "invalid_submission",
                "submit", valueA, valueB, valueC, valueD, valueE, true);
    }

    public void countAddWordsExit(String valueA, String valueB, String valueC, String valueD) {
        // Exit leaves the fourth value null, so valueC and valueD land fifth and sixth.
        zTrackManager.ztCount("22", null, "flows", "invalid_submission",
                "exit", valueA, valueB, null, valueC, valueD, true);
    }

    public void countAddWordsOkay(String valueA, String valueB) {
        // okay is followed by three nulls, so both caller values land in the last two slots.
        zTrackManager.ztCount("22", null, "flows", "invalid_submission",
                "okay", null, null, null, valueA, valueB, true);
    }

    // zTrack auth
    public void countFlowsAuthAndFtue(boolean userIsLoggedIn, String subcategoryA, String subcategoryB,
                                                 String subcategoryC) {
        // The auth-FTUE and auth-completion families both end in countAuthFlow; only the
        // second-level name differs.
        countAuthFlow(userIsLoggedIn, "auth_ftue", subcategoryA, subcategoryB, subcategoryC);
    }

    public void countFlowsAuthCompletion(boolean userIsLoggedIn, String subcategoryA, String subcategoryB,
                                                    String subcategoryC) {
        countAuthFlow(userIsLoggedIn, "auth_completion", subcategoryA, subcategoryB, subcategoryC);
    }

    public void countFlowsAuthAndFtue(boolean userIsLoggedIn, String subcategoryA, String subcategoryB,
                                                 String subcategoryC,
                                                 String authFlow) {
        // Defaults provider and player version to null. The seven-argument form still sends the
        // auth event before counting.
        countFlowsAuthAndFtue(userIsLoggedIn, subcategoryA, subcategoryB, subcategoryC, authFlow,
                null, null);
    }

    public void countFlowsAuthCompletion(boolean userIsLoggedIn, String subcategoryA, String subcategoryB,
                                                    String subcategoryC,
                                                    String authFlow) {
        // Same defaulting as the auth-FTUE overload, for completion.
        countFlowsAuthCompletion(userIsLoggedIn, subcategoryA, subcategoryB, subcategoryC, authFlow,
                null, null);
    }

    public void countFlowsAuthAndFtue(boolean userIsLoggedIn, String subcategoryA, String subcategoryB,
                                                 String subcategoryC,
                                                 String authFlow,
                                                 String provider,
                                                 String playerVersion) {
        // Sends the auth event first, then the flow count.
        sendAuthEvent(authFlow, provider, playerVersion);

        countFlowsAuthAndFtue(userIsLoggedIn, subcategoryA, subcategoryB, subcategoryC);
    }

    public void countFlowsAuthCompletion(boolean userIsLoggedIn, String subcategoryA, String subcategoryB,
                                                    String subcategoryC,
                                                    String authFlow,
                                                    String provider,
                                                    String playerVersion) {
        // Same order as the auth-FTUE path: auth event, then completion count.
        sendAuthEvent(authFlow, provider, playerVersion);

        countFlowsAuthCompletion(userIsLoggedIn, subcategoryA, subcategoryB, subcategoryC);
    }

    /**
     * Reads last location, SSO status and auth session id from the auth manager. String.valueOf
     * turns null into the text "null", so these three slots are never left empty.
     */
    private static void countAuthFlow(boolean userIsLoggedIn, String auth_ftue, String subcategoryA, String subcategoryB, String subcategoryC) {

        String lastLocation = String.valueOf(Words2Application.getInstance().getAuthManager().getLastLocation());
        String ssoStatus = String.valueOf(Words2Application.getInstance().getAuthManager().getSSOStatus());
        String authSessionId = String.valueOf(Words2Application.getInstance().getAuthManager().getAuthSessionID());

        // A true flag uses the explicit-id form with the anonymous snid and uid; false uses the
        // form without ids.
        if (userIsLoggedIn) {
            String snid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousSnId());
            String uid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
            zTrackManager.ztCount(snid,
                    uid, "flows",  auth_ftue,
                    subcategoryA, subcategoryB, subcategoryC, lastLocation, ssoStatus , authSessionId, true);

        } else {
            zTrackManager.ztCount("flows",  auth_ftue,
                    subcategoryA, subcategoryB, subcategoryC, lastLocation, ssoStatus , authSessionId, true);
        }

    }

    /**
     * Pushes the flow to the auth manager before reading its state, so the event type read below
     * comes after this push.
     */
    private static void sendAuthEvent(String authFlow, String provider, String playerVersion) {
        Words2Application.getInstance().getAuthManager().pushAuthFlow(authFlow);

        String snid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousSnId());
        String uid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
        String ssoStatus = String.valueOf(Words2Application.getInstance().getAuthManager().getSSOStatus());
        String authSessionId = String.valueOf(Words2Application.getInstance().getAuthManager().getAuthSessionID());
        String eventType = String.valueOf(Words2Application.getInstance().getAuthManager().getAuthFlow());
        // Utils.getIPAddress(true) fills the last ztAuth argument.
        String callOutPrefId = Utils.getIPAddress(true);

        zTrackManager.ztAuth(authSessionId, snid, uid, eventType, provider, playerVersion, ssoStatus, callOutPrefId);

    }

    /**
     * Sets the flag from the user id. No user, or id 1, sets it to true and leaves snid and uid
     * null; any other id sets it to false, with snid "22" and that id.
     */
    public void countFlowsAuthGameboard(String category, String subcategoryA, String subcategoryB, String subcategoryC, String subcategoryD) {
        String uid = null;
        String snid = null;

        boolean userIsLoggedIn = false;

        try {
            long _uid = Words2Application.getInstance().getUserCenter().getUserId();
            // user id 1 is tracked with the anonymous ids
            if (_uid != 1L) {
                snid = "22";
                userIsLoggedIn = false;
                uid = String.valueOf(_uid);
            } else {
                userIsLoggedIn = true;
            }
        } catch (UserNotFoundException e) {
            userIsLoggedIn = true;
        }

        // Auth-FTUE view counts for the five listed screens go through the seven-argument auth
        // path, with the screen's leading digit as the auth flow. Other screens in this
        // combination record nothing.
        if ( "flows".equals(category) &&
                "auth_ftue".equals(subcategoryA) &&
                "viewed".equals(subcategoryC)) {
            if ("3_sc_bot_match_vs".equals(subcategoryB)) {
                // snid and uid fill the provider and player-version parameters. Example:
                // "3_sc_bot_match_vs" sends auth flow "3", then counts auth_ftue with B, C and D
                // shifted one place left.
                countFlowsAuthAndFtue(userIsLoggedIn, subcategoryB, subcategoryC, subcategoryD, "3", snid, uid);
            } else if ("4_sc_bot_match_game_board".equals(subcategoryB)) {
                countFlowsAuthAndFtue(userIsLoggedIn, subcategoryB, subcategoryC, subcategoryD, "4", snid, uid);
            } else if ("5_sc_human_match_vs".equals(subcategoryB)) {
                countFlowsAuthAndFtue(userIsLoggedIn, subcategoryB, subcategoryC, subcategoryD, "5", snid, uid);
            } else if ("7_sc_human_match_random_vs".equals(subcategoryB)) {
                countFlowsAuthAndFtue(userIsLoggedIn, subcategoryB, subcategoryC, subcategoryD, "7", snid, uid);
            } else if ("8_sc_human_match_gameboard".equals(subcategoryB)) {
                countFlowsAuthAndFtue(userIsLoggedIn, subcategoryB, subcategoryC, subcategoryD, "8", snid, uid);
            }
        } else {
            // Every other combination counts with subcategoryA as the second-level name and the
            // rest shifted after it.
            countAuthFlow(userIsLoggedIn, subcategoryA, subcategoryB, subcategoryC, subcategoryD);
        }
    }

    public void countFlowsConnectFacebook(String subcategoryA, String subcategoryB, String subcategoryC,
                                          String subcategoryD) {
        // Four caller values, then two nulls, not marked important.
        zTrackManager.ztCount("flows", "fb_connect",
                subcategoryA, subcategoryB, subcategoryC, subcategoryD, null, null, false);
    }

    public void countFlowsConnectGooglePlus(String subcategoryA, String subcategoryB,
                                            String subcategoryC, String subcategoryD) {
        // Same layout as the connect count above, under gplus_connect.
        zTrackManager.ztCount("flows", "gplus_connect",
                subcategoryA, subcategoryB, subcategoryC, subcategoryD, null, null, false);
    }

    public void countFacebookASN(boolean facebookConnected, int totalFriends,
                                 int numFriendsPlaying, int numMyFriends, int numFriendsWatchedEula) {
        // Sends the connection state and four counts as text under social_network. Example:
        // connected with 120 friends, 30 playing, 12 mine and 5 sends connected, 120, 30, 12, 5.
        String subcategoryA = "social_network";
        String subcategoryB = "facebook";
        String subcategoryC = facebookConnected ? "connected" : "not_connected";
        String subcategoryD =
                String.valueOf(totalFriends);
        String subcategoryE =
                String.valueOf(numFriendsPlaying);
        String subcategoryF =
                String.valueOf(numMyFriends);
        String subcategoryG =
                String.valueOf(numFriendsWatchedEula);
        zTrackManager.ztCount(subcategoryA,
                subcategoryB, subcategoryC, subcategoryD, subcategoryE,subcategoryF, subcategoryG, null, true);

    }

    public void countFlowsAchievements(String subcategoryA, String subcategoryB,
                                       String subcategoryC) {
        // Seven-value form with no important flag.
        zTrackManager.ztCount("flows", "achievements", subcategoryA,
                subcategoryB, subcategoryC, null, null);
    }

    public void milestoneAchievements(String valueA, String valueB, String valueC) {
        // Forwards the three values to ztMilestone, marked important.
        zTrackManager.ztMilestone(valueA, valueB, valueC, true);
    }

    /**
     * Returns a label only and records nothing: online when the user center reports the id online
     * now, not_online otherwise.
     */
    public String getZtrackUserPresence(long userID) {
        boolean userIsOnlineNow = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(userID);

        return userIsOnlineNow ? "online" : "not_online";
    }

    /**
     * The current time in milliseconds fills the seventh slot.
     */
    public void countMecoFailedToStart(String category) {
        zTrackManager.ztCount("meco","startup_error",
                category, null, null, null,
                String.valueOf(System.currentTimeMillis()), true);
    }

    /**
     * A bad_start form of the crash count, with "1" where the crash type goes and the OS version
     * one slot earlier.
     */
    public void countBadStart(){
        String swVersion = Toybox.getConfigManager().getSoftwareVersion();
        String osVersion = CurrentDevice.getOSVersion();
        String phoneModelAndTablet = CurrentDevice.getManufacturerAndModel();
        zTrackManager.ztCount("performance", "error", "bad_start", swVersion, phoneModelAndTablet, "1", osVersion, true);
    }

    public void countCommunity(String subcategoryA, String subcategoryB, String subcategoryC,
                               String subcategoryD, String subcategoryE, String subcategoryF,
                               String subcategoryG){
        // Caller values follow community directly, marked important.
        zTrackManager.ztCount("community", subcategoryA, subcategoryB, subcategoryC, subcategoryD,
                subcategoryE, subcategoryF, subcategoryG, true);
    }
    public void countCommunityPrestitialOptOut(){
        // Every value is fixed, including the male/female/na text.
        zTrackManager.ztCount("community", "prestitial",
                "not_now_opted_out_clicked", "male/female/na", null,
                null, null, null, true);
    }

    public void countCommunityRematch() {
        // Fixed rematch values, marked important.
        zTrackManager.ztCount("community", "rematch_attempt", "community", null, null, null, null, null, true);
    }

    public void countFlowsEnteredFromPrestitial(String subA, String subB, String subC, String subD, String subE, String subF) {
        // Six caller values under flows and prestitial.
        zTrackManager.ztCount("flows","prestitial", subA, subB, subC, subD, subE, subF, false);
    }

    public void countHouseAds(){
        // Fixed house-ad view count under its offline ad category.
        zTrackManager.ztCount("ad_tracking_offline","house_ad",
                "viewed", null, null,
                null, null, null, true);
    }

    /**
     * Always uses the anonymous snid and uid, whether or not a user is signed in.
     */
    public void countD1Notifications(String subA, String subB) {
        String snid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousSnId());
        String uid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
        zTrackManager.ztCount(snid,
                uid, "notification", "game",
                "local_notif", "d1_auth", subA, subB, null, null, true);
    }

    public void countRemoveAdsButtonAction(String action) {
        // The action follows remove_ads under settings.
        zTrackManager.ztCount("flows", "settings", "remove_ads", action,
                null, null, null, null, true);
    }

    public void countRemoveAdsStoreUserAction(String action) {
        // The action follows buy_dialog under no_ads_iap.
        zTrackManager.ztCount("flows", "no_ads_iap", "buy_dialog", action,
                null, null, null, null, true);
    }

    public void countAdNoShowReason(String reason, boolean showAd, String callOutPrefId){
        // showAd picks show_ad or no_ad, and the current time in milliseconds fills the last slot.
        zTrackManager.ztCount("ad_tracking","game_action",
                reason, (showAd)?"show_ad":"no_ad", callOutPrefId,
                null, null, String.valueOf(System.currentTimeMillis()), true);
    }

    public void countCommChannel(String subA, String subB) {
        // A missing user is not an error here; it only leaves the enabled-language list null.
        User user = null;
        try {
            user = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException ex) {
            // Unable to fetch user
        }

        String subC = LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
        String subD = null;
        if (user != null) {
            // Joins the user's enabled languages with commas, for example en and fr give "en,fr".
            subD = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
        }
        String subE = Words2Application.getInstance().getUserCenter().getUserPreferences().getGeoRegion();
        // Sent in the order subB, subA, UI language, geo region, null, languages, so subB comes
        // before subA.
        zTrackManager.ztCount("flows", "comms_channel", subB, subA, subC, subE, null, subD, true);
    }

    public void countW2EFlows(String category, String subcategoryA, String subcategoryB,
                              String subcategoryC, String subcategoryD) {
        // watch_to_earn always sits right after the caller's category.
        zTrackManager.ztCount("flows", category, "watch_to_earn", subcategoryA, subcategoryB,
                subcategoryC, subcategoryD, null, true);
    }

    public void countMaxEarnedW2EToday(String subcategoryA) {
        // max_earned follows the caller value.
        zTrackManager.ztCount("watch_to_earn", subcategoryA, "max_earned", null, null, null, null);
    }

    public void countGoodsTransaction(String category, String subcategoryA, String subcategoryB, String subcategoryC) {
        // Slots three and four are null, so subcategoryB and subcategoryC land after two nulls.
        zTrackManager.ztCount("goods", category, subcategoryA, null, null, subcategoryB, subcategoryC);
    }

    public void countGoodsTransaction(String category, String subcategoryA, String subcategoryB, String subcategoryC, String subcategoryD, String subcategoryE) {
        // All five caller values in order after goods and the category.
        zTrackManager.ztCount("goods", category, subcategoryA, subcategoryB, subcategoryC, subcategoryD, subcategoryE);
    }

    public void countEconomyTransaction(String category, String subcategoryA, String subcategoryB, String subcategoryC, String subcategoryD, String subcategoryE, String subcategoryF, String subcategoryG) {
        // ztEconomy receives subcategoryA first and the category second; the rest follow in order.
        zTrackManager.ztEconomy(subcategoryA, category, subcategoryB, subcategoryC, subcategoryD, subcategoryE, subcategoryF, subcategoryG);
    }

    public void countHindsightPurchaseFlow(String position) {
        String position1 = position;
        String category = "flows";
        String subcategoryA = "hindsight";
        String subcategoryB = "purchase_flow";
        String subcategoryC = "confirmation_dialog";
        // Sends hindsight, purchase_flow, confirmation_dialog, then the position.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, position1, null, null);
    }

    public void countHindsightToaster(String hindsight_toaster, String position1, String position2, String position3) {
        // The toaster name and three positions follow hindsight.
        zTrackManager.ztCount("flows", "hindsight", hindsight_toaster, position1, position2, position3, null);
    }

    public void countHindsightBuyNow(String position1, String position2) {
        String position02 = position2;
        String position01 = position1;
        String category = "flows";
        String subcategoryA = "store";
        String subcategoryB = "hindsight";
        String subcategoryC = "buy_now";
        // Sends store, hindsight, buy_now and both positions, not marked important.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, position01, position02, null, null, false);
    }

    public void countHindsightWTE() {
        String subcategoryA = "click";
        String category = "flows";
        String subcategoryB = "store";
        String subcategoryC = "hindsight";
        String subcategoryD = "watch_to_earn";
        // Sent as store, hindsight, watch_to_earn, click, so the positions do not follow the local
        // variable letters.
        zTrackManager.ztCount(category, subcategoryB, subcategoryC, subcategoryD, subcategoryA, null, null);
    }

    public void countHindsightStore(String position1, String hindsight) {
        String hindsight1 = hindsight;
        String position01 = position1;
        String category = "flows";
        String subcategoryA = "hindsight";
        String subcategoryB = "store";
        // Sends hindsight, store, the position, then the hindsight value.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, position01, hindsight1, null, null);
    }

    public void countHindsightPostPurchase(String postPurchaseValue) {
        String position1 = postPurchaseValue;
        String category = "flows";
        String subcategoryA = "hindsight";
        String subcategoryB = "post_purchase_congrats";
        // The post-purchase value skips one slot and lands fifth, after a null.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, null, position1, null, null);
    }

    public void countStoreViewed() {
        String category = "flows";
        String subcategoryB = "store";
        String subcategoryD = "view";
        // view fills the fifth slot, with store the only other level.
        zTrackManager.ztCount(category, subcategoryB, null, null, subcategoryD, null, null);
    }

    public void countStoreClosed() {
        String category = "flows";
        String subcategoryB = "store";
        String subcategoryD = "closed";
        // closed fills the same slot as view in countStoreViewed.
        zTrackManager.ztCount(category, subcategoryB, null, null, subcategoryD, null, null);
    }

    public void countFacebookImportFriendsShown(String tabId){
        String category = "flows";
        String subcategoryA = "socialgraph2";
        String subcategoryC = "view";
        String subcategoryB = tabId;
        // The tab id sits between socialgraph2 and view.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, null, null, null);
    }

    public void countFacebookImportFriendsClicked(String tabId, String position1) {
        String tabId1 = tabId;
        String position01 = position1;
        String category = "flows";
        String subcategoryC = "click";
        String subcategoryB = tabId1;
        String subcategoryA = "socialgraph2";
        // Sends socialgraph2, the tab id, click, then the position.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, position01, null, null);
    }

    public void countFastModeNotSupportedShown(String reason) {
        // The reason sits before viewed.
        zTrackManager.ztCount("fast_mode", "fast_play_not_supported", reason, "viewed", null, null, null);
    }

    public void countFastModeUpsellFailedToShow(String ftue, String kind) {
        // Uses the sampled count call instead of ztCount, with failed between the FTUE name and
        // the kind.
        zTrackManager.ztSampledCount("fast_mode", ftue, "failed", kind, null, null, null, 10);
    }

    public void countFastModeUpsellInteraction(String ftue, String kind, String button, String matchId) {
        // The match id fills the sixth slot, after a null.
        zTrackManager.ztCount("fast_mode", ftue, kind, button, null, matchId, null);
    }

    /**
     * Counts only when both the user and the opponent load. A missing user or opponent returns
     * quietly, and a null opponentId throws on longValue.
     */
    public void countSuggestUpgradeDialog(Long opponentId, boolean shouldSuggest, String gameId) {
        String swVersion = Toybox.getConfigManager().getSoftwareVersion();

        try {
            final User me = Words2Application.getInstance().getUserCenter().getUser();
            final User opponent = Words2Application.getInstance().getUserCenter().getUser(opponentId.longValue());
            if (me == null || opponent == null) {
                return;
            }

            // Sends the software version, game id, the user's id and both players' supported
            // language lists as toString text, then the suggestion flag as true or false.
            zTrackManager.ztCount("flows", "update", swVersion, gameId,
                    Long.toString(me.getUserId()), LocalizationManager.getSupportedEnabledLanguagesForUser(me).toString(),
                    LocalizationManager.getSupportedEnabledLanguagesForUser(opponent).toString(), Boolean.toString(shouldSuggest),true);
        } catch (UserNotFoundException e) {
            return;
        }
    }

    /**
     * If the lookup fails, the stack trace is printed and nothing is counted.
     */
    public void countNoValidLanguageUpgradeBypass() {
        String swVersion = Toybox.getConfigManager().getSoftwareVersion();

        User me = null;
        try {
            me = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        if (me != null) {
            zTrackManager.ztCount("flows", "update_disabled", swVersion, null,
                    Long.toString(me.getUserId()), LocalizationManager.getSupportedEnabledLanguagesForUser(me).toString(),
                    null,null, true);
        }

    }

    public void countPBFetchAttempt(boolean isLaunch, String placement) {
        // A cold launch is marked with cold_launched in the fifth slot; otherwise that slot is
        // null.
        zTrackManager.ztCount("ad_tracking","precache_attempt", placement,
                null, null, (isLaunch)? "cold_launched":null,
                null,  false);
    }

    public void countPBSuccessfulAdFetch(boolean isLaunch, String placement) {
        // Same layout as the fetch attempt, under precache_success.
        zTrackManager.ztCount("ad_tracking","precache_success", placement,
                null, null, (isLaunch)? "cold_launched":null,
                null, false);
    }

    public void countPBFailAdFetch(boolean isLaunch, String placement, String errorCode) {
        // The error code comes first, which moves the placement and the cold-launch marker one
        // slot to the right compared with the other precache counts.
        zTrackManager.ztCount("ad_tracking","precache_failed", errorCode,
                placement, null, null, (isLaunch)? "cold_launched":null,
                null,  false);
    }

    public void countPBDisplayAttempt(String placement, String eventType) {
        // The display, click and impression counts share this layout: event type third, placement
        // fifth.
        zTrackManager.ztCount("ad_tracking","display_attempt", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBDisplayFail(String placement, String eventType) {
        zTrackManager.ztCount("ad_tracking","display_failed", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBDisplaySuccess(String placement, String eventType) {
        zTrackManager.ztCount("ad_tracking","display_success", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBClick(String placement, String eventType) {
        zTrackManager.ztCount("ad_tracking","clicked", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBImpression(String placement, String eventType) {
        zTrackManager.ztCount("ad_tracking","impression", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countFastModeNoLocaleIntersection(FastModeUserCompatibility compatibility) {
        String subB = null;

        // Only the two listed compatibility values produce a count. Any other value leaves subB
        // null so nothing is sent, and a null argument throws in the switch.
        switch(compatibility) {
            case FAST_MODE_SUGGEST_UPGRADE: subB = "opponent_higher_build"; break;
            case FAST_MODE_INCOMPATIBLE: subB = "opponent_same_build"; break;
        }

        if (subB != null) {
            zTrackManager.ztCount("fast_mode", "no_locale_intersection", subB, "viewed", null, null, null, null, false);
        }
    }

    /**
     * selectAll chooses both the default-check wording and all versus some; the selected count is
     * sent as text.
     */
    public void countMFSClient(boolean selectAll, String selectAllButton, String recipientLabel, int numFriendsSelected) {
        String subB = (selectAll) ? "default_all_checked" : "default_none_checked";
        String subD = (selectAll) ? "all" : "some";
        String valueA = Integer.toString(numFriendsSelected);
        zTrackManager.ztCount("flows", "fb_invite_mfs_client", selectAllButton, subB, recipientLabel, subD, valueA, null, true);
    }

    /**
     * sendButton picks success or failure, and the recipient count goes in the seventh slot as
     * text.
     */
    public void countMFSDialog(boolean sendButton, int numRecipients) {
        String subC = (sendButton) ? "success" : "failure";
        String valueB = Integer.toString(numRecipients);
        zTrackManager.ztCount("flows", "fb_invite_mfs_dialog", null, null, subC, null, valueB, null, true);
    }

    /**
     * The three in-app notification counts differ only in opened, closed and viewed. The view
     * count passes a position where the others pass a type.
     */
    public void countInAppPNOpen(String type, String size, String messageCount) {
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", type, "opened", size, messageCount);
    }

    public void countInAppPNClose(String type, String size, String messageCount) {
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", type, "closed", size, messageCount);
    }

    public void countInAppPNView(String position1, String size, String messageCount) {
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", position1, "viewed", size, messageCount);
    }

    public void countFlowsPhoto(String id, String success_failure, String caller, String age, String photoID, String gender) {
        // Six caller values under flows and photo, not marked important.
        zTrackManager.ztCount("flows", "photo", id, success_failure, caller, age, photoID, gender, false);
    }

    public void countFeaturingCellClicked() {
        String valueA = "clicked";
        String subcategoryC = "featuring_cell";
        String subcategoryB = "gameslist";
        String subcategoryA = "flows";
        // Sent as gameslist, featuring_cell, clicked under flows, whatever the local names
        // suggest.
        zTrackManager.ztCount(subcategoryA, subcategoryB, subcategoryC, valueA, null, null, null);
    }

    /**
     * Chooses a branch by comparing the interaction type with equals, so a null type throws and an
     * unknown type records nothing. wotd and dictionary share countShareFlow.
     */
    public void countSocialSharing(String interactionType, String invocationSource, String position1, String position2, String position3, String position4) {
        // Each branch has its own layout, so position1 to position4 land in different slots for
        // each type; the gameboard share adds the software version.
        if(interactionType.equals("share_gameboard"))
            zTrackManager.ztCount("flows", "share_gameboard", position1, invocationSource, position4, position2, position3, Toybox.getConfigManager().getSoftwareVersion(),true);
        else if(interactionType.equals("leaderboard"))
            zTrackManager.ztCount("flows", "leaderboard", "total_points", "share", position1, position2, position3, invocationSource, true);
        else if(interactionType.equals("wotd"))
            countShareFlow(true, invocationSource, position1, position2);
        else if(interactionType.equals("dictionary"))
            countShareFlow(false, invocationSource, position1, position2);
        else if(interactionType.equals("end_of_game"))
            zTrackManager.ztCount("flows", "end_of_game", "share", invocationSource, position1, position2, null, position3, true);
    }

    /**
     * The word-of-day flag only switches the second-level name between wotd and dictionary.
     */
    private static void countShareFlow(boolean isWordOfDay, String invocationSource, String position1, String position2) {
        zTrackManager.ztCount("flows", isWordOfDay ? "wotd" : "dictionary", "share", position1, null, position2, null, invocationSource, true);
    }

    public void countAppTracking(String platformName, String availableApps, boolean trackingToggleStatus) {
        // Needs all three ids from getAnalyticsIds by index, and any of them may be null. The
        // toggle becomes "1" or "0".
        List<String> analyticsIds = getAnalyticsIds();
        zTrackManager.ztCount(analyticsIds.get(0), analyticsIds.get(1), "apps_on_device", platformName,
                availableApps, null, null, null, trackingToggleStatus?"1":"0", analyticsIds.get(2), false);
    }

    public void countAppTracking(String platformName, String toggleStatus) {
        List<String> analyticsIds = getAnalyticsIds();
        // Same three ids, with the toggle text passed as given.
        zTrackManager.ztCount(analyticsIds.get(0), analyticsIds.get(1), "flows", "3rd_party_app_tracking", platformName,
                toggleStatus, null, null, null, analyticsIds.get(2), false);
    }

    public void countAppTrackingSetting(String toggleStatus) {
        // Nests under the game settings screen, with the toggle text after 3rd_party_app_tracking.
        List<String> analyticsIds = getAnalyticsIds();
        zTrackManager.ztCount(analyticsIds.get(0), analyticsIds.get(1), "flows", "settings",
                "game_settings_screen", "clicked", "3rd_party_app_tracking",
                toggleStatus, null, analyticsIds.get(2), false);
    }


    //snid, uid, ad id
    private static List<String> getAnalyticsIds() {
        // Always returns exactly three entries in the order snid, uid, ad id, so callers can index
        // 0 to 2. Missing values are stored as null.
        List<String> analytics = new ArrayList<>();
        String adId = null;
        try {
            // Loads advertising info before reading the id. A ClassNotFoundException leaves the ad
            // id null.
            GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(Words2Application.getInstance());
            adId = GooglePlayServicesProxy.getInstance().getAdId();

        } catch (ClassNotFoundException ignored) {

        }
        String uid = null;
        String snid = null;
        try {
            // Same id rule as countFlowsAuthGameboard: id 1 or no user leaves snid and uid null,
            // and any other id is paired with snid "22".
            long _uid = Words2Application.getInstance().getUserCenter().getUserId();
            if(_uid != 1L) {
                snid = "22";
                uid = String.valueOf(_uid);
            }
        } catch (UserNotFoundException ignored) {

        }

        analytics.add(snid);
        analytics.add(uid);
        analytics.add(adId);
        return analytics;
    }

    public void countBrandedSoloPlayGameCreateTaxonomy(String name, String value) {
        // The name and value follow game_creation.
        zTrackManager.ztCount("flows", "game_creation", name, value, null, null, null);
    }

    public void countReact(Context context, int ixp, String url, String position1, String react_glyph) {
        String category = "flows";
        // ixp 0 selects react_experience; any other value, negative ones included, selects
        // react_experience_discover.
        String subcategoryA = ixp == 0 ? "react_experience" : "react_experience_discover";
        String subcategoryB = url;
        String subcategoryC = position1;
        String subcategoryD = react_glyph;
        boolean important = true;
        // The glyph skips two nulls and lands in the seventh slot.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, null, null, subcategoryD, null, important);
    }

    public void countNoTurnUX(Context context, String flags, String picture_index, String glyph) {
        String subA = flags;
        String subB = picture_index;
        String subD = glyph;
        // The glyph skips two nulls after the flags and picture index.
        zTrackManager.ztCount("flows", "noturn_ux", subA, subB, null, null, subD, null, true);
    }

    public void countLapserInviteUX(String hasCustomMessage, String valueB, String definition, String mechanic, String tags) {
        String subA = hasCustomMessage;
        String subB = valueB;
        String subC = definition;
        String subD = mechanic;
        String subE = tags;
        // The mechanic and tags land after a null, in the seventh and eighth slots.
        zTrackManager.ztCount("flows", "lapser_invite", subA, subB, subC, null, subD, subE, true);
    }

    public void countAfterTurnUX(String flags, String picture_index, String glyph, String foo, String bar) {
        String subA = flags;
        String subB = picture_index;
        String subC = glyph;
        String subD = foo;
        String subE = bar;
        boolean important = true;
        // Same lapser_invite name and slot layout as countLapserInviteUX.
        zTrackManager.ztCount("flows", "lapser_invite", subA, subB, subC, null, subD, subE, important);
    }

    public void countPersistentInviteButtonClicks(String metricName) {
        String valueB = "clicked";
        String subcategoryA = metricName;
        String subcategoryC = "invite_button";
        // Sent as invite_button, then the metric name, then clicked.
        zTrackManager.ztCount("flows", subcategoryC, subcategoryA, valueB, null, null, null);
    }

    // based on "action", "positive/negative" states
    public void countDeleteMessages(String action, String positiveOrNegative) {
        String subcategoryB = action;
        String subcategoryA = positiveOrNegative;
        String category = "flows";
        String subcategoryC = "chat_screen";
        // Sent as chat_screen, the action, then the positive or negative state.
        zTrackManager.ztCount(category, subcategoryC, subcategoryB, subcategoryA, null, null, null);
    }

    public void countChatBanner(String trackingPoint, String currentState) {
        String subcategoryB = trackingPoint;
        String subcategoryA = currentState;
        String category = "notification";
        String subcategoryC = "game";
        String subcategoryD = "in_app_push_notifs";
        // Sent as game, in_app_push_notifs, the tracking point, then the current state.
        zTrackManager.ztCount(category, subcategoryC, subcategoryD, subcategoryB, subcategoryA, null, null);
    }

    public void countStickersKeyboardClicked() {
        String subcategoryC = "clicked";
        String subcategoryB = "stickers_button";
        String subcategoryA = "chat";
        String category = "flows";
        // Sent as chat, stickers_button, clicked under flows.
        zTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, null, null, null);
    }

    public void countStickerSent(String stickerPackAndStickerId) {
        // Expects pack/id text, and exactly two parts are required: "pack7/42" sends pack7 then
        // 42. Text with no slash or with extra slashes records nothing, and since String.split
        // drops trailing empty parts, "pack7/" records nothing too.
        String[] stickerParts = stickerPackAndStickerId.split("/");
        if (stickerParts == null || stickerParts.length != 2){
            return;
        }
        String subcategoryB = stickerParts[0];
        String subcategoryA = stickerParts[1];
        String category = "chat_actions";
        String subcategoryC = "sticker_sent";
        zTrackManager.ztCount(category, subcategoryC, subcategoryB, subcategoryA, null, null, null);
    }

    public void countStickersFTUE(String ftueState) {
        String subcategoryA = ftueState;
        String category = "flows";
        String subcategoryB = "chat";
        String subcategoryC = "stickers_ftue";
        // Sent as chat, stickers_ftue, then the FTUE state.
        zTrackManager.ztCount(category, subcategoryB, subcategoryC, subcategoryA, null, null, null);
    }

    public void countFlowsDiscoverNewUsers(int count){
        // The placement label follows DiscoverManager's current setting: priority when discover
        // shows above the user's moves, lower otherwise.
        zTrackManager.ztCount("flows", "discover", "games_list", "view", DiscoverManager.getInstance().showDiscoverAboveYourMoves() ? "priority" : "lower",
                String.valueOf(count) , null);
    }

    public void countFlowsDiscoverProfilePhotoClick(String source, long freqUserID){
        // The user id is sent as decimal text in the sixth slot.
        zTrackManager.ztCount("flows", "discover", "games_list", "profile_photo_click", source,
                String.valueOf(freqUserID), null);
    }

    public void countFlowsDiscoverCTAButtonClick(String source, long freqUserID){
        // Same layout as the profile-photo click, under cta_button_click.
        zTrackManager.ztCount("flows", "discover", "games_list", "cta_button_click", source,
                String.valueOf(freqUserID), null);
    }

    public void countFlowsDiscoverWidgetSwiped(){
        zTrackManager.ztCount("flows", "discover", "games_list", "swiped", null, null, null);
    }

    public void countFlowsDiscoverRefreshClick(){
        zTrackManager.ztCount("flows", "discover", "games_list", "refresh", null, null, null);
    }

    public void countFlowsDiscoverSettingsClick(){
        zTrackManager.ztCount("flows", "discover", "games_list", "settings", null, null, null);
    }

    public void countFlowsDiscoverProfileCard(String frequentUserSize, String id, String source) {
        // The size, id and source follow mini_profile.
        zTrackManager.ztCount("flows", "discover", "mini_profile", frequentUserSize, id, source, null);
    }

    public void countFlowsDiscoverMutual(String size, String id) {
        // The source label comes from the mutual-friend source type's tracking key.
        zTrackManager.ztCount("flows", "discover", "mini_profile", "mutual_friend_click", DiscoverUser.SourceSetType.MUTUAL_FRIEND.getTrackingKey(),
                size, id, null, false);
    }

    public void countFlowsContacts(String position1, String granted, String size, String new_contact) {
        // The new-contact value skips two nulls.
        zTrackManager.ztCount("flows", "create_game_contact", position1, granted, size, null, new_contact, null, false);
    }

    public void countFlowsPersonaPicker(String type, String position1, String position2, String position3, String source) {
        zTrackManager.ztCount("flows", type, position1, position2, position3, source, null, null, false);
    }

    public void countFlowsReferrals(String subA, String subB, String subC, String subD, String subE) {
        zTrackManager.ztCount("flows", "referral", subA, subB, subC, subD, subE, null, false);
    }

    public void countFlowsRewardSystem(String subcategoryA, String subcategoryB,
                                       String subcategoryC, String subcategoryD, String subcategoryE) {
        zTrackManager.ztCount("flows", "rewards_system", subcategoryA, subcategoryB, subcategoryC, null, subcategoryD, subcategoryE, false);
    }


    public void countFlowsSecurityMenu(boolean viewed) {
        // true sends view and false sends dismiss.
        zTrackManager.ztCount("flows", "chat_screen", "security_options", viewed ? "view" : "dismiss",
                null, null, null, null, false);

    }

    public void countClearConversationDialog(String action) {
        zTrackManager.ztCount("flows", "chat_screen", "delete_all_confirmation", action, null, null, null, null, false);
    }

    public void countFlowsSecurityMenuOptionSelected(String subcategoryC, String subcategoryB){
        // subcategoryC goes fifth and subcategoryB seventh, whatever the parameter order.
        zTrackManager.ztCount("flows", "chat_screen", "security_options", "click",
                subcategoryC, null, subcategoryB, null, false);
    }

    public void countFlowsSecurityMenuBlock(boolean blocked, String subcategoryC,
                                            String subcategoryD, String subcategoryF) {
        // blocked switches both the second-level and third-level names: chat and other_profile
        // when true, profiles and security_options when false.
        zTrackManager.ztCount("flows", blocked ? "chat" : "profiles",
                blocked ? "other_profile" :  "security_options", subcategoryC,
                subcategoryD, null, subcategoryF, null, false);

    }

    public void countFlowsChatContext(boolean viewed) {
        // true sends view and false sends click.
        zTrackManager.ztCount("flows", "chat_screen", "chat_context", viewed ? "view" : "click",
                null, null, null, null, false);

    }

    public void countFlowsContextualCreateGame(String steps, String opponentId,
                                               String createOptions, String context) {
        // The context value skips one null and lands seventh.
        zTrackManager.ztCount("flows", "contextual_create_game", steps, opponentId,
                createOptions, null, context, null, false);
    }

    public void countMovePlayedForAdjust(@NonNull String moveType, @NonNull String eventToken, @NonNull Game.GameLanguage language, @NonNull String deviceId, @NonNull String gameId) {
        zTrackManager.ztCount("adjust_moves_tracking", moveType, eventToken, Toybox.getConfigManager().getSoftwareVersion(),
                 language.toLanguageCode(), deviceId, null, gameId, true);
        // Flushes straight after this one count instead of waiting for the background event, which
        // also flushes.
        zTrackManager.flushCache();
    }

    public void countFlowsSmsInviteCellViewed(String numberOfAvailableContacts) {
        zTrackManager.ztCount("flows", "sms_invite", numberOfAvailableContacts, "viewed",
                null, null, null, null, true);
    }

    public void countFlowsSmsInviteCellClicked(String numOfClickedContacts) {
        zTrackManager.ztCount("flows", "sms_invite", numOfClickedContacts, "clicked",
                null, null, null, null, true);
    }

    public void countFlowsSmsInviteSendClicked(String totalNumberOfContacts, int numberClicked) {
        // numberClicked goes in the seventh slot as text.
        zTrackManager.ztCount("flows", "sms_invite", totalNumberOfContacts, "click_send", null, null,
                Integer.toString(numberClicked), null, true);
    }

    public void countFlowsFABRevealed() {
        zTrackManager.ztCount("flows", "fab", "viewed", null, null, null, null, null, true);
    }

    public void countFlowsFABDismissed(boolean backTapped) {
        String subA = null, subB = null;

        // backTapped true sends tapped and false sends back, in the slot after dismissed.
        subA = (backTapped ? "tapped" : "back");
        subB = "dismissed";
        zTrackManager.ztCount("flows", "fab", subB, subA, null, null, null, null, true);
    }

    public void countFlowsFABMenuClick(String positioning) {
        zTrackManager.ztCount("flows", "fab", "clicked", positioning, null, null, null, null, true);
    }

    public void countFlowsFABMenuClickResult(String type, String result) {
        zTrackManager.ztCount("flows", "fab", type, result, null, null, null, null, true);
    }

    public void countFlowsFABMatchOfTheDayUnavailable() {
        zTrackManager.ztCount("flows", "fab", "unavailable", "motd", null, null, null, null, true);
    }

    public void countFlowsFABMatchOfTheDayHidden() {
        zTrackManager.ztCount("flows", "fab", "hidden", "motd", null, null, null, null, true);
    }

    public void countFeatureCarouselDisplayed() {
        // The seven-value form leaves the first value null and puts displayed second.
        zTrackManager.ztCount("flows", "feature_carousel", null, "displayed", null, null, null);

    }

    public void countFlowsFABCreateGame(String gameType, String viaFab) {
        zTrackManager.ztCount("flows", "fab", gameType, viaFab, null, null, null, null, true);
    }

    public void countFeatureCarouselClicked(String featureCell) {
        // Clicked counts carry a fixed "1" in the sixth slot.
        zTrackManager.ztCount("flows", "feature_carousel", featureCell, "clicked", null, "1", null);
    }

    public void countFeatureCarouselCommsChannelClicked(String clickedSubCategoryD) {
        zTrackManager.ztCount("flows", "feature_carousel", "comms_channel", "clicked",
                null, clickedSubCategoryD, "1", null, true);

    }

    /**
     * Maps the three known holder class names, in any letter case, to short labels and passes
     * other names through unchanged. A null name throws on equalsIgnoreCase. The carousel position
     * goes in the fifth slot.
     */
    public void countFeatureCarouselScrolled(int position, String holderName) {
        //convert to unique values
        if (holderName.equalsIgnoreCase("W3CommsChannelViewHolder")) {
            holderName = "comms_channel";
        } else  if (holderName.equalsIgnoreCase("W3DictionaryViewHolder")) {
            holderName = "wotd";
        } else if (holderName.equalsIgnoreCase("W3WeeklyChallengeViewHolder")) {
            holderName = "weekly_challenge";
        }
        zTrackManager.ztCount("flows", "feature_carousel",
                holderName, "displayed", String.valueOf(position), null,
                null, null, true);
    }

    public void countDictionaryPreviewMiniDialog(String wordValue, boolean isClosed) {
        // isClosed true adds clicked in the fifth slot; false leaves it null.
        zTrackManager.ztCount("flows", "dictionary", "mini_dialog", wordValue, isClosed ? "clicked" : null, null,
                null, null, true);
    }

    public void countDictionaryPreviewFullDialog(String status, boolean clicked){
        // clicked true adds clicked after the status; false leaves that slot null.
        zTrackManager.ztCount("flows", "dictionary", "full_dialog", status, clicked ? "clicked" : null, null,
                null, null, true);
    }

    public void countDictionaryPreviewFTUE(String state, String wotd) {
        zTrackManager.ztCount("flows", "dictionary", state, wotd, null, null, null, null, true);
    }

///////////////////////////////////////// PRIVATE HELPERS ///////////////////////////////////////

    private void trackDeviceAssociation(final String subA, final String snid, final String uid, final String deviceId,
                                        final String subD, final String subE) {
        // Reads the software version, OS version and device model on the calling thread; only the
        // manager call moves to the new thread.
        final String app = Toybox.getConfigManager().getSoftwareVersion();
        final String osVersion = CurrentDevice.getOSVersion();
        final String phoneModelAndTablet = CurrentDevice.getManufacturerAndModel();

        // Starts a new thread for each call and does not join it, so this method returns before
        // the association is made and successive calls can land in any order.
        Thread advertiserIdThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the device id with the app build, OS and model, fixed platform labels and
                // subD and subE as the trailing values. The final flag is false, where the
                // language and status associations pass true.
                zTrackManager.ztAssociateWithUid(snid, uid, subA, deviceId, app, osVersion,
                        phoneModelAndTablet, "Android", "AndroidID",
                        subD, subE,null,false);
            }
        }, "Words2AnalyticsManager_GetGoogleAdvertiserId");
        advertiserIdThread.start();
    }


}
