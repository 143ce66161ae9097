/*
 * Completion variant of the weekly challenge dialog. It reuses the base dialog's setup and
 * completed-state text, swaps in its own layout and tints two effect images with one color. Once
 * the completed state is set, it starts looping rotations and a pulse on those images. The
 * confirmation button only closes the dialog through the presenter.
 */
package com.meldelix.words2.ui.dialog.weeklychallengecompleted;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogView;

public class WeeklyChallengeCompletionDialogView extends WeeklyChallengeDialogView {
    @BindView(R.id.weekly_challenge_reward_dialog_glow_effect)
    ImageView mGlowEffect;

    @BindView(R.id.weekly_challenge_reward_dialog_graphic_effect)
    ImageView mGraphicsEffect;

    public WeeklyChallengeCompletionDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity) {
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_PopUp_NoAnim);
    }

    @Override
    public void init() {
        super.init();
        Resources res = getContext().getResources();
        int tintColor = res.getColor(com.meldelix.wwf2.free.R.color.glow_effect_color);

        // MULTIPLY scales each pixel's channels by the tint, so white parts take the tint color
        // and dark parts stay dark. Both images must already be bound when super.init() returns.
        mGlowEffect.setColorFilter(
                new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(
                new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return com.meldelix.wwf2.free.R.layout.weekly_challenge_completion_dialog_view;
    }

    @OnClick(R.id.weekly_challenge_completion_dialog_confirmation)
    void onClickConfirmation() {
        presenter.close();
    }

    @Override
    @UiThread
    public void setCompleted(@NonNull String rewardMessage, int prizeId, @NonNull String pictureUrl) {
        super.setCompleted(rewardMessage, prizeId, pictureUrl);

        // The header may be absent, so its color changes only when it exists.
        if (getHeader() != null)
            getHeader().setTextColor(getContext().getResources().getColor(R.color.white));

        Animation effectAnimation = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        effectAnimation.setRepeatMode(Animation.RESTART);
        // The graphic turns once every 20 seconds and the glow once every 25, so the two drift out
        // of step. The repeat mode only matters if the animation resource sets a repeat count.
        effectAnimation.setDuration(20000);

        Animation glowAnimation = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        glowAnimation.setRepeatMode(Animation.RESTART);
        glowAnimation.setDuration(25000);

        Animation pulse = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.pulse);
        pulse.setDuration(2500);
        pulse.setRepeatCount(Animation.INFINITE);
        // The pulse repeats forever on a 2.5 second cycle and speeds up within each cycle.
        pulse.setInterpolator(new FastOutLinearInInterpolator());

        // Glow rotates and pulses at once; the graphic only rotates.
        AnimationSet pulseGlow = new AnimationSet(false);
        // The set was created with false, so each child keeps its own interpolator: the pulse
        // keeps its easing and the rotation keeps the one from its resource.
        pulseGlow.addAnimation(glowAnimation);
        pulseGlow.addAnimation(pulse);

        mGlowEffect.startAnimation(pulseGlow);
        mGraphicsEffect.startAnimation(effectAnimation);
    }
}
