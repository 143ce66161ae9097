/*
 * Dialog view for the co-op error: it inflates the error layout, binds title, body and dismiss
 * button through ButterKnife, and forwards dismissal to its presenter. The presenter constructs it
 * and then calls setupView with the message data.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.R;

public class CoopErrorDialogView extends DialogMvpView<CoopErrorDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_coop_body_text)
    TextView mBodyTextView;

    @BindView(R.id.dialog_coop_title_text)
    TextView mTitleTextView;

    public CoopErrorDialogView(@NonNull CoopErrorDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
        // init runs here so the layout and bindings exist before the presenter calls setupView;
        // the text fields stay null until then.
        init();
    }

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.dialog_coop_error);
        ButterKnife.bind(this);
    }

    /* package */ void setupView(CoopErrorDialogData coopErrorDialogData) {
        // Body text comes from errorMessage and title text from title, with no fallback for
        // missing values.
        mBodyTextView.setText(coopErrorDialogData.errorMessage());
        mTitleTextView.setText(coopErrorDialogData.title());
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the dismiss button: after the default handling, the presenter logs
        // the tap and closes.
        super.onBackPressed();
        onPositiveButtonPressed();
    }

    @OnClick(R.id.dialog_coop_cta_dismiss)
    @Override
    public void onPositiveButtonPressed() {
        mPresenter.onPositiveButtonClicked();
    }
}
