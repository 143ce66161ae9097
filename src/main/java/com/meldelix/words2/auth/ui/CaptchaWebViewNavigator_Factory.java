/*
 * Dagger factory that builds a CaptchaWebViewNavigator entirely from the graph, with the activity
 * taken from a provider. CaptchaWebViewNavigatorFactory differs because there the activity is
 * passed in by hand. Each get resolves all four providers and returns a new navigator bound to
 * whatever activity the provider supplies at that moment.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaWebViewNavigator_Factory implements Factory<CaptchaWebViewNavigator> {
  /**
   * get calls this provider, so the graph has to be able to supply a Words2UXBaseActivity.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CaptchaWebViewNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final CaptchaWebViewNavigator get() {
    // Argument order follows the constructor: activity, base URL, taxonomy helper, then exception
    // logger.
    return new CaptchaWebViewNavigator(
        activityProvider.get(),
        baseUrlProvider.get(),
        taxonomyHelperProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<CaptchaWebViewNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<String> baseUrlProvider,
      Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CaptchaWebViewNavigator_Factory(
        activityProvider, baseUrlProvider, taxonomyHelperProvider, exceptionLoggerProvider);
  }
}
