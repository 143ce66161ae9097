/*
 * Dagger factory that builds EventChallengeWebViewNavigatorFactory, passing its four providers
 * through unchanged so the navigator factory can resolve them later. Each get call returns a new
 * instance, and create is the static entry point used for wiring.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory_Factory implements Factory<EventChallengeWebViewNavigatorFactory> {
  private final Provider<String> gameNameProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public EventChallengeWebViewNavigatorFactory_Factory(
      Provider<String> gameNameProvider, 
      Provider<WFApplication.AppSku> appSkuProvider, 
      Provider<Integer> versionCodeProvider, 
      Provider<FacebookManager> facebookManagerProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and fails only when it is later used.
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
  public final EventChallengeWebViewNavigatorFactory get() {  
    // The providers themselves are handed over, not their values, so nothing is resolved until
    // EventChallengeWebViewNavigatorFactory.create runs.
    return new EventChallengeWebViewNavigatorFactory(gameNameProvider, appSkuProvider, versionCodeProvider, facebookManagerProvider);
  }

  /**
   * Static creator equivalent to calling the constructor, with the result typed as the Factory
   * interface.
   */
  public static Factory<EventChallengeWebViewNavigatorFactory> create(Provider<String> gameNameProvider, Provider<WFApplication.AppSku> appSkuProvider, Provider<Integer> versionCodeProvider, Provider<FacebookManager> facebookManagerProvider) {  
    return new EventChallengeWebViewNavigatorFactory_Factory(gameNameProvider, appSkuProvider, versionCodeProvider, facebookManagerProvider);
  }
}
