/*
 * Shows one achievement level as a book in a dialog. The constructor records the level from the
 * presenter data, buildObjectGraph injects the presenter, and onCreate inflates the layout and
 * binds the views. The presenter's onShow then calls playBookLevelupAnimation. That method
 * compares the user's level with the book's level. It shows either a locked book with a motivation
 * text, or an opened book with its title, excerpt, author, completion date and a looping sparkle;
 * both paths fade in the quote after a delay. XP and date results arrive later through
 * setXPStatusForLevel and setCompletedDate.
 */
package com.meldelix.wwf3.achievements.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementBookDetailDialogPresenterData;
import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;

public class AchievementBookDetailDialogView extends BaseDialogView<AchievementBookDetailDialogPresenter, AchievementBookDetailDialogPresenterData, Void> {

    @BindView(R.id.layout_level_up_dialog)
    ViewGroup mDialogLayout;

    @BindView(R.id.animation_container)
    ViewGroup mAnimationContainer;
    @BindView(R.id.book_open_animation)
    LottieAnimationView mBookOpenAnimation;
    @BindView(R.id.sparkle_view)
    LottieAnimationView mSparkleView;

    @BindView(R.id.book_quote)
    TextView mBookQuote;
    @BindView(R.id.book_detail_book_title_container)
    ViewGroup mBookTitleContainer;
    @BindView(R.id.book_detail_book_title)
    TextView mBookTitle;
    @BindView(R.id.book_detail_book_level)
    TextView mLevelNumber;
    @BindView(R.id.level_completed_date)
    TextView mCompletedDate;
    @BindView(R.id.achievement_complete_checkbox)
    TextView mAchievementCompleteCheckbox;
    @BindView(R.id.achievement_checkbox_text)
    LinearLayout mCheckboxText;
    @BindView(R.id.xp_value_to_complete_level)
    TextView mXPStatus;

    /**
     * This flag chooses what the close button does: when true it plays the close animation,
     * otherwise the dialog is dismissed at once. Both branches of playBookLevelupAnimation reset
     * it to false.
     */
    private boolean animationFinished = false;
    /**
     * Set on the first startCloseAnimation call and never cleared, so repeated close taps schedule
     * the close sequence only once.
     */
    private boolean animationScheduled;

    /**
     * Public so the presenter's onShow can read it; it holds the level taken from the presenter
     * data.
     */
    public long levelNumber;

    public AchievementBookDetailDialogView(Activity activity, AchievementBookDetailDialogPresenterData data) {
        super(activity, data);
        levelNumber = data.levelNumber();
    }

    public static AchievementBookDetailDialogView create(Activity activity, AchievementBookDetailDialogPresenterData data) {
        return new AchievementBookDetailDialogView(activity, data);
    }

    @Override
    public void buildObjectGraph() {
        // Creates the component from a module holding this view and its presenter data, then
        // injects the view's fields, including the presenter that the other methods call.
        W3ComponentProvider.get().newAchievementLevelTapDxComponent(new AchievementBookDetailDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // Dims what lies behind the dialog to 0.75. A back press cancels the dialog, but a touch
        // outside it does not.
        getWindow().setDimAmount(0.75f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.achievement_book_detail_dialog);
        // Binding has to follow setContentView, because it looks up views by id in the layout that
        // was just set.
        bindButterKnife(this);

        // On medium or smaller devices, the title container and the animation container get
        // tighter vertical margins. Each step is skipped when that view's layout params carry no
        // margins.
        if (UIUtils.isDeviceMediumOrLess()) {
            ViewGroup.MarginLayoutParams bookTitleMarginParams = UIUtils.getMarginLayoutParams(mBookTitleContainer);
            if (bookTitleMarginParams != null) {
                bookTitleMarginParams.setMargins(0, Words2UXMetrics.I, 0, Words2UXMetrics.I);
                mBookTitleContainer.setLayoutParams(bookTitleMarginParams);
            }

            ViewGroup.MarginLayoutParams animationMarginParams = UIUtils.getMarginLayoutParams(mAnimationContainer);
            if (animationMarginParams != null) {
                animationMarginParams.setMargins(0, Words2UXMetrics.T, 0, 0);
                mAnimationContainer.setLayoutParams(animationMarginParams);
            }
        }
    }

    public void playBookLevelupAnimation(long levelNumber) {

        // Book levels above the user's current level get the locked look. For example, a user at
        // level 5 sees book 8 locked and book 3 opened; equal levels count as reached.
        if (mPresenter.getLevel() < levelNumber) {
            showIncompleteQuote();

            animationFinished = false;
            requestXpStatus(levelNumber);
            mAchievementCompleteCheckbox.setVisibility(View.GONE);
            mLevelNumber.setText(Long.toString(levelNumber));
            mBookTitle.setText(R.string.incomplete_level_book_title);
            // The locked branch shows a fixed drawable instead of a Lottie animation and loads no
            // completed date or sparkle.
            mBookOpenAnimation.setImageDrawable(getContext().getDrawable(R.drawable.level_book_locked));
            scheduleQuoteFadeIn();
        } else {
            animationFinished = false;
            showQuote(levelNumber);
            showBookTitle(levelNumber);
            mAchievementCompleteCheckbox.setVisibility(View.VISIBLE);
            mLevelNumber.setText(Long.toString(levelNumber));
            loadCompletedDate(levelNumber);
            requestXpStatus(levelNumber);
            mBookOpenAnimation.setImageAssetsFolder("lottie_words3/book_images");
            // The image asset delegate supplies bitmaps for the animation's image slots per level,
            // so the same animation file shows a different book for each level.
            mBookOpenAnimation.setImageAssetDelegate((LottieImageAsset asset) -> resolveAssetBitmap(levelNumber, asset));
            mBookOpenAnimation.setAnimation("lottie_words3/anim_book_open_android.json", LottieAnimationView.CacheStrategy.Weak);
            // Progress 1 jumps to the final frame, so the book appears already open without
            // playing the opening.
            mBookOpenAnimation.setProgress(1);
            startSparkle();
            scheduleQuoteFadeIn();
        }

        mLevelNumber.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(mPresenter.getPillColor(levelNumber))));
        mLevelNumber.setTextColor(ContextCompat.getColor(getContext(), mPresenter.getPillFontColor(levelNumber)));
        // Level 1 hides the completed date and checkbox text even in the reached branch, after
        // loadCompletedDate made the date visible. Level 1 also gets no XP text, because the
        // presenter skips XP below level 2.
        if(levelNumber == 1) {
            mCompletedDate.setVisibility(View.GONE);
            mCheckboxText.setVisibility(View.GONE);
        }
    }

    private Bitmap resolveAssetBitmap(long levelNumber, LottieImageAsset asset) {
        return createAssetBitmap(asset, levelNumber);
    }

    private void requestXpStatus(long levelNumber) {
        mPresenter.getXpStatus(levelNumber);
    }

    /**
     * Makes the date row visible before the asynchronous lookup; the result arrives later through
     * setCompletedDate.
     */
    private void loadCompletedDate(long levelNumber) {
        mCompletedDate.setVisibility(View.VISIBLE);
        mPresenter.updateCompletedDate(levelNumber);
    }

    public void setCompletedDate(String completedDate) {
        mCompletedDate.setVisibility(View.VISIBLE);
        mCompletedDate.setTextColor(getContext().getResources().getColor(R.color.achievement_completed_date_color));
        mCompletedDate.setText(completedDate);
    }

    public void setXPStatusForLevel(AchievementLevelXpStatusData achievementLevelXpStatusData) {
        int xpStatusColor;
        // Example: 0 of 500 XP uses the locked color, 300 of 500 the in-progress color, and 500 of
        // 500 or more the completed color.
        if(achievementLevelXpStatusData.currentXp() == 0) {
            xpStatusColor = R.color.book_locked_xp_status_color;
        } else if(achievementLevelXpStatusData.currentXp() < achievementLevelXpStatusData.levelXpGoal()) {
            xpStatusColor = R.color.book_locked_xp_status_color_in_progress;
        } else {
            xpStatusColor = R.color.achievement_reward_page_completed;
        }

        mXPStatus.setTextColor(getContext().getResources().getColor(xpStatusColor));
        mXPStatus.setVisibility(View.VISIBLE);
        // The status string takes currentXp and then levelXpGoal as its two format arguments.
        mXPStatus.setText(getContext().getString(R.string.achievements_levelup_status_bar, achievementLevelXpStatusData.currentXp(), achievementLevelXpStatusData.levelXpGoal()));
    }

    private void scheduleQuoteFadeIn() {
        // The quote fade starts 600 ms after the book is set up, in both the locked and the opened
        // case.
        UIUtils.runOnUIThreadDelayed(this::fadeInQuote, 600);
    }

    private void fadeInQuote() {
        W2AnimationUtils.fadeInView(getContext(), mBookQuote, 100, 500);
    }

    private void startCloseAnimation() {

        if (animationScheduled) {
            return;
        }
        animationScheduled = true;

        // Timeline from a close tap: at 200 ms the sparkle is hidden and the close animation
        // starts, and at 1400 ms the dialog is dismissed if it is still showing.
        UIUtils.runOnUIThreadDelayed(this::playCloseAnimation, 200);
        UIUtils.runOnUIThreadDelayed(this::dismissIfShowing, 1400);
        scheduleSparkleStop();
    }

    private void playCloseAnimation() {
        // Delayed tasks can run after the dialog is gone, so each of them checks isShowing before
        // touching views.
        if (isShowing()) {
            mBookOpenAnimation.setAnimation("lottie_words3/anim_book_close_android.json",
                    LottieAnimationView.CacheStrategy.Weak);
            mBookOpenAnimation.playAnimation();
        }
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            onBackPressed();
        }
    }

    private void startSparkle() {
        mSparkleView.setVisibility(View.VISIBLE);
        mSparkleView.setAnimation("lottie_words3/vfx_book_open.json");
        // The sparkle keeps looping until stopSparkle pauses and hides it.
        mSparkleView.loop(true);
        mSparkleView.playAnimation();
    }

    private void scheduleSparkleStop() {
        UIUtils.runOnUIThreadDelayed(this::stopSparkle, 200);
    }

    private void stopSparkle() {
        // INVISIBLE keeps the sparkle's space in the layout, unlike GONE.
        mSparkleView.setVisibility(View.INVISIBLE);
        mSparkleView.pauseAnimation();
    }

    private void showBookTitle(long levelNumber) {
        // The title resource is looked up by name, so level 7 reads achievement_book_title_7. Each
        // level shown as reached needs a string with that name.
        int rid = UIUtils.getStringResourceId("achievement_book_title_" + levelNumber);
        mBookTitle.setText(getContext().getString(rid));
        // Posting lets the new text be laid out first, so getLineCount reflects it; a title that
        // wraps onto two or more lines is shrunk.
        mBookTitle.postDelayed(this::adjustTitleSize, 50);
    }

    private void adjustTitleSize() {
        if (mBookTitle != null && mBookTitle.getLineCount() > 1) {
            mBookTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2UXMetrics.aA);
        }
    }

    private void showQuote(long levelNumber) {
        String authorName = getAuthorName(levelNumber);
        int rid = UIUtils.getStringResourceId("achievement_book_excerpt_" + levelNumber);
        // The excerpt string takes the author name as its format argument. For level 7,
        // achievement_book_excerpt_7 is filled with achievement_book_author_7.
        mBookQuote.setText(getContext().getString(rid, authorName));
    }

    private void showIncompleteQuote() {
        mBookQuote.setText(getContext().getString(R.string.level_incomplete_motivation_text));
    }

    private String getAuthorName(long levelNumber) {
        int rid = UIUtils.getStringResourceId("achievement_book_author_" + levelNumber);
        return getContext().getString(rid);
    }

    @OnClick(R.id.close_button)
    void closeButtonClick() {
        if (animationFinished) {
            startCloseAnimation();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private Bitmap createAssetBitmap(final LottieImageAsset asset, Long levelNumber) {
        // The bitmap is requested at the width and height that the animation declares for this
        // image slot.
        final int width = asset.getWidth();
        final int height = asset.getHeight();
        final LevelUpBookAnimationAsset levelUpBookAnimationAsset = LevelUpBookAnimationAsset.fromLottieKey(asset.getFileName());
        // An asset file name with no matching book asset returns null instead of a level bitmap.
        if (levelUpBookAnimationAsset == null) {
            return null;
        }
        // The resource name comes from the asset kind and the level, so each level supplies its
        // own images.
        return UIUtils.getBitmapFromName(levelUpBookAnimationAsset.getResourceName(levelNumber), width, height);
    }

    // Binds views only when the ButterKnife SDK is enabled, measuring the call
    public static Unbinder bindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // The measurement brackets only the bind call itself.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
