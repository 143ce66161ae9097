/*
 * Keeps the solo series state that has to survive between sessions for one user. A few flags, a
 * counter and the id of the event whose ladder was last seen are read and written here directly in
 * the storage service's SharedPreferences. The remaining accessors pass straight through to the
 * storage service's own methods. Each write goes through apply(), so later reads see the new value
 * at once while the disk write happens in the background. A static comparator that orders
 * challenges by start time is kept here as well.
 */
package com.meldelix.wwf3.soloseries.data;

import android.content.SharedPreferences;

import com.meldelix.words2.challenge.domain.ChallengeController;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so callers in the same component share one repository and its storage
 * service.
 */
@Singleton
public class W3SoloSeriesRepository {

    /**
     * Owns the SharedPreferences used below; the repository keeps no values of its own.
     */
    private W3SoloSeriesStorageService mStorageService;

    @Inject
    public W3SoloSeriesRepository(W3SoloSeriesStorageService storageService) {
        mStorageService = storageService;
    }

    public void setLadderSeenForEvent(long eventId) {
        SharedPreferences.Editor editor = mStorageService.sharedPreferences.edit();
        // Overwrites any earlier id, so only the latest seen event is remembered.
        editor.putLong("SoloProgressionEventLadderLastSeenFor", eventId);
        editor.apply();
    }

    public long getEventIdLadderWasLastSeenFor() {
        // Returns 0 when nothing was stored yet, so any nonzero event id compares as not seen.
        return mStorageService.sharedPreferences.getLong("SoloProgressionEventLadderLastSeenFor", 0l);
    }

    public void setCreateGameFtueSeen() {
        SharedPreferences.Editor editor = mStorageService.sharedPreferences.edit();
        // Stored as false once seen, because the getter below defaults to true: true means the
        // first-time hint is still due. The tooltip flag further down uses the opposite sense,
        // defaulting to false and set to true.
        editor.putBoolean("SoloProgressionCreateGameFtue", false);
        editor.apply();
    }

    public boolean getCreateGameFtue() { return mStorageService.sharedPreferences.getBoolean("SoloProgressionCreateGameFtue", true); }

    public boolean hasTooltipFtueClicked() { return mStorageService.sharedPreferences.getBoolean("SoloProgressionTooltipFtueClicked", false); }

    public void setTooltipFtueClicked() {
        SharedPreferences.Editor editor = mStorageService.sharedPreferences.edit();
        editor.putBoolean("SoloProgressionTooltipFtueClicked", true);
        editor.apply();
    }

    public void incrementReminderViews() {
        SharedPreferences.Editor editor = mStorageService.sharedPreferences.edit();
        // Starts from 0 when the key is absent, so the first call stores 1 and the third call
        // stores 3.
        int newAmount = mStorageService.sharedPreferences.getInt("SoloProgressionCreateReminderViews", 0) + 1;
        editor.putInt("SoloProgressionCreateReminderViews", newAmount);
        editor.apply();
    }

    public int getReminderViewCount() { return mStorageService.sharedPreferences.getInt("SoloProgressionCreateReminderViews", 0); }

    /**
     * Removes every key in the storage service's SharedPreferences, so the defaults of the getters
     * above apply again afterwards.
     */
    public void logout() { mStorageService.sharedPreferences.edit().clear().apply(); }

    /**
     * Static, so sorting a list of challenges needs no repository instance.
     */
    public static final Comparator<ChallengeController> challengeComparator = (c1, c2) -> compareChallenges(c1, c2);
    /**
     * An earlier start time sorts first. When start times are equal, the lower challenge id comes
     * first, so challenges with ids 7 and 5 that start together are ordered 5, 7.
     */
    private static int compareChallenges(ChallengeController c1, ChallengeController c2) {
        if (c1.getStartTime().before(c2.getStartTime())) {
            return -1;
        } else if (c1.getStartTime().after(c2.getStartTime())) {
            return 1;
        } else if (c1.getChallengeId() < c2.getChallengeId()) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * From here on, each accessor only forwards to the storage service, which decides the keys and
     * defaults.
     */
    public long getLastChallengeIdIntroDialogShownFor() {
        return mStorageService.getLastChallengeIdIntroDialogShownFor();
    }

    public void setLastChallengeIdIntroDialogShownFor(long challengeId) {
        mStorageService.setLastChallengeIdIntroDialogShownFor(challengeId);
    }

    public long getLastAnimatedLadderChallenge() {
        return mStorageService.getLastAnimatedLadderChallenge();
    }

    public void setLastAnimatedLadderChallenge(long challengeId) {
        mStorageService.setLastAnimatedLadderChallenge(challengeId);
    }

    public long getLastAnimatedLadderUnlockLevel() {
        return mStorageService.getLastAnimatedLadderUnlockLevel();
    }

    public void setLastAnimatedLadderUnlockLevel(long unlockedLevel) {
        mStorageService.setLastAnimatedLadderUnlockLevel(unlockedLevel);
    }

    public long getLastAnimatedLadderCompletionLevel() {
        return mStorageService.getLastAnimatedLadderCompletionLevel();
    }

    public void setLastAnimatedLadderCompletionLevel(long completionLevel) {
        mStorageService.setLastAnimatedLadderCompletionLevel(completionLevel);
    }

    public long getLastAnimatedLadderRewardLevel() {
        return mStorageService.getLastAnimatedLadderRewardLevel();
    }

    public void setLastAnimatedLadderRewardLevel(long rewardLevel) {
        mStorageService.setLastAnimatedLadderRewardLevel(rewardLevel);
    }

    public String getLastBotUnlockedAlarmString() {
        return mStorageService.getLastBotUnlockedAlarmString();
    }

    public void setLastBotUnlockedAlarmString(String pictureUrl) {
        mStorageService.setLastBotUnlockedAlarmString(pictureUrl);
    }

    public void setMasteryIntroDialogSeen() {
        mStorageService.setMasteryIntroDialogSeen();
    }

    public boolean getMasteryIntroDialogSeen() {
        return mStorageService.getMasteryIntroDialogSeen();
    }

    public void setMasteryRewardsIntroDialogSeen() {
        mStorageService.setMasteryRewardsIntroDialogSeen();
    }

    public boolean getMasteryRewardsIntroDialogSeen() {
        return mStorageService.getMasteryRewardsIntroDialogSeen();
    }

    /**
     * Returns the boxed Long that the storage service gives, rather than a long.
     */
    public Long getCellHideTimerSeconds() {
        return mStorageService.getCellHideTimerSeconds();
    }

    public void setCellHideTimerSeconds(long seconds) {
        mStorageService.setCellHideTimerSeconds(seconds);
    }

    public Long getFeatureCooldownSeconds() {
        return mStorageService.getFeatureCooldownSeconds();
    }

    public void setFeatureCooldownSeconds(long seconds) {
        mStorageService.setFeatureCooldownSeconds(seconds);
    }

    public boolean getCellHiddenTracked() {
        return mStorageService.getCellHiddenTracked();
    }

    public void setCellHiddenTracked(boolean tracked) {
        mStorageService.setCellHiddenTracked(tracked);
    }

}
