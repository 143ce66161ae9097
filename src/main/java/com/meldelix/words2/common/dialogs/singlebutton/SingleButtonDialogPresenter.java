/*
 * Presenter for a one-button dialog. Callers set title, subtitle, button text, cancelability and
 * an optional cancel listener before showing. prepareForShow pushes these values into the top view
 * only once, and a positive click reports true to the result callback. buildDialogView creates the
 * view against the current activity and throws if that activity is gone.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SingleButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    private String title;
    private String subtitle;
    private String buttonText;
    private boolean cancelable;
    private DialogInterface.OnCancelListener cancelListener;

    /* package */ boolean dismissOnAction = true;

    public SingleButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> resultCallback) {
        super(resultCallback);
    }

    @Override
    public DialogMvpModel buildModel() {
        return null;
    }

    @Override
    protected SingleButtonDialogView buildDialogView() {
        if (mActivity.get() == null) {
            // Failing here with a message surfaces a missing activity at view creation rather than
            // later inside the view.
            throw new java.lang.NullPointerException("Current Activity is null");
        }

        return new SingleButtonDialogView(this, mActivity.get());
    }

    @Override
    public void prepareForShow() {
        // An already initialized view is left alone, so showing again does not re-inflate it or
        // apply later setter values.
        if (viewStack.peek().isInitialized()) {
            return;
        }

        DialogMvpView view = viewStack.peek();

        if (view instanceof SingleButtonDialogView) {
            SingleButtonDialogView specificView = (SingleButtonDialogView) view;
            specificView.init(title, subtitle, buttonText);
            specificView.setCancelable(cancelable);
            // Without a listener, the view keeps whatever cancel handling it already had.
            if (cancelListener != null) {
                specificView.setOnCancelListener(cancelListener);
            }
        } else {
            // Views of any other type get the base preparation instead.
            super.prepareForShow();
        }
    }

    public SingleButtonDialogPresenter setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void onClickPositiveButton() {
        // The callback is optional; without one, a click can only dismiss the dialog.
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDismissOnAction(boolean dismiss) {
        this.dismissOnAction = dismiss;
    }
}
