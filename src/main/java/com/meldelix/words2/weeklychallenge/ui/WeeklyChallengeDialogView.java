/*
 * Builds the weekly challenge dialog. init inflates the layout from getLayoutResId, binds the
 * views by id, then sets up the two-button widget, the banner bounce and the underlined opt-out
 * text. After that, a presenter drives the view through state setters (setNew, setInProgress,
 * setCompleted, setDescriptionWithLastWeek) and through banner, goal, reward and button setters.
 * Click handlers forward user actions back to the same presenter. Every bound view is nullable, so
 * a layout may leave any of them out, and the setters check their views first. Setters only take
 * effect after init, since all view fields stay null until binding.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments tie the dialog to its presenter and data types; the inherited mPresenter
 * receives every click and answers feature queries.
 */
public class WeeklyChallengeDialogView extends DialogMvpView<WeeklyChallengeDialogPresenter, WeeklyChallengeDialogData> {

    /**
     * The header and description are protected so subclasses can restyle them; the header is shown
     * only by setCompleted and hidden by every other state setter.
     */
    protected @BindView(R.id.weekly_challenge_dialog_header_text) @Nullable TextView mHeaderTextView;
    protected @BindView(R.id.weekly_challenge_dialog_description_text) @Nullable TextView mDescriptionTextView;
    /**
     * The banner image also serves as the badge: init may add a touch bounce to it, and
     * bounceBadgeIn animates it.
     */
    @BindView(R.id.weekly_challenge_dialog_banner_image_view) @Nullable ImageView mBannerImageView;
    @BindView(R.id.weekly_challenge_dialog_banner_text) @Nullable TextView mBannerTextView;
    @BindView(R.id.weekly_challenge_dialog_goal_layout) @Nullable LinearLayout mGoalLayout;
    @BindView(R.id.weekly_challenge_dialog_time_remaining_text) @Nullable TextView mTimeRemainingTextView;
    @BindView(R.id.weekly_challenge_dialog_two_buttons) @Nullable TwoButton mTwoButton;
    @BindView(R.id.okay_button) @Nullable Button mOkayButton;
    @BindView(R.id.weekly_challenge_dialog_see_badges_button_layout) @Nullable View mSeeBadgesButtonLayout;
    /**
     * Holds either the coin text or the reward image; setCoinReward and setupRewardImage each show
     * one and hide the other.
     */
    @BindView(R.id.weekly_challenge_dialog_reward_layout) @Nullable ViewGroup mRewardLayout;
    /**
     * Whether this view exists also decides, in setGoals, if the last goal divider may be skipped.
     */
    @BindView(R.id.weekly_challenge_dialog_opt_out_txt) @Nullable TextView mOptOutTextView;
    @BindView(R.id.weekly_challenge_dialog_coin_reward) @Nullable TextView mCoinRewardTextView;
    @BindView(R.id.weekly_booster_dialog_reward_image) @Nullable ImageView mRewardImageView;
    @BindView(R.id.weekly_challenge_dialog_last_week_description_text) @Nullable TextView mLastWeekDescriptionTextView;
    /**
     * Widgets built by setGoals, kept so that animateGoals can run their score animations later.
     */
    private List<WeeklyChallengeGoalWidget> goalWidgets = new ArrayList<>();

    /**
     * The package-private constructor fixes the pop-in theme; the public one lets callers and
     * subclasses choose a theme.
     */
    WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_PopIn);
    }

    public WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity, int themeResId) {
        super(presenter, activity, themeResId);
    }

    @Override
    @Optional
    @OnClick({R.id.okay_button, R.id.weekly_challenge_dialog_see_badges_close_button, R.id.dialog_close_button})
    public void onNegativeButtonPressed() {
        mPresenter.onOkayClicked();
    }

    /**
     * Only the see-badges button maps to the positive action.
     */
    @Override
    @Optional
    @OnClick(R.id.weekly_challenge_dialog_see_badges_button)
    public void onPositiveButtonPressed() {
        mPresenter.onSeeBadgesClicked();
    }

    /**
     * Bound only in layouts that contain the opt-out text.
     */
    @Optional
    @OnClick(R.id.weekly_challenge_dialog_opt_out_txt)
    public void onOptOutPressed() {
        mPresenter.onOptOutClicked();
    }

    @Optional
    @OnTouch(R.id.dialog_view)
    public boolean consumeTouchEvent() {
        // return true to consume the touch event so it is not passed to the parent
        return true;
    }

    @Override
    public void init() {
        super.init();

        // The content must be set before binding, because binding looks views up by id in the
        // current content; in the other order every field would stay null.
        setContentView(getLayoutResId());
        // If binding is skipped, every view field stays null and no click handler is attached, so
        // the null checks below turn the setters into no-ops.
        bindButterKnife(this);

        if (mTwoButton != null) {
            // Only layouts that contain the two-button widget initialise it, and the widget gets
            // this dialog as its reference.
            mTwoButton.init(this);
        }

        // The touch bounce is added only while the badge feature is enabled.
        if (mPresenter.isBadgeFeatureEnabled()) {
            W2BadgeUtils.addBounceEffectOnTouch(mBannerImageView);
        }

        keepStatusBar();

        // Runs after binding, so it underlines the text that the layout supplied.
        underlineOptOutText();
    }

    /**
     * Subclasses override this to use another layout; ids missing from it just leave their fields
     * null.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.weekly_challenge_dialog_prestitial;
    }

    /**
     * Sets text and color but not visibility; the banner text becomes visible only once an image
     * is in place.
     */
    @UiThread
    void setBannerText(@NonNull String text, @ColorInt int textColor) {
        if (mBannerTextView != null) {
            mBannerTextView.setText(text);
            mBannerTextView.setTextColor(textColor);
        }
    }

    @UiThread
    void loadBannerImage(@NonNull String bannerImageURL) {

        // The image loads asynchronously through the app's shared loader. The view update is
        // wrapped in runOnUIThreadImmediate so that it happens on the UI thread whatever thread
        // the listener runs on.
        Words2Application.getInstance().getImageLoader().loadImageFromURL(bannerImageURL, new W2ImageLoadingListener() {

            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedBitmap) {
                if (mBannerImageView == null) {
                    return;
                }

                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap, or one with zero width or height, counts as a failure;
                        // for example, a 0x120 bitmap is ignored, leaving both the current image
                        // and the text visibility unchanged.
                        boolean successfulLoad = loadedBitmap != null && loadedBitmap.getHeight() > 0 && loadedBitmap.getWidth() > 0;

                        if (successfulLoad) {
                            mBannerImageView.setImageBitmap(loadedBitmap);
                            if (mBannerTextView != null) {
                                mBannerTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Unlike the async path, a local resource cannot fail to load here, so the banner text is
     * shown at once.
     */
    @UiThread
    void setBannerImageResource(@DrawableRes int drawable) {
        if (mBannerImageView != null) {
            mBannerImageView.setImageResource(drawable);
        }

        if (mBannerTextView != null) {
            mBannerTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the header and shows the last-week text only when it is non-empty; TextUtils.isEmpty
     * treats null and "" alike. The last-week text uses descriptionTextColor, while the main
     * description keeps its current color and time-remaining visibility is left as it was.
     */
    @UiThread
    void setDescriptionWithLastWeek(@NonNull String description, @Nullable String lastWeekDescription, @ColorInt int descriptionTextColor) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.GONE);
        }

        if (mLastWeekDescriptionTextView != null) {
            if (!TextUtils.isEmpty(lastWeekDescription)) {
                mLastWeekDescriptionTextView.setVisibility(View.VISIBLE);
                // Html.fromHtml turns markup in the string into styled text.
                mLastWeekDescriptionTextView.setText(Html.fromHtml(lastWeekDescription));
                mLastWeekDescriptionTextView.setTextColor(descriptionTextColor);
            } else {
                mLastWeekDescriptionTextView.setVisibility(View.GONE);
            }
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(description));
            setDescriptionTextFontSize();
        }
    }

    /**
     * In the new-challenge state the timer is shown, the header and last-week text are hidden, and
     * the description is colored.
     */
    @UiThread
    public void setNew(@NonNull String description, @ColorInt int descriptionTextColor) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.GONE);
        }

        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setVisibility(View.VISIBLE);
        }

        if (mLastWeekDescriptionTextView != null) {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(description));
            mDescriptionTextView.setTextColor(descriptionTextColor);
            setDescriptionTextFontSize();
        }
    }

    /**
     * Makes the same view changes as setNew; only the caller's state differs.
     */
    @UiThread
    public void setInProgress(@NonNull String description, @ColorInt int descriptionTextColor) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.GONE);
        }

        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setVisibility(View.VISIBLE);
        }

        if (mLastWeekDescriptionTextView != null) {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(description));
            mDescriptionTextView.setTextColor(descriptionTextColor);
            setDescriptionTextFontSize();

        }
    }

    /**
     * Only on small devices using the Words3 UI does it shrink the description to the
     * Words2UXMetrics.aw size, capped at three lines. It reads mDescriptionTextView without a null
     * check, so each caller here invokes it only inside its own check.
     */
    protected void setDescriptionTextFontSize() {
        if (UIUtils.isDeviceSmall() && Words2Application.getInstance().isWords3UI()) {
            mDescriptionTextView.setTextSize(Words2UXMetrics.aw);
            mDescriptionTextView.setMaxLines(3);
        }
    }

    /**
     * setCompleted calls this hook after applying the header text and color.
     */
    protected void setHeaderTextFontSize() {
        // no-op by default; subclasses may override
    }

    /**
     * The left icon is swapped for the warning clock only when a left icon already exists and the
     * flag is true. Passing false never puts a previous icon back.
     */
    @UiThread
    public void setTimeRemaining(@NonNull String timeRemainingText, @ColorInt int textColor, boolean showClockWarningIcon) {
        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setText(timeRemainingText);
            mTimeRemainingTextView.setTextColor(textColor);
            Drawable dr = mTimeRemainingTextView.getCompoundDrawables()[0]; // Get left drawable
            if (dr != null && showClockWarningIcon) {
                try {
                    // If the resource is missing, the exception is swallowed and the current icon
                    // stays.
                    mTimeRemainingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_clock_wc_warning, 0, 0, 0);
                } catch (Resources.NotFoundException ex) {
                    // Catch Drawable exception
                }
            }
        }
    }

    /**
     * In the completed state the header is shown, the timer and last-week text are hidden, and the
     * description color is left unchanged.
     */
    @UiThread
    public void setCompleted(@NonNull String headerText, @ColorInt int headerTextColor, @NonNull String description) {
        if (mHeaderTextView != null) {
            mHeaderTextView.setVisibility(View.VISIBLE);

            mHeaderTextView.setText(Html.fromHtml(headerText));
            mHeaderTextView.setTextColor(headerTextColor);
            setHeaderTextFontSize();
        }

        if (mTimeRemainingTextView != null) {
            mTimeRemainingTextView.setVisibility(View.GONE);
        }

        if (mLastWeekDescriptionTextView != null) {
            mLastWeekDescriptionTextView.setVisibility(View.GONE);
        }

        if (mDescriptionTextView != null) {
            mDescriptionTextView.setText(Html.fromHtml(description));
            setDescriptionTextFontSize();
        }
    }

    /**
     * Adds a divider, then for each presenter a goal widget followed by a divider; two goals give
     * divider, goal, divider, goal, divider. The final divider is dropped only when the opt-out
     * view is absent, the goal is the last one, and the presenter reports no rewards or goals
     * left.
     */
    @UiThread
    void setGoals(List<WeeklyChallengeGoalPresenter> goalPresenters) {
        if (mGoalLayout == null) {
            return;
        }

        // Only the tracked list is reset, so animateGoals touches just the widgets built in this
        // call.
        goalWidgets.clear();

        // "header" divider line
        ImageView headerDivider = new ImageView(getContext());
        headerDivider.setBackgroundResource(R.drawable.auth_divider_line);
        if (headerDivider != null) {
            mGoalLayout.addView(headerDivider);
        }

        for (WeeklyChallengeGoalPresenter goalPresenter : goalPresenters) {
            WeeklyChallengeGoalWidget goalWidget = new WeeklyChallengeGoalWidget(getContext());
            goalWidget.bindPresenter(goalPresenter);
            goalWidgets.add(goalWidget);
            if (goalWidget != null) {
                mGoalLayout.addView(goalWidget);
            }

            ImageView lineDivider = new ImageView(getContext());
            lineDivider.setBackgroundResource(R.drawable.auth_divider_line);

            // The position comes from indexOf; with three presenters, the one at index 2 matches
            // size minus one, which is 2.
            boolean lastGoal = goalPresenters.indexOf(goalPresenter) == goalPresenters.size() - 1;
            boolean badgeView = mOptOutTextView == null; // only show on prestitials

            if ((lastGoal) && badgeView && !mPresenter.hasRewardsOrGoalsLeft()) {
                // skip adding final dividerline
            } else {
                if (lineDivider != null) {
                    mGoalLayout.addView(lineDivider);
                }
            }
        }
    }

    /**
     * Must follow setGoals; before it, or with an empty goal list, nothing animates.
     */
    @UiThread
    void animateGoals() {
        for (WeeklyChallengeGoalWidget goalWidget : goalWidgets) {
            goalWidget.animateScore();
        }
    }

    /**
     * Does nothing unless both banner views exist. It lets both size to their content with a
     * minimum of Words2UXMetrics.ah on each side, and FIT_CENTER scales the image to fit while
     * keeping its aspect ratio.
     */
    @UiThread
    void fitBannerImage() {
        if (mBannerImageView == null || mBannerTextView == null) {
            return;
        }

        mBannerImageView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mBannerTextView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mBannerImageView.setMinimumWidth(Words2UXMetrics.ah);
        mBannerImageView.setMinimumHeight(Words2UXMetrics.ah);
        mBannerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * showTwoButtons and showSingleButton switch between two button modes, each hiding what the
     * other shows.
     */
    @UiThread
    public void showTwoButtons() {
        if (mTwoButton != null) {
            mTwoButton.setVisibility(View.VISIBLE);
        }

        if (mOkayButton != null) {
            mOkayButton.setVisibility(View.GONE);
        }
    }

    @UiThread
    public void showSingleButton() {
        if (mTwoButton != null) {
            mTwoButton.setVisibility(View.GONE);
        }

        if (mOkayButton != null) {
            mOkayButton.setVisibility(View.VISIBLE);
        }
    }

    @UiThread
    public void hideSeeBadgesButton() {
        if (mSeeBadgesButtonLayout != null) {
            mSeeBadgesButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Animate the badge to bounce in.
     */
    public void bounceBadgeIn(@Nullable Animation.AnimationListener listener) {
        // Returns before building anything, so a listener passed in is never called when there is
        // no banner.
        if (mBannerImageView == null) {
            return;
        }

        // Scales from 0 to full size around the view's center (pivot 0.5 of its own size). It runs
        // 500 ms after a 250 ms delay and ends 750 ms after start; the overshoot interpolator goes
        // past scale 1 before settling.
        final float duration = 500;
        final float offset = 250;
        final float normalScale = 1f;
        Animation animation = new ScaleAnimation(0, normalScale, 0, normalScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration((long) duration);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setStartOffset((long) offset);
        // The listener lets callers act once the bounce ends.
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        mBannerImageView.startAnimation(animation);
    }

    /**
     * Does nothing unless the reward layout exists, even when the inner views are present.
     */
    public void setupRewardImage(int rewardImage) {
        if (mRewardLayout != null) {
            mRewardLayout.setVisibility(View.VISIBLE);

            if (mCoinRewardTextView != null) {
                mCoinRewardTextView.setVisibility(View.GONE);
            }

            if (mRewardImageView != null) {
                mRewardImageView.setVisibility(View.VISIBLE);
                mRewardImageView.setImageResource(rewardImage);
            }
        }
    }

    /**
     * Switches the reward area to coin mode; like image mode, it does nothing without the reward
     * layout.
     */
    void setCoinReward(long coinReward) {
        if (mRewardLayout != null) {
            mRewardLayout.setVisibility(View.VISIBLE);

            if (mCoinRewardTextView != null) {
                mCoinRewardTextView.setVisibility(View.VISIBLE);
                // coinReward is passed as the only argument to the resource's format string.
                mCoinRewardTextView.setText(String.format(getContext().getString(R.string.weekly_challenge_coins_reward_text), coinReward));
            }

            if (mRewardImageView != null) {
                mRewardImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the whole reward area, whichever mode was set last.
     */
    public void hideRewards() {
        if (mRewardLayout != null) {
            mRewardLayout.setVisibility(View.GONE);
        }
    }

    private void underlineOptOutText() {
        if (mOptOutTextView != null) {
            SpannableString spanString = new SpannableString(mOptOutTextView.getText());
            // The span covers the whole text, from 0 to its length, with no span flags.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            mOptOutTextView.setText(spanString);
        }
    }


    /**
     * These accessors let subclasses restyle views; they return null when the layout lacks the
     * view.
     */
    protected TextView getHeader() {
        return mHeaderTextView;
    }

    protected ImageView getBannerImageView() {
        return mBannerImageView;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // Each call builds a new solid drawable from the color resource.
        return new ColorDrawable(getContext().getResources().getColor(R.color.weekly_challenge_dialog_background_color));
    }

    /**
     * Binds views through ButterKnife, skipping the bind when the SDK is disabled and measuring its start time.
     */
    public static Unbinder bindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When the SDK check reports ButterKnife disabled, it returns null without binding.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // The measurement wraps only the bind call, so it times the view lookup and listener setup
        // alone.
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
