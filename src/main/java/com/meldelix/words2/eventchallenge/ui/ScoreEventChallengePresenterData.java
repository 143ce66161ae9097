/*
 * Immutable values passed to a score-event rewards presenter: the dialog type, an optional reward
 * controller, a claimable id and two optional taxonomy strings. Its builder has no presets, so
 * dialogType and claimableId must be set before build(). create() fills all five properties in one
 * call.
 */
package com.meldelix.words2.eventchallenge.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.wwf2.free.AutoValue_ScoreEventChallengePresenterData;

@AutoValue
public abstract class ScoreEventChallengePresenterData {

    /**
     * Required: the builder rejects a null value and build() fails if it was never set.
     */
    public abstract ScoreEventRewardsDialogType dialogType();

    @Nullable
    public abstract ChallengeIntervalRewardController rewardController();

    /**
     * A primitive with no preset, so AutoValue's build() fails if it is left unset.
     */
    public abstract long claimableId();

    /**
     * The nullable properties may be skipped or set to null.
     */
    @Nullable
    public abstract String taxonomyClass();

    @Nullable
    public abstract String taxonomyGenus();

    public static Builder builder() {
        // Starts empty; unlike the dialog-data builder, this one sets no defaults.
        return new AutoValue_ScoreEventChallengePresenterData.Builder();
    }

    /**
     * Shortcut that sets every property; passing a null dialogType fails inside the builder, while
     * null is allowed for the three nullable arguments.
     */
    public static ScoreEventChallengePresenterData create(ScoreEventRewardsDialogType dialogType,
                                                   ChallengeIntervalRewardController rewardController,
                                                   long claimableId, String taxonomyClass,
                                                   String taxonomyGenus) {
        return builder()
            .dialogType(dialogType)
            .rewardController(rewardController)
            .claimableId(claimableId)
            .taxonomyClass(taxonomyClass)
            .taxonomyGenus(taxonomyGenus)
            .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder dialogType(ScoreEventRewardsDialogType dialogType);

        public abstract Builder rewardController(ChallengeIntervalRewardController rewardController);

        public abstract Builder claimableId(long claimableId);

        public abstract Builder taxonomyClass(String taxonomyClass);

        public abstract Builder taxonomyGenus(String taxonomyGenus);

        public abstract ScoreEventChallengePresenterData build();
    }
}
