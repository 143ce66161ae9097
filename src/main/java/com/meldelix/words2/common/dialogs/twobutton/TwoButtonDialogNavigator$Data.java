/*
 * Describes one two-button dialog through abstract accessors: its theme, title and subtitle, the
 * two button labels, the button orientation, and the result and cancel handlers held as weak
 * references.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.TwoButtonDialogNavigatorDataBuilder;

import java.lang.ref.WeakReference;

public abstract class TwoButtonDialogNavigator$Data {
    public abstract Integer theme();

    public abstract String title();

    public abstract CharSequence subtitle();

    public abstract boolean stackButtonsVertically();

    public abstract CharSequence positiveTitle();

    public abstract String negativeTitle();

    public abstract WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback();

    public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

    /**
     * Starts from defaults: the platform dialog theme, buttons side by side, and null for every
     * text and handler, so callers set only what they need. The String and CharSequence casts
     * choose the value overloads. The raw WeakReference casts choose the protected weak-reference
     * setters rather than the public ones that would wrap null.
     */
    public static TwoButtonDialogNavigator$Data$Builder builder() {
        return new TwoButtonDialogNavigatorDataBuilder().setTheme(android.R.style.Theme_Dialog).setStackButtonsVertically(false).setTitle((String) null).setSubtitle((CharSequence) null).setPositiveTitle((CharSequence) null).setNegativeTitle((String) null).setCallback((WeakReference) null).setOnCancelListener((WeakReference) null);
    }
}
