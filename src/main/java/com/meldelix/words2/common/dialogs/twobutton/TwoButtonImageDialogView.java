/*
 * Renders the two-button image dialog from one fixed layout. init binds plain text views for the
 * title and subtitle and the button widget, then fills them. A button press closes the dialog and
 * then passes the choice to the presenter.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonImageDialogView extends DialogMvpView<TwoButtonImageDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * These plain TextViews are bound by ButterKnife in init and stay null until then.
     */
    @BindView(R.id.dialog_twobutton_title_text) TextView mTitle;
    @BindView(R.id.twobutton_image_textview_subtitle) TextView mSubtitle;
    @BindView(R.id.dialog_twobutton_buttons) TwoButton mButtons;

    public TwoButtonImageDialogView(TwoButtonImageDialogPresenter presenter, Activity activity, int theme) {
        super(presenter, activity, theme);
    }

    public void init(String title, CharSequence subtitle, boolean stackButtonsVertically) {
        super.init();

        // The layout is set before binding, so that the three IDs can be found in it.
        setContentView(R.layout.dialog_two_button_image);
        ButterKnife.bind(this);
        mTitle.setText(title);
        // Sets the subtitle as given, with no HTML parsing, unlike the five-argument init.
        mSubtitle.setText(subtitle);
        mButtons.init(this);
    }

    public void init(String title,
                     CharSequence subtitle,
                     CharSequence negativeTitle,
                     CharSequence positiveTitle,
                     boolean stackButtonsVertically) {
        super.init();

        setContentView(R.layout.dialog_two_button_image);
        ButterKnife.bind(this);
        mTitle.setText(title);
        // Parses the subtitle as HTML, so for example "<b>Hi</b>" shows a bold "Hi". toString
        // drops any spans the CharSequence already carried. A null subtitle skips parsing and
        // clears the text.
        mSubtitle.setText(subtitle == null ? null : Html.fromHtml(subtitle.toString()), TextView.BufferType.SPANNABLE);
        // Gives the widget this view and the labels, negative label first.
        mButtons.init(this, negativeTitle, positiveTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismisses first, then reports true through the presenter.
        dismiss();
        mPresenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        // Dismisses first, then reports false through the presenter.
        dismiss();
        mPresenter.onClickNegativeButton();
    }
}
