/*
 * Exposes everything one ladder cell needs as read-only accessors, paired with a Builder whose
 * setters match those accessors one to one. A value is made by calling builder(), setting
 * properties in any order and calling build().
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.W3SoloSeriesCellViewModelImpl;

/**
 * Immutable state for one ladder cell. builder() hands out the implementation's Builder from
 * com.meldelix.wwf2.free, which holds the concrete class.
 */
@AutoValue
public abstract class W3SoloSeriesCellViewModel {
    /**
     * Each call returns a new W3SoloSeriesCellViewModelImpl.Builder, typed as the abstract
     * Builder, so properties set on one builder never carry over into another.
     */
    public static Builder builder() {
        return new W3SoloSeriesCellViewModelImpl.Builder();
    }

    public abstract boolean activeGame();

    public abstract boolean activeLevel();

    public abstract int avatarBackground();

    public abstract long botUserId();

    @Nullable
    public abstract String buttonText();

    public abstract int bypassCost();

    public abstract int difficultyRating();

    /**
     * A long, like botUserId; the two ids are set separately, and nothing here ties one to the
     * other.
     */
    public abstract long gameId();

    public abstract boolean inProcessingState();

    @Nullable
    public abstract String initial();

    public abstract boolean isBaseTagLine();

    public abstract boolean isBoss();

    public abstract boolean isBypass();

    public abstract boolean isClickable();

    public abstract boolean isComplete();

    public abstract boolean isCurrentLevel();

    public abstract boolean isMasteryEnabled();

    public abstract boolean isRetry();

    public abstract boolean isTierEndLevel();

    public abstract boolean isTierFirstLevel();

    public abstract int levelIndex();

    public abstract String name();

    public abstract long nextAttemptMillis();

    public abstract String playOrRematch();

    @Nullable
    public abstract String profileFrameId();

    public abstract String profileUrl();

    /**
     * A plain int; the accessor itself puts no bound on its range.
     */
    public abstract int stars();

    @Nullable
    public abstract String tagLine();

    public abstract int tierIndex();

    /**
     * Each setter returns the Builder so calls can be chained. The avatarBackground setter's
     * parameter is named avatarBackgroundId, but it sets the avatarBackground property.
     */
    public static abstract class Builder {
        public abstract Builder activeGame(boolean activeGame);

        public abstract Builder activeLevel(boolean activeLevel);

        public abstract Builder avatarBackground(int avatarBackgroundId);

        public abstract Builder botUserId(long botUserId);

        /**
         * The only method that ends a chain and returns a W3SoloSeriesCellViewModel; the setters
         * alone produce nothing.
         */
        public abstract W3SoloSeriesCellViewModel build();

        public abstract Builder buttonText(String buttonText);

        public abstract Builder bypassCost(int bypassCost);

        public abstract Builder difficultyRating(int difficultyRating);

        public abstract Builder gameId(long gameId);

        public abstract Builder inProcessingState(boolean inProcessingState);

        public abstract Builder initial(String initial);

        public abstract Builder isBaseTagLine(boolean isBaseTagLine);

        public abstract Builder isBoss(boolean isBoss);

        public abstract Builder isBypass(boolean isBypass);

        public abstract Builder isClickable(boolean isClickable);

        public abstract Builder isComplete(boolean isComplete);

        public abstract Builder isCurrentLevel(boolean isCurrentLevel);

        public abstract Builder isMasteryEnabled(boolean isMasteryEnabled);

        public abstract Builder isRetry(boolean isRetry);

        public abstract Builder isTierEndLevel(boolean isTierEndLevel);

        public abstract Builder isTierFirstLevel(boolean isTierFirstLevel);

        public abstract Builder levelIndex(int levelIndex);

        public abstract Builder name(String name);

        public abstract Builder nextAttemptMillis(long nextAttemptMillis);

        public abstract Builder playOrRematch(String playOrRematch);

        public abstract Builder profileFrameId(String profileFrameId);

        public abstract Builder profileUrl(String profileUrl);

        public abstract Builder stars(int stars);

        public abstract Builder tagLine(String tagLine);

        /**
         * The last setter, matching the last accessor, tierIndex.
         */
        public abstract Builder tierIndex(int tierIndex);
    }
}
