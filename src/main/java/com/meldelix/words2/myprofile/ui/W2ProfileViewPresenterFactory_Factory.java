/*
 * Dagger factory that makes W2ProfileViewPresenterFactory instances. Its get hands over the eleven
 * providers themselves rather than their values, so no dependency is resolved until that factory's
 * create runs.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProfileViewPresenterFactory_Factory
    implements Factory<W2ProfileViewPresenterFactory> {
  /**
   * The providers are held in the same order as the target constructor's parameters, and get and
   * create pass them by position, so the order must match.
   */
  private final Provider<MyProfileHeaderPresenter> headerPresenterProvider;

  private final Provider<BasicStatsSection> basicStatsProvider;

  private final Provider<CompetitiveStatsSection> competitiveStatsProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<Section> networkSectionProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  private final Provider<Boolean> useSpacerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public W2ProfileViewPresenterFactory_Factory(
      Provider<MyProfileHeaderPresenter> headerPresenterProvider,
      Provider<BasicStatsSection> basicStatsProvider,
      Provider<CompetitiveStatsSection> competitiveStatsProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Section> networkSectionProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Boolean> useSpacerProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.basicStatsProvider = basicStatsProvider;
    this.competitiveStatsProvider = competitiveStatsProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityProvider = connectivityProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.isTabletProvider = isTabletProvider;
    this.networkSectionProvider = networkSectionProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.useSpacerProvider = useSpacerProvider;
  }

  /**
   * Each call returns a new W2ProfileViewPresenterFactory that shares the same provider objects,
   * so separate instances build presenters from the same bindings.
   */
  @Override
  public W2ProfileViewPresenterFactory get() {
    return new W2ProfileViewPresenterFactory(
        headerPresenterProvider,
        basicStatsProvider,
        competitiveStatsProvider,
        userCenterProvider,
        eventBusProvider,
        connectivityProvider,
        spanSizeProvider,
        isTabletProvider,
        networkSectionProvider,
        spacerFactoryProvider,
        useSpacerProvider);
  }

  /**
   * Static entry point that gives the same result as calling the constructor with the same
   * arguments in the same order.
   */
  public static Factory<W2ProfileViewPresenterFactory> create(
      Provider<MyProfileHeaderPresenter> headerPresenterProvider,
      Provider<BasicStatsSection> basicStatsProvider,
      Provider<CompetitiveStatsSection> competitiveStatsProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityProvider,
      Provider<Integer> spanSizeProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Section> networkSectionProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Boolean> useSpacerProvider) {
    return new W2ProfileViewPresenterFactory_Factory(
        headerPresenterProvider,
        basicStatsProvider,
        competitiveStatsProvider,
        userCenterProvider,
        eventBusProvider,
        connectivityProvider,
        spanSizeProvider,
        isTabletProvider,
        networkSectionProvider,
        spacerFactoryProvider,
        useSpacerProvider);
  }
}
