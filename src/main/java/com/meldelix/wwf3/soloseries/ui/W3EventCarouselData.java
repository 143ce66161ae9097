/*
 * Value type describing one event card in a carousel. It is built through the builder that
 * builder() returns, whose class lives in another package.
 */
package com.meldelix.wwf3.soloseries.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.W3EventCarouselDataImpl;

@AutoValue
public abstract class W3EventCarouselData {
    public static Builder builder() {
        return new W3EventCarouselDataImpl.Builder();
    }

    public abstract String eventName();

    @Nullable
    public abstract String characterImageUrl();

    public abstract String backgroundUrl();

    public abstract String title();

    @Nullable
    public abstract String tagline();

    public abstract boolean showProgressBar();

    public abstract boolean countdown();

    /**
     * Held as a String rather than a parsed date, so any formatting or parsing is left to the code
     * that reads it.
     */
    public abstract String nextDate();

    public abstract W3EventProgressBarViewData progressBarData();

    public abstract static class Builder {
        public abstract Builder eventName(String name);

        public abstract Builder characterImageUrl(String characterImageUrl);

        public abstract Builder backgroundUrl(String backgroundUrl);

        public abstract Builder title(String title);

        public abstract Builder tagline(String tagline);

        public abstract Builder showProgressBar(boolean showProgressBar);

        public abstract Builder countdown(boolean countdown);

        public abstract Builder nextDate(String nextDate);

        public abstract Builder progressBarData(W3EventProgressBarViewData progressBarData);

        public abstract W3EventCarouselData build();
    }
}
