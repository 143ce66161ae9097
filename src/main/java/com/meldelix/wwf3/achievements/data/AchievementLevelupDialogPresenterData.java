/*
 * Immutable AutoValue data carrying the new level number for the level-up dialog.
 */
package com.meldelix.wwf3.achievements.data;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_AchievementLevelupDialogPresenterData;

@AutoValue
public abstract class AchievementLevelupDialogPresenterData extends BaseDialogPresenterData {
    public abstract long newLevel();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder newLevel(long level);
        public abstract AchievementLevelupDialogPresenterData build();
    }

    /**
     * newLevel defaults to 0, so build() never fails for a missing level, and a builder left
     * untouched yields 0.
     */
    public static Builder builder() {
        return new AutoValue_AchievementLevelupDialogPresenterData.Builder()
                .newLevel(0);
    }
}
