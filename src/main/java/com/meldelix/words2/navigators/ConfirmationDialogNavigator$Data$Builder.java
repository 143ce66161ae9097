/*
 * Builder contract for confirmation dialog data. Each setter returns the builder so calls can be
 * chained, title and subtitle take string resource ids or null, and build produces the finished
 * data.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.StringRes;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class ConfirmationDialogNavigator$Data$Builder {
    public abstract ConfirmationDialogNavigator$Data build();

    public abstract ConfirmationDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback dialogResultCallback);

    public abstract ConfirmationDialogNavigator$Data$Builder setSubtitle(@StringRes Integer num);

    public abstract ConfirmationDialogNavigator$Data$Builder setTitle(@StringRes Integer num);
}
