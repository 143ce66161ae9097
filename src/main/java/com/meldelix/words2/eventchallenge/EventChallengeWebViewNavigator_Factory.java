/*
 * Dagger factory that builds an EventChallengeWebViewNavigator directly, activity included, from
 * six injected providers. get resolves every provider at call time, passes the values to the
 * navigator's constructor, and then runs the members injector on the new object before returning
 * it. No instance is kept, so each get yields a separate navigator.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigator_Factory implements Factory<EventChallengeWebViewNavigator> {
  /**
   * Applied after construction in get, covering any field or method injection the navigator
   * declares beyond its constructor.
   */
  private final MembersInjector<EventChallengeWebViewNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<String> gameNameProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public EventChallengeWebViewNavigator_Factory(
      MembersInjector<EventChallengeWebViewNavigator> membersInjector, 
      Provider<Words2UXBaseActivity> activityProvider, 
      Provider<String> gameNameProvider, 
      Provider<WFApplication.AppSku> appSkuProvider, 
      Provider<Integer> versionCodeProvider, 
      Provider<FacebookManager> facebookManagerProvider) {  
    // As in the other generated factories, these null checks only run with Java assertions
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert gameNameProvider != null;
    this.gameNameProvider = gameNameProvider;
    assert appSkuProvider != null;
    this.appSkuProvider = appSkuProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public final EventChallengeWebViewNavigator get() {  
    // The Integer version code is auto-unboxed for the constructor's int parameter, so a null from
    // versionCodeProvider throws NullPointerException here. Construction happens before member
    // injection, so injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new EventChallengeWebViewNavigator(activityProvider.get(), gameNameProvider.get(), appSkuProvider.get(), versionCodeProvider.get(), facebookManagerProvider.get()));
  }

  /**
   * Static creator equivalent to calling the constructor; the arguments must follow the same order
   * as the constructor's parameters.
   */
  public static Factory<EventChallengeWebViewNavigator> create(MembersInjector<EventChallengeWebViewNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<String> gameNameProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> versionCodeProvider, Provider<FacebookManager> facebookManagerProvider) {  
    return new EventChallengeWebViewNavigator_Factory(membersInjector, activityProvider, gameNameProvider, appSkuProvider, versionCodeProvider, facebookManagerProvider);
  }
}
