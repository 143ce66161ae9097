/*
 * A single-button confirmation dialog that the presenter uses for the block success and block
 * error messages. init must run before the dialog is shown. It inflates the shared confirmation
 * layout, binds the title and button, fills in the title and message, and hands this dialog and
 * the button text to the button widget.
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
import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.words2.ui.dialog.widgets.Title;

public class SecurityMenuOneButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_confirmation_title)
    Title mTitle;
    @BindView(R.id.dialog_confirmation_button)
    OneButton mOneButton;

    /**
     * Takes any DialogMvpPresenter, not only the security menu's.
     */
    public SecurityMenuOneButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable String title, @Nullable String message, @NonNull String buttonText) {
        super.init();
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_confirmation);
        ButterKnife.bind(this);
        this.mTitle.init(title, message);
        this.mOneButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        dismiss();
    }
}
