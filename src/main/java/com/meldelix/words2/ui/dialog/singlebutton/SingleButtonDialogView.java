/*
 * Lays out a one-button dialog with a title and subtitle and passes the button press to
 * SingleButtonDialogPresenter. init sets the layout, binds mTitle and mButton and fills them; the
 * presenter calls it from prepareForShow.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.words2.ui.dialog.widgets.Title;

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_singlebutton_title)
    Title mTitle;

    @BindView(R.id.dialog_singlebutton_button)
    OneButton mButton;

    public SingleButtonDialogView(@NonNull final SingleButtonDialogPresenter presenter, final Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable final String title,
                        @Nullable final String subtitle) {

        super.init();

        // The layout must be set before binding, because the bound fields are looked up in it.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_single_button);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        mButton.init(this);
    }

    @Override
    public void onPositiveButtonPressed() {
        // The presenter is told first, so its result callback runs before the dialog is dismissed.
        mPresenter.onClickPositiveButton();
        dismiss();
    }
}
