/*
 * Immutable AutoValue data for the achievement complete dialog. It holds the dialog's text, image
 * source, tier frame index, XP reward, optional category, achievement id, a first-time flag and an
 * optional result callback. builder() seeds defaults for every non-nullable property.
 */
package com.meldelix.wwf3.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_AchievementCompleteDialogPresenterData;

@AutoValue
public abstract class AchievementCompleteDialogPresenterData extends BaseDialogPresenterData {
    public abstract String title();
    public abstract String description();
    public abstract String imageSrc();
    public abstract int tierFrameIndex();
    public abstract long xpReward();
    @Nullable
    public abstract AchievementCategory achievementCategory();
    public abstract int achievementId();
    public abstract boolean isFtue();
    @Nullable
    public abstract BaseDialogPresenter.DialogResultCallback<Void> callback();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder title(String title);
        public abstract Builder description(String description);
        public abstract Builder imageSrc(String imageSrc);
        public abstract Builder tierFrameIndex(int tierFrameIndex);
        public abstract Builder xpReward(long xpReward);
        public abstract Builder achievementCategory(AchievementCategory achievementCategory);
        public abstract Builder achievementId(int achievementId);
        public abstract Builder isFtue(boolean isFtue);
        public abstract Builder callback(BaseDialogPresenter.DialogResultCallback<Void> callback);
        public abstract AchievementCompleteDialogPresenterData build();
    }

    /**
     * With these defaults (empty title, description and imageSrc; 1 for tierFrameIndex, xpReward
     * and achievementId; isFtue false), a caller that sets nothing still gets a valid instance
     * with null category and callback.
     */
    public static Builder builder() {
        return new AutoValue_AchievementCompleteDialogPresenterData.Builder()
                .title("")
                .description("")
                .imageSrc("")
                .tierFrameIndex(1)
                .xpReward(1)
                .achievementId(1)
                .isFtue(false);
    }
}
