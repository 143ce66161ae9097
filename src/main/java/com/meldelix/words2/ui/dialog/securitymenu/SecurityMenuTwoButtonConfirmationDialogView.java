/*
 * Shows a confirmation dialog with a title, an optional subtitle and two buttons, and passes the
 * pressed button to a callback given at init instead of to the presenter. init has to run before
 * any press can be handled. It calls the superclass init, sets the layout, binds mTitle and
 * mTwoButton to views in that layout, fills them and stores the callback. The two button overrides
 * then forward each press to that callback.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;

public class SecurityMenuTwoButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Receives the button the user pressed.
     */
    public interface SecurityMenuConfirmationDialogResultCallback {
        void onConfirmationDialogPositiveButtonPressed();
        void onConfirmationDialogNegativeButtonPressed();
    }



    @BindView(R.id.dialog_confirmation_title)
    Title mTitle;

    @BindView(R.id.dialog_confirmation_twobutton)
    TwoButton mTwoButton;

    /**
     * Null until init runs; the overrides check it, so a press with no callback set does nothing.
     */
    private SecurityMenuConfirmationDialogResultCallback resultCallback;

    public SecurityMenuTwoButtonConfirmationDialogView(@NonNull final DialogMvpPresenter presenter, final Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable final String title,
                        @Nullable final String subtitle,
                        @NonNull final String negativeButtonText,
                        @NonNull final String positiveButtonText,
                     @NonNull SecurityMenuConfirmationDialogResultCallback resultCallback) {

        super.init();

        // Must come before ButterKnife.bind, which looks up the annotated ids in the layout just
        // set; binding first would fail to find mTitle and mTwoButton.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_confirmation_with_cancel);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        mTwoButton.init(this, positiveButtonText, negativeButtonText);

        this.resultCallback = resultCallback;
    }

    @Override
    public void onPositiveButtonPressed(){
        if(resultCallback != null) {
            resultCallback.onConfirmationDialogPositiveButtonPressed();
        }
    }

    @Override
    public void onNegativeButtonPressed(){
        if(resultCallback != null) {
            resultCallback.onConfirmationDialogNegativeButtonPressed();
        }
    }

}
