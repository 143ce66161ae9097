/*
 * Immutable values for a score event-challenge dialog, built through an AutoValue builder.
 * builder() presets every property except title and message, so a plain dialog needs only a title
 * before build().
 */
package com.meldelix.words2.eventchallenge.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ScoreEventChallengeDialogData;

@AutoValue
public abstract class ScoreEventChallengeDialogData {
    /**
     * Has no preset, so build() fails unless title is set.
     */
    public abstract String title();

    public abstract String subtitle();

    public abstract String centerAnimationUrl();

    public abstract String particleAnimationUrl();

    public abstract String wordTiles();

    public abstract boolean areWordTilesFaded();

    public abstract long score();

    public abstract String buttonText();

    public abstract String progressButtonText();

    /**
     * Preset to -1 by builder().
     */
    public abstract long goalIndex();

    /**
     * The one nullable property with no preset; it stays null when not set.
     */
    @Nullable
    public abstract String message();

    @Nullable
    public abstract String mysteryBoxSubtitleOverride();

    public static Builder builder() {
        // The presets replace AutoValue's rule that unset non-null properties fail at build time,
        // so only title remains required, and later setter calls override these values.
        return new AutoValue_ScoreEventChallengeDialogData.Builder()
            .subtitle("")
            .centerAnimationUrl("")
            .particleAnimationUrl("")
            .wordTiles("")
            .areWordTilesFaded(false)
            .score(0L)
            .buttonText("")
            .progressButtonText("")
            .mysteryBoxSubtitleOverride(null)
            .goalIndex(-1L);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder subtitle(String subtitle);

        public abstract Builder centerAnimationUrl(String centerAnimationUrl);

        public abstract Builder particleAnimationUrl(String particleAnimationUrl);

        public abstract Builder wordTiles(String wordTiles);

        public abstract Builder areWordTilesFaded(boolean areWordTilesFaded);

        public abstract Builder score(long score);

        public abstract Builder buttonText(String buttonText);

        /**
         * Sets progressButtonText, not buttonText, despite its parameter name.
         */
        public abstract Builder progressButtonText(String buttonText);

        public abstract Builder goalIndex(long goalIndex);

        /**
         * Optional; omitting it leaves message null.
         */
        public abstract Builder message(String message);

        public abstract Builder mysteryBoxSubtitleOverride(String mysteryBoxSubtitleOverride);

        public abstract ScoreEventChallengeDialogData build();
    }
}
