/*
 * Shows a purchase dialog that stays on a loading layout until the presenter reports a granted
 * package, then reveals the completed layout with entrance animations and waits for confirmation.
 * The words3UI flag picks between two variants: with it, a confirm button fades in and the
 * completed layout is made unclickable; without it, glow and graphics effects play and the dialog
 * confirms itself after AUTO_CONFIRM_DELAY_MS. Each confirmation path, whether a layout click, the
 * button or the timer, plays a shrink-and-fade animation, then dismisses the dialog and calls the
 * presenter's onUserConfirmation, and the shared confirmed flag makes that happen once. init binds
 * the views and creates the handler, so it must run before any other method.
 */
package com.meldelix.words2.store.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.wwf2.free.R;

public class PurchaseDialogView extends DialogMvpView<BasePurchaseDialogPresenter, DialogMvpModel.DialogMvpData> {
    private Handler handler;
    private Runnable autoConfirmTask;
    /**
     * Set by the first confirmation so that later clicks or a pending auto-confirm do nothing.
     */
    private boolean confirmed;

    @BindView(R.id.dialog_purchase_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.dialog_purchase_quantity_text_view)
    TextView mQuantityTextView;
    @BindView(R.id.dialog_purchase_icon_transitions_layout)
    ViewGroup mCompletedLayout;
    @BindView(R.id.dialog_purchase_icon)
    ImageView mIcon;
    /**
     * Nullable because the effect views are used only when words3UI is off and need not exist in
     * every layout.
     */
    @BindView(R.id.dialog_purchase_glow)
    @Nullable
    ImageView mGlowEffect;
    @BindView(R.id.dialog_purchase_graphics)
    @Nullable
    ImageView mGraphicsEffect;
    @BindView(R.id.dialog_purchase_loading)
    ViewGroup mLoadingLayout;
    @BindView(R.id.dialog_purchase_icon_layout)
    ViewGroup mIconLayout;
    @BindView(R.id.dialog_purchase_confirm_button)
    @Nullable
    TextView mConfirmationButton;
    @BindView(R.id.dialog_purchase_avatar_view)
    AvatarView mAvatarView;

    private boolean words3UI;

    private static final int TOUCH_DISABLED_TIMEOUT = 200;
    /**
     * Gives 200 + 2600 = 2800 ms between the grant and automatic confirmation.
     */
    private static final int AUTO_CONFIRM_DELAY_MS = TOUCH_DISABLED_TIMEOUT + 2600;

    public PurchaseDialogView(BasePurchaseDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    public void init() {
        super.init();
        // Read once here; every later choice between the two variants uses this stored value.
        words3UI = Words2Application.getInstance().isWords3UI();

        // While the purchase is loading, touching outside cannot close the dialog;
        // onPackageGranted turns this back on.
        this.setCanceledOnTouchOutside(false);
        keepStatusBar();
        setContentView(R.layout.dialog_purchase);
        ButterKnife.bind(this);

        mLoadingLayout.setVisibility(View.VISIBLE);
        mCompletedLayout.setVisibility(View.INVISIBLE);

        handler = new Handler();
        // Kept in a field so that removeCallbacks can cancel the very instance that postDelayed
        // scheduled.
        autoConfirmTask = () -> autoConfirm();

        // Starts fully transparent; startIconAnimations fades it in after the grant.
        mIconLayout.setAlpha(0.0f);

        // setClickable(false) has to come after ButterKnife.bind, because setting the click
        // listener there makes the view clickable again.
        if(words3UI) {
            mConfirmationButton.setAlpha(0.0f);
            mCompletedLayout.setClickable(false);
        }
        else {
            applyGlowColorFilter();
    }
    }

    private void autoConfirm() {
        onConfirmationClicked();
    }

    void showTitle(@StringRes int powerupName) {
        // The words3UI variant shows a fixed "purchased" string; otherwise the resource is
        // resolved as a plural or plain string with a count of 1.
        mTitleTextView.setText(
            words3UI ? this.getContext().getResources().getString(R.string.store_purchased_dialog) :
                UIUtils.getStringFromPluralOrStringRes(getContext(), powerupName, 1));
    }

    void showQuantity(@StringRes int powerupName, int quantity) {
        // The inner resource is formatted with the quantity as its argument, and the result is
        // then placed into the outer quantity-and-name string.
        mQuantityTextView.setText(getContext().getString(R.string.store_purchase_dialog_quantity_and_powerup_name,
                getContext().getString(powerupName, quantity)));
    }

    public void setQuantityNull() {
        mQuantityTextView.setVisibility(View.INVISIBLE);
    }

    void setIconResource(@DrawableRes int iconResource) {
        mIcon.setImageResource(iconResource);
    }

    void bindAvatar(String profilePicture, String initial, String profileFrameIdentifier) {
        // Hides the plain icon so that only the avatar shows.
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);

        // The tile drawable serves as both fallback and loading image, and the letter text shows
        // the initial passed in, which may be empty.
        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(profilePicture)
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(Words2UXMetrics.aQ)
                .avatarHeight(Words2UXMetrics.aR)
                .avatarCornerRadius(Words2UXMetrics.c)
                .profileFrameId(profileFrameIdentifier)
                .forceSmallProfileFrameImage(true)
                .letterText(initial)
                .build();
        mAvatarView.loadAvatar(data);
    }

    @OnClick(R.id.dialog_purchase_icon_transitions_layout)
    void onConfirmationClicked() {
        // The flag is set before the 200 ms dismissal animation, so taps made during that
        // animation cannot start a second one.
        if (!confirmed) {
            confirmed = true;
            // Cancels the pending auto-confirm when the user taps first; when the timer itself
            // called this method, nothing is left to remove.
            handler.removeCallbacks(autoConfirmTask);
            animateDismiss(new W2AnimationUtils.SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    PurchaseDialogView.this.dismiss();
                    // The dialog is dismissed first, and then the presenter reports SUCCESS to its
                    // callback.
                    mPresenter.onUserConfirmation();
                }
            });
        }
    }

    @OnClick(R.id.dialog_purchase_confirm_button)
    @Optional
    void onConfirmationButtonClicked() {
        // This path does not cancel autoConfirmTask, but a later auto-confirm returns early
        // because confirmed is already true.
        if(!confirmed) {
            confirmed = true;
            animateDismiss(new W2AnimationUtils.SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    PurchaseDialogView.this.dismiss();
                    mPresenter.onUserConfirmation();
                }
            });
        }
    }

    @Override
    public void onBackPressed() { }

    public void onPackageGranted(Package p) {
        mLoadingLayout.setVisibility(View.GONE);
        mCompletedLayout.setVisibility(View.VISIBLE);
        // Once the package is granted, touching outside may close the dialog without the
        // confirmation animation.
        setCanceledOnTouchOutside(true);
        playCompletionEffects();
        if(!words3UI) {
            // Only the non-words3UI variant confirms itself; words3UI waits for the button.
            scheduleAutoConfirm();
        }
    }

    private void scheduleAutoConfirm() {
        // Fires autoConfirm after 2800 ms unless a confirmation has already removed it.
        handler.postDelayed(autoConfirmTask, AUTO_CONFIRM_DELAY_MS);
    }

    private void playCompletionEffects() {
        if(words3UI) {
            startConfirmationButtonFade();
        }
        else {
            startGlowAnimations();
            startGraphicsAnimations();
        }
        startIconAnimations();
        // The completed layout fades from 0 to 1 while growing from 80% to full size over 200 ms.
        playCompletedAnimation(0.0f, 1.0f, 0.8f, 1.0f, 200, null);
    }

    private void animateDismiss(Animation.AnimationListener completionListener) {
        // Reverses the entrance animation: fades to 0 and shrinks to 80% in 200 ms, then calls the
        // listener.
        playCompletedAnimation(1.0f, 0.0f, 1.0f, 0.8f, 200, completionListener);
    }

    private void playCompletedAnimation(float alphaFrom,
                                        float alphaTo,
                                        float scaleFrom,
                                        float scaleTo,
                                        long duration,
                                        Animation.AnimationListener completionListener) {
        AlphaAnimation fade = new AlphaAnimation(alphaFrom, alphaTo);
        fade.setInterpolator(new LinearInterpolator());
        fade.setDuration(duration);

        // Scales about the layout's centre on both axes.
        ScaleAnimation scale = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new LinearInterpolator());
        scale.setDuration(duration);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(fade);
        animation.addAnimation(scale);
        // The entrance animation passes null, so only the dismissal carries a listener.
        if (completionListener != null) {
            animation.setAnimationListener(completionListener);
        }

        mCompletedLayout.startAnimation(animation);
    }

    private void applyGlowColorFilter() {
        // The same colour is multiplied over both effect images.
        int color = getContext().getResources().getColor(R.color.glow_effect_color);
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    private void startGraphicsAnimations() {
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(mGraphicsEffect, View.ALPHA, 0.0f, 1.0f).setDuration(400);
        // Over the same start the graphic fades in for 400 ms, turns once in 20 s and doubles in
        // size over 10 s, all at a linear rate.
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(mGraphicsEffect, View.ROTATION, 0.0f, 360.0f).setDuration(20000);
        ObjectAnimator animation3 = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_X, 1.0f, 2.0f).setDuration(10000);
        ObjectAnimator animation4 = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_Y, 1.0f, 2.0f).setDuration(10000);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animation1, animation2, animation3, animation4);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.start();
    }

    private void startGlowAnimations() {
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(mGlowEffect, View.ALPHA, 0.0f, 1.0f).setDuration(200);
        Animator animation2 = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_X, 0.0f, 1.0f).setDuration(400);
        // The overshoot tension of 5 makes the glow pop past full size before settling.
        animation2.setInterpolator(new OvershootInterpolator(5.0f));
        Animator animation3 = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_Y, 0.0f, 1.0f).setDuration(400);
        animation3.setInterpolator(new OvershootInterpolator(5.0f));

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animation1, animation2, animation3);
        mAnimatorSet.start();
    }

    private void startIconAnimations() {
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(mIconLayout, View.ALPHA, 0.0f, 1.0f).setDuration(150);
        Animator animation2 = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_X, 0.0f, 1.0f).setDuration(300);
        animation2.setInterpolator(new OvershootInterpolator(5.0f));
        Animator animation3 = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_Y, 0.0f, 1.0f).setDuration(300);
        animation3.setInterpolator(new OvershootInterpolator(5.0f));

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animation1, animation2, animation3);
        // The 300 ms delay starts the icon after the completed layout's 200 ms entrance has
        // finished.
        mAnimatorSet.setStartDelay(300);
        mAnimatorSet.start();
    }

    private void startConfirmationButtonFade() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(mConfirmationButton, View.ALPHA, 0.0f, 1.0f).setDuration(500);
        // The button waits 500 ms, then fades in over another 500 ms, so it is fully shown 1 s
        // after the grant.
        animation.setStartDelay(500);
        animation.start();
    }
}
