/*
 * Describes a two-button dialog: optional resource ids for the title, subtitle and the positive
 * and negative button labels, plus an optional callback typed to a Boolean result.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.TwoButtonDialogDataBuilder;

public abstract class TwoButtonDialogNavigator$Data {
    @Nullable
    public abstract DialogMvpPresenter.DialogResultCallback<Boolean> callback();

    @Nullable
    @StringRes
    public abstract Integer negativeTitle();

    @Nullable
    @StringRes
    public abstract Integer positiveTitle();

    @Nullable
    @StringRes
    public abstract Integer subtitle();

    @Nullable
    @StringRes
    public abstract Integer title();

    public static TwoButtonDialogNavigator$Data$Builder builder() {
        // All five properties start as null through TwoButtonDialogDataBuilder, so callers set
        // only the parts they use.
        return new TwoButtonDialogDataBuilder().setTitle(null).setSubtitle(null).setPositiveTitle(null).setNegativeTitle(null).setCallback(null);
    }
}
