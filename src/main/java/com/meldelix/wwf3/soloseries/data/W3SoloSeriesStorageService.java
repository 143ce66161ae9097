/*
 * Persists solo series progression markers in the private preferences file "solo_series_storage",
 * which is opened once in the constructor and held for the object's life. Every setter commits
 * with apply(), so the next getter sees the value at once while the disk write happens in the
 * background. Each getter supplies its own default for a missing key: 0 for the intro challenge id
 * and the two auto start timers, -1 for the ladder animation markers, an empty string for the
 * alarm string, and false for the flags. The key strings are what is stored on disk, so renaming
 * one loses the values already saved under it.
 */
package com.meldelix.wwf3.soloseries.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The solo series preferences file. The repository writes some keys itself through
 * sharedPreferences; the rest go through the accessors below.
 */
@Singleton
public class W3SoloSeriesStorageService {
    private static final String PREFERENCES_NAME = "solo_series_storage";

    private static final String KEY_LAST_INTRO_DIALOG_CHALLENGE = "SoloProgressionLastIntroDialogChallengeId";
    private static final String KEY_LAST_ANIMATED_CHALLENGE = "SoloProgressionLastAnimatedLadderChallenge";
    private static final String KEY_LAST_ANIMATED_UNLOCK_LEVEL = "SoloProgressionLastAnimatedLadderUnlockLevel";
    private static final String KEY_LAST_ANIMATED_COMPLETION_LEVEL = "SoloProgressionLastAnimatedLadderCompletionLevel";
    private static final String KEY_LAST_ANIMATED_REWARD_LEVEL = "SoloProgressionLastAnimatedLadderRewardLevel";
    private static final String KEY_LAST_BOT_UNLOCKED_ALARM = "SoloProgressionLastBotUnlockedAlarm";
    private static final String KEY_MASTERY_INTRO_SEEN = "SoloProgressionMasteryIntroDialogSeen";
    private static final String KEY_MASTERY_REWARDS_INTRO_SEEN = "SoloProgressionMasteryRewardsIntroDialogSeen";
    private static final String KEY_CELL_HIDE_TIMER = "SoloProgressionCellHideTimerSeconds";
    private static final String KEY_FEATURE_COOLDOWN = "SoloProgressionFeatureCooldownSeconds";
    private static final String KEY_CELL_HIDDEN_TRACKED = "SoloProgressionCellHiddenTracked";

    /**
     * Package-visible so code in the data package can read and write keys directly. It is the same
     * object the accessors use, so both sides see each other's writes.
     */
    final SharedPreferences sharedPreferences;

    @Inject
    public W3SoloSeriesStorageService(Words2Application application) {
        // Android hands back the same SharedPreferences object for the same name within a process,
        // so any other reader of "solo_series_storage" shares these values.
        sharedPreferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 until an intro dialog has been shown.
     */
    public long getLastChallengeIdIntroDialogShownFor() {
        return sharedPreferences.getLong(KEY_LAST_INTRO_DIALOG_CHALLENGE, 0L);
    }

    /**
     * Overwrites the single stored id, so only the latest challenge is remembered: showing the
     * intro for challenge 42 and then 43 leaves 43.
     */
    public void setLastChallengeIdIntroDialogShownFor(long challengeId) {
        sharedPreferences.edit().putLong(KEY_LAST_INTRO_DIALOG_CHALLENGE, challengeId).apply();
    }

    /**
     * The ladder animation markers read -1 until set, as the state manager resets them.
     */
    public long getLastAnimatedLadderChallenge() {
        return sharedPreferences.getLong(KEY_LAST_ANIMATED_CHALLENGE, -1L);
    }

    public void setLastAnimatedLadderChallenge(long challengeId) {
        sharedPreferences.edit().putLong(KEY_LAST_ANIMATED_CHALLENGE, challengeId).apply();
    }

    public long getLastAnimatedLadderUnlockLevel() {
        return sharedPreferences.getLong(KEY_LAST_ANIMATED_UNLOCK_LEVEL, -1L);
    }

    /**
     * Each ladder marker is a separate key, so the challenge, unlock, completion and reward levels
     * can be set independently and each reads -1 until written.
     */
    public void setLastAnimatedLadderUnlockLevel(long unlockedLevel) {
        sharedPreferences.edit().putLong(KEY_LAST_ANIMATED_UNLOCK_LEVEL, unlockedLevel).apply();
    }

    public long getLastAnimatedLadderCompletionLevel() {
        return sharedPreferences.getLong(KEY_LAST_ANIMATED_COMPLETION_LEVEL, -1L);
    }

    public void setLastAnimatedLadderCompletionLevel(long completionLevel) {
        sharedPreferences.edit().putLong(KEY_LAST_ANIMATED_COMPLETION_LEVEL, completionLevel).apply();
    }

    public long getLastAnimatedLadderRewardLevel() {
        return sharedPreferences.getLong(KEY_LAST_ANIMATED_REWARD_LEVEL, -1L);
    }

    public void setLastAnimatedLadderRewardLevel(long rewardLevel) {
        sharedPreferences.edit().putLong(KEY_LAST_ANIMATED_REWARD_LEVEL, rewardLevel).apply();
    }

    public String getLastBotUnlockedAlarmString() {
        return sharedPreferences.getString(KEY_LAST_BOT_UNLOCKED_ALARM, "");
    }

    public void setLastBotUnlockedAlarmString(String pictureUrl) {
        sharedPreferences.edit().putString(KEY_LAST_BOT_UNLOCKED_ALARM, pictureUrl).apply();
    }

    /**
     * Only ever writes true; nothing in this class sets the flag back to false.
     */
    public void setMasteryIntroDialogSeen() {
        sharedPreferences.edit().putBoolean(KEY_MASTERY_INTRO_SEEN, true).apply();
    }

    public boolean getMasteryIntroDialogSeen() {
        return sharedPreferences.getBoolean(KEY_MASTERY_INTRO_SEEN, false);
    }

    /**
     * Like the mastery intro flag, this one can only be switched on from here.
     */
    public void setMasteryRewardsIntroDialogSeen() {
        sharedPreferences.edit().putBoolean(KEY_MASTERY_REWARDS_INTRO_SEEN, true).apply();
    }

    public boolean getMasteryRewardsIntroDialogSeen() {
        return sharedPreferences.getBoolean(KEY_MASTERY_REWARDS_INTRO_SEEN, false);
    }

    /**
     * 0 while no timer is set.
     */
    public Long getCellHideTimerSeconds() {
        return sharedPreferences.getLong(KEY_CELL_HIDE_TIMER, 0L);
    }

    public void setCellHideTimerSeconds(long seconds) {
        sharedPreferences.edit().putLong(KEY_CELL_HIDE_TIMER, seconds).apply();
    }

    /**
     * Reads 0 while no cooldown is set, like the cell hide timer.
     */
    public Long getFeatureCooldownSeconds() {
        return sharedPreferences.getLong(KEY_FEATURE_COOLDOWN, 0L);
    }

    public void setFeatureCooldownSeconds(long seconds) {
        sharedPreferences.edit().putLong(KEY_FEATURE_COOLDOWN, seconds).apply();
    }

    public boolean getCellHiddenTracked() {
        return sharedPreferences.getBoolean(KEY_CELL_HIDDEN_TRACKED, false);
    }

    /**
     * Unlike the dialog flags, this one can be written as either value.
     */
    public void setCellHiddenTracked(boolean tracked) {
        sharedPreferences.edit().putBoolean(KEY_CELL_HIDDEN_TRACKED, tracked).apply();
    }
}
