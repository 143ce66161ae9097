/*
 * Dagger factory that builds W2ProfileViewPresenter directly and also takes the view from a
 * provider, whereas with W2ProfileViewPresenterFactory the caller passes the view to create. Each
 * get resolves all twelve providers and calls the presenter constructor.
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

public final class W2ProfileViewPresenter_Factory
    implements Factory<W2ProfileViewPresenter> {
  /**
   * Because the view comes from a provider, this path needs a ProfileView binding in the graph;
   * the module path instead supplies the view from the module's own field.
   */
  private final Provider<ProfileView> viewProvider;

  private final Provider<MyProfileHeaderPresenter> headerPresenterProvider;

  private final Provider<BasicStatsSection> basicStatsProvider;

  private final Provider<CompetitiveStatsSection> competitiveStatsProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityProvider;

  /**
   * Unboxed into the constructor's int and boolean parameters in get, so a null from
   * spanSizeProvider, isTabletProvider or useSpacerProvider throws a NullPointerException there.
   * The two Boolean providers are told apart only by position.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<Section> networkSectionProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  private final Provider<Boolean> useSpacerProvider;

  /**
   * Stores the providers only; no value is read until get.
   */
  public W2ProfileViewPresenter_Factory(
      Provider<ProfileView> viewProvider,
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
    this.viewProvider = viewProvider;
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
   * Every call builds a new presenter, which registers with the event bus and adds a connectivity
   * listener in its constructor. Calling get twice therefore yields two registered presenters,
   * each needing its own onDestroy.
   */
  @Override
  public W2ProfileViewPresenter get() {
    return new W2ProfileViewPresenter(
        viewProvider.get(),
        headerPresenterProvider.get(),
        basicStatsProvider.get(),
        competitiveStatsProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        connectivityProvider.get(),
        spanSizeProvider.get(),
        isTabletProvider.get(),
        networkSectionProvider.get(),
        spacerFactoryProvider.get(),
        useSpacerProvider.get());
  }

  /**
   * Static entry point that forwards its twelve providers to the constructor in the same order.
   */
  public static Factory<W2ProfileViewPresenter> create(
      Provider<ProfileView> viewProvider,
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
    return new W2ProfileViewPresenter_Factory(
        viewProvider,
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
