/*
 * Enumerates the game languages, each pairing a short code, a locale string and two flag drawable
 * IDs, plus an UNSUPPORTED sentinel that lookups return instead of null. Two static tables are
 * built once, after the constants, when the class loads: a read-only supported list holding every
 * constant except UNSUPPORTED in declaration order, and a code-to-constant map that also holds
 * UNSUPPORTED's own code. The parse helpers read JSON arrays of codes stored as strings in a
 * user-data map and resolve each code through fromLanguageCode, which reports unknown codes to the
 * application's exception handler.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public enum GameLanguage {

    /**
     * The first argument must equal the constant's position, so inserting a constant means
     * renumbering every later one.
     */
    ENGLISH(0, "en", "en_US", R.drawable.icon_loc_small_usa, R.drawable.icon_loc_large_usa),
    ITALIAN(1, "it", "it_IT", R.drawable.icon_loc_small_italy, R.drawable.icon_loc_large_italy),
    PORTUGUESE(2, "pt", "pt_BR", R.drawable.icon_loc_small_port, R.drawable.icon_loc_large_port),
    SPANISH(3, "es", "es_ES", R.drawable.icon_loc_small_spain, R.drawable.icon_loc_large_spain),
    FRENCH(4, "fr", "fr_FR", R.drawable.icon_loc_small_france, R.drawable.icon_loc_large_france),
    GERMAN(5, "de", "de_DE", R.drawable.icon_loc_small_germany, R.drawable.icon_loc_large_germany),
    ENGLISH_GB(6, "gb", "en_GB", R.drawable.icon_loc_small_gb, R.drawable.icon_loc_large_gb),

    UNSUPPORTED(7, "unsupported", "unsupported", 0, 0);


    private final String mLanguageCode;
    private final String mLocaleCode;
    private final int mSmallFlag;
    private final int mLargeFlag;

    /**
     * Static fields initialise after all constants exist, so values() is complete here; the
     * unmodifiable wrapper keeps callers of getSupportedLanguages from changing the shared list.
     */
    private static final List<GameLanguage> mSupportedLanguages =
            Collections.unmodifiableList(buildSupportedLanguages());

    /**
     * Keys are exact, case-sensitive codes: "gb" maps to ENGLISH_GB but "EN" is not found. Because
     * UNSUPPORTED is included, the string "unsupported" resolves without being reported.
     */
    private final static Map<String, GameLanguage> mLanguageCodeMap =
            getLanguageCodeToGameLanguageMap();

    private static Map<String, GameLanguage> getLanguageCodeToGameLanguageMap() {
        Map<String, GameLanguage> langMap = new HashMap<>();
        for (GameLanguage lang : GameLanguage.values()) {
            langMap.put(lang.toLanguageCode(), lang);
        }
        return langMap;
    }

    // These must be listed in the order of the enumerations
    GameLanguage(int index, String languageCode, String localeCode,
                 int smallFlagResourceId, int largeFlagResourceId) {
        // A mismatch throws while the enum class initialises, so the first use of GameLanguage
        // fails instead of running with shifted indexes.
        if (index != this.ordinal()) {
            throw new IllegalArgumentException("GameLanguage index out of order");
        }
        this.mLanguageCode = languageCode;
        this.mLocaleCode = localeCode;
        this.mSmallFlag = smallFlagResourceId;
        this.mLargeFlag = largeFlagResourceId;
    }

    private static List<GameLanguage> buildSupportedLanguages() {
        GameLanguage[] languages = GameLanguage.values();
        List<GameLanguage> supportedLanguages = new ArrayList<>();
        for (GameLanguage language : languages) {
            if (language != UNSUPPORTED) {
                supportedLanguages.add(language);
            }
        }
        return supportedLanguages;
    }

    /**
     * Also true for "unsupported", because that code is a map key.
     */
    public static boolean isLanguageSupported(String languageCode) {
        return mLanguageCodeMap.containsKey(languageCode);
    }



    public static List<GameLanguage> getSupportedLanguages() {
        return GameLanguage.mSupportedLanguages;
    }

    /**
     * Callers never get null. Example: fromLanguageCode("pt") returns PORTUGUESE, while
     * fromLanguageCode("xx") reports an UnsupportedLanguageException for "xx" and returns
     * UNSUPPORTED.
     */
    public static GameLanguage fromLanguageCode(String languageCode) {
        if (languageCode != null && mLanguageCodeMap.containsKey(languageCode)) {
            return mLanguageCodeMap.get(languageCode);
        }

        if (languageCode == null) {
            logLanguageCodeError("null");
        } else {
            logLanguageCodeError(languageCode);
        }

        return GameLanguage.UNSUPPORTED;
    }

    public static String toLanguageAndCountryCode(GameLanguage gameLanguage) {
        return gameLanguage.toLanguageAndCountryCode();
    }

    private static void logLanguageCodeError(String languageCode) {
        UnsupportedLanguageException error = new UnsupportedLanguageException(languageCode);
        WFApplication.getInstance().caughtException(error);
    }

    public final String toLanguageAndCountryCode() {
        return this.mLocaleCode;
    }

    public final String toLanguageCode() {
        return this.mLanguageCode;
    }

    /**
     * A JSONException ends the loop, so the codes read before the failing element are returned and
     * later ones are dropped.
     */
    private static List<String> getLanguageCodesFromJSONArray(JSONArray json) {
        ArrayList<String> returnArray = new ArrayList<>();
        try {
            int length = json.length();
            for (int i = 0; i < length; i++) {
                returnArray.add(json.getString(i));
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return returnArray;
    }

    /**
     * Here the try sits inside the loop, so an unreadable element is reported and skipped while
     * the rest are still converted; unknown codes still appear as UNSUPPORTED entries.
     */
    public static List<GameLanguage> getLanguageListFromJsonArray(JSONArray jsonArray) {
        List<GameLanguage> languages = new ArrayList<>();

        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            try {
                GameLanguage language = fromLanguageCode(jsonArray.getString(i));
                languages.add(language);
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        return languages;
    }

    public static List<GameLanguage> parseEnabledLanguages(Map<String,String> data) {
        return parseEnabledLanguagesHelper(data, "enabled_locales");
    }

    public static ArrayList<GameLanguage> parseEnabledFastModeLanguages(Map<String, String> data) {
        return parseEnabledLanguagesHelper(data, "fast_mode_enabled");
    }

    /**
     * Returns an empty list when the key is absent or its value is not a JSON array. Otherwise it
     * returns one entry per code, in order and with duplicates kept, and unknown codes become
     * UNSUPPORTED.
     */
    private static ArrayList<GameLanguage> parseEnabledLanguagesHelper(Map<String,String> data, final String key) {
        ArrayList<GameLanguage> enabledLanguages = new ArrayList<>();

        try {

            final String userDataKey = data.get(key);

            if (userDataKey != null) {
                JSONArray enabledLocalesJson = new JSONArray(userDataKey);
                List<String> languageCodes =
                        getLanguageCodesFromJSONArray(enabledLocalesJson);

                for (String languageString : languageCodes) {
                    GameLanguage language = fromLanguageCode(languageString);
                    enabledLanguages.add(language);
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return enabledLanguages;
    }


    /**
     * True as soon as any listed code is unknown, since each such code was turned into UNSUPPORTED
     * during parsing.
     */
    public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage
            (Map<String,String> data) {
        List<GameLanguage> enabledLanguages = parseEnabledLanguages(data);
        return enabledLanguages.contains(UNSUPPORTED);
    }

    public static List<GameLanguage> parseSupportedEnabledLanguages(Map<String, String> data) {
        List<GameLanguage> enabledLanguages = parseEnabledLanguages(data);

        // Remove unsupported languages.
        while (enabledLanguages.contains(UNSUPPORTED)) {
            // List.remove(Object) drops only the first match, so the loop repeats until every
            // UNSUPPORTED entry is gone; the Object overload is chosen because the argument is an
            // enum, not an int index.
            enabledLanguages.remove(UNSUPPORTED);
        }
        return enabledLanguages;
    }

    /**
     * A missing "locale" entry passes null on, which is reported and yields UNSUPPORTED;
     * extendedUserDataContainsDefaultLanguageInfo tells that case apart from an unknown code.
     */
    public static GameLanguage parseDefaultLanguage(Map<String,String> data) {
        String locale = data.get("locale");
        return fromLanguageCode(locale);
    }

    public static boolean extendedUserDataContainsDefaultLanguageInfo(Map<String,String> data) {
        return data.get("locale") != null;
    }

    public static boolean extendedUserDataContainsEnabledLanguageInfo(Map<String,String> data) {
        return data.get("enabled_locales") != null;
    }

    /**
     * UNSUPPORTED returns 0 for both flags, and 0 is never a valid Android resource ID.
     */
    public final int getFlagLarge() {
        return GameLanguage.getFlagLarge(this);
    }

    public final int getFlagSmall() {
        return GameLanguage.getFlagSmall(this);
    }

    public final int getLargeFlagIconResource() {
        return getFlagLarge();
    }

    public final int getSmallFlagIconResource() {
        return getFlagSmall();
    }

    public static int getFlagLarge(GameLanguage language) {
        return language.mLargeFlag;
    }

    public static int getFlagSmall(GameLanguage language) {
        return language.mSmallFlag;
    }
}
