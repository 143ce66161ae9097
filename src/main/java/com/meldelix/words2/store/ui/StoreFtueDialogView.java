/*
 * Shows a coin reward dialog with animated glow graphics and a confirmation button. init must run
 * first: it inflates the layout, binds the fields, shows the completed content and starts the
 * animations, and the other methods rely on those bound fields. setCoinValue writes one number
 * into the quantity and subtitle, a confirm tap goes to the presenter, and showProgress swaps the
 * button for a progress bar. safedkBindButterKnife wraps ButterKnife's bind with SafeDK logging,
 * an enabled check and timing.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StoreFtueDialog;

public class StoreFtueDialogView extends DialogMvpView<StoreFtueDialog, DialogMvpModel.DialogMvpData>
{
    @BindView(R.id.purchase_dialog_completed_layout)
    ViewGroup mCompletedLayout;
    @BindView(R.id.progress_bar_coin_ftue)
    ProgressBar mProgressBar;

    @BindView(R.id.purchase_dialog_icon)
    ImageView mIcon;
    @BindView(R.id.purchase_dialog_glow_effect)
    ImageView mGlowEffect;
    @BindView(R.id.purchase_dialog_graphic_effect)
    ImageView mGraphicsEffect;

    @BindView(R.id.purchase_dialog_name_textview)
    TextView mTitleTextView;
    @BindView(R.id.purchase_dialog_quantity_textview)
    TextView mQuantityTextView;
    @BindView(R.id.ftue_grant_subtitle)
    TextView mSubtitleTextView;

    @BindView(R.id.purchase_dialog_confirmation_button)
    View mConfirmationButton;

    public StoreFtueDialogView(StoreFtueDialog presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public boolean shouldBeFullScreen() {
        return false;
    }

    @Override
    public void init() {
        super.init();

        // A tap outside the dialog does not dismiss it; the back key is not governed by this
        // setting.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_store_coin_ftue);
        // Binding has to come after setContentView so the bound ids exist in the inflated layout.
        // The returned Unbinder is not kept. When the butterknife SDK is disabled, the wrapper binds
        // nothing and returns null, so the views are then bound directly.
        if (safedkBindButterKnife(this) == null) {
            ButterKnife.bind(this);
        }

        // hide progress bar and show completed dialog
        mCompletedLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // Setup the rotating graphics
        applyGlowColorFilter();
        startRotationAnimations();
    }

    private void applyGlowColorFilter() {
        int glowColor = getContext().getResources().getColor(R.color.glow_effect_color);
        // MULTIPLY multiplies each pixel by the glow color, so white areas take on that color,
        // darker areas stay darker and transparent pixels stay transparent.
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(glowColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(glowColor, PorterDuff.Mode.MULTIPLY));
    }

    private void startRotationAnimations() {
        // Rotate CW
        Animation cwRotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        // RESTART only matters if R.anim.rotate_cw sets a repeat count, since none is set here,
        // and each repeat then starts again from the first frame.
        cwRotation.setRepeatMode(Animation.RESTART);
        // One pass of rotate_cw takes 20 s here and 25 s for the slow copy below, so the two
        // layers turn at different speeds.
        cwRotation.setDuration(20000);

        // Slow rotate CW
        Animation cwRotationSlow = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        cwRotationSlow.setRepeatMode(Animation.RESTART);
        cwRotationSlow.setDuration(25000);

        // Pulse
        Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        pulse.setDuration(2500);
        // The pulse is made to repeat forever in code, and FastOutLinearIn makes each 2.5 s pass
        // start slowly and speed up.
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setInterpolator(new FastOutLinearInInterpolator());

        // Create the group animation
        AnimationSet group = new AnimationSet(false);
        group.addAnimation(cwRotationSlow);
        group.addAnimation(pulse);

        // Start the animations
        mGlowEffect.startAnimation(group);
        mGraphicsEffect.startAnimation(cwRotation);
    }

    @OnClick(R.id.purchase_dialog_confirmation_button)
    void onConfirmClicked(){
        mPresenter.onConfirmClicked();
    }

    public void setCoinValue(int rewardValue){
        // The same number is the format argument of both strings, e.g. setCoinValue(50) formats
        // each of them with 50.
        mQuantityTextView.setText(getContext().getString(R.string.store_ftue_dialog_value_text, rewardValue));
        mSubtitleTextView.setText(getContext().getString(R.string.store_ftue_dialog_subtitle, rewardValue));
    }

    public void showProgress(){
        // GONE takes the button out of layout and touch handling, so no further confirm taps
        // arrive while the progress bar shows.
        mConfirmationButton.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    // SafeDK-instrumented ButterKnife bind; skipped (returns null) when the SDK is disabled
    public static Unbinder safedkBindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // The bind call is timed under the butterknife key, and stop uses the same signature
        // string as start.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
