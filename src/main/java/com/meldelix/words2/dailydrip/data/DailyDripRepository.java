/*
 * Singleton that maps each part of the daily drip state to a fixed preferences key and reads or
 * writes it through DailyDripStorageService. Each setter writes one key at once, and clearData
 * removes all five together. Unset values come back as the storage defaults: null for the package
 * name and mystery box, 0 for the streak and false for the two flags.
 */
package com.meldelix.words2.dailydrip.data;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The daily drip claim state: the package offered today, whether it was claimed, the last mystery
 * box claimed, the run of days left unclaimed and whether the claim animation was seen.
 */
@Singleton
public class DailyDripRepository {
    /**
     * Keys shared with the storage service. Renaming one leaves the value already saved under the
     * old name behind, and clearData must list every key here to wipe the state.
     */
    private static final String PACKAGE_NAME_KEY = "daily_drip_package_name";
    private static final String LAST_CLAIMED_MYSTERY_BOX_KEY = "daily_drip_last_claimed_mystery_box";
    private static final String UNCLAIMED_STREAK_KEY = "daily_drip_unclaimed_streak";
    private static final String CLAIMED_KEY = "daily_drip_claimed";
    private static final String SEEN_ON_CLAIM_ANIM_KEY = "daily_drip_seen_on_claim_anim";

    private final DailyDripStorageService storageService;

    @Inject
    public DailyDripRepository(DailyDripStorageService storageService) {
        this.storageService = storageService;
    }

    public String getDailyDripPackageName() {
        return storageService.getString(PACKAGE_NAME_KEY);
    }

    public void storeDailyDripPackageName(String packageName) {
        storageService.putString(PACKAGE_NAME_KEY, packageName);
    }

    public String getLastClaimedMysteryBox() {
        return storageService.getString(LAST_CLAIMED_MYSTERY_BOX_KEY);
    }

    public void storeLastClaimedMysteryBox(String mysteryBoxKey) {
        storageService.putString(LAST_CLAIMED_MYSTERY_BOX_KEY, mysteryBoxKey);
    }

    public int getUnclaimedStreak() {
        return storageService.getInt(UNCLAIMED_STREAK_KEY);
    }

    public void setUnclaimedStreak(int unclaimedStreak) {
        storageService.putInt(UNCLAIMED_STREAK_KEY, unclaimedStreak);
    }

    public boolean isClaimed() {
        return storageService.getBoolean(CLAIMED_KEY);
    }

    public void setIsClaimed(boolean claimed) {
        storageService.putBoolean(CLAIMED_KEY, claimed);
    }

    public boolean hasSeenOnClaimAnim() {
        return storageService.getBoolean(SEEN_ON_CLAIM_ANIM_KEY);
    }

    public void setHasSeenOnClaimAnim(boolean seenOnClaimAnim) {
        storageService.putBoolean(SEEN_ON_CLAIM_ANIM_KEY, seenOnClaimAnim);
    }

    public void clearData() {
        // Removes only these five keys, so afterwards the getters return their defaults (null, 0,
        // false) and other preferences stay.
        storageService.remove(PACKAGE_NAME_KEY, LAST_CLAIMED_MYSTERY_BOX_KEY, UNCLAIMED_STREAK_KEY, CLAIMED_KEY,
                SEEN_ON_CLAIM_ANIM_KEY);
    }
}
