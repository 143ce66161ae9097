/*
 * Turns app-level analytics calls into ZTrackManager counts and associations, mostly by fixing the
 * leading taxonomy values and passing the caller's values into the remaining positions. On
 * construction it installs itself as the tracker's source of snid and user id pairs. It also
 * subscribes to app foreground, background and session-start events, which drive the tracker's
 * start, stop, cache flush and install open tracking. Interstitial ad counts share a static map of
 * attempt timestamps: an attempt stores the time under the ad source, and later display, failure,
 * dismissal or click counts report the elapsed milliseconds, some of them removing the entry.
 * Calls that need the advertising id read it on a new thread and send from there, with a null id
 * when it cannot be read.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.analytics.AuthSessionManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;

/**
 * Marked as a javax.inject singleton; getInstance fetches it from the component provider rather
 * than constructing it. The constructor's EventBus registration and id-provider setup therefore
 * run when the component builds the object.
 */
@Singleton
public class Words2ZTrackHelper implements ZTrackManager.ITrackingSnidSnuidProvider, EventBus.IEventHandler {
    private Words2Application app;
    private ConfigManager config;

    ZTrackManager ztTrackManager;

    private AuthSessionManager authSessionManager;

    /**
     * Static, so it is shared by every instance for the life of the process, keyed by ad source.
     * pushMilliSeconds overwrites an existing key, so a second attempt for the same source before
     * a removing pop restarts the clock.
     */
    private static Map<String, Long> attemptTimestamps = new HashMap<String, Long>();

    private ExceptionLogger exceptionLogger;

    /**
     * Returns whatever the component provider supplies; nothing in this class constructs the
     * helper directly.
     */
    public static Words2ZTrackHelper getInstance() {
        return W2ComponentProvider.get().provideWords2ZTrackHelper();
    }

    /**
     * Registering as the id provider lets the tracker ask getSnidSnuidForTracking and
     * getPrimarySnidSnuidForTracking for ids. The EventBus registration routes only the three
     * listed event types to onEventDispatched.
     */
    @Inject
    public Words2ZTrackHelper(Words2Application app,
                              ConfigManager config,
                              ZTrackManager ztTrackManager,
                              LapsedUserManager lapsedUserManager,
                              AuthSessionManager authSessionManager,
                              ExceptionLogger exceptionLogger) {
        this.app = app;
        this.config = config;
        this.ztTrackManager = ztTrackManager;
        this.authSessionManager = authSessionManager;
        this.exceptionLogger = exceptionLogger;
        ztTrackManager.setUserIdProvider(this);

        EventBus.getInstance().registerEvent(new Event.Type[]{
                        Event.Type.APP_BACKGROUNDED,
                        Event.Type.APP_FOREGROUNDED,
                        Event.Type.SESSION_STARTED},
                this);
    }

    /**
     * Nothing is counted when logEvent is called: Observable.defer runs the body only on
     * subscription, and each subscription counts the event once more. The returned stream emits no
     * items and completes, so subscribers see only completion or an error thrown by ztCount.
     */
    public Observable<Void> logEvent(final Words2ZTrackEvent event){
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                ztTrackManager.ztCount(event.getEvent(), event.getLevel2(), event.getLevel3(), event.getLevel4(), event.getLevel5(), event.getLevel6(), event.getLevel7(), event.getCount(), event.isPhased());
                return Observable.empty();
            }
        });

    }

    /**
     * Returns the current user's id as a string, or null when getUser returns null or throws
     * UserNotFoundException; getSnidSnuidForTracking treats both cases the same.
     */
    private String getCurrentUserId() {
        String uid = null;
        try {
            User user = app.getUserCenter().getUser();

            if (user != null) {
                uid = String.valueOf(user.getUserId());
            }
        } catch (UserNotFoundException e) {
            // No current user, return null
        }
        return uid;
    }

    @Override
    public Pair<String, String> getSnidSnuidForTracking() {
        String uid = getCurrentUserId();
        String snid;

        if (TextUtils.isEmpty(uid)) {
            snid = String.valueOf(authSessionManager.getAnonymousSnId());
            uid = String.valueOf(authSessionManager.getAnonymousUserId());
        } else {
            snid = "22";
        }

        return Pair.create(snid, uid);
    }

    @Override
    public Pair<String, String> getPrimarySnidSnuidForTracking() {
        String primarySnid = String.valueOf(authSessionManager.getAnonymousSnId());
        String primarySnuid = String.valueOf(authSessionManager.getAnonymousUserId());

        return Pair.create(primarySnid, primarySnuid);
    }

    public void pushMilliSeconds(String key) {
        // A null key stores nothing, so a later pop for it reports "UNKNOWN". The stamp uses
        // System.currentTimeMillis, the same clock popMilliSeconds subtracts from.
        if (key != null) {
            attemptTimestamps.put(key, System.currentTimeMillis());
        }
    }

    /**
     * Gives the milliseconds since the matching pushMilliSeconds as a decimal string: pushed at
     * 1000 and popped at 1350 gives "350". With remove false the stamp stays, so a later pop still
     * measures from the same attempt; with remove true it is consumed. A null key, or one never
     * pushed or already removed, yields "UNKNOWN" and an error log.
     */
    public String popMilliSeconds(String key, boolean remove) {
        long currentTime = System.currentTimeMillis();
        Long nextTime = null;

        if (key != null) {
            if (remove) {
                nextTime = attemptTimestamps.remove(key);
            } else {
                nextTime = attemptTimestamps.get(key);
            }
        }

        String msString = "UNKNOWN";
        if (nextTime == null) {
            Log.e(this.getClass().getName(), "Could not find an attempt timestamp for " + key);
        } else {
            msString = String.valueOf((currentTime - nextTime));
        }

        return msString;
    }

    public void ztAssociateMapping(User user) {
        // Skips a null user and user id 1, and starts two to four mapping threads otherwise. The
        // first uses primary "22" and the user's id, with the anonymous snid and user id as the
        // fourth and fifth identifiers. The second uses "18" and the account id, the third "1" and
        // a positive Facebook id, and the fourth "21" and a non-empty Google id. The second, third
        // and fourth each carry "22" and the user's id as fourth and fifth.
        if (user != null && user.getUserId() != 1) {
            // The Android id read here is the device key shared by every mapping started in this
            // call.
            final String deviceUdid = CurrentDevice.getAndroidId(app.getApplicationContext());
            final String snid = String.valueOf(authSessionManager.getAnonymousSnId());
            final String snuid = String.valueOf(authSessionManager.getAnonymousUserId());
            final String wwfSnuid = String.valueOf(user.getUserId());

            // Map uid to udid.
            startAdvertisingIdLookup("snuid_device_mapping", "22", wwfSnuid, deviceUdid, snid, snuid);

            // Map meldelixId to udid.
            startAdvertisingIdLookup("snuid_device_mapping", "18", String.valueOf(user.getMeldelixAccountId()), deviceUdid, "22", wwfSnuid);

            if (user.getFacebookId() > 0) {
                startAdvertisingIdLookup("snuid_device_mapping", "1", String.valueOf(user.getFacebookId()), deviceUdid, "22", wwfSnuid);
            }

            if (user.getGoogleId() != null && user.getGoogleId().length() > 0) {
                startAdvertisingIdLookup("snuid_device_mapping", "21", user.getGoogleId(), deviceUdid, "22", wwfSnuid);
            }
        }
    }
    public void associateDeviceWithAdjust(String adjustId, String networkName, String deviceUdid) {
        // Sends one association under the anonymous snid and user id, with the literal "android"
        // after the OS version, then the device model, the caller's network name and, later, its
        // id and device udid.
        final String snid = String.valueOf(authSessionManager.getAnonymousSnId());
        final String snuid = String.valueOf(authSessionManager.getAnonymousUserId());
        final String used_ram = config.getSoftwareVersion();
        final String os_build = CurrentDevice.getOSVersion();
        final String cpu = CurrentDevice.getManufacturerAndModel();

        ztTrackManager.ztAssociateWithUid(snid, snuid, "adjust_device_tracking",
                os_build, "android", cpu,
                networkName,
                used_ram, adjustId, null, null, deviceUdid, true);
    }

    // lvl1 User Language
    public void ztAssociateLanguage(String deviceUdid) {
        // Passes null in both id slots. The value is the local user's default game language as a
        // language-and-country code, with the device udid in the ninth position.
        ztTrackManager.ztAssociateWithUid(null, null, "language",
                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(), null, null, null, null, deviceUdid, null, null, null, true);
    }

    public void ztAssociateFBProfileFetch(String id, String deviceUdid) {
        // Same shape as ztAssociateLanguage, but the caller's id becomes the association's event
        // name, so each distinct id is reported as its own event.
        ztTrackManager.ztAssociateWithUid(null, null, id, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(), null, null, null, null, deviceUdid, null, null, null, true);
    }

    public void countMoveTurnaroundTime(String level2, String statTiming) {
        // The caller's level2 goes in the sixth position and statTiming in the seventh, under
        // game_stats and last_turnaround_time.
        ztTrackManager.ztCount("game_stats", "last_turnaround_time", null, null, null, level2, statTiming, true);
    }

    public void sessionTimeAdd(String key, long duration_ms) {
        ztTrackManager.ztSessionStatTimingAdd(key, duration_ms);
    }

    public void countCrash(String crashType) {
        final String usedRam = config.getSoftwareVersion();
        final String osBuild = CurrentDevice.getOSVersion();
        final String cpu = CurrentDevice.getManufacturerAndModel();
        // Always empty, so crash counts carry only the software version, device model, crash type
        // and OS build as values.
        final String crashVal = "";

        ztTrackManager.ztCount("performance", "error", "crash", usedRam, cpu, crashType, crashVal, osBuild, true);
    }

    public void countBuildInfo(String category, Context context) {
        final String usedRam = config.getSoftwareVersion();
        final String osBuild = CurrentDevice.getOSVersion();
        final String cpu = CurrentDevice.getManufacturerAndModel();
        // Lowercased with Locale.ENGLISH so the value does not change with the device locale, as
        // it would for the Turkish dotless i.
        final String graphicsChipCompany = CurrentDevice.getDeviceBrand().toLowerCase(Locale.ENGLISH);
        final String displayScreenResolution = CurrentDevice.getInternalDeviceName();
        // The connection type from ApplicationUtils, or an empty string when no context is given;
        // the language value that follows is always "1".
        final String opengles_version_string = (context != null) ?  ApplicationUtils.getConnectionType(context) : "";
        final String language = "1";

        ztTrackManager.ztCount(category, usedRam, osBuild, cpu, graphicsChipCompany, opengles_version_string, language, displayScreenResolution, false);
    }

    public void countLocaleInfo() {
        // Locale.toString gives forms like "en_US", while countUILanguageInfo reports the UI game
        // language's own language-and-country code.
        ztTrackManager.ztCount("status", "device_language", Locale.getDefault().toString(), null, null, null, null);
    }

    public void countUILanguageInfo() {
        GameLanguage localeInfo = LocalizationManager.getDeviceUIGameLanguage();
        ztTrackManager.ztCount("status", "app_language", localeInfo.toLanguageAndCountryCode(), null, null, null, null);
    }

    //Game List Counts
    public void countFlowsGameslistStates(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix, String levelCount) {
        // Phased flag false; the caller supplies every level after gameslist_states, including the
        // count.
        ztTrackManager.ztCount("flows", "gameslist_states", levelTwo, levelThree, levelFour, levelFive, levelSix, levelCount, false);
    }

    //Game Creation counts
    public void countFlowsCreateGame(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix) {
        // The create-game overloads funnel into the seven-argument form with "game_creation" as
        // the flow name, padding missing levels with null. For example, countFlowsCreateGame("a",
        // "b") ends as ztCount("flows", "game_creation", "a", "b", null, null, null, null, false).
        countFlowsCreateGame(levelTwo, levelThree, levelFour, levelFive, levelSix, null);
    }

    public void countFlowsCreateGame(String levelTwo, String levelThree) {
        countFlowsCreateGame(levelTwo, levelThree, null, null, null);
    }

    public void countFlowsCreateGame(String levelTwo, String levelThree, String levelFour, String levelFive) {
        countFlowsCreateGame(levelTwo, levelThree, levelFour, levelFive, null);
    }


    public void countFlowsCreateGame(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix, String levelSeven) {
        countFlowsCreateGame("game_creation", levelTwo, levelThree, levelFour, levelFive, levelSix, levelSeven);
    }

    public void countFlowsCreateGame(String flowName, String versionOfTheScript, String softwareVersion, String deviceInfo, String language, String screenNameFrom, String uiEntryPoint) {
        // Only "flows" is fixed here, so other callers can pass a different flow name; the phased
        // flag is always false.
        ztTrackManager.ztCount("flows", flowName, versionOfTheScript, softwareVersion, deviceInfo, language, screenNameFrom, uiEntryPoint, false);
    }

    //Profile counts
    public void countFlowsProfile(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix) {
        // Fills the seventh level with null before delegating.
        countFlowsProfile(levelTwo, levelThree, levelFour, levelFive, levelSix, null);
    }

    public void countFlowsProfile(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix, String levelSeven) {
        ztTrackManager.ztCount("flows", "profiles", levelTwo, levelThree, levelFour, levelFive, levelSix, levelSeven, false);
    }

    //Settings Screen counts
    public void countFlowsSettings(String levelTwo, String levelThree, String levelFour, String levelFive) {
        // The last two levels are always null; countAppTrackingSetting routes through here.
        ztTrackManager.ztCount("flows", "settings", levelTwo, levelThree, levelFour, levelFive, null, null, false);
    }

    /**
     * Whether a tracked third-party app is installed: its name, its package and "1" or "0".
     */
    public void countAppTracking(String platformName, String availableApps, boolean trackingToggleStatus) {
        // Maps the boolean to "1" or "0" before handing off, and, like every
        // countWithAdvertisingId call, returns before anything is counted.
        countWithAdvertisingId("apps_on_device", platformName, availableApps, trackingToggleStatus ? "1" : "0");
    }

    /**
     * The third-party app tracking dialog: what happened to it ("view", ...) and the choice made.
     */
    public void countAppTracking(String platformName, String toggleStatus) {
        // Goes under flows and 3rd_party_app_tracking, with the advertising id attached on the
        // lookup thread.
        countWithAdvertisingId("flows", "3rd_party_app_tracking", platformName, toggleStatus);
    }

    /**
     * Counts under the tracking snid and user id, with the advertising id as the attribute. The
     * id can't be read on the main thread, so the count is made on a thread of its own.
     */
    private void countWithAdvertisingId(final String kingdom, final String phylum, final String klass, final String family) {
        // Ids are read on the caller's thread before the new thread starts, so the count keeps the
        // user seen at call time even if sign-in changes before the lookup finishes.
        final Pair<String, String> ids = getSnidSnuidForTracking();
        new Thread(() -> {
            String adIdString;
            try {
                // getAdvertisingIdInfo blocks on Google Play services. IO failures, unavailable or
                // repairable services and a null info all leave the id null, while a
                // SecurityException is also reported to the exception logger. The count is sent in
                // every case.
                adIdString = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NullPointerException e) {
                adIdString = null;
            } catch (SecurityException e) {
                exceptionLogger.caughtException(e);
                adIdString = null;
            }
            // The advertising id lands in the tenth argument, after three null levels, and the
            // last flag is false.
            ztTrackManager.ztCount(ids.first, ids.second, kingdom, phylum, klass, family, null, null, null, adIdString, false);
        }, "Words2AnalyticsManager_AppTracking").start();
    }

    /**
     * The third-party app tracking switch of the settings screen, "on" or "off".
     */
    public void countAppTrackingSetting(String toggleStatus) {
        // Counted through countFlowsSettings, so unlike the countAppTracking pair it carries no
        // advertising id and runs on the caller's thread.
        countFlowsSettings("game_settings_screen", "clicked", "3rd_party_app_tracking", toggleStatus);
    }

    /**
     * The word preview's small dialog; "clicked" is counted only when it was closed.
     */
    public void countDictionaryPreviewMiniDialog(String wordValue, boolean isClosed) {
        ztTrackManager.ztCount("flows", "dictionary", "mini_dialog", wordValue, isClosed ? "clicked" : null, null,
                null, null, true);
    }

    public void countDictionaryPreviewFullDialog(String status, boolean clicked) {
        // Like the mini dialog, but the fourth value is the caller's status, and clicked alone
        // decides whether "clicked" is sent.
        ztTrackManager.ztCount("flows", "dictionary", "full_dialog", status, clicked ? "clicked" : null, null,
                null, null, true);
    }

    public void countDictionaryPreviewFTUE(String state, String wotd) {
        ztTrackManager.ztCount("flows", "dictionary", state, wotd, null, null, null, null, true);
    }

    public void countAppIconBadge(int quantity) {
        // The quantity is sent as its decimal string in the sixth position, so 5 becomes "5".
        ztTrackManager.ztCount("status", "badge", "count", null, null, String.valueOf(quantity), null, true);
    }

    // Track state of current constraints for version gating
    public void countFlowsVersionGating(String functionName, String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix, String levelSeven) {
        ztTrackManager.ztCount("version_gating", functionName, levelTwo, levelThree, levelFour, levelFive, levelSix, levelSeven, false);
    }

    //Localization flow counts
    public void countFlowLocalization(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix, String levelSeven) {
        ztTrackManager.ztCount("flows", "multi_language", levelTwo, levelThree, levelFour, levelFive, levelSix, levelSeven, false);
    }

    //Game Creation Batch Confirmation
    public void countFlowGameCreationConfirm(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSix, String levelSeven) {
        ztTrackManager.ztCount("flows", "game_creation_confirmation", levelTwo, levelThree, levelFour, levelFive, levelSix, levelSeven, false);
    }

    //Track when update dialogs will launch.
    public void countFlowsForcedUpgradeDialog(String levelThree, String levelFour, String levelFive) {
        // The software version is filled in from config, so callers supply only the later three
        // levels.
        ztTrackManager.ztCount("flows", "update_forced", config.getSoftwareVersion(), levelThree, levelFour, levelFive, null, null, false);
    }

    public void countWordsCoachRematchDialog(String levelThree) {
        ztTrackManager.ztCount("flows", "wc_soloplay_rematch_dialog", levelThree, null, null, null, null, null, true);
    }

    public void countWordsCoachRematchDialogGameCreation(String versionNumber, String rematchBehaviorCounter, String returningPlayerFlag) {
        ztTrackManager.ztCount("new_game_creations", "solo_play_rematch_dialog", versionNumber, rematchBehaviorCounter, returningPlayerFlag, null, null, null, true);
    }

    public void countSoloPlayGameCreation(String levelTwo, String versionNumber, boolean isRematch, String returningPlayerFlag) {
        // A rematch puts the literal "too_many_games_limit" in the fourth position; otherwise that
        // position is null.
        ztTrackManager.ztCount("new_game_creations", levelTwo, versionNumber, (isRematch ? "too_many_games_limit" : null), null, returningPlayerFlag, null, null, true);
    }

    public void countSoloPlayMaxGameDialog(String levelThree) {
        ztTrackManager.ztCount("flows", "soloplay_maxgame_dialog", levelThree, null, null, null, null, null, true);
    }

    /**
     * A cross-promo event: where it happened, on what, which milestone, the action and the game.
     */
    public void countFlowsXPromo(String phylum, String classType, String family, String genus, String value, String milestone) {
        ztTrackManager.ztCount("flows", "xpromo", phylum, classType, family, genus, value, milestone, true);
    }

    public void countFlowsWeeklyChallenge(String successOrError, String dayOfChallenge) {
        // Delegates to the three-argument form with a null returning-player flag, so the software
        // version still lands in the last value position.
        countFlowsWeeklyChallenge(successOrError, dayOfChallenge, null);
    }

    public void countFlowsWeeklyChallenge(String successOrError, String dayOfChallenge, String valueC, String valueD) {
        // The four-argument form puts its extra values in the fifth and sixth positions and leaves
        // the returning-player position null; both forms put the software version last.
        ztTrackManager.ztCount("flows", "challenge", successOrError, dayOfChallenge, valueC, valueD, null, config.getSoftwareVersion(), true);
    }

    public void countFlowsWeeklyChallenge(String successOrError, String dayOfChallenge, String returningPlayerFlag) {
        ztTrackManager.ztCount("flows", "challenge", successOrError, dayOfChallenge, null, null, returningPlayerFlag, config.getSoftwareVersion(), true);
    }

    public void countWeeklyChallengeZoomFailure() {
        // The software version is the seventh argument here, one position earlier than in the
        // weekly challenge flows.
        ztTrackManager.ztCount("error", "challenge", "zoom_failure", null, null, null, config.getSoftwareVersion(), true);
    }

    public void countSoloPlayDifferential(Move soloMove, int humanUserScore, int wordsCoachUserScore) {
        // A draw move is "tied" and a resign move is "lost" regardless of score; otherwise the
        // status follows the coach's score minus the human's. Human 320 and coach 280 give -40, so
        // "won" and "40" are sent, while 300 against 300 gives "tied" and "0". Only the absolute
        // difference is reported, so the sign is carried by the status.
        int scoreDiff = wordsCoachUserScore - humanUserScore;
        String status;

        if (soloMove.isDrawMove()) {
            status = "tied";
        } else if (soloMove.isResignMove()) {
            status = "lost";
        } else if (scoreDiff == 0) {
            status = "tied";
        } else if (scoreDiff > 0) {
            status = "lost";
        } else {
            status = "won";
        }

        ztTrackManager.ztCount("game_completion", "completed",
                status, null, "solo_bot", String.valueOf(Math.abs(scoreDiff)),
                null, null, true);
    }

    public void countGameboard(String event, String level2, String level3, String level4, String level5, String level6, String level7, String count, boolean isPhased) {
        // A straight pass-through: the caller chooses every level, the count and the phased flag.
        ztTrackManager.ztCount(event, level2, level3, level4, level5, level6, level7, count, isPhased);
    }

    public void countPushNotifSuccess(String clientMid) {
        // clientMid is the second level, so each message id forms its own status branch with
        // "success" under it.
        ztTrackManager.ztCount("status", clientMid, "success", null, null, null, null, null, true);
    }

    public void countPushNotifFailure(String clientMid, boolean isGpsExeption, boolean showsErrorDialog, boolean isRegistreationError, String errorString, int resultCode) {
        // A GPS exception wins over a registration error when both are set, and only the
        // registration path sends resultCode, as level4 in the seventh position. For example, a
        // registration error with code 2 sends cause "registeration" and "2". With neither flag
        // set, cause and level4 stay null and only errorString is added.
        String cause = null, level4 = null;

        if (isGpsExeption) {
            cause = showsErrorDialog ? "gps_user_recoverable" : "gps_non_user_recoverable";
        } else if (isRegistreationError) {
            cause = "registeration";
            level4 = String.valueOf(resultCode);
        }
        ztTrackManager.ztCount("status", clientMid, "failure", cause, null, errorString, level4, null, true);
    }

    public void countAdAttemptInterstitial(String adSource, String gameName) {
        // Starts the timer for this ad source before counting, so the attempt itself has no
        // elapsed value (null sixth level).
        pushMilliSeconds(adSource);
        countAdTracking("attemptInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdDisplayedInterstitial(String adSource, String gameName) {
        // Reads without removing, so later counts for the same source still measure from the
        // attempt: attempt at 0, displayed at 800 gives "800", and clicked at 5000 gives "5000".
        countAdTracking("displayedInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, false), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedInterstitial(String adSource, String gameName) {
        // Failed, failed-to-load, memory-threshold, dismissed and skipped counts remove the stamp.
        // A second such count for the same source without a new attempt reports "UNKNOWN".
        countAdTracking("failedInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedToLoadInterstitial(String adSource, String gameName) {
        countAdTracking("failedToLoadInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedMemoryThresholdInterstitial(String adSource, String gameName) {
        countAdTracking("failedMemoryThresholdInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdDismissedInterstitial(String adSource, String gameName) {
        // Ends the timing for this source: after it, a click for the same source with no new
        // attempt reports "UNKNOWN".
        countAdTracking("dismissedInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdSkippedInterstitial(String adSource, String gameName) {
        countAdTracking("skippedInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdClickedInterstitial(String adSource, String gameName) {
        // A click keeps the stamp, so a dismissal that follows it still has an elapsed value.
        countAdTracking("clickedInterstitial", "gameboard", adSource, config.getSoftwareVersion(), gameName, popMilliSeconds(adSource, false), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdTracking(String action, String level2, String level3, String level4, String level5, String level6, String level7) {
        // Each interstitial count above arrives here with "gameboard" as the third value and
        // getMobileAdsVersion last.
        ztTrackManager.ztCount("ad_tracking", action, level2, level3, level4, level5, level6, level7, true);
    }

    public void countZADETracking(String action, String level2, String level3, String level4, String level5, String level6, String level7, String level8) {
        // Unlike countAdTracking, the caller's action becomes the first level itself, with no
        // fixed prefix.
        ztTrackManager.ztCount(action, level2, level3, level4, level5, level6, level7, level8, true);
    }

    public void countFlowsSessionStats(String sessionName, String sessionPlayCount, String numUserVisibleGames, String countOfUserTurnGames, String countOfOpponentTurnGames, String clientOSVersion, String sessionDurationInSeconds) {
        ztTrackManager.ztCount("session_stats", sessionName, sessionPlayCount, numUserVisibleGames, countOfUserTurnGames, countOfOpponentTurnGames, clientOSVersion, sessionDurationInSeconds, false);
    }

    public void countStatus(String eventName, String level2, String level3, String level4, String level5, String level6, String level7) {
        ztTrackManager.ztCount("status", eventName, level2, level3, level4, level5, level6, level7, false);
    }

    public void pushNotificationMessageClickedUid(String broadcastType, String snid, String snuid, String messageVersion, String placement, String gameId, String messageType, String languageCode, boolean canarySend) {
        // Same as pushNotificationMessageClicked, with the fixed send key "sendkey".
        ztTrackManager.ztMessageClickedFromUid("sendkey", broadcastType, snid, snuid, messageVersion, placement, gameId, messageType, languageCode, canarySend);
    }

    public void pushNotificationMessageClicked(String sendKey, String broadcastType, String snid, String snuid, String messageVersion, String placement, String gameId, String messageType, String languageCode, boolean canarySend) {
        ztTrackManager.ztMessageClickedFromUid(sendKey, broadcastType, snid, snuid, messageVersion, placement, gameId, messageType, languageCode, canarySend);
    }

    public void countMLGP_295_State(String featureState) {
        // Only the third position carries a value, the feature state; the second is null.
        ztTrackManager.ztCount("exp_mlgp_295", null, featureState, null, null, null, null, null, false);
    }

    @Override
    public void onEventDispatched(Event event) {
        // APP_FOREGROUNDED and APP_BACKGROUNDED bracket the tracker with onStart and onStop on the
        // application context, and backgrounding also flushes the tracker's cache right after
        // onStop. Other event types do nothing here.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                ztTrackManager.onStart(app.getApplicationContext());
                break;
            case APP_BACKGROUNDED:
                ztTrackManager.onStop(app.getApplicationContext());
                ztTrackManager.flushCache();
                break;
            case SESSION_STARTED:
                // SESSION_STARTED must arrive as a ParametizedEvent whose parameter is a Long.
                // Anything else throws ClassCastException, and a null parameter throws
                // NullPointerException on unboxing. The timestamp goes to the install tracker as
                // client_device_ts, so 123456789 becomes "123456789".
                ParametizedEvent ev = (ParametizedEvent) event;
                long deviceTimestamp = (Long) ev.getParamObject();
                Map<String, String> m = new HashMap<>();
                m.put("client_device_ts", Long.toString(deviceTimestamp));
                app.getInstallTracker().trackOpen(m);
                break;
            default:
                break;
        }
    }

    // FTUE/Login Tracking
    // FTUE begins
    public void countFlowsAuthAndFtue(boolean loggedIn, String authKey, String levelTwo, String pageName) {
        // The two short FTUE entry points differ only in the second-level name passed to
        // countFlowsAuth, "auth_ftue" or "auth_completion".
        countFlowsAuth(loggedIn, "auth_ftue", authKey, levelTwo, pageName);
    }

    // FTUE completion
    public void countFlowsAuthCompletion(boolean loggedIn, String authKey, String levelTwo, String pageName) {
        countFlowsAuth(loggedIn, "auth_completion", authKey, levelTwo, pageName);
    }

    public void countFlowsAuthAndFtue(boolean loggedIn, String authKey, String levelTwo, String pageName, String authFlow) {
        // Passes null for sc and ed, but still goes through trackAuthFlow, so the auth flow is
        // pushed before counting.
        countFlowsAuthAndFtue(loggedIn, authKey, levelTwo, pageName, authFlow, null, null);
    }

    public void countFlowsAuthCompletion(boolean loggedIn, String authKey, String levelTwo, String pageName, String authFlow) {
        countFlowsAuthCompletion(loggedIn, authKey, levelTwo, pageName, authFlow, null, null);
    }

    public void countFlowsAuthAndFtue(boolean loggedIn, String authKey, String levelTwo, String pageName, String authFlow, String sc, String ed) {
        // trackAuthFlow runs first, so the session manager holds the pushed flow before the count
        // reads session state.
        trackAuthFlow(authFlow, sc, ed);
        countFlowsAuthAndFtue(loggedIn, authKey, levelTwo, pageName);
    }

    public void countFlowsAuthCompletion(boolean loggedIn, String authKey, String levelTwo, String pageName, String authFlow, String sc, String ed) {
        trackAuthFlow(authFlow, sc, ed);
        countFlowsAuthCompletion(loggedIn, authKey, levelTwo, pageName);
    }

    //FTUE and Login flow events
    public void countFlowsAuth(boolean loggedIn, String level2, String authKey, String levelTwo, String pageName) {

        // Last location, SSO status and session id are read on every call, logged in or not, and
        // fill the last three value positions.
        final String lastLocation = String.valueOf(authSessionManager.getLastLocation());
        final String ssoStatus = String.valueOf(authSessionManager.getSSOStatus());
        final String authSessionId = String.valueOf(authSessionManager.getAuthSessionID());

        // When logged in, the anonymous snid and user id are sent explicitly ahead of the levels;
        // when logged out, the form without ids is used.
        if (loggedIn) {
            String primarySnid = String.valueOf(authSessionManager.getAnonymousSnId());
            String primarySnuid = String.valueOf(authSessionManager.getAnonymousUserId());

            ztTrackManager.ztCount(primarySnid, primarySnuid, "flows", level2, authKey, levelTwo, pageName, lastLocation, ssoStatus, authSessionId, true);
        } else {
            ztTrackManager.ztCount("flows", level2, authKey, levelTwo, pageName, lastLocation, ssoStatus, authSessionId, true);
        }
    }

    // Records the auth flow and tracks it together with the current auth session
    private void trackAuthFlow(String authFlow, String sc, String ed) {
        // The push comes before the reads, so the getAuthFlow value sent is whatever the session
        // manager holds after recording this flow.
        authSessionManager.pushAuthFlow(authFlow);

        String primarySnid = String.valueOf(authSessionManager.getAnonymousSnId());
        String primarySnuid = String.valueOf(authSessionManager.getAnonymousUserId());
        String ssoStatus = String.valueOf(authSessionManager.getSSOStatus());
        String authSessionId = String.valueOf(authSessionManager.getAuthSessionID());
        String currentAuthFlow = String.valueOf(authSessionManager.getAuthFlow());

        ztTrackManager.ztAuth(authSessionId, primarySnid, primarySnuid, currentAuthFlow, sc, ed, ssoStatus, Utils.getIPAddress(true));
    }

    public void countPreAuth(String levelFour, String levelFive, String levelSix, String levelSeven, String levelEight) {
        // Always counted under the anonymous ids with pre_auth as the first level; the caller's
        // five levels follow, then SSO status and session id.
        final String primarySnid = String.valueOf(authSessionManager.getAnonymousSnId());
        final String primarySnuid = String.valueOf(authSessionManager.getAnonymousUserId());
        final String ssoStatus = String.valueOf(authSessionManager.getSSOStatus());
        final String authSessionId = String.valueOf(authSessionManager.getAuthSessionID());

        ztTrackManager.ztCount(primarySnid, primarySnuid, "pre_auth", levelFour, levelFive, levelSix, levelSeven, levelEight, ssoStatus, authSessionId, true);
    }

    public void countFlowsConnectFacebook(String levelThree, String levelFour, String levelFive, String levelSix) {
        ztTrackManager.ztCount("flows", "fb_connect", levelThree, levelFour, levelFive, levelSix, null, null, false);
    }

    public void countFacebookASN(String level4, int totalFacebookFriends, int totalFriendsInWWF, int totalNewRequestsSent, int totalAlreadySentInvites) {
        // Each total is sent as a decimal string in its own position, after the caller's level4.
        ztTrackManager.ztCount("social_network", "facebook", level4, String.valueOf(totalFacebookFriends), String.valueOf(totalFriendsInWWF), String.valueOf(totalNewRequestsSent), String.valueOf(totalAlreadySentInvites), null, true);
    }

    // House ad view counts
    public void countHouseAds() {
        ztTrackManager.ztCount("ad_tracking_offline", "house_ad", "viewed", null, null, null, null, null, true);
    }

    // Count D1 Notifications.

    public void countD1Notifications(String subKey, String deviceLevel) {
        // Counts under the anonymous ids even when a user is signed in.
        final String primarySnid = String.valueOf(authSessionManager.getAnonymousSnId());
        final String primarySnuid = String.valueOf(authSessionManager.getAnonymousUserId());
        ztTrackManager.ztCount(primarySnid, primarySnuid, "notification", "game", "local_notif", "d1_auth", subKey, deviceLevel, null, null, true);
    }

    public void countAdNoShowReason(String adContext, boolean canEnterFullScreen, String noAddReason) {
        // canEnterFullScreen picks "show_ad" or "no_ad", and the last value is the current time in
        // milliseconds as a string.
        ztTrackManager.ztCount("ad_tracking", "game_action", adContext, canEnterFullScreen ? "show_ad" : "no_ad", noAddReason, null, null, String.valueOf(System.currentTimeMillis()), true);
    }

    public void countFacebookImportFriendsShown(String importMechanism) {
        ztTrackManager.ztCount("flows", "socialgraph2", importMechanism, "view", null, null, null);
    }

    public void countFacebookImportFriendsClicked(String importMechanism, String buttonCTA) {
        ztTrackManager.ztCount("flows", "socialgraph2", importMechanism, "click", buttonCTA, null, null);
    }

    public void countFastModeNotSupportedShown(String displayPoint) {
        ztTrackManager.ztCount("fast_mode", "fast_play_not_supported", displayPoint, "viewed", null, null, null);
    }

    public void countFastModeUpsellFailedToShow(String failurePoint, String failureReason) {
        ztTrackManager.ztCount("fast_mode", failurePoint, "failed", failureReason, null, null, null);
    }

    public void countFastModeUpsellInteraction(String interactionPoint, String interactionAction, String cta, String failureReason) {
        ztTrackManager.ztCount("fast_mode", interactionPoint, interactionAction, cta, null, failureReason, null);
    }

    public void countSuggestUpgradeDialog(Long openedGameId, boolean fastModeToggleValue, String displayPoint) {

        // Returns without counting when the current user or the user for openedGameId is null or
        // not found. Otherwise it sends the software version, the display point, the user's id and
        // both users' enabled-language lists through their toString.
        User user, opponent;
        String softwareVersion = config.getSoftwareVersion();

        try {
            user = app.getUserCenter().getUser();
            opponent = app.getUserCenter().getUser(openedGameId);

            if (user == null || opponent == null) {
                return;
            }
        } catch (UserNotFoundException e) {
            return;
        }

        ztTrackManager.ztCount("flows", "update", softwareVersion, displayPoint, Long.toString(user.getUserId()),
                LocalizationManager.getSupportedEnabledLanguagesForUser(user).toString(),
                LocalizationManager.getSupportedEnabledLanguagesForUser(opponent).toString(),
                Boolean.toString(fastModeToggleValue), true);
    }

    // Helper to track why fast mode could not be played
    public void countFastModeNoLocaleIntersection(FastModeUserCompatibility errorCase) {
        String cause = null;
        // Only the two upgrade-related cases set a cause; every other compatibility value counts
        // nothing. A null errorCase throws NullPointerException at the switch.
        switch(errorCase) {
            case FAST_MODE_SUGGEST_UPGRADE:
                cause = "opponent_higher_build";
                break;
            case FAST_MODE_INCOMPATIBLE:
                cause = "opponent_same_build";
                break;
        }

        if (cause != null) {
            ztTrackManager.ztCount("fast_mode", "no_locale_intersection", cause, "viewed", null, null, null, null, false);
        }
    }

    // Track in app PN count
    public void countInAppPNOpen(String pnMessage, String type, String typeInfo) {
        // Open, close and view share this shape and differ only in the fifth value.
        ztTrackManager.ztCount("notification", "game", "in_app_push_notifs", pnMessage, "opened", type, typeInfo);
    }

    public void countInAppPNClose(String pnMessage, String type, String typeInfo) {
        ztTrackManager.ztCount("notification", "game", "in_app_push_notifs", pnMessage, "closed", type, typeInfo);
    }

    public void countInAppPNView(String pnMessage, String type, String typeInfo) {
        ztTrackManager.ztCount("notification", "game", "in_app_push_notifs", pnMessage, "viewed", type, typeInfo);
    }

    public void countSocialSharing(String eventInfo, String translatedWotdWord, String definition, String localyticsAttributionId, String language, String screen) {
        // eventInfo must not be null, since equals is called on it, and values other than the four
        // handled here count nothing. share_gameboard and end_of_game count directly, while wotd
        // and dictionary go through countShareFlow.
        if(eventInfo.equals("share_gameboard")) {
            ztTrackManager.ztCount("flows", "share_gameboard", definition, translatedWotdWord, screen, localyticsAttributionId, language, config.getSoftwareVersion(), true);
        } else if (eventInfo.equals("wotd")) {
            countShareFlow(true, translatedWotdWord, definition, localyticsAttributionId);
        } else if (eventInfo.equals("dictionary")) {
            countShareFlow(false, translatedWotdWord, definition, localyticsAttributionId);
        } else if (eventInfo.equals("end_of_game")) {
            ztTrackManager.ztCount("flows", "end_of_game", "share", translatedWotdWord, definition, localyticsAttributionId, null, language, true);
        }
    }

    private void countShareFlow(boolean wotdOrDictionary, String translatedWotdWord, String definition, String localyticsAttributionId) {
        // The flag picks the second level; the definition goes fourth and the translated word
        // last.
        ztTrackManager.ztCount("flows", wotdOrDictionary ? "wotd" : "dictionary", "share", definition, null, localyticsAttributionId, null, translatedWotdWord, true);
    }

    // Persistent tracking
    public void countPersistentInviteButtonClicks(String preseenedTo) {
        ztTrackManager.ztCount("flows", "invite_button", preseenedTo, "clicked", null, null, null);
    }

    public void countFlowsContacts(String settingName, String mappedZAccountPresent, String mappedFacebookPresent, String mappedGooglePresent) {
        // Google presence is the seventh argument, with a null between it and the Facebook
        // presence.
        ztTrackManager.ztCount("flows", "create_game_contact", settingName, mappedZAccountPresent, mappedFacebookPresent, null, mappedGooglePresent, null, false);
    }

    // Deeplink tracking
    public void countFlowsDeepLink(String level1, String level2, String level3, String level4, String level5, String level6, String level7, String count) {
        ztTrackManager.ztCount(level1, level2, level3, level4, level5, level6, level7, count, true);
    }

    public void countMFSDialog(boolean sendButton, int numRecipients) {
        // sendButton true means "success"; the recipient count goes in the seventh position as a
        // decimal string.
        String subC = (sendButton) ? "success" : "failure";
        ztTrackManager.ztCount("flows", "fb_invite_mfs_dialog", null, null, subC, null, Integer.toString(numRecipients), null, true);
    }

    public void countFlowsReferrals( String levelTwo,  String levelThree,  String levelFour, String levelFive, String levelSix){
        ztTrackManager.ztCount("flows", "referral", levelTwo, levelThree, levelFour, levelFive, levelSix, null, false);
    }

    public void countFlowsRewardSystem(String levelTwo, String levelThree, String levelFour, String levelFive, String levelSeven){
        // levelFive is the seventh argument, after a fixed null, and levelSeven is the eighth.
        ztTrackManager.ztCount("flows", "rewards_system", levelTwo, levelThree, levelFour, null, levelFive, levelSeven, false);
    }

    public void countClearConversationDialog(String levelThree) {
        ztTrackManager.ztCount("flows", "chat_screen", "delete_all_confirmation", levelThree, null, null, null, null, false);
    }

    public void countFlowsSecurityMenuOptionSelected(String levelSix, String levelSeven) {
        ztTrackManager.ztCount("flows", "chat_screen", "security_options", "click", levelSix, null,levelSeven, null, false);
    }

    public void countFlowsSecurityMenuBlock( boolean chatScreenEvent, String levelRepeat, String levelTwo, String levelFour) {
        // chatScreenEvent picks both the second and third values: chat with other_profile, or
        // profiles with security_options.
        ztTrackManager.ztCount("flows", chatScreenEvent ? "chat" : "profiles",
                            chatScreenEvent ? "other_profile" : "security_options",
                                levelRepeat, levelTwo, null, levelFour, null, false);
    }

    public void countMovePlayedForAdjust(String snuid, String token, GameLanguage language, String adjustEvent, String offsetFromDictCreation) {
        // Flushes right after counting, so this count does not wait for backgrounding; language
        // must be non-null.
        ztTrackManager.ztCount("adjust_moves_tracking", snuid, token, config.getSoftwareVersion(), language.toLanguageCode(), adjustEvent, null, offsetFromDictCreation, true);
        ztTrackManager.flushCache();
    }

    public void countFlowsSmsInviteCellViewed(String levelFour) {
        ztTrackManager.ztCount("flows", "sms_invite", levelFour, "viewed", null, null, null, null, true);
    }

    public void sendDeviceResolution(String resolutionPage, String browserName, String deviceVersion, String operatingSystemVersion) {
        // All four values come from the caller, including the first level.
        ztTrackManager.ztCount(resolutionPage, browserName, deviceVersion, operatingSystemVersion, null, null, null, null, false);
    }

    //Util method for boilerplate AdvertisingId lookup
    private void startAdvertisingIdLookup(String event, String primaryIdentifier,
                                          String secondaryIdentifier, String deviceUdid,
                                          String fourthIdentifier, String fifthIdentifier) {
        // Version and device strings are read on the caller's thread and captured by the lambda;
        // only the advertising id lookup runs on the new thread.
        final String usedRam = config.getSoftwareVersion();
        final String osBuild = CurrentDevice.getOSVersion();
        final String cpu = CurrentDevice.getManufacturerAndModel();

        new Thread(() -> associateAdvertisingId(primaryIdentifier, secondaryIdentifier, event,
                usedRam, osBuild, cpu, deviceUdid, fourthIdentifier, fifthIdentifier), "Words2AnalyticsManager_GetGoogleAdvertiserId").start();
    }

    /**
     * Runs on the thread started by startAdvertisingIdLookup, because getAdvertisingIdInfo blocks.
     */
    private void associateAdvertisingId(String primaryIdentifier, String secondaryIdentifier, String event,
                                        String usedRam, String osBuild, String cpu,
                                        String deviceUdid, String fourthIdentifier, String fifthIdentifier) {

        String adIdString;

        try {
            adIdString = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NullPointerException e) {
            // The advertising id stays empty when it can't be read
            adIdString = null;
        } catch (SecurityException e) {
            exceptionLogger.caughtException(e);
            adIdString = null;
        }

        // The association is sent whether or not the id was read, with the id in the twelfth
        // position after the fourth and fifth identifiers.
        ztTrackManager.ztAssociateWithUid(primaryIdentifier, secondaryIdentifier,
                event, usedRam, osBuild, cpu, null, null,
                deviceUdid, fourthIdentifier, fifthIdentifier, adIdString, true);
    }

    public void countStickersFTUE(String ftueState) {
        String subcategoryA = ftueState;
        String category = "flows";
        String subcategoryB = "chat";
        String subcategoryC = "stickers_ftue";
        // Reorders the named values: the state goes fourth, after chat and stickers_ftue.
        ztTrackManager.ztCount(category, subcategoryB, subcategoryC, subcategoryA, null, null, null);
    }

    public void countChatBanner(String trackingPoint, String currentState) {
        String subcategoryB = trackingPoint;
        String subcategoryA = currentState;
        String category = "notification";
        String subcategoryC = "game";
        String subcategoryD = "in_app_push_notifs";
        // trackingPoint fills the fourth value and currentState the fifth, under notification,
        // game and in_app_push_notifs.
        ztTrackManager.ztCount(category, subcategoryC, subcategoryD, subcategoryB, subcategoryA, null, null);
    }

    public void countDeleteMessages(String action, String positiveOrNegative) {
        String subcategoryB = action;
        String subcategoryA = positiveOrNegative;
        String category = "flows";
        String subcategoryC = "chat_screen";
        // action becomes the third value and positiveOrNegative the fourth.
        ztTrackManager.ztCount(category, subcategoryC, subcategoryB, subcategoryA, null, null, null);
    }

    public void countFlowsDictionary(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        ztTrackManager.ztCount("flows", "dictionary", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countFlowsSecurityMenu(boolean viewed) {
        ztTrackManager.ztCount("flows", "chat_screen", "security_options", viewed ? "view" : "dismiss",
                null, null, null, null, false);

    }

    public void countFlowsFABCreateGame(String gameType, String viaFab) {
        ztTrackManager.ztCount("flows", "fab", gameType, viaFab, null, null, null, null, true);
    }

    public void countFlowsFABMenuClickResult(String type, String result) {
        ztTrackManager.ztCount("flows", "fab", type, result, null, null, null, null, true);
    }

    public void countFlowsChatContext(boolean viewed) {
        ztTrackManager.ztCount("flows", "chat_screen", "chat_context", viewed ? "view" : "click",
                null, null, null, null, false);

    }

    public void countStickerSent(String stickerPackAndStickerId) {
        // Expects exactly one "/": "pack/7" gives pack "pack" and sticker "7". Input like "a/b/c"
        // or "pack" is dropped, and because String.split drops trailing empty strings, "pack/" is
        // dropped too. A null id throws NullPointerException.
        String[] stickerParts = stickerPackAndStickerId.split("/");
        if (stickerParts == null || stickerParts.length != 2){
            return;
        }
        String subcategoryB = stickerParts[0];
        String subcategoryA = stickerParts[1];
        String category = "chat_actions";
        String subcategoryC = "sticker_sent";
        ztTrackManager.ztCount(category, subcategoryC, subcategoryB, subcategoryA, null, null, null);
    }

    public void countFlowsWotd(String valueA, String valueB, String valueC) {
        ztTrackManager.ztCount("flows", "wotd", valueA, valueB, null, valueC, null, null, false);
    }

    public void countStickersKeyboardClicked() {
        String subcategoryC = "clicked";
        String subcategoryB = "stickers_button";
        String subcategoryA = "chat";
        String category = "flows";
        ztTrackManager.ztCount(category, subcategoryA, subcategoryB, subcategoryC, null, null, null);
    }

    public void countBrandedSoloPlayGameCreateTaxonomy(String name, String value) {
        ztTrackManager.ztCount("flows", "game_creation", name, value, null, null, null);
    }

    public void countFlowsChat(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        ztTrackManager.ztCount("flows", "chat", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countAddWordsOkay(String valueA, String valueB) {
        // Counts with "22" and null as the two leading ids; the okay, exit and submit variants
        // differ in the fifth value and in how many caller values follow.
        ztTrackManager.ztCount("22", null, "flows", "invalid_submission",
                "okay", null, null, null, valueA, valueB, true);
    }

    public void countAddWordsExit(String valueA, String valueB, String valueC, String valueD) {
        ztTrackManager.ztCount("22", null, "flows", "invalid_submission",
                "exit", valueA, valueB, null, valueC, valueD, true);
    }

    public void countAddWordsSubmit(String valueA, String valueB, String valueC, String valueD, String valueE) {
        ztTrackManager.ztCount("22", null, "flows", "invalid_submission",
                "submit", valueA, valueB, valueC, valueD, valueE, true);
    }

    public void countChatXpromoMessageClick(long senderZid, String stickerId) {
        ztTrackManager.ztCount("chat_actions", "xpromo_message_click", stickerId, String.valueOf(senderZid), null, null, null);
    }

    public void countFlowsDiscoverProfileCard(String action, String source, String userId, String streamIndex) {
        ztTrackManager.ztCount("flows", "discover", "mini_profile", action, source, userId, streamIndex, null, false);
    }

    public void countFlowsTappableFriendsMiniProfile(String action, String streamIndex, String userId) {
        ztTrackManager.ztCount("flows", "tappable_friends", "mini_profile", action, streamIndex, userId, null);
    }

    public void countFlowsDiscoverMutual(String size, String id) {
        // The source is always the mutual-friend tracking key from DiscoverUser.
        ztTrackManager.ztCount("flows", "discover", "mini_profile", "mutual_friend_click",
                com.meldelix.words2.discover.domain.DiscoverUser.SourceSetType.MUTUAL_FRIEND.getTrackingKey(),
                size, id, null, false);
    }

    public void countFlowsDiscoverNewUsers(int count, String fromScreen) {
        // The count becomes a decimal string in the sixth position, and fromScreen replaces the
        // fixed mini_profile level used by the card counts.
        ztTrackManager.ztCount("flows", "discover", fromScreen, "view", null, String.valueOf(count), null);
    }

    public void countFlowsDiscoverProfilePhotoClick(String source, long userId, int streamIndex, String fromScreen) {
        ztTrackManager.ztCount("flows", "discover", fromScreen, "profile_photo_click", source,
                String.valueOf(userId), String.valueOf(streamIndex), null, false);
    }

    public void countFlowsDiscoverCTAButtonClick(String source, long userId, int streamIndex, String fromScreen) {
        ztTrackManager.ztCount("flows", "discover", fromScreen, "cta_button_click", source,
                String.valueOf(userId), String.valueOf(streamIndex), null, false);
    }

    /**
     * Indexed by zero-based page: 0 maps to "page1" and 3 to "page4".
     */
    private static final String[] ftueTutorialPageNames = {"page1", "page2", "page3", "page4"};

    public void countFTUETutorialPageViewed(int page, String slotA, String slotB) {
        // Only pages 0 to 3 are valid, matching the four page names. Any other page is dropped.
        if (page < 0 || page > 3) {
            return;
        }
        ztTrackManager.ztCount("22", null, "flows", "ftue_tutorial",
                ftueTutorialPageNames[page], "viewed", slotA, slotB, null, null, true);
    }

    public void countFTUETutorialPagePassed(int page, String slotA, String slotB) {
        // Same bounds as the viewed count; page 2 reports "page3" with "passed".
        if (page < 0 || page > 3) {
            return;
        }
        ztTrackManager.ztCount("22", null, "flows", "ftue_tutorial",
                ftueTutorialPageNames[page], "passed", slotA, slotB, null, null, true);
    }

    public void countFlowsGameslist(String valueA, String valueB) {
        ztTrackManager.ztCount("flows", "gameslist", valueA, valueB, null, null, null);
    }

    public void countFlowsSmsInviteCellClicked(String numOfClickedContacts) {
        ztTrackManager.ztCount("flows", "sms_invite", numOfClickedContacts, "clicked",
                null, null, null, null, true);
    }

    public void countFlowsSmsInviteSendClicked(String totalNumberOfContacts, int numberClicked) {
        // The total number of contacts is the third value as given, and the clicked count becomes
        // a decimal string in the seventh.
        ztTrackManager.ztCount("flows", "sms_invite", totalNumberOfContacts, "click_send", null, null,
                Integer.toString(numberClicked), null, true);
    }

    public void countFTUEv3(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        ztTrackManager.ztCount("22", null, "flows", "ftue_v3",
                valueA, valueB, valueC, valueD, valueE, valueF, true);
    }

    public void countRateMe(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String valueG) {
        ztTrackManager.ztCount("rate_this_app", valueA, valueB, valueC, valueD, valueE, valueF, valueG, false);
    }

    public void countFlowsPhoto(String id, String successFailure, String caller, String age, String photoID, String gender) {
        ztTrackManager.ztCount("flows", "photo", id, successFailure, caller, age, photoID, gender, false);
    }

    public void countFlowsStatsPage(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF) {
        ztTrackManager.ztCount("flows", "stats_page", valueA, valueB, valueC, valueD, valueE, valueF, false);
    }

    public void countMFSClient(boolean selectAll, String selectAllButton, String recipientLabel, int numFriendsSelected) {
        // selectAll sets both values together: default_all_checked with all, or
        // default_none_checked with some.
        String subB = (selectAll) ? "default_all_checked" : "default_none_checked";
        String subD = (selectAll) ? "all" : "some";
        ztTrackManager.ztCount("flows", "fb_invite_mfs_client", selectAllButton, subB, recipientLabel, subD,
                Integer.toString(numFriendsSelected), null, true);
    }

    /**
     * One profile event: its type (entry, save ...), then the profile's gender, country, picture,
     * creation date, zip and zid, in that order.
     */
    public void countProfiles(String type, String gender, String country, String picture, String date, String zip, String zid) {
        ztTrackManager.ztCount("profiles", type, gender, country, picture, date, zip, zid, false);
    }

    /**
     * Uses Words2Application.getInstance rather than the injected app, and sends the last agreed
     * TOS version under the fixed "22" and the user's id.
     */
    public void ztAssociateUpdatedTOS(String lastAgreedTosVersion) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            // A missing user sends nothing.
            ztTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "updated_tos",
                    null, null, null, null, null,
                    lastAgreedTosVersion, null, null, null, true);
        } catch (UserNotFoundException e) {
        }
    }

    public void countPBFetchAttempt(boolean isLaunch, String placement) {
        // isLaunch adds "cold_launched" in the sixth position for attempts and successes.
        ztTrackManager.ztCount("ad_tracking","precache_attempt", placement,
                null, null, (isLaunch)? "cold_launched":null,
                null,  false);
    }

    public void countPBSuccessfulAdFetch(boolean isLaunch, String placement) {
        ztTrackManager.ztCount("ad_tracking","precache_success", placement,
                null, null, (isLaunch)? "cold_launched":null,
                null, false);
    }

    public void countPBFailAdFetch(boolean isLaunch, String placement, String errorCode) {
        // The error code takes the third position, which moves the placement to the fourth and
        // "cold_launched" to the seventh.
        ztTrackManager.ztCount("ad_tracking","precache_failed", errorCode,
                placement, null, null, (isLaunch)? "cold_launched":null,
                null,  false);
    }

    public void countPBDisplayAttempt(String placement, String eventType) {
        // Display attempt, failure, success, click and impression counts share one shape: event
        // type third and placement fifth.
        ztTrackManager.ztCount("ad_tracking","display_attempt", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBDisplayFail(String placement, String eventType) {
        ztTrackManager.ztCount("ad_tracking","display_failed", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBDisplaySuccess(String placement, String eventType) {
        ztTrackManager.ztCount("ad_tracking","display_success", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBClick(String placement, String eventType) {
        ztTrackManager.ztCount("ad_tracking","clicked", eventType,
                null, placement, null,
                null, null, false);
    }

    public void countPBImpression(String placement, String eventType) {
        ztTrackManager.ztCount("ad_tracking","impression", eventType,
                null, placement, null,
                null, null, false);
    }

    /**
     * A tap on the HUD's coin count (which opens the store), with the player's coin balance.
     */
    public void countHUDCoinClicked(String coinBalance) {
        // The balance is passed through as given, in the sixth position.
        ztTrackManager.ztCount("flows", "hud", "coin", "clicked", null, coinBalance, null);
    }
}
