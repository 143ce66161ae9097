/*
 * Shows the weekly challenge completion dialog. On init it tints the glow and graphic images and
 * refreshes the optional wallet. On completion it whitens the header and starts looping rotation
 * and pulse animations on those images, and the confirm button closes the dialog through the
 * presenter. Header and description text sizes shrink only on medium or smaller screens with the
 * Words3 UI.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.inventory.ui.IManualCoinBalanceView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCompletionDialogView extends WeeklyChallengeDialogView {
    @BindView(R.id.weekly_challenge_reward_dialog_glow_effect)
    ImageView mGlowEffect;

    @BindView(R.id.weekly_challenge_reward_dialog_graphic_effect)
    ImageView mGraphicsEffect;

    /**
     * Nullable because the binding looks it up as optional, so a layout without the wallet leaves
     * it null and init skips the balance refresh.
     */
    @Nullable
    @BindView(R.id.weekly_challenge_wallet)
    IManualCoinBalanceView mCoinBalanceView;

    public WeeklyChallengeCompletionDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public void init() {
        super.init();

        // Despite the method name, this only applies the glow colour tint to the two effect
        // images.
        underlineOptOutText();

        if (null != mCoinBalanceView) {
            mCoinBalanceView.updateCoinBalance();
        }
    }

    @OnClick(R.id.weekly_challenge_reward_confirmation_button)
    void onClickConfirmation() {
        // to close the dialog
        mPresenter.close();
    }

    @UiThread
    @Override
    public void setCompleted(@NonNull final String text, final int bannerTextColor, @NonNull final String imageURL) {
        super.setCompleted(text, bannerTextColor, imageURL);
        if (getHeader() != null) {
            getHeader().setTextColor(getContext().getResources().getColor(R.color.white));
        }
        startRotationAnimations();
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.weekly_challenge_completion_dialog_view;
    }

    private void underlineOptOutText() {
        Resources res = getContext().getResources();
        int glowingColor = res.getColor(R.color.glow_effect_color);

        mGlowEffect.setColorFilter(new PorterDuffColorFilter(glowingColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(glowingColor, PorterDuff.Mode.MULTIPLY));
    }

    /**
     * The graphic spins once every 20 s, while the glow spins every 25 s and pulses every 2.5 s
     * forever, so the two layers drift against each other instead of turning together.
     */
    private void startRotationAnimations() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        // Only the repeat mode is set here; how many times the rotations repeat comes from the
        // rotate_cw resource.
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(20000);

        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        animation2.setRepeatMode(Animation.RESTART);
        animation2.setDuration(25000);

        Animation glow_animation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        glow_animation.setDuration(2500);
        glow_animation.setRepeatCount(Animation.INFINITE);
        glow_animation.setInterpolator(new FastOutLinearInInterpolator());

        // false means each child keeps its own interpolator, so the pulse's fast-out-linear-in
        // curve does not bend the rotation.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation2);
        set.addAnimation(glow_animation);

        mGlowEffect.startAnimation(set);
        mGraphicsEffect.startAnimation(animation);
    }

    /**
     * Only medium-or-smaller devices on the Words3 UI are adjusted: small devices get the aw size,
     * medium ones ay, and both are capped at two lines. Any other device keeps its current size.
     */
    @Override
    protected void setHeaderTextFontSize() {
        if (UIUtils.isDeviceMediumOrLess() &&
            Words2Application.getInstance().isWords3UI()) {
            if (UIUtils.isDeviceSmall()) {
                mHeaderTextView.setTextSize(Words2UXMetrics.aw);
            } else {
                mHeaderTextView.setTextSize(Words2UXMetrics.ay);
            }
            
            mHeaderTextView.setMaxLines(2);
        }
    }

    @Override
    protected void setDescriptionTextFontSize() {
        // Same rule as the header, with au for small and aw for medium devices and a three-line
        // cap.
        if (UIUtils.isDeviceMediumOrLess() &&
            Words2Application.getInstance().isWords3UI()) {
            if (UIUtils.isDeviceSmall()) {
                mDescriptionTextView.setTextSize(Words2UXMetrics.au);
            } else {
                mDescriptionTextView.setTextSize(Words2UXMetrics.aw);
            }
            
            mDescriptionTextView.setMaxLines(3);
        }
    }
}
