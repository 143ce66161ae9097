/*
 * Renders the two-button dialog. The five-argument init picks a vertical or side-by-side layout,
 * binds the title and button widgets, and fills them with the texts and labels. A button press
 * closes the dialog and then forwards the choice to the presenter.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Filled by ButterKnife.bind in init; null until then and after unbinding.
     */
    @BindView(R.id.dialog_twobutton_title) Title mTitle;
    @BindView(R.id.dialog_twobutton_buttons) TwoButton mButtons;

    public TwoButtonDialogView(TwoButtonDialogPresenter presenter, Activity activity, int theme) {
        super(presenter, activity, theme);
    }

    /**
     * Passes only this view to the button widget, with no labels.
     */
    public void init(String title, CharSequence subtitle, boolean stackButtonsVertically) {
        super.init();

        // The content must be set before ButterKnife.bind, because binding looks up the title and
        // button IDs in that layout. Both layouts therefore need the same two IDs.
        setContentView(stackButtonsVertically ? R.layout.dialog_two_buttons_vertical : R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        mButtons.init(this);
    }

    public void init(String title,
                     CharSequence subtitle,
                     CharSequence negativeTitle,
                     CharSequence positiveTitle,
                     boolean stackButtonsVertically) {
        super.init();

        setContentView(stackButtonsVertically ? R.layout.dialog_two_buttons_vertical : R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        // Hands this view to the widget together with the labels, negative first.
        mButtons.init(this, negativeTitle, positiveTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismisses before reporting, so the dialog is closed by the time the presenter's callback
        // runs.
        dismiss();
        mPresenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        dismiss();
        mPresenter.onClickNegativeButton();
    }
}
