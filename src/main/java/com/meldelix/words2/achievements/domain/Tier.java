/*
 * Immutable AutoValue description of one achievement tier. Its index and target score are
 * required, while cumulative target, XP granted, completion time, title, current score and the
 * hidden flag may be null. Instances are made through builder, which returns TierValue's builder.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.TierValue;

@AutoValue
public abstract class Tier {
    public abstract int index();

    public abstract int targetScore();

    @Nullable
    public abstract Integer cumulativeTargetScore();

    @Nullable
    public abstract Integer xpGranted();

    @Nullable
    public abstract String completedAt();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract Integer currentScore();

    @Nullable
    public abstract Boolean hidden();

    /**
     * build fails if index or targetScore was never set, since AutoValue builders reject missing
     * non-nullable properties. The other setters may be skipped, leaving those values null.
     */
    public static Builder builder() {
        return new TierValue.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder index(int newIndex);

        public abstract Builder targetScore(int newTargetScore);

        public abstract Builder cumulativeTargetScore(Integer newTargetScore);

        public abstract Builder xpGranted(Integer newXpGranted);

        public abstract Builder completedAt(String newCompletedAt);

        public abstract Builder title(String newTitle);

        public abstract Builder currentScore(Integer newCurrentScore);

        public abstract Builder hidden(Boolean newHidden);

        public abstract Tier build();
    }
}
