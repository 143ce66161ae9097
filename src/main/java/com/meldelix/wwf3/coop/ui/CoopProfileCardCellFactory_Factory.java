/*
 * Implements Dagger's Factory for CoopProfileCardCellFactory. It holds the six dependency
 * providers and, on each get, wraps them in a new CoopProfileCardCellFactory without resolving any
 * of them, so no dependency is created until that factory's create runs. The static create builds
 * the same object from the same providers and returns it typed as the Factory interface.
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

public final class CoopProfileCardCellFactory_Factory implements Factory<CoopProfileCardCellFactory> {
  /**
   * Stored as providers, not values, because they are handed on unresolved.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator>
      createGameAgainstUserNavigatorProvider;

  private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CoopProfileCardCellFactory_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<W3ProfileNavigator> myProfileNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
    this.userCenterProvider = userCenterProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.myProfileNavigatorProvider = myProfileNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call returns a new CoopProfileCardCellFactory; this class caches nothing between calls.
   */
  @Override
  public CoopProfileCardCellFactory get() {
    return new CoopProfileCardCellFactory(
        coopTaxonomyHelperProvider,
        theirProfileNavigatorProvider,
        userCenterProvider,
        createGameAgainstUserNavigatorProvider,
        myProfileNavigatorProvider,
        exceptionLoggerProvider);
  }

  /**
   * Gives the same result as the constructor, typed as Factory, so callers depend only on the
   * interface.
   */
  public static Factory<CoopProfileCardCellFactory> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<W3ProfileNavigator> myProfileNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CoopProfileCardCellFactory_Factory(
        coopTaxonomyHelperProvider,
        theirProfileNavigatorProvider,
        userCenterProvider,
        createGameAgainstUserNavigatorProvider,
        myProfileNavigatorProvider,
        exceptionLoggerProvider);
  }
}
