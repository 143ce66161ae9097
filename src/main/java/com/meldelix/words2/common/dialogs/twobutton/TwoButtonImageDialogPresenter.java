/*
 * Drives the image variant of the two-button dialog. Texts, theme, orientation and cancel listener
 * are stored in fields before showing. buildDialogView creates a TwoButtonImageDialogView on the
 * current activity, and prepareForShow copies the stored fields into it on first preparation.
 * Positive and negative clicks from the view reach the callback as true or false.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class TwoButtonImageDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, TwoButtonImageDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    /**
     * Buttons default to side by side; the texts remain null until setTitle stores them.
     */
    private boolean stackButtonsVertically = false;
    private String title;
    private CharSequence subtitle;
    private String negativeTitle;
    private CharSequence positiveTitle;
    /**
     * Style resource for the view; the one-argument constructor sets it to the platform dialog
     * theme.
     */
    private int theme;
    private DialogInterface.OnCancelListener cancelListener;

    public TwoButtonImageDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        super(callback);
        this.theme = android.R.style.Theme_Dialog;
    }

    public TwoButtonImageDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback, int theme) {
        super(callback);
        this.theme=theme;
    }

    @Override
    protected TwoButtonImageDialogView buildDialogView() {
        // Throws a named NullPointerException when the activity reference has been cleared,
        // instead of building a view without a context.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonImageDialogView(this, mActivity.get(), theme);
    }

    @Override
    public void prepareForShow() {
        // Only a view on top of the stack that is not yet initialised is filled, so later
        // preparations leave an already built view untouched.
        if (!viewStack.peek().isInitialized()) {
            DialogMvpView currentView = viewStack.peek();
            if(currentView instanceof TwoButtonImageDialogView){
                TwoButtonImageDialogView view = (TwoButtonImageDialogView) currentView;
                view.init(title, subtitle, negativeTitle, positiveTitle, stackButtonsVertically);
                // Only a non-null listener is passed on, so the view's existing listener is not
                // overwritten with null.
                if (cancelListener != null) {
                    view.setOnCancelListener(cancelListener);
                }
            }else{
                // Preparation of any other view type is delegated to the base class.
                super.prepareForShow();
            }
        }
    }

    public TwoButtonImageDialogPresenter setTitle(String title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Takes positive before negative, while the view's init takes negative first. Each label is
     * assigned by name, so neither is swapped.
     */
    public TwoButtonImageDialogPresenter setTitle(String title,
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
     * Reports true as the result; with no callback, the click only closes the dialog.
     */
    public void onClickPositiveButton() {
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }

    /**
     * Reports false; a null callback drops the choice.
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
