/*
 * Immutable AutoValue model for one mystery-box reward. It holds a quantity, a string resource id
 * and a drawable resource id. It also holds an optional display name, an image URL and a Single
 * that yields a bitmap. Instances are made through the builder, whose implementation lives in a
 * generated class.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.MysteryBoxRewardViewModelAutoValue;

import rx.Single;

@AutoValue
public abstract class MysteryBoxRewardViewModel {

    public abstract int quantity();

    @StringRes
    public abstract int descriptionResId();

    @DrawableRes
    public abstract int imageResId();

    /**
     * The display name, bitmap URL and bitmap source may each be null, so readers must check them
     * before use.
     */
    @Nullable
    public abstract String displayName();

    @Nullable
    public abstract String bitmapUrl();

    @Nullable
    public abstract Single<Bitmap> bitmapObservable();

    /**
     * Returns a fresh builder on each call. Setters return the builder so calls can be chained
     * before build().
     */
    public static Builder builder() {
        return new MysteryBoxRewardViewModelAutoValue.MysteryBoxRewardViewModelBuilderImpl();
    }

    public abstract static class Builder {
        public abstract Builder quantity(int quantity);
        public abstract Builder descriptionResId(int descriptionResId);
        public abstract Builder imageResId(int imageResId);
        public abstract Builder displayName(String displayName);
        public abstract Builder bitmapUrl(String bitmapUrl);
        public abstract Builder bitmapObservable(Single<Bitmap> bitmapObservable);

        public abstract MysteryBoxRewardViewModel build();
    }
}
