/*
 * Holds one mapped goal: the underlying challenge goal, the texts the mapper picked for it and an
 * optional mystery box package identifier. Equality covers the goal's identity, state and
 * progress. Instances are created within this package, and every text may be null.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;

/**
 * One daily goal: the challenge goal with its localized texts and, when it rewards a mystery box,
 * the box's package identifier.
 */
public class DailyGoalsChallengeGoalController {
    /**
     * State and progress are read live from this controller, so equals and the queries below
     * reflect its current values.
     */
    private final ChallengeGoalController goalController;
    @Nullable private final String description;
    @Nullable private final String completedText;
    @Nullable private final String notifTitle;
    @Nullable private final String notifSubtitle;
    @Nullable private final String notifImage;
    /**
     * Null when the goal's rewards data has no string under the package key.
     */
    @Nullable private final String mysteryBoxPackageIdentifier;

    DailyGoalsChallengeGoalController(ChallengeGoalController goalController,
                                      @Nullable String description,
                                      @Nullable String completedText,
                                      @Nullable String notifTitle,
                                      @Nullable String notifSubtitle,
                                      @Nullable String notifImage,
                                      @Nullable String mysteryBoxPackageIdentifier) {
        this.goalController = goalController;
        this.description = description;
        this.completedText = completedText;
        this.notifTitle = notifTitle;
        this.notifSubtitle = notifSubtitle;
        this.notifImage = notifImage;
        this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    }

    public ChallengeGoalController goalController() {
        return goalController;
    }

    /**
     * Completed since the last sync and not yet claimed.
     */
    public boolean newlyCompleted() {
        // Compares with ==, so a null state gives false.
        return goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED;
    }

    public boolean hasMysteryBoxReward() {
        // Both null and empty identifiers count as no reward: "" gives false, while "box1" gives
        // true.
        return !TextUtils.isEmpty(mysteryBoxPackageIdentifier);
    }

    @Nullable
    public String mysteryBoxPackageIdentifier() {
        return mysteryBoxPackageIdentifier;
    }

    public long targetProgress() {
        return goalController.getTargetProgress();
    }

    @Nullable
    public String description() {
        return description;
    }

    @Nullable
    public String completedText() {
        return completedText;
    }

    @Nullable
    public String notifTitle() {
        return notifTitle;
    }

    @Nullable
    public String notifSubtitle() {
        return notifSubtitle;
    }

    @Nullable
    public String notifImage() {
        return notifImage;
    }

    /**
     * Two goal controllers are equal while the goal, its state and its progress are unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyGoalsChallengeGoalController)) {
            return false;
        }
        ChallengeGoalController that = ((DailyGoalsChallengeGoalController) o).goalController;
        // TextUtils.equals treats two null identifiers as equal. The texts and the package
        // identifier take no part in the comparison.
        return TextUtils.equals(goalController.getUniqueIdentifier(), that.getUniqueIdentifier())
                && goalController.getIndex() == that.getIndex()
                && goalController.getState() == that.getState()
                && goalController.getCurrentProgress() == that.getCurrentProgress()
                && goalController.getTargetProgress() == that.getTargetProgress();
    }

    @Override
    public int hashCode() {
        // Uses only index, state and current progress, a subset of what equals checks, so equal
        // objects always hash alike.
        int h = goalController.getIndex();
        // A null state contributes 0.
        h = h * 31 + (goalController.getState() == null ? 0 : goalController.getState().hashCode());
        // The cast keeps the low 32 bits of the long progress. So 5 stays 5, and 4294967301 (2^32
        // + 5) also hashes as 5.
        return h * 31 + (int) goalController.getCurrentProgress();
    }
}
