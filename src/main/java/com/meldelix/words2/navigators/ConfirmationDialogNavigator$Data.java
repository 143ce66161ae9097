/*
 * Describes a confirmation dialog: optional title and subtitle string resource ids plus an
 * optional result callback.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class ConfirmationDialogNavigator$Data {
    @Nullable
    public abstract DialogMvpPresenter.DialogResultCallback callback();

    @Nullable
    @StringRes
    public abstract Integer subtitle();

    @Nullable
    @StringRes
    public abstract Integer title();

    public static ConfirmationDialogNavigator$Data$Builder builder() {
        // Every property starts as null, so callers set only the parts they need before calling
        // build.
        return new AutoValue_ConfirmationDialogNavigator_Data.Builder().setTitle(null).setSubtitle(null).setCallback(null);
    }
}
