/*
 * Adapts one Achievement together with one of its Tiers to the card holder's Presenter interface,
 * so the carousel can reuse the achievements list card. Each getter reads the tier first and falls
 * back to the achievement or to a default when the tier's value is null. Both objects are held for
 * the presenter's lifetime and read at every bind.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.Tier;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder;

/**
 * A completed tier of an achievement, shown in the tiers carousel as an achievement card: the
 * tier's title (or the achievement's), the description for the tier's cumulative target, its
 * completion date, XP and tier frame.
 */
public class AchievementTierCardPresenter extends RecyclerViewPresenter<Void> implements AchievementCardViewHolder.Presenter {
  private final Achievement achievement;
  private final Tier tier;

  public AchievementTierCardPresenter(int spanSize, Achievement achievement, Tier tier) {
    super(AchievementCardViewHolder.class);
    this.achievement = achievement;
    this.tier = tier;
    // The span size is the number of grid columns this card occupies.
    setSpanSize(spanSize);
  }

  @Override
  public String getDescription() {
    Integer cumulativeTarget = tier.cumulativeTargetScore();
    // A non-null cumulative target wins. Otherwise the tier's own targetScore is used to fill the
    // localized description.
    return cumulativeTarget != null ? achievement.getLocalizedDescription(cumulativeTarget) : achievement.getLocalizedDescription(tier.targetScore());
  }

  @Override
  public String getTitle() {
    return tier.title() != null ? tier.title() : achievement.title();
  }

  @Override
  public int getCurrentScore() {
    // A null currentScore falls back to the target, so the card reads as full, e.g. 20 of 20.
    return tier.currentScore() != null ? tier.currentScore() : tier.targetScore();
  }

  @Override
  public int getTargetScore() {
    return tier.targetScore();
  }

  @Override
  public boolean shouldShowInProgress() {
    // This is always false, so only the completed state ever shows on these cards.
    return false;
  }

  /**
   * The carousel shows only completed tiers.
   */
  @Override
  public boolean shouldShowCompleted() {
    return true;
  }

  @Override
  public String getCompletedDate() {
    // Returns the tier's completedAt text unformatted, unlike AchievementCardPresenter, which
    // formats a date.
    return tier.completedAt();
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
    // A null xpGranted is shown as 0 XP instead of throwing when unboxed.
    return tier.xpGranted() != null ? tier.xpGranted() : 0L;
  }

  @Override
  public String getTierFrameName() {
    // The frame is chosen by the tier's index, while the list card asks the achievement without
    // one.
    return achievement.getTierFrameName(tier.index());
  }
}
