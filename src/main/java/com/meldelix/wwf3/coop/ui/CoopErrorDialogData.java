/*
 * Declares the two-string value that the coop error dialog displays. AutoValue supplies the
 * concrete class and its builder, which requires both title and errorMessage.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CoopErrorDialogData {
    public abstract String title();

    public abstract String errorMessage();

    public static Builder builder() {
        return new AutoValue_CoopErrorDialogData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder errorMessage(String message);

        public abstract CoopErrorDialogData build();
    }
}
