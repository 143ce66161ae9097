/*
 * Implements Dagger's Factory for W2BadgePresenterFactory. It keeps one Provider per constructor
 * argument, and on each get call it asks every provider for a value and builds a new factory from
 * them. Nothing is cached, so each get returns a separate object holding the values the providers
 * gave at that moment.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgePresenterFactory_Factory implements Factory<W2BadgePresenterFactory> {
  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<Boolean> shouldShowBadgeTypeProvider;

  private final Provider<Integer> badgeSpanSizeProvider;

  public W2BadgePresenterFactory_Factory(
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<Boolean> shouldShowBadgeTypeProvider,
      Provider<Integer> badgeSpanSizeProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
    this.shouldShowBadgeTypeProvider = shouldShowBadgeTypeProvider;
    this.badgeSpanSizeProvider = badgeSpanSizeProvider;
  }

  @Override
  public W2BadgePresenterFactory get() {
    return new W2BadgePresenterFactory(
        imageLoaderProvider.get(),
        shouldShowAdsProvider.get(),
        shouldShowBadgeTypeProvider.get(),
        badgeSpanSizeProvider.get());
  }

  /**
   * Only wraps the four providers. None of them is queried until get is called.
   */
  public static Factory<W2BadgePresenterFactory> create(
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<Boolean> shouldShowBadgeTypeProvider,
      Provider<Integer> badgeSpanSizeProvider) {
    return new W2BadgePresenterFactory_Factory(
        imageLoaderProvider,
        shouldShowAdsProvider,
        shouldShowBadgeTypeProvider,
        badgeSpanSizeProvider);
  }
}
