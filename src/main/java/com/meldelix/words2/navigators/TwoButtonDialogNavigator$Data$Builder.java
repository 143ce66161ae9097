/*
 * Builder contract for two-button dialog data. Title, subtitle and both button labels take string
 * resource ids or null, the callback receives a Boolean result, and each setter returns the
 * builder so calls chain into build.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.StringRes;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class TwoButtonDialogNavigator$Data$Builder {
    public abstract TwoButtonDialogNavigator$Data build();

    public abstract TwoButtonDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback<Boolean> dialogResultCallback);

    public abstract TwoButtonDialogNavigator$Data$Builder setNegativeTitle(@StringRes Integer num);

    public abstract TwoButtonDialogNavigator$Data$Builder setPositiveTitle(@StringRes Integer num);

    public abstract TwoButtonDialogNavigator$Data$Builder setSubtitle(@StringRes Integer num);

    public abstract TwoButtonDialogNavigator$Data$Builder setTitle(@StringRes Integer num);
}
