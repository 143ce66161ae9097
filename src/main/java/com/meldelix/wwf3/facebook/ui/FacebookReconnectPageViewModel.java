/*
 * Immutable value holding one page of the Facebook reconnect dialog: a drawable resource id, a
 * title and a description. AutoValue supplies the implementation, and builder returns that
 * implementation's builder. Its build call fails if any of the three properties was never set.
 */
package com.meldelix.wwf3.facebook.ui;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueFacebookReconnectPageViewModel;

@AutoValue
public abstract class FacebookReconnectPageViewModel {

    public static abstract class Builder {
        public abstract Builder imageResId(int resourceId);

        public abstract Builder title(String title);

        public abstract Builder description(String description);

        public abstract FacebookReconnectPageViewModel build();

    }

    @DrawableRes
    public abstract int imageResId();

    public abstract String title();

    public abstract String description();

    public static Builder builder() {
        return new AutoValueFacebookReconnectPageViewModel.Builder();
    }
}
