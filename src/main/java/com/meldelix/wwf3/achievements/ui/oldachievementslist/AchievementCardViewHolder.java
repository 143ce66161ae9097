/*
 * Binds one achievement card in a recycler list. bindPresenterData first lets the base class take
 * the presenter, then each update step reads it to fill the category bar, title, description,
 * progress line, reward badge, tier frame and icon. The colour of the achievement's category
 * drives the bar, the description text and the progress text of in-progress cards. Completed cards
 * show a formatted completion date and a checkbox in place of the plus icon. Both the @BindView
 * fields and the injected icon loader must be set before binding, because every step dereferences
 * them.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AchievementCardViewHolder extends ViewHolder<AchievementCardViewHolder.Presenter> {

    /**
     * Supplies every value the card shows. The two scores feed the progress text, and the two
     * should-show flags choose between the completed look and the progress look.
     */
    public interface Presenter {
        String getDescription();
        String getTitle();
        int getCurrentScore();
        int getTargetScore();
        boolean shouldShowInProgress();
        boolean shouldShowCompleted();
        String getCompletedDate();
        AchievementCategory getAchievementCategory();
        String getImageName();
        long getXPReward();
        String getTierFrameName();
    }

    /**
     * The pattern gives the full month name, an unpadded day and a four-digit year, so day 5 of a
     * month shows as 5, not 05.
     */
    private static final String COMPLETED_DATE_PATTERN = "MMMM d, yyyy";

    @BindView(R.id.achievement_card_category_bar)
    View mCategoryBar;

    @BindView(R.id.achievement_card_icon)
    ImageView mIconImageView;

    @BindView(R.id.achievement_tier_frame)
    ImageView mTierFrame;

    @BindView(R.id.achievement_card_title)
    TextView mTitle;

    @BindView(R.id.achievement_card_description)
    TextView mDescription;

    @BindView(R.id.achievement_card_progress)
    TextView mProgress;

    @BindView(R.id.achievement_card_reward_plus)
    ImageView mRewardPlus;

    @BindView(R.id.achievement_card_reward_checkbox)
    ImageView mRewardCheckbox;

    @BindView(R.id.achievement_card_reward_page)
    ImageView mRewardPage;

    @BindView(R.id.achievement_card_reward_page_amount)
    TextView mRewardPageAmount;

    /**
     * This field is filled by the component injection in the constructor, not by view binding.
     */
    @Inject
    AchievementImageLoader mIconLoader;

    public AchievementCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.achievement_card_view_holder);
        // Injects mIconLoader as soon as the base constructor returns; without it, loadImage would
        // dereference a null loader.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base call comes first because every update step below reads mPresenter.
        super.bindPresenterData(presenter);

        updateCategoryBar();
        updateTitle();
        updateDescription();
        updateProgress();
        updateRewardText();
        updateAchievementFrame();
        loadImage();
    }

    private void updateCategoryBar() {
        mCategoryBar.setBackgroundColor(getCategoryColor());
    }

    private void updateTitle() {
        mTitle.setText(mPresenter.getTitle());
    }

    private void updateDescription() {
        mDescription.setTextColor(getCategoryColor());
        mDescription.setText(mPresenter.getDescription());
    }

    private void updateProgress() {
        // Completed takes precedence over in-progress: when shouldShowCompleted is true, the
        // scores are not shown at all.
        if (mPresenter.shouldShowCompleted()) {
            mProgress.setText(getFormattedCompletedDate());
            mProgress.setTextColor(getContext().getResources().getColor(R.color.achievement_reward_page_completed));
        } else {
            // The current and target scores fill the two placeholders of the progress string
            // resource, for example 3 and 10.
            mProgress.setText(getContext().getString(R.string.achievement_card_progress, mPresenter.getCurrentScore(), mPresenter.getTargetScore()));
            // Without the in-progress flag, the colour is not set here and keeps whatever the view
            // already had.
            if (mPresenter.shouldShowInProgress()) {
                mProgress.setTextColor(getCategoryColor());
            }
        }
    }

    private String getFormattedCompletedDate() {
        // Parses the presenter's ISO 8601 completion timestamp into a Date, which the fixed
        // pattern below then formats.
        Date completedDate = DateUtils.dateFromISO8601(mPresenter.getCompletedDate());
        measuredForPattern(COMPLETED_DATE_PATTERN);
        // Locale.ENGLISH keeps the month names in English whatever the device language is.
        return new SimpleDateFormat(COMPLETED_DATE_PATTERN, Locale.ENGLISH).format(completedDate);
    }

    private int getCategoryColor() {
        // The category holds a colour resource id, which is resolved here to a colour int. Three
        // update steps call this, so the lookup repeats on each bind.
        return getContext().getResources().getColor(mPresenter.getAchievementCategory().getColor());
    }

    private void updateRewardText() {
        // Exactly one of the checkbox and the plus is visible: the checkbox for completed cards,
        // the plus otherwise. GONE also removes the hidden one from the layout.
        if (mPresenter.shouldShowCompleted()) {
            mRewardCheckbox.setVisibility(View.VISIBLE);
            mRewardPlus.setVisibility(View.GONE);
        } else {
            mRewardCheckbox.setVisibility(View.GONE);
            mRewardPlus.setVisibility(View.VISIBLE);
        }

        // The XP reward is printed as plain decimal digits with no grouping, for example 250
        // becomes "250".
        mRewardPageAmount.setText(Long.toString(mPresenter.getXPReward()));
    }

    private void updateAchievementFrame() {
        // The tier frame drawable is found by its resource name at run time rather than by a
        // compile-time id.
        int tierFrameResId = UIUtils.getDrawableResourceId(getContext(), mPresenter.getTierFrameName());
        mTierFrame.setImageResource(tierFrameResId);
    }

    private void loadImage() {
        String imageName = mPresenter.getImageName();
        // The placeholder is set before the loader is asked, so a reused holder never keeps the
        // icon of the card it showed before.
        mIconImageView.setImageResource(R.drawable.icon_achievement_placeholder);
        mIconLoader.loadImage(imageName, mIconImageView);
    }

    // Calls DateTimeFormat.forPattern only when the Joda-Time SDK is enabled, timing the call.
    public static DateTimeFormatter measuredForPattern(String pattern) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        // When Joda-Time is reported as disabled, the method returns null without building a
        // formatter.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // Timing brackets only the forPattern call, and start and stop share the same signature
        // string so the two pair up.
        startTimeStats.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        startTimeStats.stopMeasure("Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        return formatter;
    }
}
