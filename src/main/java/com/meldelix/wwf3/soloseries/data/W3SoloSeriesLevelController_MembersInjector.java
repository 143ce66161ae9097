/*
 * Dagger members injector that sets the package-visible badgeMapper field of a
 * W3SoloSeriesLevelController from a BadgeMapper provider. The level controller injects itself at
 * the start of its constructor, before parseRewards needs the mapper.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.badge.domain.BadgeMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesLevelController_MembersInjector implements MembersInjector<W3SoloSeriesLevelController> {
  private final Provider<BadgeMapper> badgeMapperProvider;

  public W3SoloSeriesLevelController_MembersInjector(Provider<BadgeMapper> badgeMapperProvider) {
    this.badgeMapperProvider = badgeMapperProvider;
  }

  public static MembersInjector<W3SoloSeriesLevelController> create(
      Provider<BadgeMapper> badgeMapperProvider) {
    return new W3SoloSeriesLevelController_MembersInjector(badgeMapperProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesLevelController instance) {
    // The provider is read on every call, so each instance gets whatever BadgeMapper the provider
    // hands out at that moment.
    injectMBadgeMapper(instance, badgeMapperProvider.get());
  }

  public static void injectMBadgeMapper(W3SoloSeriesLevelController instance,
      BadgeMapper mBadgeMapper) {
    instance.badgeMapper = mBadgeMapper;
  }
}
