/*
 * Writes three fields of an existing WFGlideModule: two strings and a FacebookManager. In
 * injectMembers each value is fetched from its own provider, while the static setters take the
 * value directly.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base URL, user agent and Facebook manager of WFGlideModule.
 */
public final class WFGlideModule_MembersInjector implements MembersInjector<WFGlideModule> {
  /**
   * Both string providers share the type Provider<String>, so only argument position tells them
   * apart. The user agent comes first and the base URL second, in both the constructor and create.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public WFGlideModule_MembersInjector(
      Provider<String> userAgentProvider,
      Provider<String> baseUrlProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.userAgentProvider = userAgentProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<WFGlideModule> create(
      Provider<String> userAgentProvider,
      Provider<String> baseUrlProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new WFGlideModule_MembersInjector(userAgentProvider, baseUrlProvider, facebookManagerProvider);
  }

  @Override
  public void injectMembers(WFGlideModule instance) {
    injectMUserAgent(instance, userAgentProvider.get());
    // injectMGwfBaseUrl writes the baseUrl field. Passing the two string providers to create in
    // the wrong order would still compile and would swap the values.
    injectMGwfBaseUrl(instance, baseUrlProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMUserAgent(WFGlideModule instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectMGwfBaseUrl(WFGlideModule instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void injectMFacebookManager(WFGlideModule instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
