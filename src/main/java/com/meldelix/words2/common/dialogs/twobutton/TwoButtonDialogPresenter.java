/*
 * Drives a two-button dialog. Texts, theme, orientation and cancel listener are stored in fields
 * before showing. buildDialogView creates a TwoButtonDialogView on the current activity, and
 * prepareForShow pushes the stored fields into it the first time it is prepared. Positive and
 * negative clicks from the view become a true or false result for the callback.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class TwoButtonDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, TwoButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    /**
     * Buttons default to side by side; the text fields stay null until setTitle is called.
     */
    private boolean stackButtonsVertically = false;
    private String title;
    private CharSequence subtitle;
    private String negativeTitle;
    private CharSequence positiveTitle;
    /**
     * Style resource handed to the view; the one-argument constructor sets it to the platform
     * dialog theme.
     */
    private int theme;
    private DialogInterface.OnCancelListener cancelListener;

    public TwoButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        super(callback);
        this.theme = android.R.style.Theme_Dialog;
    }

    public TwoButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback, int theme) {
        super(callback);
        this.theme=theme;
    }

    @Override
    protected TwoButtonDialogView buildDialogView() {
        // Fails with a named message when the activity reference has been cleared, rather than
        // building a view without a context.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonDialogView(this, mActivity.get(), theme);
    }

    @Override
    public void prepareForShow() {
        // Only an uninitialised view on top of the stack is filled, so preparing again leaves an
        // already built view unchanged.
        if (!viewStack.peek().isInitialized()) {
            DialogMvpView currentView = viewStack.peek();
            if(currentView instanceof TwoButtonDialogView){
                TwoButtonDialogView view = (TwoButtonDialogView) currentView;
                view.init(title, subtitle, negativeTitle, positiveTitle, stackButtonsVertically);
                // A null listener is not passed on, so any listener the view already has stays in
                // place.
                if (cancelListener != null) {
                    view.setOnCancelListener(cancelListener);
                }
            }else{
                // Any other view type on the stack is left to the base class to prepare.
                super.prepareForShow();
            }
        }
    }

    public TwoButtonDialogPresenter setTitle(String title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Takes the positive label before the negative one, while the view's init takes negative
     * first. Each label is stored by name, so the order difference does not swap them.
     */
    public TwoButtonDialogPresenter setTitle(String title,
                                             CharSequence subtitle,
                                             CharSequence positiveTitle,
                                             String negativeTitle) {
        this.negativeTitle = negativeTitle;
        this.positiveTitle = positiveTitle;
        return setTitle(title, subtitle);
    }

    public void setStackButtonsVertically(boolean stackButtonsVertically) {
        this.stackButtonsVertically = stackButtonsVertically;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Reports true as the result. With no callback, the click only dismisses the dialog, which the
     * view has already done.
     */
    public void onClickPositiveButton() {
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }

    /**
     * Reports false; with a null callback the choice is dropped.
     */
    public void onClickNegativeButton() {
        if (mCallback != null) {
            mCallback.onComplete(false);
        }
    }

    @Override
    public DialogMvpModel buildModel() {
        return null;
    }
}
