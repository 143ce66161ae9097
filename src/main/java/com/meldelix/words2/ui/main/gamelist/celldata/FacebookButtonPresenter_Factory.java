/*
 * Dagger factory for FacebookButtonPresenter. Each get() takes one value from each of four
 * providers, constructs the presenter, then passes it through the members injector and returns it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacebookButtonPresenter_Factory
    implements Factory<FacebookButtonPresenter> {
  private final MembersInjector<FacebookButtonPresenter> membersInjector;
  private final Provider<FacebookManager> facebookManagerProvider;
  /**
   * The presenter keeps the activity drawn from this provider only through a weak reference.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<MultiFriendSelectorManager> friendSelectorManagerProvider;

  public FacebookButtonPresenter_Factory(
      MembersInjector<FacebookButtonPresenter> membersInjector,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MultiFriendSelectorManager> friendSelectorManagerProvider) {
    // These assertions guard against null providers only when the runtime has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert friendSelectorManagerProvider != null;
    this.friendSelectorManagerProvider = friendSelectorManagerProvider;
  }

  @Override
  public final FacebookButtonPresenter get() {
    // The provider order must match the constructor's parameters: Facebook manager, activity,
    // tracking helper, friend selector manager. The constructor computes the title from the
    // session before member injection runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FacebookButtonPresenter(
            facebookManagerProvider.get(),
            activityProvider.get(),
            trackHelperProvider.get(),
            friendSelectorManagerProvider.get()));
  }

  /**
   * Static creator used in place of the constructor; it adds no checks beyond the constructor's
   * own.
   */
  public static Factory<FacebookButtonPresenter> create(
      MembersInjector<FacebookButtonPresenter> membersInjector,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MultiFriendSelectorManager> friendSelectorManagerProvider) {
    return new FacebookButtonPresenter_Factory(
        membersInjector,
        facebookManagerProvider,
        activityProvider,
        trackHelperProvider,
        friendSelectorManagerProvider);
  }
}
