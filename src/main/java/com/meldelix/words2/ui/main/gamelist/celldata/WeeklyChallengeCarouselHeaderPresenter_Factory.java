/*
 * Dagger factory for WeeklyChallengeCarouselHeaderPresenter: get asks each of its three providers
 * for a value, passes the challenge manager, badge manager and unboxed ad flag to a new presenter,
 * then applies the members injector.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselHeaderPresenter_Factory implements Factory<WeeklyChallengeCarouselHeaderPresenter> {
  private final MembersInjector<WeeklyChallengeCarouselHeaderPresenter> membersInjector;

  private final Provider<WeeklyChallengeManager> challengeManagerProvider;

  /**
   * The badge manager may come back null; the presenter treats that as the badge feature being
   * off.
   */
  private final Provider<W2BadgeManager> badgeManagerProvider;

  /**
   * Holds the boxed value bound under the should_show_ads name; get unboxes it for the
   * constructor, so a null from this provider throws NullPointerException.
   */
  private final Provider<Boolean> showAdsProvider;

  public WeeklyChallengeCarouselHeaderPresenter_Factory(
      MembersInjector<WeeklyChallengeCarouselHeaderPresenter> membersInjector,
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<Boolean> showAdsProvider) {
    // These null checks only fire when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert showAdsProvider != null;
    this.showAdsProvider = showAdsProvider;
  }

  @Override
  public final WeeklyChallengeCarouselHeaderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeeklyChallengeCarouselHeaderPresenter(
            challengeManagerProvider.get(),
            badgeManagerProvider.get(),
            showAdsProvider.get()));
  }

  /**
   * Static creation route matching the constructor.
   */
  public static Factory<WeeklyChallengeCarouselHeaderPresenter> create(
      MembersInjector<WeeklyChallengeCarouselHeaderPresenter> membersInjector,
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<Boolean> showAdsProvider) {
    return new WeeklyChallengeCarouselHeaderPresenter_Factory(membersInjector, challengeManagerProvider, badgeManagerProvider, showAdsProvider);
  }
}
