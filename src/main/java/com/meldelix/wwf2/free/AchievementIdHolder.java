/*
 * Carries the optional achievement id that a dialog presenter receives, with value-based equals,
 * hashCode and toString.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * Presenter data of the achievement tiers carousel dialog: the id of the achievement to show.
 */
public final class AchievementIdHolder extends BaseDialogPresenterData {
    private final Long achievementId;

    /**
     * The constructor is private, so create is the only way to build an instance, and it accepts
     * null.
     */
    private AchievementIdHolder(Long achievementId) {
        this.achievementId = achievementId;
    }

    public static AchievementIdHolder create(Long achievementId) {
        return new AchievementIdHolder(achievementId);
    }

    public Long achievementId() {
        return achievementId;
    }

    @Override
    public String toString() {
        return "AchievementIdHolder{achievementId=" + achievementId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AchievementIdHolder) {
            AchievementIdHolder that = (AchievementIdHolder) o;
            // Because the class is final and the check is instanceof AchievementIdHolder, only
            // another holder can be equal. Two null ids are equal to each other.
            return achievementId == null ? that.achievementId == null : achievementId.equals(that.achievementId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An id of 5 gives 1000003 ^ 5 = 1000006, and a null id gives 1000003.
        return 1000003 ^ (achievementId == null ? 0 : achievementId.hashCode());
    }
}
