/*
 * Builds tier-card presenters for an achievement and tier. The card span size is read from the
 * named provider on each create call, so each presenter gets the value the provider returns at
 * that moment.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.Tier;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class AchievementTierCardPresenterFactory {

  /**
   * Kept as a Provider so the span size is looked up once per card instead of once when this
   * factory is built.
   */
  private final Provider<Integer> spanSizeProvider;

  @Inject
  public AchievementTierCardPresenterFactory(@Named("achievement_card_span_size") Provider<Integer> spanSizeProvider) {
    this.spanSizeProvider = spanSizeProvider;
  }

  public AchievementTierCardPresenter create(Achievement achievement, Tier tier) {
    return new AchievementTierCardPresenter(spanSizeProvider.get(), achievement, tier);
  }
}
