/*
 * Shows a centred strategy dialog with a title, a subtitle and one close button whose press goes
 * to StrategyDialogPresenter. init sets the window gravity, lets a touch outside cancel the
 * dialog, sets the layout and binds the three views. setContent then fills the two text views.
 */
package com.meldelix.words2.ui.dialog.strategy;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.OneButton;

public class StrategyDialogView extends DialogMvpView<StrategyDialogPresenter, DialogMvpModel.DialogMvpData>{

    @BindView(R.id.textview_title)
    TextView mTitle;

    @BindView(R.id.textview_subtitle)
    TextView mSubtitle;

    @BindView(R.id.dialog_close)
    OneButton mButton;

    public StrategyDialogView(@NonNull final StrategyDialogPresenter presenter, final Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();

        // Sets gravity for dialog to be centered in window
        this.getWindow().setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(true);

        setContentView(com.meldelix.wwf2.free.R.layout.dialog_strategy);
        ButterKnife.bind(this);

        mButton.init(this);
    }

    /**
     * Call only after init: before ButterKnife.bind the text view fields are null, and setText
     * would throw.
     */
    public void setContent(@NonNull final String title, @NonNull final String subtitle) {
        mTitle.setText(title);
        mSubtitle.setText(subtitle);
    }

    @Override
    public void onPositiveButtonPressed(){
        // Only forwards the press; this view does not dismiss itself here.
        mPresenter.onClickOkayButton();
    }
}
