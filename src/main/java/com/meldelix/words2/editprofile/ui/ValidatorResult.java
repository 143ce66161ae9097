/*
 * Immutable result of a field validation, built through a generated builder: the error text may be
 * null, while success and updated are plain booleans that build() requires to have been set.
 */
package com.meldelix.words2.editprofile.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ValidatorResult;

@AutoValue
public abstract class ValidatorResult {

    public static Builder builder() {
        return new AutoValue_ValidatorResult.Builder();
    }

    @Nullable
    public abstract String error();
    public abstract boolean success();
    public abstract boolean updated();

    public abstract static class Builder {
        public abstract ValidatorResult build();
        public abstract Builder error(String error);
        public abstract Builder success(boolean success);
        public abstract Builder updated(boolean updated);
    }

}
