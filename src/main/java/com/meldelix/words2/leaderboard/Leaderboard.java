/*
 * Lists the leaderboards the app can show, each pairing one of four filters (this or last week,
 * total or average word points) with a language, plus an aggregate set for all languages. Each
 * constant carries its filter's parameter value, a locale code, a localized language name and two
 * flag drawables, all computed when the enum is initialized. getLeaderboard selects a constant by
 * locale code and two flags, falling back to the manager's default.
 */
package com.meldelix.words2.leaderboard;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;

public enum Leaderboard {
    ENGLISH_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.ENGLISH),
    ENGLISH_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.ENGLISH),
    ENGLISH_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.ENGLISH),
    ENGLISH_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.ENGLISH),

    ITALIAN_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.ITALIAN),
    ITALIAN_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.ITALIAN),
    ITALIAN_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.ITALIAN),
    ITALIAN_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.ITALIAN),

    SPANISH_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.SPANISH),
    SPANISH_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.SPANISH),
    SPANISH_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.SPANISH),
    SPANISH_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.SPANISH),

    PORTUGUESE_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.PORTUGUESE),
    PORTUGUESE_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.PORTUGUESE),
    PORTUGUESE_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.PORTUGUESE),
    PORTUGUESE_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.PORTUGUESE),

    FRENCH_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.FRENCH),
    FRENCH_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.FRENCH),
    FRENCH_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.FRENCH),
    FRENCH_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.FRENCH),

    GERMAN_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.GERMAN),
    GERMAN_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.GERMAN),
    GERMAN_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.GERMAN),
    GERMAN_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.GERMAN),

    ENGLISH_GB_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, GameLanguage.ENGLISH_GB),
    ENGLISH_GB_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, GameLanguage.ENGLISH_GB),
    ENGLISH_GB_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, GameLanguage.ENGLISH_GB),
    ENGLISH_GB_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, GameLanguage.ENGLISH_GB),

    /**
     * Aggregate constants take their code, name and flags from LocalizationManager instead of a
     * GameLanguage. getLeaderboard selects them by matching that code.
     */
    AGGREGATE_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, LocalizationManager.getLeaderboardAllLanguagesCode(),
                                     LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
                                     LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
                                     LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),
    AGGREGATE_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, LocalizationManager.getLeaderboardAllLanguagesCode(),
                                            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
                                            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
                                            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),
    AGGREGATE_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, LocalizationManager.getLeaderboardAllLanguagesCode(),
                                     LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
                                     LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
                                     LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),
    AGGREGATE_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, LocalizationManager.getLeaderboardAllLanguagesCode(),
                                            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
                                            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
                                            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName());


    public final Filter filter;
    /**
     * Copied from the filter at construction, so every constant sharing a filter has the same
     * value.
     */
    public final String paramValue;
    public final String localeCode;
    public final String localizedLanguageName;

    @DrawableRes
    public final int largeFlagResource;

    @DrawableRes
    public final int smallFlagResource;

    /**
     * Full constructor, called directly by the aggregate constants and through the language
     * constructor by the rest.
     */
    Leaderboard(Filter filter, String localeCode, String localizedLanguageName, @DrawableRes int largeFlagResource,
                @DrawableRes int smallFlagResource) {
        this.filter = filter;
        paramValue = filter.getParamValue();
        this.localeCode = localeCode;
        this.largeFlagResource = largeFlagResource;
        this.smallFlagResource = smallFlagResource;
        this.localizedLanguageName = localizedLanguageName;
    }

    /**
     * The language name is localized through the application context while the enum initializes,
     * so the application instance must exist before Leaderboard is first used. The name then stays
     * fixed in this final field.
     */
    Leaderboard(Filter filter, GameLanguage gameLanguage) {
        this(filter, gameLanguage.toLanguageCode(),
             LocalizationManager.getLanguageString(Words2Application.getInstance().getApplicationContext(), gameLanguage),
             gameLanguage.getFlagLarge(), gameLanguage.getFlagSmall());
    }

    /**
     * Every filter is either average or total and either this week or last week; this check and
     * isLastWeek split the four filters between them.
     */
    public final boolean isAverage() {
        return filter == Filter.TW_AveragePts || filter == Filter.LW_AveragePts;
    }

    public final boolean isLastWeek() {
        return filter == Filter.LW_AveragePts || filter == Filter.LW_TotalPts;
    }

    public final String getAnalyticsKingdom() {
        // For example, a locale code of "it" gives "it_leaderboard".
        return String.format("%s_leaderboard", localeCode);
    }

    public final String getLocaleCode() {
        return localeCode;
    }

    public final String getLocalizedLanguageName() {
        return localizedLanguageName;
    }

    public final int getLargeFlagIconResource(Context context) {
        return largeFlagResource;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose locale code matches
     * and that meets each flag set to true. A false flag excludes nothing. With German's code,
     * (true, false) skips this-week total and returns this-week average, while (false, false)
     * returns this-week total because it is declared first.
     */
    public static Leaderboard getLeaderboard(String localeCode, boolean isAverage, boolean isLastWeek) {
        Leaderboard[] leaderboards;
        int length = (leaderboards = values()).length;

        for (int i = 0; i < length; ++i) {
            Leaderboard leaderboard = leaderboards[i];
            if ((!isAverage || leaderboard.isAverage()) && (!isLastWeek || leaderboard.isLastWeek()) && leaderboard.getLocaleCode().
                    equals(localeCode)) {
                return leaderboard;
            }
        }

        // When no constant matches, such as with an unknown locale code, the manager's
        // defaultLeaderboard is returned.
        return LeaderboardManager.defaultLeaderboard;
    }

    /**
     * isAverage and isLastWeek test these four constants by name, so any new filter must be added
     * to those checks as well.
     */
    public static enum Filter {
        TW_TotalPts("global_leaderboard_this_week_total_points"),
        TW_AveragePts("global_leaderboard_this_week_average_word_points"),
        LW_TotalPts("global_leaderboard_last_week_total_points"),
        LW_AveragePts("global_leaderboard_last_week_average_word_points");

        String paramValue;

        Filter(String paramKey) {
            this.paramValue = paramKey;
        }

        public final String getParamValue() {
            return paramValue;
        }
    }
}
