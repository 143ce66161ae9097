/*
 * Immutable AutoValue data carrying the level number shown by the achievement book detail dialog.
 */
package com.meldelix.wwf3.achievements.data;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_AchievementBookDetailDialogPresenterData;

@AutoValue
public abstract class AchievementBookDetailDialogPresenterData extends BaseDialogPresenterData {
    public abstract long levelNumber();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder levelNumber(long level);
        public abstract AchievementBookDetailDialogPresenterData build();
    }

    /**
     * builder() presets levelNumber to -1, so build() succeeds when no level is set and an
     * untouched builder yields -1.
     */
    public static Builder builder() {
        return new AutoValue_AchievementBookDetailDialogPresenterData.Builder()
                .levelNumber(-1);
    }
}
