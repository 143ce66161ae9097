/*
 * Dagger factory that builds WFServiceAuthInterceptor from five providers, passing their values in
 * the constructor's order: Facebook manager, auth session manager, user agent, tablet flag and
 * platform.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceAuthInterceptor_Factory implements Factory<WFServiceAuthInterceptor> {
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider ;

  private final Provider<String> userAgentProvider;

  private final Provider<Boolean> tabletProvider;

  private final Provider<String> platformProvider;

  public WFServiceAuthInterceptor_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider ,
      Provider<String> userAgentProvider,
      Provider<Boolean> tabletProvider,
      Provider<String> platformProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider ;
    this.userAgentProvider = userAgentProvider;
    this.tabletProvider = tabletProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public final WFServiceAuthInterceptor get() {
    return new WFServiceAuthInterceptor(
        facebookManagerProvider.get(),
        authSessionManagerProvider.get(),
        userAgentProvider.get(),
        tabletProvider.get(),
        platformProvider.get());
  }

  /**
   * Static entry point equal to the constructor; the argument order matters because the two String
   * providers, user agent and platform, would be swapped without any compile error.
   */
  public static Factory<WFServiceAuthInterceptor> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider ,
      Provider<String> userAgentProvider,
      Provider<Boolean> tabletProvider,
      Provider<String> platformProvider) {
    return new WFServiceAuthInterceptor_Factory(
        facebookManagerProvider,
        authSessionManagerProvider ,
        userAgentProvider,
        tabletProvider,
        platformProvider);
  }
}
