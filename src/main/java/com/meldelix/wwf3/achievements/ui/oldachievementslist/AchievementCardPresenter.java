/*
 * Adapts one Achievement to the card holder's Presenter interface. Each getter reads the
 * achievement directly at bind time, so the card reflects whatever state the achievement then
 * holds. The tier card presenter implements the same interface for single completed tiers.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * One achievement card of the achievements list: its title, description, progress or completion
 * date, XP reward and art, read from the achievement. The card spans the given number of columns.
 */
public class AchievementCardPresenter extends RecyclerViewPresenter<Void> implements AchievementCardViewHolder.Presenter {
    private final Achievement achievement;

    public AchievementCardPresenter(int spanSize, Achievement achievement) {
        super(AchievementCardViewHolder.class);
        this.achievement = achievement;
        // The span size is the number of grid columns this card occupies.
        setSpanSize(spanSize);
    }

    @Override
    public String getDescription() {
        // No target is passed, unlike the tier card, which fills the description with a tier's
        // target.
        return achievement.getLocalizedDescription();
    }

    @Override
    public String getTitle() {
        return achievement.title();
    }

    @Override
    public int getCurrentScore() {
        return achievement.progress();
    }

    @Override
    public int getTargetScore() {
        return achievement.targetScore();
    }

    /**
     * Started but not completed.
     */
    @Override
    public boolean shouldShowInProgress() {
        // Zero progress keeps an untouched achievement plain. For example, 3 of 10 and not
        // completed shows in progress, while 0 of 10 shows neither state.
        return !achievement.completed() && achievement.progress() > 0;
    }

    @Override
    public boolean shouldShowCompleted() {
        // This and shouldShowInProgress never both return true, since in-progress requires not
        // completed.
        return achievement.completed();
    }

    /**
     * The time of the achievement's last update (its completion, once completed), as ISO 8601
     * text.
     */
    @Override
    public String getCompletedDate() {
        // The text comes from updatedAt whether or not the achievement is completed, and it is
        // formatted here, unlike the tier card's raw text.
        return DateUtils.dateToISO8601(achievement.updatedAt());
    }

    @Override
    public AchievementCategory getAchievementCategory() {
        return achievement.category();
    }

    @Override
    public String getImageName() {
        return achievement.image();
    }

    @Override
    public long getXPReward() {
        return achievement.xpReward();
    }

    @Override
    public String getTierFrameName() {
        // No tier index is passed, unlike the tier card, which picks the frame by tier.
        return achievement.getTierFrameName();
    }
}
