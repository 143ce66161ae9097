package com.meldelix.wfframework.datamodel;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UnsupportedLanguageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each index must equal its ordinal. UNSUPPORTED has no flag suffix and uses 0 for both drawables,
 * and 0 is not a valid resource id.
 */
public enum Game$GameLanguage {
    ENGLISH(0, "en", "usa", "en_US", R.drawable.icon_loc_small_usa, R.drawable.icon_loc_large_usa),
    ITALIAN(1, "it", "italy", "it_IT", R.drawable.icon_loc_small_italy, R.drawable.icon_loc_large_italy),
    PORTUGUESE(2, "pt", "port", "pt_BR", R.drawable.icon_loc_small_port, R.drawable.icon_loc_large_port),
    SPANISH(3, "es", "spain", "es_ES", R.drawable.icon_loc_small_spain, R.drawable.icon_loc_large_spain),
    FRENCH(4, "fr", "france", "fr_FR", R.drawable.icon_loc_small_france, R.drawable.icon_loc_large_france),
    GERMAN(5, "de", "germany", "de_DE", R.drawable.icon_loc_small_germany, R.drawable.icon_loc_large_germany),
    ENGLISH_GB(6, "gb", "gb", "en_GB", R.drawable.icon_loc_small_gb, R.drawable.icon_loc_large_gb),
    UNSUPPORTED(7, "unsupported", null, "unsupported", 0, 0);

    /**
     * Static fields are initialized after all constants exist, so values() is complete here. Keys
     * are language codes: "gb" maps to ENGLISH_GB and "unsupported" maps to UNSUPPORTED.
     */
    private static final Map<String, Game$GameLanguage> mLanguageCodeMap = getLanguageCodeToGameLanguageMap();

    /**
     * This is declaration order without UNSUPPORTED, and it is read-only.
     */
    private static final List<Game$GameLanguage> mSupportedLanguages = Collections.unmodifiableList(buildSupportedLanguages());

    private final String mLanguageCode, mLocaleCode, mFlagSuffix;

    @DrawableRes
    private final int mSmallFlag;

    @DrawableRes
    private final int mLargeFlag;


    private static Map<String, Game$GameLanguage> getLanguageCodeToGameLanguageMap() {
        Map<String, Game$GameLanguage> map = new HashMap<String, Game$GameLanguage>();
        for (Game$GameLanguage curGameLanguage : Game$GameLanguage.values()) {
            map.put(curGameLanguage.toLanguageCode(), curGameLanguage);
        }
        return map;
    }

    private Game$GameLanguage(
                final int index,
                final String languageCode,
                final String flagSuffix,
                final String langCode,
                @DrawableRes final int iconLocationSmall,
                @DrawableRes final int iconLocationLarge) {
        if (index != ordinal()) {
            throw new IllegalArgumentException("GameLanguage index out of order");
        }
        mLanguageCode = languageCode;
        mFlagSuffix = flagSuffix;
        mLocaleCode = langCode;
        mSmallFlag = iconLocationSmall;
        mLargeFlag = iconLocationLarge;
    }

    private static List<Game$GameLanguage> buildSupportedLanguages() {
        Game$GameLanguage[] languages = Game$GameLanguage.values();
        List<Game$GameLanguage> supportedLanguages = new ArrayList<Game$GameLanguage>();
        for (int i = 0; i < languages.length; i++) {
            if (languages[i] != UNSUPPORTED) {
                supportedLanguages.add(languages[i]);
            }
        }
        return supportedLanguages;
    }

    public static List<Game$GameLanguage> getSupportedLanguages() {
        return mSupportedLanguages;
    }

    /**
     * The match is exact and case-sensitive, so "en_US" or "EN" give UNSUPPORTED. Each miss,
     * including null, sends one report through caughtException, while "unsupported" itself returns
     * without a report.
     */
    public static Game$GameLanguage fromLanguageCode(final String languageString) {
        Game$GameLanguage gameLanguage = UNSUPPORTED;
        if (languageString == null) {
            logLanguageCodeError("null");
        } else if (mLanguageCodeMap.containsKey(languageString)) {
            gameLanguage = mLanguageCodeMap.get(languageString);
        } else {
            logLanguageCodeError(languageString);
        }

        return gameLanguage;
    }

    /**
     * Generates a locale and country pair (e.g. en_US) for Android Resources from a Game Language.
     *
     * @param gameLanguage The enum associated with the user's chosen language
     * @return A two-part string consisting of language and country locale codes.
     */
    public static String toLanguageAndCountryCode(final Game$GameLanguage gameLanguage) {
        return gameLanguage.toLanguageAndCountryCode();
    }

    private static void logLanguageCodeError(final String languageString) {
        UnsupportedLanguageException e = new UnsupportedLanguageException(languageString);
        WFApplication.getInstance().caughtException(e);
    }

    public final String toLanguageAndCountryCode() {
        return mLocaleCode;
    }

    public final String toLanguageCode() {
        return mLanguageCode;
    }

    /**
     * The first element that fails stops the loop. The codes read before it are kept.
     */
    private static List<String> getLanguageCodesFromJSONArray(final JSONArray enabledLanguages) {
        List<String> codes = new ArrayList<String>();
        try {
            int length = enabledLanguages.length();
            for (int i = 0; i < length; i++) {
                String code = enabledLanguages.getString(i);
                codes.add(code);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return codes;
    }

    /**
     * Converts a JSON array of language codes (e.g. en) into a list of GameLanguages.
     * @param enabledLanguages A JSONArray of language codes
     * @return The GameLanguage equivalents of each language code in the JSONArray.
     */
    public static List<Game$GameLanguage> getLanguageListFromJsonArray(@NonNull final JSONArray enabledLanguages) {
        List<Game$GameLanguage> languageList = new ArrayList<Game$GameLanguage>();

        // Convert the JSON array into a list of GameLanguages
        int length = enabledLanguages.length();
        // Unlike getLanguageCodesFromJSONArray, a failing element here is skipped and the loop
        // goes on.
        for (int i = 0; i < length; i++) {
            try {
                String code = enabledLanguages.getString(i);
                languageList.add(Game$GameLanguage.fromLanguageCode(code));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        return languageList;
    }


    /**
     * Get the user's list of 'enabled' languages from the user data map provided from the server.
     *
     * @param userData The user data map.
     * @return The enabled languages, or an empty list if the user data has none.
     */
    public static List<Game$GameLanguage> parseEnabledLanguages(final Map<String, String> userData){
        return parseEnabledLanguagesHelper(userData, "enabled_locales");
    }

    /**
     * Get the user's list of languages for the fast mode process from user data map provided from the server.
     * @param userData The user data map.
     * @return A list of languages. If the data is empty, an empty list is returned.
     */
    public static ArrayList<Game$GameLanguage> parseEnabledFastModeLanguages(final Map<String, String> userData){
        return parseEnabledLanguagesHelper(userData, "fast_mode_enabled");
    }

    /**
     * userData must be non-null. A missing field gives an empty list, and malformed JSON is
     * reported and also gives an empty list. Unknown codes become UNSUPPORTED entries, and
     * duplicates are kept.
     */
    private static ArrayList<Game$GameLanguage> parseEnabledLanguagesHelper(
            final Map<String, String> userData, final String jsonFieldName) {
        ArrayList<Game$GameLanguage> languageList = new ArrayList<Game$GameLanguage>();
        try {
            // The language list is stored as a JSON array string
            String serverEnabledLanguages;
            serverEnabledLanguages = userData.get(jsonFieldName);

            // Check for the absence of the field
            if (serverEnabledLanguages != null) {
                final JSONArray enabledLanguages = new JSONArray(serverEnabledLanguages);
                for (String code : getLanguageCodesFromJSONArray(enabledLanguages)) {
                    languageList.add(fromLanguageCode(code));
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return languageList;
    }


    /**
     * Utility method to check if the user data provided from the server contains languages which we
     * do not yet support.
     *
     * @param userData The user data map.
     * @return true if UNSUPPORTED is in said collection.
     */
    public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(final Map<String,
            String> userData) {
        List<Game$GameLanguage> languageList = parseEnabledLanguages(userData);
        return languageList.contains(Game$GameLanguage.UNSUPPORTED);
    }

    public static List<Game$GameLanguage> parseSupportedEnabledLanguages(final Map<String, String> userData) {

        List<Game$GameLanguage> enabledLanguages = parseEnabledLanguages(userData);

        // List.remove(Object) drops only one occurrence, so it loops until none remain.
        while(enabledLanguages.contains(Game$GameLanguage.UNSUPPORTED)) {
            enabledLanguages.remove(Game$GameLanguage.UNSUPPORTED);
        }

        return enabledLanguages;
    }

    public static Game$GameLanguage parseDefaultLanguage(final Map<String, String> userData){
        // A missing "locale" gives UNSUPPORTED plus a report. Check
        // extendedUserDataContainsDefaultLanguageInfo first to avoid this.
        return fromLanguageCode((String)userData.get("locale"));
    }


    /** Indicates whether the user data map contains the field needed to determine the user's default language.
     * @param userData The user data map.
     * @return true if and only if the key/value pair is supplied.
     */
    public static boolean extendedUserDataContainsDefaultLanguageInfo(final Map<String, String> userData) {
        final String locale = userData.get("locale");
        return locale != null;
    }

    /** Indicates whether the user data map contains the 'enabled_locales' field needed to parse
     * the user's enabled languages.
     * @param userData The user data map.
     * @return true if and only if the key/value pair is supplied.
     */
    public static boolean extendedUserDataContainsEnabledLanguageInfo(final Map<String, String> userData) {
        return userData.get("enabled_locales") != null;
    }

    /**
     * This returns 0 for UNSUPPORTED.
     */
    public final int getFlagLarge() {
        return getFlagLarge(this);
    }

    @DrawableRes
    public final int getFlagSmall() {
        return getFlagSmall(this);
    }

    @DrawableRes
    public final int getLargeFlagIconResource() {
        return getFlagLarge();
    }

    public final int getSmallFlagIconResource() {
        return getFlagSmall();
    }

    public static int getFlagLarge(Game$GameLanguage gameLanguage) {
        return gameLanguage.mLargeFlag;
    }

    public static int getFlagSmall(Game$GameLanguage gameLanguage) {
        return gameLanguage.mSmallFlag;
    }

}
