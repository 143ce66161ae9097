/*
 * Builds an EventChallengeWebViewNavigator directly from providers, including one for the
 * activity, so it needs the activity to be available from the graph. Each get() resolves all seven
 * providers and constructs a new navigator.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigator_Factory implements Factory<EventChallengeWebViewNavigator> {
  private final Provider<Words2UXBaseActivity> activity;

  private final Provider<String> gameName;

  private final Provider<WFApplication.AppSku> appSku;

  private final Provider<Integer> versionCode;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ZLiveSSO> zLiveSso;

  private final Provider<String> baseUrl;

  public EventChallengeWebViewNavigator_Factory(Provider<Words2UXBaseActivity> activity,
      Provider<String> gameName, Provider<WFApplication.AppSku> appSku,
      Provider<Integer> versionCode, Provider<FacebookManager> facebookManager,
      Provider<ZLiveSSO> zLiveSso, Provider<String> baseUrl) {
    this.activity = activity;
    this.gameName = gameName;
    this.appSku = appSku;
    this.versionCode = versionCode;
    this.facebookManager = facebookManager;
    this.zLiveSso = zLiveSso;
    this.baseUrl = baseUrl;
  }

  @Override
  public EventChallengeWebViewNavigator get() {
    // gameName and baseUrl are both String, so their order is checked only by position: they are
    // the second and last constructor parameters. versionCode is unboxed from Integer to int,
    // which throws NullPointerException if its provider returns null.
    return new EventChallengeWebViewNavigator(activity.get(), gameName.get(), appSku.get(), versionCode.get(), facebookManager.get(), zLiveSso.get(), baseUrl.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them.
   */
  public static Factory<EventChallengeWebViewNavigator> create(
      Provider<Words2UXBaseActivity> activity, Provider<String> gameName,
      Provider<WFApplication.AppSku> appSku, Provider<Integer> versionCode,
      Provider<FacebookManager> facebookManager, Provider<ZLiveSSO> zLiveSso,
      Provider<String> baseUrl) {
    return new EventChallengeWebViewNavigator_Factory(activity, gameName, appSku, versionCode, facebookManager, zLiveSso, baseUrl);
  }
}
