/*
 * Immutable value holding the opponent's name and four integer targets, one per bonus-tile kind,
 * which TheirProfileBonusTilesViewHolder reads to drive its bar graphs. builder() returns a
 * builder from an implementation class with every target already preset.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.TheirProfileBonusTilesDataImpl;

@AutoValue
public abstract class TheirProfileBonusTilesData {

    /**
     * Presets all four targets to 50, so any target left unset builds as an even 50/50 split.
     * theirName gets no preset and is the one nullable property.
     */
    public static Builder builder() {
        return new TheirProfileBonusTilesDataImpl.Builder()
                .doubleLetterTarget(50)
                .tripleLetterTarget(50)
                .doubleWordTarget(50)
                .tripleWordTarget(50);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder theirName(String theirName);
        public abstract Builder doubleLetterTarget(int val);
        public abstract Builder tripleLetterTarget(int val);
        public abstract Builder doubleWordTarget(int val);
        public abstract Builder tripleWordTarget(int val);
        public abstract TheirProfileBonusTilesData build();
    }

    @Nullable
    public abstract String theirName();
    public abstract int doubleLetterTarget();
    public abstract int tripleLetterTarget();
    public abstract int doubleWordTarget();
    public abstract int tripleWordTarget();
}
