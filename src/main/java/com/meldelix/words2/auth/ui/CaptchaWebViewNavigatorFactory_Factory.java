/*
 * Dagger factory for CaptchaWebViewNavigatorFactory. Unlike the other factories here, get passes
 * the three providers themselves to a new CaptchaWebViewNavigatorFactory instead of their values.
 * Nothing is resolved until that factory's create runs.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory_Factory
    implements Factory<CaptchaWebViewNavigatorFactory> {
  private final Provider<String> baseUrlProvider;

  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CaptchaWebViewNavigatorFactory_Factory(
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final CaptchaWebViewNavigatorFactory get() {
    // Passes the providers through unresolved because the target constructor takes Provider
    // parameters. Each navigator it later creates can then read fresh values.
    return new CaptchaWebViewNavigatorFactory(
        baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three providers.
   */
  public static Factory<CaptchaWebViewNavigatorFactory> create(
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CaptchaWebViewNavigatorFactory_Factory(
        baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
