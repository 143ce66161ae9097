/*
 * Supplies EventChallengeWebViewNavigatorFactory by passing on the stored providers themselves,
 * not the values they produce. Nothing is therefore resolved until the factory's create method
 * runs for a particular activity.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeWebViewNavigatorFactory_Factory implements Factory<EventChallengeWebViewNavigatorFactory> {
  private final Provider<String> gameName;

  private final Provider<WFApplication.AppSku> appSku;

  private final Provider<Integer> versionCode;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ZLiveSSO> zLiveSso;

  private final Provider<String> baseUrl;

  public EventChallengeWebViewNavigatorFactory_Factory(Provider<String> gameName,
      Provider<WFApplication.AppSku> appSku, Provider<Integer> versionCode,
      Provider<FacebookManager> facebookManager, Provider<ZLiveSSO> zLiveSso,
      Provider<String> baseUrl) {
    this.gameName = gameName;
    this.appSku = appSku;
    this.versionCode = versionCode;
    this.facebookManager = facebookManager;
    this.zLiveSso = zLiveSso;
    this.baseUrl = baseUrl;
  }

  @Override
  public EventChallengeWebViewNavigatorFactory get() {
    // gameName and baseUrl are both Provider of String, so the compiler cannot catch these two
    // being swapped. Their positions must match the factory constructor, where they are the first
    // and last parameters and carry the game_name and base_url qualifiers.
    return new EventChallengeWebViewNavigatorFactory(gameName, appSku, versionCode, facebookManager, zLiveSso, baseUrl);
  }

  /**
   * Only wraps the providers; no value is resolved when this factory is made.
   */
  public static Factory<EventChallengeWebViewNavigatorFactory> create(
      Provider<String> gameName, Provider<WFApplication.AppSku> appSku,
      Provider<Integer> versionCode, Provider<FacebookManager> facebookManager,
      Provider<ZLiveSSO> zLiveSso, Provider<String> baseUrl) {
    return new EventChallengeWebViewNavigatorFactory_Factory(gameName, appSku, versionCode, facebookManager, zLiveSso, baseUrl);
  }
}
