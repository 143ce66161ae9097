/*
 * Holds the settings for a two-button dialog in a chained builder. The abstract setters store raw
 * values. The int overloads turn Android string resource IDs into text through the application
 * instance. The handler overloads wrap their argument in a WeakReference and pass it to the
 * protected setters. build() returns the data object.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

import java.lang.ref.WeakReference;

public abstract class TwoButtonDialogNavigator$Data$Builder {
    /**
     * Taken from the application singleton when the builder is created. Every int-ID overload
     * resolves its string through this instance, so the application must already exist when a
     * builder is made.
     */
    Words2Application application = Words2Application.getInstance();

    public abstract TwoButtonDialogNavigator$Data$Builder setTheme(Integer theme);

    /**
     * Boxes the int and forwards it to the Integer setter, which is the only way to store a null
     * theme.
     */
    public TwoButtonDialogNavigator$Data$Builder setTheme(int theme) {
        return setTheme(Integer.valueOf(theme));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setTitle(String title);

    public TwoButtonDialogNavigator$Data$Builder setTitle(int stringId) {
        return setTitle(this.application.getString(stringId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setSubtitle(CharSequence subtitle);

    public TwoButtonDialogNavigator$Data$Builder setSubtitle(int stringId) {
        return setSubtitle(this.application.getString(stringId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setStackButtonsVertically(boolean stackButtonsVertically);

    public abstract TwoButtonDialogNavigator$Data$Builder setPositiveTitle(CharSequence positiveTitle);

    public TwoButtonDialogNavigator$Data$Builder setPositiveTitle(int stringId) {
        return setPositiveTitle(this.application.getString(stringId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setNegativeTitle(String negativeTitle);

    public TwoButtonDialogNavigator$Data$Builder setNegativeTitle(int stringId) {
        return setNegativeTitle(this.application.getString(stringId));
    }

    protected abstract TwoButtonDialogNavigator$Data$Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback);

    /**
     * Wraps the callback weakly, so the data does not keep it alive. If nothing else references
     * it, the navigator reads a cleared reference and shows the dialog with no result callback.
     */
    public TwoButtonDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        return setCallback(new WeakReference<>(callback));
    }

    protected abstract TwoButtonDialogNavigator$Data$Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener);

    /**
     * Uses the same weak wrapping as the callback, so a listener that has been collected becomes
     * null when the dialog is shown.
     */
    public TwoButtonDialogNavigator$Data$Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return setOnCancelListener(new WeakReference<>(onCancelListener));
    }

    public abstract TwoButtonDialogNavigator$Data build();
}
