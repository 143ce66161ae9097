/*
 * Dagger factory for ComparativeStatsSection. It keeps one provider per dependency, and on each
 * get() it asks every provider again and calls the section constructor with the results. A single
 * SimpleStatsComparisonPresenter provider fills four constructor slots, so whether the four rows
 * share an instance depends on that provider. create() only wraps the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparativeStatsSection_Factory implements Factory<ComparativeStatsSection> {
  private final Provider<TheirEnabledLanguagePresenter> languagePresenterProvider;

  private final Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider;

  /**
   * Queried four times per get(), once each for the all-time, highest game, average game and
   * unique words rows, in that order.
   */
  private final Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider;

  private final Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider;

  /**
   * Both Boolean providers are unboxed into the constructor's boolean parameters, so a null from
   * either one makes get() throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isEnglishProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<W2BadgeEOSConfig> eosConfigProvider;

  public ComparativeStatsSection_Factory(
      Provider<TheirEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2BadgeEOSConfig> eosConfigProvider) {
    this.languagePresenterProvider = languagePresenterProvider;
    this.badgesPresenterProvider = badgesPresenterProvider;
    this.simpleStatsPresenterProvider = simpleStatsPresenterProvider;
    this.lineGraphPresenterProvider = lineGraphPresenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.isEnglishProvider = isEnglishProvider;
    this.applicationProvider = applicationProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public ComparativeStatsSection get() {
    // The argument order must match the constructor exactly. The two Boolean providers share one
    // type, so swapping isTabletProvider and isEnglishProvider would still compile but would tie
    // the tablet layout to the English title choice and the other way round.
    return new ComparativeStatsSection(
        languagePresenterProvider.get(),
        badgesPresenterProvider.get(),
        simpleStatsPresenterProvider.get(),
        simpleStatsPresenterProvider.get(),
        simpleStatsPresenterProvider.get(),
        simpleStatsPresenterProvider.get(),
        lineGraphPresenterProvider.get(),
        isTabletProvider.get(),
        isEnglishProvider.get(),
        applicationProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Takes arguments in the same order as the constructor; the returned factory holds the providers
   * but calls none of them until get().
   */
  public static Factory<ComparativeStatsSection> create(
      Provider<TheirEnabledLanguagePresenter> languagePresenterProvider,
      Provider<W2ProfileBadgesSectionPresenter> badgesPresenterProvider,
      Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider,
      Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isEnglishProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2BadgeEOSConfig> eosConfigProvider) {
    return new ComparativeStatsSection_Factory(
        languagePresenterProvider, badgesPresenterProvider, simpleStatsPresenterProvider,
            lineGraphPresenterProvider, isTabletProvider, isEnglishProvider,
            applicationProvider, eosConfigProvider);
  }
}
