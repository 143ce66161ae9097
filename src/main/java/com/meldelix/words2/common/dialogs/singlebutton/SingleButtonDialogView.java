/*
 * Dialog view with a title and one button. init inflates the single-button layout, binds the title
 * and button, and fills them with the given texts. It must run before those widgets exist. A
 * positive press may dismiss the dialog, depending on the presenter's flag, and always notifies
 * the presenter.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.app.Activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_singlebutton_title)
    Title mTitle;

    @BindView(R.id.dialog_singlebutton_button)
    OneButton mButton;

    public SingleButtonDialogView(SingleButtonDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    public void init(String title, String message) {
        // No button text: the button keeps its own label.
        init(title, message, null);
    }

    public void init(String title, String message, String buttonText) {
        // Base initialization runs before the content view is set.
        super.init();

        this.setContentView(R.layout.dialog_single_button);
        // Binding after setContentView lets the ids resolve within the inflated layout.
        ButterKnife.bind(this);

        mTitle.init(title, message);
        mButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismissal happens before the presenter is told, so the callback runs with the dialog
        // already closing.
        if (mPresenter.dismissOnAction) {
            dismiss();
        }
        mPresenter.onClickPositiveButton();
    }
}
