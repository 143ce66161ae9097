/*
 * Shows a reward dialog that reveals its title texts, badge or avatar, optional word tiles, a
 * Doober image with progress bar, and up to two Lottie animations one after another on a timed
 * schedule. The presenter fills in texts, URLs and bitmaps through the setters. It then calls
 * setAndPlayAnimations, which parses any Lottie JSON and, once every supplied composition has
 * loaded, runs playAnimations. playAnimations works out a growing delay for each visible element
 * and posts each reveal to the UI thread. For dialog types e and c, a fly-up animation then moves
 * the Doober image into the progress bar, after which the presenter opens a mystery box or closes
 * the dialog.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

public class GenericLottieRewardsDialogView extends DialogMvpView<GenericLottieRewardsDialogPresenter, DialogMvpModel.DialogMvpData> {

    /**
     * Nullable because the layout passed to the second constructor may omit this container;
     * removeBottomMargin returns early when it is absent.
     */
    @Nullable @BindView(R.id.generic_rewards_main_container) LinearLayout mRewardsMainContainer;
    @BindView(R.id.generic_rewards_container) protected ViewGroup mRewardsContainer;
    @BindView(R.id.generic_rewards_dialog_content) View mContentViewsContainer;
    @BindView(R.id.generic_rewards_dialog_progress) View mProgress;

    @BindView(R.id.generic_rewards_dialog_pretitle) TextView mPreTitleView;
    @BindView(R.id.generic_rewards_dialog_title) TextView mTitleView;
    @BindView(R.id.generic_rewards_dialog_posttitle) TextView mPostTitleView;
    @BindView(R.id.image_badge) ImageView mImageBadge;
    @BindView(R.id.avatar_view) AvatarView mProfileAvatarView;
    @BindView(R.id.reward_tiles_container) @Nullable RelativeLayout mWordTilesContainer;
    @BindView(R.id.generic_rewards_word_tiles) @Nullable ImageView mWordTiles;
    @BindView(R.id.generic_rewards_word_tiles_completed) @Nullable ImageView mWordTilesCheckmark;
    @BindView(R.id.doober_image) @Nullable ImageView mDooberImage;
    @BindView(R.id.generic_rewards_doober_progress_bar) @Nullable ScoreEventProgressView mDooberProgressBar;
    @BindView(R.id.generic_rewards_dialog_subtitle) TextView mSubtitleView;
    /**
     * Center and particle animation views receive their LottieDrawable only after parsing
     * finishes, in onCompositionLoaded.
     */
    @BindView(R.id.animation_view_center) LottieAnimationView mCenterAnimationView;
    @BindView(R.id.animation_view_particle) LottieAnimationView mParticleAnimationView;
    @BindView(R.id.generic_rewards_dialog_button) TextView mButton;

    @BindView(R.id.generic_rewards_progress_button) @Nullable TextView mProgressButton;

    /**
     * Non-null only when a center JSON reader was supplied; playAnimations uses this to decide
     * whether the center animation gets a slot in the schedule.
     */
    private LottieDrawable centerLottieDrawable;
    private LottieDrawable particleLottieDrawable;
    /**
     * Used both as the download source in loadBadge and as the switch in playAnimations that
     * decides whether the badge reveal is scheduled.
     */
    private String badgeImageUrl;
    private Animation textBounceAnimation;
    protected Animation badgeBounceAnimation;
    /**
     * Set by setProgressButton; the progress button is revealed only when this is true and the
     * dialog type is d.
     */
    private boolean progressButtonShown;
    /**
     * Points the presenter's progress data back by this many score units when the first fly-up
     * lands, so the bar can animate forward from its earlier value.
     */
    public long scoreIncrease;

    /**
     * Default layout; the three-argument constructor can replace it before init inflates it.
     */
    private int layoutResId = R.layout.generic_lottie_rewards_dialog;
    private int badgeFallbackResId = R.drawable.badge_null;
    /**
     * Counts decide when playback starts: total is how many JSON readers were given, loaded is how
     * many compositions have finished parsing.
     */
    private int totalAnimationCount = 0;
    private int loadedAnimationCount = 0;

    public GenericLottieRewardsDialogView(@NonNull GenericLottieRewardsDialogPresenter Presenter, Activity activity) {
        super(Presenter, activity, R.style.Theme_BaseDialog);
    }

    /**
     * The custom layout must still provide every non-nullable bound view id, or ButterKnife
     * binding fails.
     */
    public GenericLottieRewardsDialogView(@NonNull GenericLottieRewardsDialogPresenter Presenter, Activity activity, int layoutResId) {
        super(Presenter, activity, R.style.Theme_BaseDialog);

        this.layoutResId = layoutResId;
    }

    @Override
    public void init() {
        super.init();

        // The content view must be set before binding so that ButterKnife can find the annotated
        // view ids in the inflated layout.
        setContentView(layoutResId);

        bindButterKnife(this);

        // Animations are loaded once and reused; the badge bounce instance is shared by the badge,
        // word tiles and Doober image.
        textBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_text_bounce);
        badgeBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_badge_bounce);
    }

    @Override
    public boolean shouldBeFullScreen() {
        return false;
    }

    /**
     * Shows the fallback drawable at once and, if a badge URL was set, swaps in the downloaded
     * bitmap when it arrives. It returns without doing anything if no presenter is attached.
     */
    public void loadBadge() {
        if (mPresenter == null) {
            return;
        }

        // The badge takes the center slot, so the center Lottie view is removed from layout rather
        // than just hidden.
        mCenterAnimationView.setVisibility(View.GONE);

        // The fallback is set first so that an empty URL or a failed download still leaves a
        // visible badge.
        mImageBadge.setImageResource(badgeFallbackResId);
        mImageBadge.setVisibility(View.VISIBLE);

        // Copied to a final local so the callback compares against the URL requested here, even if
        // setBadgeImageUrl changes the field later.
        final String badgeUrl = badgeImageUrl;
        if (!TextUtils.isEmpty(badgeUrl)) {
            mPresenter.getImageLoader().loadImageFromURL(badgeUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Empty bitmaps and results for a different URI are ignored, which leaves the
                    // fallback image in place.
                    if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0 && TextUtils.equals(imageUri, badgeUrl)) {
                        mImageBadge.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // Only failure types SESSION_DENIED_URL and DOWNLOAD_ERROR are reported; other failures leave the fallback
                    // image silently.
                    if (failReason.getType() == W2ImageFailReason.FailType.SESSION_DENIED_URL
                        || failReason.getType() == W2ImageFailReason.FailType.DOWNLOAD_ERROR) {
                        String exceptionMessage = "Failed to fetch Badge image url=" + imageUri + ", failure type="
                            + failReason.getType() + ", cause=" + failReason.getCause();
                        Words2Application.getInstance().caughtException(new Exception(exceptionMessage));
                    }
                }
            });
        }
    }

    /**
     * Shows the sending user's avatar in place of the center animation. A null user or an absent
     * presenter makes this a no-op.
     */
    public void loadAvatar(User fromUser) {
        if (mPresenter == null || fromUser == null) {
            return;
        }

        mCenterAnimationView.setVisibility(View.GONE);

        // The same pixel size is used for width and height, so the avatar is square.
        int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
        AvatarViewData avatarData = AvatarViewData.builder()
                .userId(fromUser.getUserId())
                .avatarUrl(fromUser.getProfilePictureURL())
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .letterText(fromUser.getTileDisplayLetter())
                .build();
        mProfileAvatarView.loadAvatar(avatarData);
        mProfileAvatarView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.generic_rewards_dialog_button)
    void onButtonClicked() {
        mPresenter.onDialogButtonClicked();
    }

    @Override
    public void onBackPressed() {
        // The presenter is notified before the superclass handles back, so its handler runs while
        // the dialog is still showing.
        mPresenter.onBackPressed();
        super.onBackPressed();
    }

    /**
     * The content fades over 1000 ms and the whole rewards container over 1500 ms. For a short
     * time the container stays partly visible after its content has gone. fadeIn brings the
     * container back to full alpha.
     */
    public void prepareToShowMysteryBox() {
        mContentViewsContainer.animate().setDuration(1000).alpha(0.0f).start();
        mRewardsContainer.animate().setDuration(1500).alpha(0.0f).start();
    }

    /**
     * SETTERS
     */

    public void setPreTitle(String title) {
        mPreTitleView.setText(title);
    }

    public void setMainTitle(String title) {
        mTitleView.setText(title);
    }

    public void setPostTitle(String title) {
        mPostTitleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitleView.setText(subtitle);
    }

    public void setButtonText(String text) {
        mButton.setText(text);
    }

    /**
     * Only stored here; the download happens in loadBadge and the badge reveal is scheduled in
     * playAnimations.
     */
    public void setBadgeImageUrl(String url) {
        badgeImageUrl = url;
    }

    /**
     * Must be called before loadBadge, because loadBadge reads the fallback when it runs.
     */
    public void setBadgeFallback(int fallbackResId) {
        badgeFallbackResId = fallbackResId;
    }

    /**
     * Animations and UI
     */

    public void fadeIn() {
        mRewardsContainer.animate().setDuration(300).alpha(1.0f).start();
    }

    /**
     * Counts the non-null readers first and then starts parsing. This fixes totalAnimationCount
     * before any parse callback can compare against it. With both readers null, nothing will load,
     * so the reveal sequence starts straight away.
     */
    public void setAndPlayAnimations(JsonReader centerAnimationJsonReader, JsonReader particleAnimationJsonReader) {
        if (centerAnimationJsonReader != null) {
            totalAnimationCount++;
        }
        if (particleAnimationJsonReader != null) {
            totalAnimationCount++;
        }

        if (centerAnimationJsonReader != null) {
            centerLottieDrawable = new LottieDrawable();
            loadLottieComposition(centerAnimationJsonReader, mCenterAnimationView, centerLottieDrawable);
        }
        if (particleAnimationJsonReader != null) {
            particleLottieDrawable = new LottieDrawable();
            loadLottieComposition(particleAnimationJsonReader, mParticleAnimationView, particleLottieDrawable);
        }
        if (centerAnimationJsonReader == null && particleAnimationJsonReader == null) {
            playAnimations();
        }
    }

    /**
     * Parses asynchronously through the Lottie factory; the result is delivered to
     * onCompositionLoaded.
     */
    private void loadLottieComposition(JsonReader jsonReader, LottieAnimationView view, LottieDrawable drawable) {
        if (jsonReader == null) {
            return;
        }

        LottieComposition.Factory.fromJsonReader(jsonReader, composition -> {
            onCompositionLoaded(drawable, view, composition);
        });
    }

    /**
     * Attaches the parsed composition and counts it. With two readers, the first callback makes
     * loaded 1 of 2 and does nothing; the second makes it 2 of 2 and starts playAnimations.
     * Playback therefore waits for the slower parse.
     */
    private void onCompositionLoaded(LottieDrawable drawable, LottieAnimationView view, LottieComposition composition) {
        drawable.setComposition(composition);
        view.setImageDrawable(drawable);
        // Software rendering is forced for this Lottie view.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        loadedAnimationCount++;

        if (loadedAnimationCount >= totalAnimationCount) {
            playAnimations();
        }
    }

    /* For the loading animation of views we make heavy use of UIUtils.runOnUIThreadDelayed()
     * Initially the view visibility is set to INVISIBLE so that it still allocates the same space
     * which avoids jumping in content once it is displayed. Later the view visibility is set to
     * VISIBLE at the same time as the animation is started for it.
     */
    protected void playAnimations() {
        // The delay accumulates in milliseconds, and each element's start time depends on which
        // earlier elements are shown. For example, with pre-title, post-title, badge, center
        // animation and subtitle all present, the times are 50, 425 (title), 900, 1175, 1450, 1925
        // and 2600 (button).
        long delay = 50;

        if (!TextUtils.isEmpty(mPreTitleView.getText())) {
            showPreTitleDelayed(delay);
            // The main title is always scheduled, so the pre-title check only shifts its start by
            // 375 ms.
            delay += 375;
        }

        showMainTitleDelayed(delay);

        if (!TextUtils.isEmpty(mPostTitleView.getText())) {
            delay += 375 + 100;
            showPostTitleDelayed(delay);
        }

        // The badge is scheduled only when a URL was set; a badge that only has a fallback is not
        // animated here.
        if (!TextUtils.isEmpty(badgeImageUrl)) {
            delay += 200 + 75;
            showBadgeDelayed(delay);
        }

        // Show word tiles for these dialog types.
        if (mPresenter.getDialogType() == ScoreEventRewardsDialogType.e
            || mPresenter.getDialogType() == ScoreEventRewardsDialogType.c
            || mPresenter.getDialogType() == ScoreEventRewardsDialogType.d) {
            // Word tiles are shown for types e, c and d. Their reveal does nothing if the layout
            // has no tile container.
            delay += 200 + 75;
            showWordTilesDelayed(delay);
        }

        // Show Doober Image and Progress Bar for the Doober challenge.
        if (mPresenter.getDialogType() == ScoreEventRewardsDialogType.e
        || mPresenter.getDialogType() == ScoreEventRewardsDialogType.c) {
            // The Doober image and its progress bar get consecutive 275 ms slots, so the bar
            // appears after the image.
            delay += 200 + 75;
            showDooberImageDelayed(delay);

            delay += 200 + 75;
            showDooberProgressBarDelayed(delay);
        }

        // Checking the drawable rather than the reader keeps a slot only for an animation that was
        // actually created.
        if (centerLottieDrawable != null) {
            delay += 200 + 75;
            showCenterAnimationDelayed(delay);
        }

        if (particleLottieDrawable != null) {
            delay += 275 + 100;
            showParticleAnimationDelayed(delay);
        }

        // The subtitle slot is always added to the delay, even when showSubtitleDelayed returns
        // early for empty text, so later elements keep their timing.
        delay += 375 + 100;
        showSubtitleDelayed(delay);

        // Start fly up animation for Doober Challenge.
        if (mPresenter.getDialogType() == ScoreEventRewardsDialogType.e
            || mPresenter.getDialogType() == ScoreEventRewardsDialogType.c) {
            // The fly-up waits one more 475 ms step after the subtitle.
            delay += 375 + 100;
            flyUpDooberDelayed(delay);
        }

        // For the Doober challenge, the dialog is closed after the Doober flyUp animation instead of showing the button.
        if (mPresenter.getDialogType() != ScoreEventRewardsDialogType.e
            && mPresenter.getDialogType() != ScoreEventRewardsDialogType.c) {
            // The main button comes 675 ms after the previous step. For types e and c it is never
            // scheduled, and the fly-up callback ends the dialog instead.
            delay += 500 + 175;
            showButtonDelayed(delay);
        }

        // Reuses the button's delay, so for type d the progress button fades in together with the
        // main button.
        if (progressButtonShown && mPresenter.getDialogType() == ScoreEventRewardsDialogType.d) {
            showProgressButtonDelayed(delay);
        }
    }

    private void showPreTitleDelayed(long delay) {
        mPreTitleView.setVisibility(View.VISIBLE);
        // The view is made visible but fully transparent, so it takes up its space at once and
        // only its alpha changes later.
        mPreTitleView.setAlpha(0);
        UIUtils.runOnUIThreadDelayed(() -> fadeInPreTitle(), delay);
    }

    private void fadeInPreTitle() {
        mPreTitleView.animate().setDuration(300).alpha(1.0f).start();
    }

    private void showMainTitleDelayed(long delay) {
        // INVISIBLE keeps the title's layout space until the bounce starts in showMainTitle.
        mTitleView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> showMainTitle(), delay);
    }

    private void showMainTitle() {
        mTitleView.setVisibility(View.VISIBLE);
        // The title uses a view Animation, not the ViewPropertyAnimator used for the fades.
        mTitleView.setAnimation(textBounceAnimation);
        mTitleView.animate();
    }

    private void showPostTitleDelayed(long delay) {
        mPostTitleView.setVisibility(View.VISIBLE);
        mPostTitleView.setAlpha(0);
        UIUtils.runOnUIThreadDelayed(() -> fadeInPostTitle(), delay);
    }

    private void fadeInPostTitle() {
        mPostTitleView.animate().setDuration(300).alpha(1.0f).start();
    }

    private void showCenterAnimationDelayed(long delay) {
        // This guard repeats the caller's check so the method stays safe if it is called on its
        // own.
        if (centerLottieDrawable == null) {
            return;
        }

        // The view stays INVISIBLE until the delayed task makes it visible and starts playback on
        // the drawable set in onCompositionLoaded.
        mCenterAnimationView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> playCenterAnimation(), delay);
    }

    private void playCenterAnimation() {
        mCenterAnimationView.setVisibility(View.VISIBLE);
        centerLottieDrawable.playAnimation();
    }

    private void showParticleAnimationDelayed(long delay) {
        if (particleLottieDrawable == null) {
            return;
        }

        mParticleAnimationView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> playParticleAnimation(), delay);
    }

    private void playParticleAnimation() {
        mParticleAnimationView.setVisibility(View.VISIBLE);
        particleLottieDrawable.playAnimation();
    }

    private void showBadgeDelayed(long delay) {
        // Hiding the badge here also hides the fallback that loadBadge made visible, until the
        // bounce reveal.
        mImageBadge.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> showBadge(), delay);
    }

    private void showBadge() {
        mImageBadge.setVisibility(View.VISIBLE);
        mImageBadge.setAnimation(badgeBounceAnimation);
        mImageBadge.animate();
    }

    private void showWordTilesDelayed(long delay) {
        // Optional views (tiles, Doober image, progress bar) are absent in some layouts; each
        // reveal returns early when its view is missing.
        if (mWordTilesContainer == null) {
            return;
        }

        mWordTilesContainer.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> showWordTiles(), delay);
    }

    private void showWordTiles() {
        mWordTilesContainer.setVisibility(View.VISIBLE);
        mWordTilesContainer.setAnimation(badgeBounceAnimation);
        mWordTilesContainer.animate();
    }

    private void showDooberImageDelayed(long delay) {
        if (mDooberImage == null) {
            return;
        }

        mDooberImage.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> showDooberImage(), delay);
    }

    private void showDooberImage() {
        mDooberImage.setVisibility(View.VISIBLE);
        mDooberImage.setAnimation(badgeBounceAnimation);
        mDooberImage.animate();
    }

    private void showDooberProgressBarDelayed(long delay) {
        if (mDooberProgressBar == null) {
            return;
        }

        mDooberProgressBar.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(() -> showDooberProgressBar(), delay);
    }

    private void showDooberProgressBar() {
        mDooberProgressBar.setVisibility(View.VISIBLE);
        // The slide-in animation is loaded fresh on each reveal rather than kept in a field like
        // the bounce animations.
        mDooberProgressBar.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top));
        mDooberProgressBar.animate();
    }

    private void flyUpDooberDelayed(long delay) {
        // Both views are needed: the image is the start of the flight and the progress bar icon is
        // its end.
        if (mDooberProgressBar == null || mDooberImage == null) {
            return;
        }
        UIUtils.runOnUIThreadDelayed(() -> startFlyUpAnimation(), delay);
    }

    private void startFlyUpAnimation() {
        // Start and end sizes and screen positions are read when the task runs, after the earlier
        // reveals have laid out the views, so the measurements are non-zero.
        float fromWidth = mDooberImage.getWidth();
        float fromHeight = mDooberImage.getHeight();
        int[] fromLoc = new int[2];
        mDooberImage.getLocationOnScreen(fromLoc);
        float fromX = fromLoc[0];
        float fromY = fromLoc[1];

        ImageView targetImage = mDooberProgressBar.getIconImage();
        float toWidth = targetImage.getWidth();
        float toHeight = targetImage.getHeight();
        int[] toLoc = new int[2];
        // The target position comes from a UIUtils helper, while the source uses
        // View.getLocationOnScreen directly.
        UIUtils.getLocationOnScreen(targetImage, toLoc);
        float toX = toLoc[0];
        float toY = toLoc[1];

        // The overlay is added full size to the rewards container so the flying image can cross
        // the area between the source and the target.
        FlyUpAnimationView flyUpView = new FlyUpAnimationView(getContext());
        ViewGroup container = mRewardsContainer;
        if (flyUpView != null) {
            container.addView(flyUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The 50 ms post gives the newly added overlay a layout pass before the animation uses its
        // coordinates.
        flyUpView.postDelayed(() -> playDooberFlyUp(flyUpView, fromX, fromY, fromWidth, fromHeight, toWidth, toHeight, toX, toY), 50);
    }

    private void playDooberFlyUp(FlyUpAnimationView flyUpView,
                                 float fromX, float fromY, float fromWidth, float fromHeight,
                                 float toWidth, float toHeight, float toX, float toY) {
        // The overlay flies a copy of the Doober image's current drawable.
        flyUpView.setImage(mDooberImage.getDrawable());
        flyUpView.playFlyUpAnimation(fromX, fromY, fromWidth, fromHeight, toWidth, toHeight, toX, toY, new FlyUpAnimationView.SimpleCallback() {
            @Override
            public void onFirstFlyup() {
                // A non-positive score target skips the progress rewind, which also avoids
                // dividing by zero.
                int target = mPresenter.getScoreToWin();
                if (target > 0) {
                    W3EventProgressBarViewData resetProgressData = mPresenter.getEventProgressBarViewData(false);
                    // Rewinds progress by the fraction the score increase makes up. For example,
                    // progress 0.8 with scoreIncrease 50 and target 250 becomes 0.8 − 0.2 = 0.6.
                    // The bar then receives the data with this lower starting value.
                    float progress = resetProgressData.progress();
                    progress -= (float) scoreIncrease / target;
                    mDooberProgressBar.updateProgressData(resetProgressData, progress);
                }
                // Waits one second after the first landing before the dialog moves on.
                UIUtils.runOnUIThreadDelayed(() -> continueAfterFlyUp(), 1000);
            }

            private void continueAfterFlyUp() {
                if (mPresenter == null) {
                    return;
                }
                // Type e continues to the mystery box; any other type reaching here (type c)
                // closes the dialog.
                if (mPresenter.getDialogType() == ScoreEventRewardsDialogType.e) {
                    mPresenter.openMysteryBox();
                } else {
                    mPresenter.close();
                }
                return;
            }
        });
    }

    private void showSubtitleDelayed(long delay) {
        // Empty subtitles stay in whatever visibility the layout gave them.
        if (TextUtils.isEmpty(mSubtitleView.getText())) {
            return;
        }

        mSubtitleView.setVisibility(View.VISIBLE);
        mSubtitleView.setAlpha(0);
        UIUtils.runOnUIThreadDelayed(() -> fadeInSubtitle(), delay);
    }

    private void fadeInSubtitle() {
        mSubtitleView.animate().setDuration(300).alpha(1.0f).start();
    }

    private void showButtonDelayed(long delay) {
        // Like the other fades, the button becomes visible at zero alpha at once, so it could be
        // tapped before the fade-in starts.
        mButton.setVisibility(View.VISIBLE);
        mButton.setAlpha(0);
        UIUtils.runOnUIThreadDelayed(() -> fadeInButton(), delay);
    }

    private void fadeInButton() {
        mButton.animate().setDuration(300).alpha(1.0f).start();
    }

    private void showProgressButtonDelayed(long delay) {
        if (mProgressButton == null) {
            return;
        }
        mProgressButton.setVisibility(View.VISIBLE);
        mProgressButton.setAlpha(0);
        UIUtils.runOnUIThreadDelayed(() -> fadeInProgressButton(), delay);
    }

    private void fadeInProgressButton() {
        mProgressButton.animate().setDuration(300).alpha(1.0f).start();
    }

    public void hideLoadingSpinner() {
        // Loading and content states are exclusive; each method switches one view to GONE and the
        // other to VISIBLE.
        mContentViewsContainer.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    public void showLoadingSpinner() {
        mContentViewsContainer.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all four margins of the main container to zero. This does nothing if the container is
     * absent or has no margin layout params.
     */
    public void removeBottomMargin() {
        if (mRewardsMainContainer == null) {
            return;
        }
        // The params object is changed in place and not set back on the view.
        LinearLayout.MarginLayoutParams lp = UIUtils.getMarginLayoutParams(mRewardsMainContainer);
        if (lp != null) {
            lp.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Read later by the fly-up callback, so it should be set before playAnimations runs for types
     * e and c.
     */
    public void setScoreIncrease(long scoreIncrease) {
        this.scoreIncrease = scoreIncrease;
    }

    @Nullable
    public ImageView getWordTilesImagesView() {
        return mWordTiles;
    }

    public void setWordTilesCheckmark(int visibility) {
        if (mWordTilesCheckmark != null) {
            mWordTilesCheckmark.setVisibility(visibility);
        }
    }

    public void setDooberImage(Bitmap bitmap) {
        if (mDooberImage != null) {
            mDooberImage.setImageBitmap(bitmap);
        }
    }

    public void setDooberProgressBarIcon(Bitmap bitmap) {
        if (mDooberProgressBar != null) {
            mDooberProgressBar.setIconImage(bitmap);
        }
    }

    public void setDooberProgressBarBackground(Bitmap bitmap) {
        if (mDooberProgressBar != null) {
            mDooberProgressBar.setBackground(bitmap);
        }
    }

    public void setDooberProgressBarTitle(String title) {
        if (mDooberProgressBar != null) {
            mDooberProgressBar.setTitle(title);
        }
    }

    public void setDooberProgressBarData(W3EventProgressBarViewData progressBarData) {
        if (mDooberProgressBar != null) {
            mDooberProgressBar.setProgressData(progressBarData);
        }
    }

    public void setDooberProgressBarVisibility(int visiblity) {
        if (mDooberProgressBar != null) {
            mDooberProgressBar.setVisibility(visiblity);
        }
    }

    /**
     * The flag and the text are stored separately: the flag is kept even when the layout has no
     * progress button, but the text is applied only when the button exists.
     */
    public void setProgressButton(boolean progressButtonShown, String buttonText) {
        this.progressButtonShown = progressButtonShown;
        if (mProgressButton != null) {
            mProgressButton.setText(buttonText);
        }
    }

    @OnClick(R.id.generic_rewards_progress_button)
    @Optional
    void onProgressButtonClicked() {
        // @Optional lets binding succeed on layouts without the progress button.
        mPresenter.onProgressButtonClicked();
    }

    // Binds views through ButterKnife only when the SafeDK-managed SDK is enabled, measuring the call time.
    public static Unbinder bindButterKnife(Dialog dialog) {
        // Logs the ButterKnife bind call before the enabled check, so the call is logged even when
        // binding is skipped.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When the SDK is reported as disabled, no views are bound and null is returned; the bound
        // fields stay unset.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // The bind call is timed by StartTimeStats using the same method signature as the key for
        // starting and stopping the measurement.
        Unbinder unbinder = ButterKnife.bind(dialog);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
