package com.meldelix.words2.store.purchasedialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

/**
 * Purchase dialog view.
 * <br>
 * Shows a animation for the user when a purchase completes.
 *
 */
public class PurchaseDialogView extends DialogMvpView<BasePurchaseDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Starts with the loading layout shown. The completed layout appears only in onPackageGranted,
     * which also schedules an automatic close.
     */
    @BindView(R.id.purchase_dialog_loading_layout)
    ViewGroup mLoadingLayout;

    @BindView(R.id.purchase_dialog_completed_layout)
    ViewGroup mCompletedLayout;

    @BindView(R.id.purchase_dialog_name_textview)
    TextView mTitleTextView;

    @BindView(R.id.purchase_dialog_quantity_textview)
    TextView mQuantityTextView;

    @BindView(R.id.purchase_dialog_glow_effect)
    ImageView mGlowEffect;

    @BindView(R.id.purchase_dialog_icon)
    ImageView mIcon;

    @BindView(R.id.purchase_dialog_icon_layout)
    ViewGroup mIconLayout;

    @BindView(R.id.purchase_dialog_graphic_effect)
    ImageView mGraphicsEffect;

    @BindView(R.id.purchase_dialog_avatarview)
    AvatarView mAvatarView;

    private Runnable hideRunnable;
    private Handler handler;

    private boolean confirmationClicked;

    public PurchaseDialogView(final BasePurchaseDialogPresenter presenter, final Activity activity) {
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_PopUp_NoAnim);
    }

    @Override
    public void init() {
        super.init();
        // Outside touches cannot close the dialog while the purchase is loading. onPackageGranted
        // turns this on after the grant.
        setCanceledOnTouchOutside(false);
        keepStatusBar();

        // Inflate the content.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_purchase);

        ButterKnife.bind(this);

        // Set the initial visibilities of this dialog.
        mLoadingLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the completed layout keeps its place in the layout while
        // hidden.
        mCompletedLayout.setVisibility(View.INVISIBLE);

        // Create a handler + runnable which will automatically dismiss this dialog eventually.
        handler = new Handler();
        // The timeout runs the same path as tapping confirm, so the one-shot guard and the closing
        // animation apply to it too.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                onConfirmationClicked();
            }
        };

        // Set the content view of this dialog to be uninitialized initially.
        mIconLayout.setAlpha(0);

        // Set the Color for the Glow.
        final int glowColor = getContext().getResources().getColor(com.meldelix.wwf2.free.R.color.glow_effect_color);
        // Both effect images are tinted by multiplying with the same glow color.
        this.mGlowEffect.setColorFilter(new PorterDuffColorFilter(glowColor, PorterDuff.Mode.MULTIPLY));
        this.mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(glowColor, PorterDuff.Mode.MULTIPLY));
    }

    /**
     * Static entry point for callers outside this view. It goes through the same one-shot guard as
     * a tap.
     */
    public static void triggerConfirmation(PurchaseDialogView purchaseDialogView) {
        purchaseDialogView.onConfirmationClicked();
    }

    /**
     * Sets the title text.
     * @param titleRes Title Resource.
     */
    final void setTitleText(@StringRes final int titleRes) {
        mTitleTextView.setText(getContext().getString(titleRes));
    }

    /**
     * Sets the quantity text.
     * @param quantity Numeric representation of string quantity.
     */
    final void setQuantityText(final long quantity) {
        // The quantity is formatted into the string resource rather than shown as a bare number.
        mQuantityTextView.setText(getContext().getString(com.meldelix.wwf2.free.R.string.store_purchase_dialog_quantity, quantity));
    }

    /**
     * Sets the icon resource.
     * @param iconRes Icon Resource.
     */
    final void setIconResource(@DrawableRes final int iconRes) {
        mIcon.setImageResource(iconRes);
    }

    /**
     * Confirmation button click.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.purchase_dialog_confirm_button)
    void onConfirmationClicked() {
        // We only want to click on this trigger once.
        if (!confirmationClicked) {
            // The flag is set before the 200 ms closing animation starts. Further taps, Back
            // presses or the timeout during or after it then do nothing, and dismiss and
            // onDialogDismissed run only once.
            confirmationClicked = true;

            // Stop the hiding from occuring.
            handler.removeCallbacks(hideRunnable);

            // Fades the completed layout from 1 to 0 and shrinks it from 1.0 to 0.8. The dialog is
            // dismissed and the presenter told only when the animation ends.
            animateCompletedLayout(1.0f, 0.0f, 1.0f, 0.8f, 200, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    dismiss();
                    mPresenter.onDialogDismissed();
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back always runs the confirm path, even while still loading, so it closes the dialog
        // through the same animation.
        onConfirmationClicked();
    }

    /**
     * Method to trigger the position of the 'completed' layout. This will occur when the product that the user purchased has been disbursed.
     */
    public void onPackageGranted(final com.meldelix.wfframework.economy.Package purchasedPackage) {
        // Hide/show layouts.
        mLoadingLayout.setVisibility(View.GONE);
        mCompletedLayout.setVisibility(View.VISIBLE);

        // Initialize the Animations.
        // Set the dialog to be closeable.
        setCanceledOnTouchOutside(true);

        // Initialize the views.
        // Animate the glow new purchase view into purchase success layout's existence.
        final Animator glowAnimationAlpha = ObjectAnimator.ofFloat(mGlowEffect, View.ALPHA, 0.0f, 1.0f).setDuration(200);
        // An overshoot tension of 5 makes the scale pass beyond 1.0 before settling back.
        final Animator glowAnimationX = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_X, 0.0f, 1.0f).setDuration(400);
        glowAnimationX.setInterpolator(new OvershootInterpolator(5));
        final Animator glowAnimationY = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_Y, 0.0f, 1.0f).setDuration(400);
        glowAnimationY.setInterpolator(new OvershootInterpolator(5));

        final AnimatorSet glowAnimationSet = new AnimatorSet();
        glowAnimationSet.playTogether(glowAnimationAlpha, glowAnimationX, glowAnimationY);
        glowAnimationSet.start();

        // Spin the graphic background.
        final Animator graphicsAnimationAlpha = ObjectAnimator.ofFloat(mGraphicsEffect, View.ALPHA, 0.0f, 1.0f).setDuration(400);
        // The rotation is 360 degrees over 20 s and the scale goes from 1 to 2 over 10 s. Both
        // outlast the 2800 ms auto-close, so the dialog normally closes mid-spin.
        final Animator graphicsAnimationRotation = ObjectAnimator.ofFloat(mGraphicsEffect, View.ROTATION, 0.0f, 360.0f).setDuration(20000);
        final Animator graphicsAnimationX = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_X, 1.0f, 2.0f).setDuration(10000);
        final Animator graphicsAnimationY = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_Y, 1.0f, 2.0f).setDuration(10000);

        final AnimatorSet graphicsAnimationSet = new AnimatorSet();
        graphicsAnimationSet.playTogether(graphicsAnimationAlpha, graphicsAnimationRotation, graphicsAnimationX, graphicsAnimationY);
        // Setting the interpolator on the AnimatorSet applies it to all four child animators.
        graphicsAnimationSet.setInterpolator(new LinearInterpolator());
        graphicsAnimationSet.start();

        // Animate the Icon existence.
        final Animator iconAnimationAlpha = ObjectAnimator.ofFloat(mIconLayout, View.ALPHA, 0.0f, 1.0f).setDuration(150);
        final Animator iconAnimationX = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_X, 0.0f, 1.0f).setDuration(300);
        iconAnimationX.setInterpolator(new OvershootInterpolator(5));
        final Animator iconAnimationY = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_Y, 0.0f, 1.0f).setDuration(300);
        iconAnimationY.setInterpolator(new OvershootInterpolator(5));

        final AnimatorSet iconAnimationSet = new AnimatorSet();
        iconAnimationSet.playTogether(iconAnimationAlpha, iconAnimationX, iconAnimationY);
        // The icon starts 300 ms after the grant. It is fully opaque at 450 ms, and its scale
        // settles at 600 ms.
        iconAnimationSet.setStartDelay(300);
        iconAnimationSet.start();

        // Mirror of the closing animation: fades from 0 to 1 and grows from 0.8 to 1.0.
        animateCompletedLayout(0, 1.0f, 0.8f, 1.0f, 200, null);

        // Start a handler to timeout and call the confirmation.
        handler.postDelayed(hideRunnable, 2800);
    }

    /**
     * Runs alpha and scale together on the completed layout, pivoting on its centre. The listener
     * is optional, and only the closing call passes one.
     */
    private void animateCompletedLayout(float alphaFrom, float alphaTo, float scaleFrom, float scaleTo, long duration, Animation.AnimationListener listener) {
        final Animation alphaAnimation = new AlphaAnimation(alphaFrom, alphaTo);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setDuration(200);

        final Animation scaleAnimation = new ScaleAnimation(
                scaleFrom, scaleTo, // Start and end values for the X axis scaling
                scaleFrom, scaleTo, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(200);

        final AnimationSet animations = new AnimationSet(true);
        animations.addAnimation(alphaAnimation);
        animations.addAnimation(scaleAnimation);

        if (listener != null) {
            animations.setAnimationListener(listener);
        }

        mCompletedLayout.startAnimation(animations);
    }
}
