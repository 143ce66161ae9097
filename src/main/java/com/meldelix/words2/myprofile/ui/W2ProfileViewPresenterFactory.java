/*
 * Builds W2ProfileViewPresenter instances for a view supplied by the caller and takes every other
 * constructor argument from its Provider at call time. The @Named qualifiers on this constructor
 * match those on the presenter's constructor, so the same bindings feed both.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class W2ProfileViewPresenterFactory {
  /**
   * Every provider is read again on each create call, so an unscoped binding yields a fresh object
   * for each presenter.
   */
  private final Provider<MyProfileHeaderPresenter> headerPresenterProvider;

  private final Provider<BasicStatsSection> basicStatsProvider;

  private final Provider<CompetitiveStatsSection> competitiveStatsProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityProvider;

  /**
   * These values are boxed here and unboxed into the presenter's int and boolean parameters in
   * create, so a provider that returns null throws a NullPointerException there.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<Section> networkSectionProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  private final Provider<Boolean> useSpacerProvider;

  /**
   * Only stores the providers; nothing is resolved until create runs.
   */
  @Inject
  public W2ProfileViewPresenterFactory(
      Provider<MyProfileHeaderPresenter> headerPresenterProvider,
      Provider<BasicStatsSection> basicStatsProvider,
      Provider<CompetitiveStatsSection> competitiveStatsProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityProvider,
      @Named("span_size") Provider<Integer> spanSizeProvider,
      @Named("is_tablet") Provider<Boolean> isTabletProvider,
      @Named("network_required_section") Provider<Section> networkSectionProvider,
      @Named("spacer_factory") Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      @Named("use_spacer") Provider<Boolean> useSpacerProvider) {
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
   * Every call builds a new presenter. Each presenter registers with the event bus and adds a
   * connectivity listener in its constructor, so each one needs its own onDestroy to remove them.
   * The argument order must match the presenter constructor, because the two Boolean values are
   * told apart only by position.
   */
  public W2ProfileViewPresenter create(ProfileView view) {
    return new W2ProfileViewPresenter(
        view,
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
}
