/*
 * Builds W2ProfileBadgesSectionPresenter for dependency injection. It holds one provider per
 * constructor argument plus a members injector. Each get call pulls a value from every provider,
 * constructs a new presenter with them and passes it through member injection before returning it.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get returns a new presenter instance; whether its collaborators are shared depends on the
 * providers passed in, not on this class.
 */
public final class W2ProfileBadgesSectionPresenter_Factory implements Factory<W2ProfileBadgesSectionPresenter> {
  private final MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector;
  private final Provider<W2BadgeManager> mBadgeManagerProvider;
  private final Provider<W2BadgePresenterFactory> mBadgePresenterFactoryProvider;
  private final Provider<W2BadgeCaseNavigator> mBadgeCaseNavigatorProvider;
  private final Provider<W2BadgeTaxonomyHelper> mBadgeTaxonomyHelperProvider;
  private final Provider<WebViewNavigator> mWebViewNavigatorProvider;
  private final Provider<EventBus> mEventBusProvider;

  public W2ProfileBadgesSectionPresenter_Factory(MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector, Provider<W2BadgeManager> mBadgeManagerProvider, Provider<W2BadgePresenterFactory> mBadgePresenterFactoryProvider, Provider<W2BadgeCaseNavigator> mBadgeCaseNavigatorProvider, Provider<W2BadgeTaxonomyHelper> mBadgeTaxonomyHelperProvider, Provider<WebViewNavigator> mWebViewNavigatorProvider, Provider<EventBus> mEventBusProvider) {  
    // These checks run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mBadgeManagerProvider != null;
    this.mBadgeManagerProvider = mBadgeManagerProvider;
    assert mBadgePresenterFactoryProvider != null;
    this.mBadgePresenterFactoryProvider = mBadgePresenterFactoryProvider;
    assert mBadgeCaseNavigatorProvider != null;
    this.mBadgeCaseNavigatorProvider = mBadgeCaseNavigatorProvider;
    assert mBadgeTaxonomyHelperProvider != null;
    this.mBadgeTaxonomyHelperProvider = mBadgeTaxonomyHelperProvider;
    assert mWebViewNavigatorProvider != null;
    this.mWebViewNavigatorProvider = mWebViewNavigatorProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public W2ProfileBadgesSectionPresenter get() {  
    // Argument order must match the presenter constructor: badge manager, badge presenter factory,
    // case navigator, taxonomy helper, web view navigator, event bus. Member injection runs after
    // construction, so the constructor's event-bus registration has already happened by then.
    return MembersInjectors.injectMembers(membersInjector, new W2ProfileBadgesSectionPresenter(mBadgeManagerProvider.get(), mBadgePresenterFactoryProvider.get(), mBadgeCaseNavigatorProvider.get(), mBadgeTaxonomyHelperProvider.get(), mWebViewNavigatorProvider.get(), mEventBusProvider.get()));
  }

  public static Factory<W2ProfileBadgesSectionPresenter> create(MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector, Provider<W2BadgeManager> mBadgeManagerProvider, Provider<W2BadgePresenterFactory> mBadgePresenterFactoryProvider, Provider<W2BadgeCaseNavigator> mBadgeCaseNavigatorProvider, Provider<W2BadgeTaxonomyHelper> mBadgeTaxonomyHelperProvider, Provider<WebViewNavigator> mWebViewNavigatorProvider, Provider<EventBus> mEventBusProvider) {  
    // Static entry point equivalent to the constructor, taking the same injector and providers in
    // the same order.
    return new W2ProfileBadgesSectionPresenter_Factory(membersInjector, mBadgeManagerProvider, mBadgePresenterFactoryProvider, mBadgeCaseNavigatorProvider, mBadgeTaxonomyHelperProvider, mWebViewNavigatorProvider, mEventBusProvider);
  }
}
