/*
 * Shows the achievement level-up dialog and runs its animation sequence. After a 500 ms delay a
 * level-up Lottie animation plays, and its end starts the book-open and sparkle animations. The
 * end of the book-open animation reveals the title and reward, and 2000 ms later the reward gives
 * way to the quote and the action buttons. Texts, colors and book images depend on the presenter's
 * new level and are looked up as resources whose names end in that level. Dependencies are
 * injected in buildObjectGraph, and the profile picture is preloaded in onCreate so it can be
 * drawn into the level-up animation.
 */
package com.meldelix.wwf3.achievements.ui;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

import javax.inject.Inject;

public class AchievementLevelupDialogView extends BaseDialogView<AchievementLevelupDialogPresenter, AchievementLevelupDialogPresenterData, Void> {
    /**
     * Tag passed to the exception logger when the current user cannot be found.
     */
    private static final String logTag = "AchievementLevelupDialogView";

    @BindView(R.id.layout_level_up_dialog) ViewGroup mDialogLayout;
    @BindView(R.id.animation_container) ViewGroup mAnimationContainer;
    @BindView(R.id.banner_levelup) ViewGroup mTitleContainer;
    @BindView(R.id.book_title_container) ViewGroup mBookTitleContainer;
    @BindView(R.id.achievement_level_up_reward_container) ViewGroup mRewardContainer;
    @BindView(R.id.level_up_text) TextView mLevelUpTitle;
    @BindView(R.id.achievement_level_up_reward_page_amount) TextView mRewardPageAmount;
    @BindView(R.id.level_up_great_button) TextView mGreatButton;
    @BindView(R.id.achievement_list_button) TextView mAchievementListButton;
    @BindView(R.id.book_quote) TextView mBookQuote;
    @BindView(R.id.book_title_textview) TextView mBookTitle;
    @BindView(R.id.achievement_level_up_book_level) TextView mBookLevel;
    @BindView(R.id.book_open_animation) LottieAnimationView mBookOpenAnimation;
    @BindView(R.id.levelup_animation) LottieAnimationView mLevelupAnimation;
    @BindView(R.id.sparkle_view) LottieAnimationView mSparkleView;
    @Inject Words2UserCenter userCenter;
    @Inject ImageLoaderManager imageLoaderManager;
    @Inject ExceptionLogger exceptionLogger;
    /**
     * Set only by the image loader callback, so it stays null until that load completes, and for
     * good when the user lookup fails; the profile slot of the level-up animation then gets no
     * bitmap.
     */
    private Bitmap profilePicture;

    // SafeDK start-time measurement of the class initialization for the Adjust SDK
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementLevelupDialogView;-><clinit>()V");
        // The log line is always written, but the measurement around timedStaticInit runs only
        // when the Adjust SDK is enabled.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/achievements/ui/AchievementLevelupDialogView;-><clinit>()V");
            timedStaticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementLevelupDialogView;-><clinit>()V");
        }
    }

    public static AchievementLevelupDialogView create(Activity activity, AchievementLevelupDialogPresenterData data) {
        return new AchievementLevelupDialogView(activity, data);
    }

    public AchievementLevelupDialogView(Activity activity, AchievementLevelupDialogPresenterData data) {
        super(activity, data);
    }

    /**
     * Builds a component around a module holding this view and its presenter data, then injects
     * the presenter, lifecycle objects, user center, image loader and exception logger; until this
     * runs, those fields are null.
     */
    @Override
    public void buildObjectGraph() {
        W3ComponentProvider.get()
                .newAchievementLevelupDxComponent(new AchievementLevelupDxModule(this, presenterData))
                .inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // A dim amount of 0.9 almost hides the activity behind the dialog; back presses and
        // outside taps both dismiss it.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievement_level_up_dialog);
        // Binding must come after setContentView so the @BindView ids resolve against the inflated
        // layout; the returned Unbinder is discarded.
        timedButterKnifeBind(this);

        // On medium or smaller devices the banner and the animation container get fixed top
        // margins from Words2UXMetrics; a null params result leaves that view as laid out.
        if (UIUtils.isDeviceMediumOrLess()) {
            ViewGroup.MarginLayoutParams titleParams = UIUtils.getMarginLayoutParams(mTitleContainer);
            if (titleParams != null) {
                titleParams.setMargins(0, Words2UXMetrics.levelUpBannerTopMargin, 0, 0);
                mTitleContainer.setLayoutParams(titleParams);
            }

            ViewGroup.MarginLayoutParams animationParams = UIUtils.getMarginLayoutParams(mAnimationContainer);
            if (animationParams != null) {
                animationParams.setMargins(0, Words2UXMetrics.levelUpAnimationTopMargin, 0, 0);
                mAnimationContainer.setLayoutParams(animationParams);
            }
        }

        // we want to start pre-loading the user profile image here, so we can use it when rendering the
        // book animation
        loadProfilePicture();
    }

    /**
     * The request is asynchronous, so the level-up animation may ask for the profile asset before
     * the bitmap arrives; a missing user is logged and no request is made.
     */
    private void loadProfilePicture() {
        try {
            String profilePictureURL = userCenter.getUser().getProfilePictureURL();
            imageLoaderManager.loadImageFromURL(profilePictureURL, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View captureView, Bitmap bitmap) {
                    profilePicture = bitmap;
                }
            });
        } catch (UserNotFoundException ex) {
            exceptionLogger.caughtException(logTag, ex);
        }
    }

    /**
     * Fills the title, quote and reward amount, each looked up from the presenter's new level or
     * XP goal.
     */
    void populateTexts() {
        setBookTitle();
        setBookQuote();
        setRewardPageAmount();
    }

    /**
     * Reward, buttons and quote are made INVISIBLE rather than GONE, so the layout keeps their
     * space for the later fade-ins.
     */
    public void playBookLevelupAnimation() {
        mRewardContainer.setVisibility(View.INVISIBLE);
        mAchievementListButton.setVisibility(View.INVISIBLE);
        mGreatButton.setVisibility(View.INVISIBLE);
        mBookQuote.setVisibility(View.INVISIBLE);
        // Book levelup animation
        int bookLevelBackground = mPresenter.getPillColor();
        // getPillColor yields a color resource id, which is resolved here into a single-color tint
        // list for the level pill.
        mBookLevel.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(bookLevelBackground)));
        mBookLevel.setTextColor(ContextCompat.getColor(getContext(), mPresenter.getPillFontColor()));
        hideBookTitle();
        mBookLevel.setText(Long.toString(mPresenter.getNewLevel()));

        Animator.AnimatorListener levelupAnimatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Does nothing if the dialog was dismissed while the animation ran; otherwise the
                // level-up layer is removed and the book-open and sparkle animations play in its
                // place.
                if (isShowing()) {
                    mLevelupAnimation.setVisibility(View.GONE);
                    playBookOpenAnimation();
                    playSparkleAnimation();
                }
            }
        };

        // Schedule levelup animation
        UIUtils.runOnUIThreadDelayed(() -> startLevelupAnimation(levelupAnimatorListener), 500L);
    }

    private void startLevelupAnimation(Animator.AnimatorListener levelupAnimatorListener) {
        playLevelupAnimation(levelupAnimatorListener);
    }

    private void hideBookTitle() {
        mBookTitleContainer.setVisibility(View.INVISIBLE);
    }

    private void playBookOpenAnimation() {
        Animator.AnimatorListener bookOpenAnimatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShowing()) {
                    showBookTitle();
                    showRewardContainer();
                    scheduleFadeOutReward();
                    // Removes itself after the first run because the close animation later plays
                    // on this same view; left attached, it would show the title and schedule the
                    // reward fade again when the close animation ends.
                    mBookOpenAnimation.removeAnimatorListener(this);
                }
            }
        };

        mBookOpenAnimation.setVisibility(View.VISIBLE);
        mBookOpenAnimation.setImageAssetsFolder("lottie_words3/book_images");
        // Each image asset of the composition is requested through this delegate, which returns
        // bitmaps chosen by the new level.
        mBookOpenAnimation.setImageAssetDelegate(asset -> decodeBookAsset(asset));
        mBookOpenAnimation.setAnimation("lottie_words3/anim_book_open_android.json", LottieAnimationView.CacheStrategy.Weak);
        mBookOpenAnimation.addAnimatorListener(bookOpenAnimatorListener);
        mBookOpenAnimation.playAnimation();
    }

    private Bitmap decodeBookAsset(LottieImageAsset asset) {
        return createBookAssetBitmap(asset);
    }

    private void showBookTitle() {
        mBookTitleContainer.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mBookTitleContainer, 500, 0);
        W2AnimationUtils.fadeInView(getContext(), mBookLevel, 500, 500);
    }

    private void showRewardContainer() {
        mRewardContainer.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mRewardContainer, 500, 0);
    }

    private void playSparkleAnimation() {
        mSparkleView.setVisibility(View.VISIBLE);
        mSparkleView.setAnimation("lottie_words3/vfx_book_open.json");
        // Loops until fadeOutBookViews hides the view.
        mSparkleView.loop(true);
        mSparkleView.playAnimation();
    }

    /**
     * Maps the asset file name to a LevelUpBookAnimationAsset and asks it for the drawable name at
     * the new level, drawn at the asset's declared size; an unknown file name yields null.
     */
    private Bitmap createBookAssetBitmap(LottieImageAsset asset) {
        int width = asset.getWidth();
        int height = asset.getHeight();
        long currentLevel = mPresenter.getNewLevel();

        LevelUpBookAnimationAsset animationAsset = LevelUpBookAnimationAsset.fromLottieKey(asset.getFileName());
        if (animationAsset == null) {
            return null;
        }

        String resourceName = animationAsset.getResourceName(currentLevel);
        return UIUtils.getBitmapFromName(resourceName, width, height);
    }

    private void playLevelupAnimation(Animator.AnimatorListener levelupAnimatorListener) {
        // Runs from the delayed UI callback, so the dialog may already be closed; in that case
        // nothing plays, the listener never fires and the sequence stops here.
        if (isShowing()) {
            mLevelUpTitle.setVisibility(View.VISIBLE);
            W2AnimationUtils.fadeInView(getContext(), mLevelUpTitle, 200, 0);
            W2AnimationUtils.fadeOutView(getContext(), mLevelUpTitle, 600, 500);

            mLevelupAnimation.addAnimatorListener(levelupAnimatorListener);
            mLevelupAnimation.setImageAssetsFolder("lottie_words3/images");
            mLevelupAnimation.setImageAssetDelegate(asset -> decodeLevelupAsset(asset));
            // Alternates direction by parity: level 4 plays the left animation and level 5 the
            // right one.
            if (presenterData.newLevel() % 2 == 0) {
                mLevelupAnimation.setAnimation("lottie_words3/level_up_left_android.json", LottieAnimationView.CacheStrategy.Weak);
            } else {
                mLevelupAnimation.setAnimation("lottie_words3/level_up_right_android.json", LottieAnimationView.CacheStrategy.Weak);
            }
            mLevelupAnimation.playAnimation();
        }
    }

    private Bitmap decodeLevelupAsset(LottieImageAsset asset) {
        return createLevelupAssetBitmap(asset);
    }

    private Bitmap createLevelupAssetBitmap(LottieImageAsset asset) {
        int width = asset.getWidth();
        int height = asset.getHeight();
        long currentLevel = mPresenter.getNewLevel();
        long previousLevel = currentLevel - 1;
        // For new level 3, img_0 becomes level_book_close_3, img_1 becomes level_book_open_2 (the
        // previous level) and img_2 the circular profile picture; any other name gets null.
        switch (asset.getFileName()) {
            case "img_0.png": {
                String closedBook = "level_book_close_" + currentLevel;
                int bookResId = UIUtils.getDrawableResourceId(getContext(), closedBook);
                return UIUtils.getBitmapFromResource(getContext().getResources(), bookResId, width, height);
            }
            case "img_1.png": {
                String openBook = "level_book_open_" + previousLevel;
                int bookResId = UIUtils.getDrawableResourceId(getContext(), openBook);
                return UIUtils.getBitmapFromResource(getContext().getResources(), bookResId, width, height);
            }
            case "img_2.png":
                return createProfileBitmap(width, height);
            default:
                return null;
        }
    }

    private Bitmap createProfileBitmap(int width, int height) {
        // Null while the preload started in onCreate is still pending or has failed.
        if (profilePicture == null) {
            return null;
        }

        // Scales to exactly the asset size, ignoring the aspect ratio and without filtering, then
        // crops the result to a circle.
        Bitmap scaledPicture = Bitmap.createScaledBitmap(profilePicture, width, height, false);
        return UIUtils.getCircularBitmap(scaledPicture);
    }

    private void scheduleFadeOutReward() {
        // Keeps the reward on screen for 2000 ms after the book has opened.
        UIUtils.runOnUIThreadDelayed(() -> fadeOutReward(), 2000L);
    }

    /**
     * The reward is set GONE only when its fade-out ends, while the quote fades in and the action
     * buttons are shown.
     */
    private void fadeOutReward() {
        if (isShowing()) {
            W2AnimationUtils.fadeOutView(getContext(), mRewardContainer, 500, 0, new W2AnimationUtils.SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mRewardContainer.setVisibility(View.GONE);
                }
            });
            mBookQuote.setVisibility(View.VISIBLE);
            W2AnimationUtils.fadeInView(getContext(), mBookQuote, 500, 500);
            showActionButtons();
        }
    }

    private void showActionButtons() {
        // Until now the buttons were INVISIBLE and so received no clicks; the great button is the
        // only way into the close animation.
        mGreatButton.setVisibility(View.VISIBLE);
        mAchievementListButton.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mGreatButton, 500, 3000);
        W2AnimationUtils.fadeInView(getContext(), mAchievementListButton, 500, 3000);
    }

    private void setBookTitle() {
        // For level 7 this looks up achievement_book_title_7; the name is resolved at runtime, so
        // every level that can be reached needs a matching string.
        String bookTitleId = "achievement_book_title_" + mPresenter.getNewLevel();
        int stringId = UIUtils.getStringResourceId(bookTitleId);
        mBookTitle.setText(getContext().getString(stringId));
        // The line count is only valid after the text is laid out, hence the 50 ms post before the
        // check.
        mBookTitle.postDelayed(() -> shrinkTitleIfWrapped(), 50L);
    }

    // Uses a smaller text size when the title wraps onto more than one line.
    private void shrinkTitleIfWrapped() {
        // Returns early if the field is null, as when timedButterKnifeBind skipped binding.
        if (mBookTitle == null) {
            return;
        }

        if (mBookTitle.getLineCount() > 1) {
            mBookTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2UXMetrics.bookTitleWrappedTextSize);
        }
    }

    private void setBookQuote() {
        long currentLevel = mPresenter.getNewLevel();
        String author = getAuthorName(currentLevel);

        String bookQuoteId = "achievement_book_excerpt_" + currentLevel;
        int stringId = UIUtils.getStringResourceId(bookQuoteId);
        // The excerpt string takes the author as a format argument; for level 7,
        // achievement_book_excerpt_7 is formatted with the text of achievement_book_author_7.
        mBookQuote.setText(getContext().getString(stringId, author));
    }

    private String getAuthorName(long level) {
        String authorNameId = "achievement_book_author_" + level;
        int stringId = UIUtils.getStringResourceId(authorNameId);
        return getContext().getString(stringId);
    }

    private void setRewardPageAmount() {
        // The XP goal is boxed so it can be the format argument of the page-amount string.
        mRewardPageAmount.setText(getContext().getString(R.string.achievement_level_up_page_amount,
                Long.valueOf(mPresenter.getLevelXpGoal())));
    }

    /**
     * Hides the sparkles at once, fades out the title, quote and both buttons, and 500 ms later
     * loads the close animation; does nothing if the dialog is no longer showing.
     */
    private void fadeOutBookViews() {
        if (isShowing()) {
            mSparkleView.setVisibility(View.INVISIBLE);
            W2AnimationUtils.fadeOutView(getContext(), mBookTitleContainer, 500, 0);
            W2AnimationUtils.fadeOutView(getContext(), mBookQuote, 500, 0);
            W2AnimationUtils.fadeOutView(getContext(), mGreatButton, 500, 0);
            W2AnimationUtils.fadeOutView(getContext(), mAchievementListButton, 500, 0);
            // Schedule play close animation
            UIUtils.runOnUIThreadDelayed(() -> loadCloseAnimation(), 500L);
        }
    }

    private void loadCloseAnimation() {
        // The composition is parsed from assets asynchronously, and playback starts only in the
        // callback.
        LottieComposition.Factory.fromAssetFileName(getContext(), "lottie_words3/anim_book_close_android.json", composition -> playCloseAnimation(composition));
    }

    private void playCloseAnimation(LottieComposition composition) {
        // Swaps the close composition into the book-open view; since the open listener has removed
        // itself, only this listener reacts, and it closes the dialog through onBackPressed so the
        // presenter is told as on a back press.
        mBookOpenAnimation.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                AchievementLevelupDialogView.this.onBackPressed();
            }
        });
        mBookOpenAnimation.setComposition(composition);
        mBookOpenAnimation.playAnimation();
    }

    @OnClick(R.id.level_up_great_button)
    void onGreatClicked() {
        fadeOutBookViews();
    }

    @Override
    public void onBackPressed() {
        // Notifies the presenter before the base class handles the press; both a real back press
        // and the end of the close animation arrive here.
        mPresenter.onBackButtonPressed();
        super.onBackPressed();
    }

    @OnClick(R.id.achievement_list_button)
    void onClickAchievementListButton() {
        mPresenter.onClickAchievementListButton();
    }

    /**
     * The body is empty, so the static block's measurement covers only the call itself.
     */
    static void timedStaticInit() {}

    // Binds the views through ButterKnife only when SafeDK has it enabled, measuring the start time.
    public static Unbinder timedButterKnifeBind(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
