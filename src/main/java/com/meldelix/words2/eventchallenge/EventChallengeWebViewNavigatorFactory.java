/*
 * Creates EventChallengeWebViewNavigator instances for a given activity. The game name, SKU,
 * version code and Facebook manager are held as providers and resolved at each create call rather
 * than when this factory is built.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory {
  private final Provider<String> gameNameProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  @Inject
  public EventChallengeWebViewNavigatorFactory(
      @Named("game_name") Provider<String> gameNameProvider, 
      Provider<WFApplication.AppSku> appSkuProvider, 
      @Named("version_code") Provider<Integer> versionCodeProvider, 
      Provider<FacebookManager> facebookManagerProvider) {
    this.gameNameProvider = gameNameProvider;
    this.appSkuProvider = appSkuProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public final EventChallengeWebViewNavigator create(Words2UXBaseActivity activity) {
    // Every call asks each provider anew. The boxed version code is unboxed to int, so a null
    // Integer from its provider would throw NullPointerException here.
    return new EventChallengeWebViewNavigator(activity, this.gameNameProvider.get(), this.appSkuProvider.get(), this.versionCodeProvider.get().intValue(), this.facebookManagerProvider.get());
  }
}
