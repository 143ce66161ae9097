/*
 * Lays out a two-button dialog with a title and subtitle, sends each button press to
 * TwoButtonDialogPresenter and then dismisses itself. Each init overload calls the superclass
 * init, sets the layout, binds mTitle and mButtons and fills them. The two overloads differ only
 * in whether button texts are passed to the widget.
 */
package com.meldelix.words2.ui.dialog.twobutton;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;

public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_twobutton_title)
    Title mTitle;

    @BindView(R.id.dialog_twobutton_buttons)
    TwoButton mButtons;

    public TwoButtonDialogView(@NonNull final TwoButtonDialogPresenter presenter, final Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable final String title,
                        @Nullable final String subtitle) {

        super.init();

        setContentView(com.meldelix.wwf2.free.R.layout.dialog_two_buttons);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        mButtons.init(this);
    }

    public void init(@Nullable final String title,
                     @Nullable final String subtitle,
                     @Nullable final String negativeButtonText,
                     @Nullable final String positiveButtonText) {

        super.init();

        setContentView(com.meldelix.wwf2.free.R.layout.dialog_two_buttons);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        // The widget takes the positive text first, the reverse of this method's parameters. A
        // caller passing ("No", "Yes") as negative and positive gets "Yes" on the positive button.
        mButtons.init(this, positiveButtonText, negativeButtonText);
    }

    @Override
    public void onPositiveButtonPressed(){
        // Reports to the presenter before dismissing, so the callback runs before dismiss is
        // called.
        mPresenter.onClickPositiveButton();
        dismiss();
    }

    @Override
    public void onNegativeButtonPressed(){
        mPresenter.onClickNegativeButton();
        dismiss();
    }

}
