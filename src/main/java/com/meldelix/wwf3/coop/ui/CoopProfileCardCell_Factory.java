/*
 * Implements Dagger's Factory for CoopProfileCardCell directly. Unlike CoopProfileCardCellFactory,
 * it also takes a Provider for CoopProfileCardData, so the card data comes from the dependency
 * graph instead of being passed per call. Each get resolves all seven providers in
 * constructor-parameter order and constructs a new cell. The static create wraps the same seven
 * providers in an instance typed as Factory.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopProfileCardCell_Factory implements Factory<CoopProfileCardCell> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator>
      createGameAgainstUserNavigatorProvider;

  private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * This seventh input is the one CoopProfileCardCellFactory lacks. The cell's navigation payloads
   * are built from whatever card data this provider returns at get time.
   */
  private final Provider<CoopProfileCardData> coopProfileCardDataProvider;

  public CoopProfileCardCell_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<W3ProfileNavigator> myProfileNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopProfileCardData> coopProfileCardDataProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
    this.userCenterProvider = userCenterProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.myProfileNavigatorProvider = myProfileNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopProfileCardDataProvider = coopProfileCardDataProvider;
  }

  @Override
  public CoopProfileCardCell get() {
    // A new cell is built on every call, so two get calls yield two cells with their own
    // subscriptions and payloads, even when the providers return the same objects.
    return new CoopProfileCardCell(
        coopTaxonomyHelperProvider.get(),
        theirProfileNavigatorProvider.get(),
        userCenterProvider.get(),
        createGameAgainstUserNavigatorProvider.get(),
        myProfileNavigatorProvider.get(),
        exceptionLoggerProvider.get(),
        coopProfileCardDataProvider.get());
  }

  /**
   * Creates instances the same way the constructor does and adds no checks on the providers.
   */
  public static Factory<CoopProfileCardCell> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<W3ProfileNavigator> myProfileNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopProfileCardData> coopProfileCardDataProvider) {
    return new CoopProfileCardCell_Factory(
        coopTaxonomyHelperProvider,
        theirProfileNavigatorProvider,
        userCenterProvider,
        createGameAgainstUserNavigatorProvider,
        myProfileNavigatorProvider,
        exceptionLoggerProvider,
        coopProfileCardDataProvider);
  }
}
