/*
 * Presents a dialog with two buttons and reports a Boolean to its result callback: true for the
 * positive button, false for the negative one. Callers store a title, a subtitle, optional button
 * texts and an optional cancel listener. buildDialogView creates the TwoButtonDialogView, and
 * prepareForShow passes the stored values to the uninitialised view on top of viewStack, so they
 * must be set before that runs.
 */
package com.meldelix.words2.ui.dialog.twobutton;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class TwoButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, TwoButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    private String title;
    private String subtitle;
    private String positiveButtonText;
    private String negativeButtonText;
    private DialogInterface.OnCancelListener cancelListener;

    public TwoButtonDialogPresenter(DialogResultCallback<Boolean> resultCallback) {
        super(resultCallback);
    }

    @NonNull
    @Override
    protected DialogMvpModel buildModel() {
        return null;
    }

    @NonNull
    @Override
    protected TwoButtonDialogView buildDialogView() {
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonDialogView(this, mActivity.get());
    }

    @UiThread
    @Override
    protected void prepareForShow() {
        if (!viewStack.peek().isInitialized()) {
            DialogMvpView dialogView = viewStack.peek();

            if (dialogView instanceof TwoButtonDialogView) {
                final TwoButtonDialogView twoButtonDialogView = (TwoButtonDialogView) dialogView;
                // The view's init takes the negative text before the positive one. For
                // setTitle("Quit?", null, "Yes", "No") this passes "No" then "Yes", and the view
                // swaps them back for the widget. Both texts stay null if only the two-argument
                // setTitle was used.
                twoButtonDialogView.init(title, subtitle, negativeButtonText, positiveButtonText);

                if (this.cancelListener != null) {
                    ((TwoButtonDialogView) dialogView).setOnCancelListener(this.cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

    /**
     * Leaves both button texts as they were, which is null unless the four-argument overload set
     * them.
     */
    public TwoButtonDialogPresenter setTitle(final String title, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;

        return this;
    }

    public TwoButtonDialogPresenter setTitle(final String title, final String subtitle, final String positiveButtonText, final String negativeButtonText) {
        this.title = title;
        this.subtitle = subtitle;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonText = positiveButtonText;

        return this;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void onClickPositiveButton() {
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }

    public void onClickNegativeButton() {
        // Uses the same callback as the positive button; only the value false tells the two apart.
        if (mCallback != null) {
            mCallback.onComplete(false);
        }
    }
}
