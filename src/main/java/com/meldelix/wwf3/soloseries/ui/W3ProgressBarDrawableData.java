/*
 * Value holding a segmented progress bar's segment count and its filled and unfilled colors, built
 * through the builder that builder() returns.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.W3ProgressBarDrawableDataImpl;

@AutoValue
public abstract class W3ProgressBarDrawableData {
    public static Builder builder() {
        return new W3ProgressBarDrawableDataImpl.Builder();
    }

    /**
     * Segment count; W3ProgressBarDrawable draws nothing when this is 0, because its loop never
     * runs.
     */
    public abstract int numRects();

    public abstract int fillColor();

    public abstract int backgroundColor();

    public abstract static class Builder {
        public abstract Builder numRects(int i);

        public abstract Builder fillColor(int color);

        public abstract Builder backgroundColor(int color);

        public abstract W3ProgressBarDrawableData build();
    }
}
