/*
 * Immutable value that tells how Words Live was entered: whether through a deep link, and the
 * optional entry data from it.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.WordsLiveNavigatorDataValue;

@AutoValue
public abstract class WordsLiveNavigatorData {
    public abstract Boolean fromDeepLink();
    @Nullable public abstract String entryData();

    public static WordsLiveNavigatorData.Builder builder() {
        return new WordsLiveNavigatorDataValue.Builder()
                .entryData(null)
                .fromDeepLink(false);
    }


    @AutoValue.Builder
    public static abstract class Builder {
        public abstract WordsLiveNavigatorData build();

        public abstract Builder fromDeepLink(Boolean val);

        public abstract Builder entryData(String val);
    }
}
