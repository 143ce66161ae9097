/*
 * Presents a one-button dialog and reports true to its result callback when that button is
 * pressed. Callers store a title, a subtitle and an optional cancel listener on the presenter.
 * buildDialogView creates the SingleButtonDialogView, and prepareForShow copies the stored values
 * into the uninitialised view on top of viewStack, so they must be set before that runs.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SingleButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    private String title;
    private String subtitle;
    private DialogInterface.OnCancelListener cancelListener;

    public SingleButtonDialogPresenter(DialogResultCallback<Boolean> resultCallback) {
        super(resultCallback);
    }

    @NonNull
    @Override
    protected DialogMvpModel buildModel() {
        return null;
    }

    @NonNull
    @Override
    protected SingleButtonDialogView buildDialogView() {
        // The Activity is read through get() and may already be gone, so this fails early instead
        // of building a view with no Activity.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new SingleButtonDialogView(this, mActivity.get());
    }

    @UiThread
    @Override
    protected void prepareForShow() {
        // Only an uninitialised view is set up, so later changes to the title or cancel listener
        // do not reach a view that is already initialised.
        if (!viewStack.peek().isInitialized()) {
            DialogMvpView dialogView = viewStack.peek();

            if (dialogView instanceof SingleButtonDialogView) {
                final SingleButtonDialogView singleButtonDialogView = (SingleButtonDialogView) dialogView;
                singleButtonDialogView.init(title, subtitle);

                if (this.cancelListener != null) {
                    ((SingleButtonDialogView) dialogView).setOnCancelListener(this.cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

    public SingleButtonDialogPresenter setTitle(final String title, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;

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
}
