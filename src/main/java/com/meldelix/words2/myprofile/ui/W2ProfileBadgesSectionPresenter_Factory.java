/*
 * A Dagger Factory that builds W2ProfileBadgesSectionPresenter from eleven Providers, one for each
 * constructor argument. Both create and the constructor only store the providers and resolve
 * nothing. Each get call asks every provider for a value in constructor order and builds a new
 * presenter. Because the presenter registers itself on the event bus in its constructor, every get
 * call adds another event subscriber.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProfileBadgesSectionPresenter_Factory
    implements Factory<W2ProfileBadgesSectionPresenter> {
  private final Provider<Words2Application> appProvider;

  /**
   * Supplies the presenter constructor's wordFeudUserCenter argument, which the presenter stores
   * as userCenter.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GetBadgeUserDatasForUserUseCase> badgeUserDatasUseCaseProvider;

  private final Provider<GetCachedBadgeUserDatasForUserUseCase>
      cachedBadgeUserDatasUseCaseProvider;

  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider;

  /**
   * Supplies the presenter's badgeTaxonomyHelper parameter despite the shorter field name.
   */
  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers. None is called here, so building the factory creates no
   * dependencies.
   */
  public W2ProfileBadgesSectionPresenter_Factory(
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> badgeUserDatasUseCaseProvider,
      Provider<GetCachedBadgeUserDatasForUserUseCase> cachedBadgeUserDatasUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    this.appProvider = appProvider;
    this.userCenterProvider = userCenterProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.badgeUserDatasUseCaseProvider = badgeUserDatasUseCaseProvider;
    this.cachedBadgeUserDatasUseCaseProvider = cachedBadgeUserDatasUseCaseProvider;
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    this.badgeCaseNavigatorProvider = badgeCaseNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2ProfileBadgesSectionPresenter get() {
    // Every call resolves all eleven providers again and returns a new presenter. Whether the
    // dependencies are shared between presenters depends on the providers, not on this code.
    return new W2ProfileBadgesSectionPresenter(
        appProvider.get(),
        userCenterProvider.get(),
        weeklyChallengeManagerProvider.get(),
        badgeManagerProvider.get(),
        badgeUserDatasUseCaseProvider.get(),
        cachedBadgeUserDatasUseCaseProvider.get(),
        fetchProfileUseCaseProvider.get(),
        badgeCaseNavigatorProvider.get(),
        taxonomyHelperProvider.get(),
        webViewNavigatorProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but is typed as the Factory
   * interface.
   */
  public static Factory<W2ProfileBadgesSectionPresenter> create(
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> badgeUserDatasUseCaseProvider,
      Provider<GetCachedBadgeUserDatasForUserUseCase> cachedBadgeUserDatasUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new W2ProfileBadgesSectionPresenter_Factory(
        appProvider,
        userCenterProvider,
        weeklyChallengeManagerProvider,
        badgeManagerProvider,
        badgeUserDatasUseCaseProvider,
        cachedBadgeUserDatasUseCaseProvider,
        fetchProfileUseCaseProvider,
        badgeCaseNavigatorProvider,
        taxonomyHelperProvider,
        webViewNavigatorProvider,
        eventBusProvider);
  }
}
