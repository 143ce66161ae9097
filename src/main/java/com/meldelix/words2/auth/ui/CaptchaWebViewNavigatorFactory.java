/*
 * Creates a CaptchaWebViewNavigator for an activity passed in at call time. The base URL, taxonomy
 * helper and exception logger come from injected providers. Each create call resolves every
 * provider again and returns a new navigator.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CaptchaWebViewNavigatorFactory {

    private final Provider<String> baseUrlProvider;

    private final Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    @Inject
    public CaptchaWebViewNavigatorFactory(
            @Named("base_url")
            Provider<String> baseUrlProvider,
            Provider<CaptchaTaxonomyHelper> taxonomyHelperProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public final CaptchaWebViewNavigator create(Words2UXBaseActivity activity) {
        return new CaptchaWebViewNavigator(
                activity, baseUrlProvider.get(), taxonomyHelperProvider.get(), exceptionLoggerProvider.get());
    }
}
