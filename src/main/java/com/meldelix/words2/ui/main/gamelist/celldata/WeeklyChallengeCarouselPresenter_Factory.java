/*
 * Dagger factory for WeeklyChallengeCarouselPresenter: each get call reads the tablet flag from
 * its provider, builds a new presenter with it, and runs the members injector before returning.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselPresenter_Factory implements Factory<WeeklyChallengeCarouselPresenter> {
  private final MembersInjector<WeeklyChallengeCarouselPresenter> membersInjector;

  /**
   * Boxed flag bound under the is_tablet name; it is unboxed in get, so a null value would throw
   * NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public WeeklyChallengeCarouselPresenter_Factory(
      MembersInjector<WeeklyChallengeCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final WeeklyChallengeCarouselPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeeklyChallengeCarouselPresenter(isTabletProvider.get()));
  }

  /**
   * Static creation route matching the constructor.
   */
  public static Factory<WeeklyChallengeCarouselPresenter> create(
      MembersInjector<WeeklyChallengeCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider) {
    return new WeeklyChallengeCarouselPresenter_Factory(membersInjector, isTabletProvider);
  }
}
