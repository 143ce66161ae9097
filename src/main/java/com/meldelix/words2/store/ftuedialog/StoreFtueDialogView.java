/*
 * Shows the store dialog with a tinted, animated backdrop behind its icon and a confirm button.
 * init inflates the layout, binds the fields, sets the starting visibility and starts the
 * animations. A confirm click hides the button, shows the progress bar and asks the presenter to
 * grant the payout, reaching the views through the presenter's mDialogView reference.
 */
package com.meldelix.words2.store.ftuedialog;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.wwf2.free.StoreFtueDialogPresenter;

public class StoreFtueDialogView extends DialogMvpView<StoreFtueDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.purchase_dialog_completed_layout) ViewGroup mCompletedLayout;
    @BindView(R.id.purchase_dialog_confirmation_button) View mConfirmationButton;
    @BindView(R.id.progress_bar_coin_ftue) ProgressBar mProgressBar;

    @BindView(R.id.purchase_dialog_graphic_effect) ImageView mGraphicsEffect;
    @BindView(R.id.purchase_dialog_icon) ImageView mIcon;
    @BindView(R.id.purchase_dialog_glow_effect) ImageView mGlowEffect;
    @BindView(R.id.purchase_dialog_name_textview) TextView mTitleTextView;
    /**
     * These two bindings are public, unlike the others, so code outside this package can reach
     * them.
     */
    @BindView(R.id.ftue_grant_subtitle) public TextView mSubtitleTextView;
    @BindView(R.id.purchase_dialog_quantity_textview)
    public TextView mQuantityTextView;

    public StoreFtueDialogView(StoreFtueDialogPresenter presenter, Activity activity) {
        // Uses a pop-up theme without window animation.
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_PopUp_NoAnim);
    }

    @Override
    protected boolean shouldBeFullScreen() {
        return false;
    }

    @Override
    public void init() {
        super.init();

        // A touch outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);

        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it; every field above stays null until bind runs.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_store_coin_ftue);
        ButterKnife.bind(this);

        // Starts with the confirm layout showing and the progress bar hidden; onConfirmClicked
        // swaps them.
        mCompletedLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // Tint the glow and graphic effects
        int iconBackground = getContext().getResources().getColor(com.meldelix.wwf2.free.R.color.glow_effect_color);
        // MULTIPLY tints by multiplying each pixel with the colour, so white areas take the glow
        // colour and dark areas stay dark.
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(iconBackground, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(iconBackground, PorterDuff.Mode.MULTIPLY));

        // Set the rotating animation
        Animation rotateCw = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        rotateCw.setRepeatMode(Animation.RESTART);
        // One pass of rotate_cw lasts 20 s on the graphic effect and 25 s on the glow, so the two
        // layers turn at different speeds.
        rotateCw.setDuration(20000L);
        Animation rotateCwSlow = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        rotateCwSlow.setRepeatMode(Animation.RESTART);
        rotateCwSlow.setDuration(25000L);
        Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.pulse);
        pulseAnimation.setDuration(2500);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());
        // Passing false lets each child keep its own interpolator, so the pulse's FastOutLinearIn
        // curve is not applied to the slow rotation.
        AnimationSet pulseAndRotate = new AnimationSet(false);
        pulseAndRotate.addAnimation(rotateCwSlow);
        pulseAndRotate.addAnimation(pulseAnimation);
        mGlowEffect.startAnimation(pulseAndRotate);
        mGraphicsEffect.startAnimation(rotateCw);
    }


    @OnClick(R.id.purchase_dialog_confirmation_button)
    void onConfirmClicked(){
        StoreFtueDialogPresenter presenter = mPresenter;
        StoreFtueDialogView dialogView = presenter.mDialogView;
        // Once GONE, the button can no longer be tapped while the grant runs, and the progress bar
        // takes its place. The value 0 is passed straight to grantPayout.
        dialogView.mConfirmationButton.setVisibility(View.GONE);
        dialogView.mProgressBar.setVisibility(View.VISIBLE);
        presenter.grantPayout(0);
    }
}
