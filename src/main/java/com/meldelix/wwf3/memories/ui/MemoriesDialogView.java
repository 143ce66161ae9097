/*
 * Shows a dialog for a memory. After construction and injection, loadViewData fills the
 * background, logo, title, CTA and copy from the memory's type and from the two players' photos.
 * triggerAnimationFlow then plays a timed entrance sequence: it hides the texts, drops and bounces
 * the logo, zooms in both polaroids, pops the badge and counts its stat up from zero, fades the
 * texts in, and finally starts the stars and fireworks Lottie animations. While the CTA spinner is
 * visible, both buttons and the back key are ignored.
 */
package com.meldelix.wwf3.memories.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.memories.data.MemoryType;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class MemoriesDialogView extends BaseDialogView<MemoriesDialogPresenter, MemoriesDialogData, Void> {

    /**
     * Stateless and shared by all instances; the logo and polaroid entrance animations both use
     * it.
     */
    private static AccelerateDecelerateInterpolator accelerateDecelerateInterpolator;

    private static final String TAG = "MemoriesDialogView";

    @Inject ImageLoaderManager imageLoaderManager;

    @BindView(R.id.root_view) RelativeLayout mRootView;

    @BindView(R.id.logo) ImageView mLogoImage;
    @BindView(R.id.logo_container) FrameLayout mLogoImageContainer;

    @BindView(R.id.badge_view) MemoriesBadgeView mBadgeView;

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.copy) TextView mCopy;

    @BindView(R.id.opponent_polaroid) MemoriesPolaroidView mOpponentPolaroidView;
    @BindView(R.id.current_user_polaroid) MemoriesPolaroidView mCurrentUserPolaroidView;

    @BindView(R.id.cta) RelativeLayout mCtaContainer;
    @BindView(R.id.cta_text) TextView mCtaText;

    @BindView(R.id.cta_progress_view) Words2ProgressView mCtaProgressView;

    @BindView(R.id.secondary_cta) TextView mSecondaryCta;

    @BindView(R.id.stars) LottieAnimationView mStars;
    @BindView(R.id.fireworks) LottieAnimationView mFireworks;

    /**
     * The pattern ###.## keeps at most two fraction digits and drops trailing zeros; only
     * formatStat uses it, and only for values of a million or more.
     */
    private static DecimalFormat decimalFormat;

    // Static fields are set up whether or not the instrumented SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesDialogView;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/memories/ui/MemoriesDialogView;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesDialogView;-><clinit>()V");
        } else {
            initStaticFields();
        }
    }

    /**
     * Both branches of the static initializer call this, so both fields are set before any
     * instance exists.
     */
    static void initStaticFields() {
        decimalFormat = new DecimalFormat("###.##");
        accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * Passes null for the Void third type argument and applies the memories dialog theme.
     */
    public MemoriesDialogView(final @NonNull Activity activity, final MemoriesDialogData data) {
        super(activity, data, null, R.style.Theme_MemoriesDialog);
    }

    @Override
    public void init() {
        super.init();

        // Content must be set before bindViews, because binding looks up each @BindView id in this
        // view tree.
        setContentView(R.layout.memories_dialog_view);

        bindViews(this);
    }

    @Override
    public void buildObjectGraph() {
        // The module receives this view and its data; inject then fills the presenter, the
        // lifecycle fields and imageLoaderManager through MemoriesDialogView_MembersInjector.
        W3ComponentProvider.get()
                .newMemoriesDialogComponent(new MemoriesDialogDxModule(this, this.presenterData))
                .inject(this);
    }

    /**
     * Every resource comes from the memory's MemoryType, so a new type must supply all six dialog
     * resources used here.
     */
    public void loadViewData() {
        final MemoryType type = this.presenterData.memory().typeEnum();

        this.mRootView.setBackgroundResource(type.getDialogGradientResource());

        this.mCurrentUserPolaroidView.updateBitmap(this.presenterData.currentUserBitmap(), this.presenterData.currentUser());
        this.mOpponentPolaroidView.updateBitmap(this.presenterData.opponentBitmap(), this.presenterData.opponent());

        this.mLogoImage.setImageResource(type.getDialogLogoResource());

        this.mTitle.setText(type.getDialogTitleTextResource());

        this.mCtaText.setText(type.getDialogCtaTextResource());
        this.mCtaText.setTextColor(ContextCompat.getColor(this.getContext(), type.getDialogCtaTextColorResource()));

        // The copy string gets two arguments: the opponent's first name and the final stat,
        // formatted the same way as in the badge.
        this.mCopy.setText(this.getContext().getString(
                type.getDialogCopyTextResource(),
                this.presenterData.opponent().getFirstName(),
                this.formatStat(this.presenterData.memory().rivalryStat().intValue())));
    }

    public void triggerAnimationFlow() {
        // Posting defers the sequence until after the pending layout pass, so the logo container
        // has a real height; run synchronously, getHeight could return zero and the logo would not
        // start above its container.
        this.mRootView.post(() -> this.runAnimations());
    }

    private void runAnimations() {
        // The texts go transparent first so that fadeInTexts animates them from alpha 0 rather
        // than from fully visible.
        this.hideContent();
        this.runEntranceAnimations();
    }

    private void hideContent() {
        this.mTitle.setAlpha(0f);

        this.mCopy.setAlpha(0f);

        this.mCtaContainer.setAlpha(0f);
        this.mSecondaryCta.setAlpha(0f);
    }

    /**
     * Everything starts at once and is staggered only by delays: the polaroids land at 500 and 600
     * ms, the badge grows from 1000 to 1600 ms, the texts fade between 1600 and 2900 ms, the
     * counter runs from 2200 to 3400 ms, the stars appear at 2800 ms and the fireworks at 3000 ms.
     */
    private void runEntranceAnimations() {
        this.animateLogo();
        this.animatePolaroid(this.mOpponentPolaroidView, 500);
        this.animatePolaroid(this.mCurrentUserPolaroidView, 600);
        this.animateBadge();
        this.fadeInTexts();
        this.playStarsAnimation();
        this.playFireworksAnimation();
    }

    private void animateLogo() {
        // Starts the logo one container height above its rest position; a 200 px container puts it
        // at -200, and it then drops back to 0 over 600 ms.
        this.mLogoImage.setTranslationY(-this.mLogoImageContainer.getHeight());

        this.mLogoImage.animate()
                .translationY(0f)
                .setInterpolator(accelerateDecelerateInterpolator)
                .setDuration(600)
                .withEndAction(() -> this.bounceLogo())
                .start();
    }

    private void bounceLogo() {
        W2AnimationUtils.getBounceScaleAnimator(this.mLogoImage, 1.2f, 500).start();
    }

    /**
     * The polaroid starts transparent at five times its size, shrinks to normal while fading in,
     * and bounces once it lands.
     */
    private void animatePolaroid(final MemoriesPolaroidView polaroidView, final int duration) {
        polaroidView.setAlpha(0f);
        polaroidView.setScaleX(5f);
        polaroidView.setScaleY(5f);

        polaroidView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setInterpolator(accelerateDecelerateInterpolator)
                .setDuration(duration)
                .withEndAction(() -> bouncePolaroid(polaroidView))
                .start();
    }

    /**
     * Static because it uses only the passed view; it bounces at the same 1.2 scale and 500 ms as
     * the logo.
     */
    private static void bouncePolaroid(final MemoriesPolaroidView polaroidView) {
        W2AnimationUtils.getBounceScaleAnimator(polaroidView, 1.2f, 500).start();
    }

    private void animateBadge() {
        this.mBadgeView.setScaleX(0f);
        this.mBadgeView.setScaleY(0f);

        // The overshoot tension of 2.5 makes the badge grow past full size before it settles; the
        // 1000 ms delay keeps it at scale 0 until the polaroids have landed.
        this.mBadgeView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new OvershootInterpolator(2.5f))
                .setStartDelay(1000)
                .setDuration(600)
                .start();

        // At 1800 ms, after the badge has grown, the stat reads 0 and gets its type title; at 2200
        // ms the counter starts from that same zero.
        this.mBadgeView.postDelayed(() -> this.updateBadgeStat(), 1800);

        this.mBadgeView.postDelayed(() -> this.animateStatCounter(), 2200);
    }

    private void updateBadgeStat() {
        this.mBadgeView.updateStat(this.formatStat(0));
        this.mBadgeView.updateStatTitle(this.presenterData.memory().typeEnum());
    }

    private void animateStatCounter() {
        // Counts from 0 to the rivalry stat over 1200 ms and reformats the value on each frame, so
        // the badge switches to the millions format once the count reaches 1,000,000.
        final ValueAnimator animator = ValueAnimator.ofInt(0, this.presenterData.memory().rivalryStat())
                .setDuration(1200);

        animator.addUpdateListener(animator1 -> this.onStatCounterUpdate(animator1));
        animator.start();
    }

    private void onStatCounterUpdate(final ValueAnimator animator) {
        // ofInt animators yield Integer values, which this cast unboxes.
        final int value = (int) animator.getAnimatedValue();
        this.mBadgeView.updateStat(this.formatStat(value));
    }

    /**
     * Each start delay counts from this call: title, copy and the two CTAs start at 1600, 1800,
     * 2000 and 2000 ms, and each fades in over 900 ms.
     */
    private void fadeInTexts() {
        this.mTitle.animate()
                .alpha(1f)
                .setDuration(900)
                .setStartDelay(1600)
                .start();

        this.mCopy.animate()
                .alpha(1f)
                .setDuration(900)
                .setStartDelay(1800)
                .start();

        this.mCtaContainer.animate()
                .alpha(1f)
                .setDuration(900)
                .setStartDelay(2000)
                .start();

        this.mSecondaryCta.animate()
                .alpha(1f)
                .setDuration(900)
                .setStartDelay(2000)
                .start();
    }

    private void playStarsAnimation() {
        // The Weak cache strategy lets the parsed composition be reclaimed once no view holds it;
        // with an infinite repeat count, the stars loop once shown.
        this.mStars.setAnimation("lottie_words3/flashback_stars.json", LottieAnimationView.CacheStrategy.Weak);
        this.mStars.setRepeatCount(ValueAnimator.INFINITE);

        this.mStars.postDelayed(() -> this.showStars(), 2800);
    }

    private void showStars() {
        this.mStars.setVisibility(View.VISIBLE);
        this.mStars.playAnimation();
    }

    private void playFireworksAnimation() {
        // Unlike the stars, no repeat count is set here, so the fireworks keep Lottie's default
        // repeat count.
        this.mFireworks.setAnimation("lottie_words3/flashback_fireworks.json", LottieAnimationView.CacheStrategy.Weak);

        this.mFireworks.postDelayed(() -> this.showFireworks(), 3000);
    }

    private void showFireworks() {
        this.mFireworks.setVisibility(View.VISIBLE);
        this.mFireworks.playAnimation();
    }

    /**
     * Values of at least 1,000,000 are shown in millions through memories_badge_stat: 1,234,567
     * gives 1.234567, which formats to 1.23. Smaller values, including 0 and 999,999, are plain
     * integers.
     */
    private String formatStat(final int rivalryStat) {
        if (rivalryStat >= 1000000) {
            final String millionsString = decimalFormat.format(rivalryStat / 1000000.0);
            return this.getContext().getString(R.string.memories_badge_stat, millionsString);
        }

        return Integer.toString(rivalryStat);
    }

    public void showSpinner() {
        this.mCtaProgressView.setVisibility(View.VISIBLE);
    }

    public void hideSpinner() {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout; isSpinnerShowing
        // tests only for VISIBLE, so hiding the spinner re-enables the CTAs and the back key.
        this.mCtaProgressView.setVisibility(View.INVISIBLE);
    }

    private boolean isSpinnerShowing() {
        return this.mCtaProgressView.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.cta)
    public void onCTAClicked() {
        // Clicks made while the spinner shows are dropped, so a pending presenter action cannot be
        // started a second time.
        if (!this.isSpinnerShowing()) {
            this.mPresenter.onCTAClicked();
        }
    }

    @OnClick(R.id.secondary_cta)
    public void onSecondaryCTAClicked() {
        if (!this.isSpinnerShowing()) {
            this.mPresenter.onSecondaryCTAClicked();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is blocked too while the spinner is visible, which keeps the dialog open until
        // hideSpinner runs.
        if (!this.isSpinnerShowing()) {
            super.onBackPressed();
        }
    }

    // Binds views; timing is measured only when the instrumented SDK is enabled
    public static Unbinder bindViews(Dialog dialog) {
        // The call is logged on every bind, before the enabled check.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }

}
