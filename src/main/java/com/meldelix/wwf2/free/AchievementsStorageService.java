/*
 * Persists the achievements feature's local state in a private SharedPreferences file named
 * achievements_storage. This covers last fetch times, the last completed level,
 * first-time-experience flags, a cold-launch count, a day start and a daily dialog count. Every
 * setter writes one key with apply(), and every getter reads one key with a fixed default of 0 or
 * false. Callers therefore build counters themselves by reading, changing and writing back.
 * clearData wipes the whole file, which resets every getter to its default.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the achievements feature's fetch times, FTUE flags and launch counts in its own
 * preferences file.
 */
public class AchievementsStorageService {
    /**
     * Keeping these keys in their own file lets clearData remove them all without touching any
     * other preferences.
     */
    private static final String PREFERENCES_NAME = "achievements_storage";

    private static final String DEFINITION_LAST_FETCH_TIME = "achievements_definition_last_fetch_time";
    private static final String PROGRESS_LAST_FETCH_TIME = "achievements_progress_last_fetch_time";
    private static final String LEVEL_LAST_FETCH_TIME = "achievements_level_last_fetch_time";
    private static final String LAST_LEVEL_COMPLETED = "achievements_last_level_completed";
    private static final String HAS_SEEN_GAMESLIST_FTUE = "achievements_has_seen_gameslist_ftue";
    private static final String SHOW_GAMESLIST_FTUE_BADGE = "achievements_show_gameslist_ftue_badge";
    private static final String HAS_SEEN_LIST_FTUE = "achievements_has_seen_list_ftue";
    private static final String COMPLETED_FTUE_SEEN = "achievements_completed_ftue_seen";
    private static final String COLD_LAUNCHED_WITH_EXPERIMENT = "achievements_cold_launched_with_experiment";
    private static final String FIRST_SECOND_OF_THE_DAY = "achievements_first_second_of_the_day";
    private static final String COMPLETE_DIALOG_SEEN_TODAY = "achievements_complete_dialog_seen_today";

    private final SharedPreferences preferences;

    public AchievementsStorageService(Context context) {
        // getSharedPreferences returns the same in-memory instance for the same name within a
        // process, so separate instances of this class see each other's writes.
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setAchievementsDefinitionLastFetchTime(long time) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value even before it is saved.
        preferences.edit().putLong(DEFINITION_LAST_FETCH_TIME, time).apply();
    }

    public long getAchievementsDefinitionLastFetchTime() {
        // 0 means no fetch time has been recorded yet.
        return preferences.getLong(DEFINITION_LAST_FETCH_TIME, 0L);
    }

    public void setAchievementsProgressLastFetchTime(long time) {
        preferences.edit().putLong(PROGRESS_LAST_FETCH_TIME, time).apply();
    }

    public long getAchievementsProgressLastFetchTime() {
        return preferences.getLong(PROGRESS_LAST_FETCH_TIME, 0L);
    }

    public void setLevelLastFetchTime(long time) {
        preferences.edit().putLong(LEVEL_LAST_FETCH_TIME, time).apply();
    }

    public long getLevelLastFetchTime() {
        return preferences.getLong(LEVEL_LAST_FETCH_TIME, 0L);
    }

    public void setLastLevelCompleted(long level) {
        preferences.edit().putLong(LAST_LEVEL_COMPLETED, level).apply();
    }

    public long getLastLevelCompleted() {
        return preferences.getLong(LAST_LEVEL_COMPLETED, 0L);
    }

    public void setHasSeenAchievementsGamelistFtue(boolean hasSeenFtue) {
        preferences.edit().putBoolean(HAS_SEEN_GAMESLIST_FTUE, hasSeenFtue).apply();
    }

    public boolean getHasSeenAchievementsGameslistFtue() {
        return preferences.getBoolean(HAS_SEEN_GAMESLIST_FTUE, false);
    }

    public void setShowGameslistFtueBadge(boolean showGameslistFtueBadge) {
        preferences.edit().putBoolean(SHOW_GAMESLIST_FTUE_BADGE, showGameslistFtueBadge).apply();
    }

    public boolean getShowGameslistFtueBadge() {
        return preferences.getBoolean(SHOW_GAMESLIST_FTUE_BADGE, false);
    }

    /**
     * Apart from clearData, nothing here sets this flag back to false.
     */
    public void setHasSeenAchievementsListFtue() {
        preferences.edit().putBoolean(HAS_SEEN_LIST_FTUE, true).apply();
    }

    public boolean getHasSeenAchievementsListFtue() {
        return preferences.getBoolean(HAS_SEEN_LIST_FTUE, false);
    }

    public void setAchievementsCompletedFTUESeen() {
        preferences.edit().putBoolean(COMPLETED_FTUE_SEEN, true).apply();
    }

    public boolean getAchievementsCompletedFTUESeen() {
        return preferences.getBoolean(COMPLETED_FTUE_SEEN, false);
    }

    /**
     * Stores how many cold launches happened with the achievements experiment on.
     */
    public void setColdLaunchedWithAchievementsExperiment(int coldLaunchCount) {
        // The stored value is the count passed in, not an increment. To record one more launch, a
        // caller reads getColdLaunchedAmount and writes back the sum.
        preferences.edit().putInt(COLD_LAUNCHED_WITH_EXPERIMENT, coldLaunchCount).apply();
    }

    public int getColdLaunchedAmount() {
        return preferences.getInt(COLD_LAUNCHED_WITH_EXPERIMENT, 0);
    }

    public boolean hasColdLaunchedWithAchievementsExperiment() {
        // Any stored count above 0 counts, so a launch count of 1 already returns true.
        return getColdLaunchedAmount() > 0;
    }

    public boolean hasColdLaunchedMoreThanTwice() {
        // True from the third launch on: a count of 2 gives false and a count of 3 gives true.
        return getColdLaunchedAmount() > 2;
    }

    public long getFirstSecondOfTheDay() {
        // Returns 0 until a value is set. The unit of the stored value is decided by the caller.
        return preferences.getLong(FIRST_SECOND_OF_THE_DAY, 0L);
    }

    public void setFirstSecondOfTheDay(long firstSecond) {
        preferences.edit().putLong(FIRST_SECOND_OF_THE_DAY, firstSecond).apply();
    }

    public int getAchievementCompleteDialogSeenToday() {
        // This is a running count that defaults to 0. Only clearData or a caller storing 0 resets
        // it when a new day begins.
        return preferences.getInt(COMPLETE_DIALOG_SEEN_TODAY, 0);
    }

    public void setAchievementCompleteDialogSeenToday(int timesSeen) {
        preferences.edit().putInt(COMPLETE_DIALOG_SEEN_TODAY, timesSeen).apply();
    }

    /**
     * Removes every stored value.
     */
    public void clearData() {
        preferences.edit().clear().apply();
    }
}
