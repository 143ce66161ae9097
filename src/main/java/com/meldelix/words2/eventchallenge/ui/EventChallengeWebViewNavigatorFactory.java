/*
 * Creates EventChallengeWebViewNavigator objects for an activity chosen at call time, combining it
 * with the named game, version and base URL values and the other injected services. Every create
 * call resolves each provider again, so each navigator gets the values current at that moment.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory {
  private final Provider<String> gameName;

  private final Provider<WFApplication.AppSku> appSku;

  private final Provider<Integer> versionCode;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ZLiveSSO> zLiveSso;

  private final Provider<String> baseUrl;

  @Inject
  public EventChallengeWebViewNavigatorFactory(@Named("game_name") Provider<String> gameName,
      Provider<WFApplication.AppSku> appSku, @Named("version_code") Provider<Integer> versionCode,
      Provider<FacebookManager> facebookManager, Provider<ZLiveSSO> zLiveSso,
      @Named("base_url") Provider<String> baseUrl) {
    this.gameName = gameName;
    this.appSku = appSku;
    this.versionCode = versionCode;
    this.facebookManager = facebookManager;
    this.zLiveSso = zLiveSso;
    this.baseUrl = baseUrl;
  }

  public EventChallengeWebViewNavigator create(Words2UXBaseActivity activity) {
    // versionCode comes from a Provider of Integer and is unboxed into the int parameter, so a
    // null from that provider throws NullPointerException here.
    return new EventChallengeWebViewNavigator(activity,gameName.get(),appSku.get(),versionCode.get(),facebookManager.get(),zLiveSso.get(),baseUrl.get());
  }
}
