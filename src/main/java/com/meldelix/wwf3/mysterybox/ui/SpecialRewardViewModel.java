/*
 * An immutable AutoValue value type that carries everything a special-reward dialog shows: the
 * reward's ids, text, quantity and win score, three lazily loaded assets, and an optional result
 * callback. Instances are made only through builder(), whose generated implementation checks that
 * every required property was set.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.AutoValue_SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import rx.Single;

@AutoValue
public abstract class SpecialRewardViewModel
{
    /**
     * May be left unset on the builder, in which case it reads back as null; every other property
     * except callback must be set before build().
     */
    @Nullable
    public abstract String packageId();
    public abstract String productId();
    public abstract String displayName();
    public abstract String description();
    public abstract int quantity();
    public abstract int scoreToWin();
    /**
     * The three asset properties hold RxJava Singles rather than loaded values, so nothing loads
     * until a consumer subscribes, and each subscription yields one value or one error.
     */
    public abstract Single<Bitmap> bitmapObservable();
    public abstract Single<LottieComposition> backgroundLottieObservable();
    public abstract Single<W3EventProgressBarViewData> progressBarViewDataObservable();

    /**
     * Optional, so a model can be built without anyone listening for the dialog's result.
     */
    @Nullable
    public abstract BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback();

    public static Builder builder()
    {
        // Returns the AutoValue-generated builder, which is the only way to get an instance since
        // the class is abstract.
        return new AutoValue_SpecialRewardViewModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder packageId(String packageId);
        public abstract Builder productId(String productId);
        public abstract Builder displayName(String displayName);
        public abstract Builder description(String description);
        public abstract Builder quantity(int quantity);
        public abstract Builder scoreToWin(int scoreToWin);
        public abstract Builder bitmapObservable(Single<Bitmap> bitmapObservable);
        public abstract Builder backgroundLottieObservable(Single<LottieComposition> backgroundLottieObservable);
        public abstract Builder progressBarViewDataObservable(Single<W3EventProgressBarViewData> progressBarViewDataObservable);
        public abstract Builder callback(BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback);

        public abstract SpecialRewardViewModel build();
    }
}
