/*
 * Static helpers that answer which gameplay language applies in each case. Device answers come
 * from Locale.getDefault() mapped onto GameLanguage. User answers come from the User object and
 * its extended data map. Local-user answers fall back to the device when there is no user or no
 * supported language. The two setters change a copy of the local user's map, store it locally, and
 * then send it to the server through the user center with a callback that only logs failures.
 */
package com.meldelix.words2.localization.domain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * The languages of the game: the device's language, the default and enabled gameplay languages of
 * the local user and of other users, and the calls that change the local user's languages.
 */
public final class LocalizationManager {

    /**
     * Tag of the warnings LoggingCallback writes.
     */
    private static final String LOG_TAG = LocalizationManager.class.getSimpleName();

    /** Extended user data key of the default gameplay language. */
    private static final String KEY_DEFAULT_LANGUAGE = "locale";
    /** Extended user data key of the JSON array of enabled gameplay languages. */
    private static final String KEY_ENABLED_LANGUAGES = "enabled_locales";

    /** Leaderboards that count every language use this language code and these flag assets. */
    private static final String LEADERBOARD_ALL_LANGUAGES_CODE = "all";
    /**
     * Drawable resource ids returned by the two flag getters.
     */
    private static final int LEADERBOARD_ALL_LANGUAGES_FLAG_SMALL = R.drawable.icon_loc_small_all;
    private static final int LEADERBOARD_ALL_LANGUAGES_FLAG_LARGE = R.drawable.icon_loc_large_all;

    /**
     * No instances; every member is static.
     */
    private LocalizationManager() {
    }

    // ------------------------------------------------------------------------------------------
    // The device

    /**
     * The gameplay language of the device's language: British English for English in the United
     * Kingdom, the language itself when the game has it, English otherwise.
     */
    public static GameLanguage getDeviceUIGameLanguage() {
        // Read on each call, so a change of device language shows up on the next call.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // English is settled before the loop, so an English device never matches another supported
        // language by code; only the country decides between the two English variants.
        if (Locale.ENGLISH.getLanguage().equals(language)) {
            // en_GB gives ENGLISH_GB; en_US, en_AU or plain en give ENGLISH.
            return Locale.UK.getCountry().equals(locale.getCountry()) ? GameLanguage.ENGLISH_GB : GameLanguage.ENGLISH;
        }
        // Matches on the language code alone, so for other languages the device's country plays no
        // part.
        for (GameLanguage gameLanguage : GameLanguage.getSupportedLanguages()) {
            if (gameLanguage.toLanguageCode().equals(language)) {
                return gameLanguage;
            }
        }
        // A device language that no supported entry matches also ends as ENGLISH.
        return GameLanguage.ENGLISH;
    }

    public static String getDeviceUIGameLanguageCode() {
        return getDeviceUIGameLanguage().toLanguageCode();
    }

    /**
     * The gameplay language a new player of this device starts with.
     */
    public static GameLanguage getDeviceDefaultGameLanguage() {
        // Always the same value as getDeviceUIGameLanguage.
        return getDeviceUIGameLanguage();
    }

    public static String getDeviceDefaultGameLanguageCode() {
        return getDeviceDefaultGameLanguage().toLanguageCode();
    }

    /**
     * The language new games are created in: the local user's default language, or the device's
     * when there is no local user.
     */
    public static String getDeviceGameCreateLanguageCode() {
        return getDefaultLanguageForLocalUser().toLanguageCode();
    }

    /**
     * Also true for any device whose language is unsupported, since that falls back to ENGLISH;
     * isGlobalEnglishDevice looks only at the device setting.
     */
    public static boolean isDeviceGameLanguageEnglish() {
        GameLanguage language = getDeviceUIGameLanguage();
        return language == GameLanguage.ENGLISH || language == GameLanguage.ENGLISH_GB;
    }

    /**
     * True when the device is set to English, in any country.
     */
    public static boolean isGlobalEnglishDevice() {
        // Unlike isDeviceGameLanguageEnglish, this is false for a device in a language the game
        // lacks.
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /**
     * True when the codes hold the code of the device's language.
     */
    public static boolean containsDeviceLanguage(Collection<String> languageCodes) {
        // Compares with the mapped game language code, so an unsupported device language is
        // checked as English's code; null codes give false.
        return languageCodes != null && languageCodes.contains(getDeviceUIGameLanguageCode());
    }

    // ------------------------------------------------------------------------------------------
    // Codes

    public static String toLanguageCode(GameLanguage language) {
        // A null language throws NullPointerException.
        return language.toLanguageCode();
    }

    /**
     * "es" gives "es_ES"; an unknown code gives the code of UNSUPPORTED.
     */
    public static String toLanguageAndCountryCode(String languageCode) {
        return GameLanguage.fromLanguageCode(languageCode).toLanguageAndCountryCode();
    }

    public static GameLanguage getGameLanguage(Game game) {
        // The game must be non-null; the language comes straight from the game.
        return game.getGameLanguage();
    }

    /**
     * The languages that games can be played in.
     */
    public static List<GameLanguage> getAvailableGameplayLanguageList() {
        // A fresh list, so callers may add or remove entries without altering the supported set.
        return new ArrayList<>(GameLanguage.getSupportedLanguages());
    }

    public static List<String> getGameLanguagesAsCodes() {
        // Codes come in the order getSupportedLanguages returns them.
        List<String> codes = new ArrayList<>();
        for (GameLanguage language : GameLanguage.getSupportedLanguages()) {
            codes.add(language.toLanguageCode());
        }
        return codes;
    }

    /**
     * The languages whose words the dictionary defines.
     */
    public static List<GameLanguage> getLanguagesWithDictionarySupport() {
        // A fixed-size list from Arrays.asList; adding or removing throws
        // UnsupportedOperationException.
        return Arrays.asList(GameLanguage.ENGLISH, GameLanguage.ENGLISH_GB);
    }

    /**
     * The name of the language in the language of the app.
     */
    public static String getLanguageString(Context context, GameLanguage language) {
        // A null language throws NullPointerException at the switch.
        switch (language) {
            case ENGLISH:
                return context.getString(R.string.loc_language_english);
            case ENGLISH_GB:
                return context.getString(R.string.loc_language_english_gb);
            case ITALIAN:
                return context.getString(R.string.loc_language_italian);
            case PORTUGUESE:
                return context.getString(R.string.loc_language_portuguese);
            case SPANISH:
                return context.getString(R.string.loc_language_spanish);
            case FRENCH:
                return context.getString(R.string.loc_language_french);
            case GERMAN:
                return context.getString(R.string.loc_language_german);
            // Covers UNSUPPORTED and any language without its own string.
            default:
                return context.getString(R.string.loc_language_unsupported);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Users

    /**
     * The supported default language of the user; UNSUPPORTED when the user has none.
     */
    public static GameLanguage getDefaultLanguageForUser(User user) {
        return user.getSupportedDefaultGameLanguage();
    }

    /**
     * The default language as the user's data holds it, even a code this client does not know;
     * null when the data holds none.
     */
    public static String getRawDefaultLanguageStringForUser(User user) {
        // Missing extended data gives null, the same as a missing key.
        Map<String, String> extendedData = user.getExtendedData();
        return extendedData != null ? extendedData.get(KEY_DEFAULT_LANGUAGE) : null;
    }

    public static List<GameLanguage> getSupportedEnabledLanguagesForUser(User user) {
        return user.getSupportedEnabledLanguages();
    }

    public static List<String> getEnabledLanguageStringsForUser(User user) {
        // Only supported languages appear, so a code this client does not know is left out.
        List<String> codes = new ArrayList<>();
        for (GameLanguage language : user.getSupportedEnabledLanguages()) {
            codes.add(language.toLanguageCode());
        }
        return codes;
    }

    /**
     * True when the user's client sends enabled languages, so it can play in more than one.
     */
    public static boolean multiLanguageGameplayEnabledForUser(User user) {
        Map<String, String> extendedData = user.getExtendedData();
        // Null extended data gives false without asking GameLanguage.
        return extendedData != null && GameLanguage.extendedUserDataContainsEnabledLanguageInfo(extendedData);
    }

    public static boolean doesUserHaveSupportedLanguages(User user) {
        return !user.getSupportedEnabledLanguages().isEmpty();
    }

    // ------------------------------------------------------------------------------------------
    // The local user

    private static User getLocalUser() {
        // A missing user center entry and the absence of a user both give null, so callers only
        // need a null check.
        try {
            Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
            return userCenter.hasUser() ? userCenter.getUser() : null;
        } catch (UserNotFoundException e) {
            return null;
        }
    }

    /**
     * The local user's supported default language; the device's when there is no local user or it
     * has none.
     */
    public static GameLanguage getDefaultLanguageForLocalUser() {
        // UNSUPPORTED counts as no language, so a user whose default this client cannot play still
        // gets the device's language.
        User user = getLocalUser();
        if (user != null) {
            GameLanguage language = user.getSupportedDefaultGameLanguage();
            if (language != GameLanguage.UNSUPPORTED) {
                return language;
            }
        }
        return getDeviceDefaultGameLanguage();
    }

    public static String getDefaultLanguageStringForLocalUser() {
        return getDefaultLanguageForLocalUser().toLanguageCode();
    }

    /**
     * The local user's supported enabled languages; the default language alone when the user has
     * none enabled.
     */
    public static List<GameLanguage> getEnabledLanguagesForLocalUser() {
        User user = getLocalUser();
        // No user starts from an empty list, which the next step fills.
        List<GameLanguage> languages = user != null ? user.getSupportedEnabledLanguages() : new ArrayList<GameLanguage>();
        if (languages.isEmpty()) {
            // The result is therefore never empty: a user with no supported enabled languages gets
            // a list of just their default, or of the device's language.
            languages.add(getDefaultLanguageForLocalUser());
        }
        return languages;
    }

    /**
     * The language the language picker of the first session starts on: the device's language.
     */
    public static GameLanguage getFTUEDefaultLanguageForLocalUser() {
        // Ignores the local user even when one exists.
        return getDeviceDefaultGameLanguage();
    }

    public static boolean wasMultiLanguageGameplayEverEnabledForLocalUser() {
        User user = getLocalUser();
        return user != null && multiLanguageGameplayEnabledForUser(user);
    }

    /**
     * True when the server holds languages for the local user that this client cannot play and it
     * holds none that it can: the app has to be upgraded.
     */
    public static boolean doesLocalUserRequireLanguageUpgrade() {
        User user = getLocalUser();
        // A user with some supported languages next to unknown ones needs no upgrade.
        return user != null && user.hasDetectedUnsupportedLanguagesInUserData() && !doesUserHaveSupportedLanguages(user);
    }

    /**
     * The branded solo play opponent plays English only.
     */
    public static boolean isBrandedSoloPlayEnabledForLocalUser() {
        // Uses the same fallback as the default language, so with no user an English device gives
        // true.
        GameLanguage language = getDefaultLanguageForLocalUser();
        return language == GameLanguage.ENGLISH || language == GameLanguage.ENGLISH_GB;
    }

    /**
     * Makes the device's language the local user's default language.
     */
    public static void setDefaultLanguage(Context context) {
        setDefaultLanguage(context, getDeviceDefaultGameLanguage());
    }

    /**
     * Makes the language the local user's default, locally at once and then on the server, and
     * tells listeners of LOC_DEFAULT_LANGUAGE_SET. Nothing happens without a local user.
     */
    public static void setDefaultLanguage(Context context, GameLanguage language) {
        User user = getLocalUser();
        // A null or UNSUPPORTED language is ignored, as is a call with no local user; no event
        // fires then.
        if (user == null || language == null || language == GameLanguage.UNSUPPORTED) {
            return;
        }
        // Read before the map is changed, so the event carries both the old and the new language.
        GameLanguage previousLanguage = user.getSupportedDefaultGameLanguage();
        // Written to a copy and stored back, so the user object and local storage hold the same
        // map.
        Map<String, String> extendedData = copyExtendedData(user);
        extendedData.put(KEY_DEFAULT_LANGUAGE, language.toLanguageCode());
        storeExtendedData(user, extendedData);

        // Sent after the local store. The server's answer reaches only LoggingCallback, so a
        // failure is logged but the local change stays.
        Words2Application.getInstance().getUserCenter().setDefaultLanguage(language.toLanguageCode(), user.getUserId(), new LoggingCallback("setDefaultLanguage"));
        // Dispatched right away, without waiting for the server.
        EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(previousLanguage, language));
    }

    /**
     * Makes the languages with the given codes the local user's enabled languages, locally at once
     * and then on the server. Nothing happens without a local user.
     */
    public static void setEnabledLanguages(Context context, List<String> languageCodes) {
        User user = getLocalUser();
        // Null codes are ignored; an empty list is stored and sent as an empty JSON array.
        if (user == null || languageCodes == null) {
            return;
        }
        // Codes "en" and "fr" become the string ["en","fr"] in the extended data.
        JSONArray enabledLanguages = new JSONArray(languageCodes);
        Map<String, String> extendedData = copyExtendedData(user);
        extendedData.put(KEY_ENABLED_LANGUAGES, enabledLanguages.toString());
        storeExtendedData(user, extendedData);

        // Unlike setDefaultLanguage, no EventBus event is dispatched, and the codes are not
        // checked against the supported languages.
        Words2Application.getInstance().getUserCenter().setEnabledLanguages(enabledLanguages, user.getUserId(), new LoggingCallback("setEnabledLanguages"));
    }

    private static Map<String, String> copyExtendedData(User user) {
        // A new map, so the user's own map is not changed before storeExtendedData; null data
        // starts empty.
        Map<String, String> extendedData = new HashMap<>();
        if (user.getExtendedData() != null) {
            extendedData.putAll(user.getExtendedData());
        }
        return extendedData;
    }

    private static void storeExtendedData(User user, Map<String, String> extendedData) {
        // Both the in-memory user and the stored copy under the same user id are updated.
        user.setExtendedData(extendedData);
        Words2Application.getInstance().getLocalStorage().getUserStorage().updateUserExtendedData(user.getUserId(), extendedData);
    }

    /**
     * Logs a failed language update; the local change stays and is sent again with the next one.
     */
    private static final class LoggingCallback extends RemoteServiceCallback<Integer> {
        /**
         * Named in the log line, as in "setEnabledLanguages failed: <code> <message>".
         */
        private final String operation;

        LoggingCallback(String operation) {
            this.operation = operation;
        }

        /**
         * Success needs no handling, so both success callbacks are empty.
         */
        @Override
        public void onPostExecute(int requestId, int minimumClientVersion, int clientVersionReleasedMinutesAgo,
                                  boolean dbReset, boolean gameDbReset, Integer result) {
        }

        @Override
        public void onComplete(int requestId, Integer result) {
        }

        @Override
        public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
            // Logs a warning; the local value written before the call is left as it is.
            Log.w(LOG_TAG, operation + " failed: " + errorCode + " " + errorMessage);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Leaderboards of all languages

    public static String getLeaderboardAllLanguagesCode() {
        // Pairs with the localized name and the two flags below for the all-languages entry.
        return LEADERBOARD_ALL_LANGUAGES_CODE;
    }

    public static String getLeaderboardAllLanguagesLocalizedName() {
        // Read from the application's resources, so it follows the app language.
        return Words2Application.getInstance().getString(R.string.loc_language_all);
    }

    public static int getLeaderboardAllLanguagesFlagSmallAssetName() {
        return LEADERBOARD_ALL_LANGUAGES_FLAG_SMALL;
    }

    public static int getLeaderboardAllLanguagesFlagLargeAssetName() {
        return LEADERBOARD_ALL_LANGUAGES_FLAG_LARGE;
    }

    // ------------------------------------------------------------------------------------------
    // Dialogs

    /**
     * The dialog shown instead of a game create when the opponent's app cannot play any language
     * that this one can: the opponent has to update the app first.
     *
     * @param title       the title, or null for the default one
     * @param isFastMode  whether a fast mode game was being created
     * @param opponentId  the user id of the opponent
     */
    public static Dialog getSuggestLanguageUpgradeResult(Context context, String title, boolean isFastMode, long opponentId) {
        String name = null;
        // Only the locally known copy of the opponent is used.
        try {
            name = Words2Application.getInstance().getUserCenter().getUser(opponentId).getDisplayName();
        } catch (UserNotFoundException e) {
            // no local copy of the opponent, the message names nobody
        }
        // Picks one of four messages: fast mode or not, with a name or without. An empty display
        // name counts as no name, so a fast mode create against an unknown opponent uses the fast
        // mode no-name text.
        String message = TextUtils.isEmpty(name)
                ? context.getString(isFastMode ? R.string.loc_suggest_upgrade_fast_mode_message_no_name : R.string.loc_suggest_upgrade_message_no_name)
                : context.getString(isFastMode ? R.string.loc_suggest_upgrade_fast_mode_message : R.string.loc_suggest_upgrade_message, name);
        // Built but not shown, so the caller calls show(). The OK button has no listener, so a tap
        // just closes the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.loc_suggest_upgrade_title) : title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
