/*
 * Dagger factory that wires HelpshiftManager to the application, the user center, the Helpshift
 * registration use case and the exception logger. The providers are stored at construction and
 * only resolved inside get(), so building this factory creates none of the dependencies.
 */
package com.meldelix.words2.helpshift.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HelpshiftManager on every get(); a scoped component keeps one.
 */
public final class HelpshiftManager_Factory implements Factory<HelpshiftManager> {
  /**
   * Each field holds the provider for one constructor argument, kept in the constructor's order.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public HelpshiftManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.registerHelpshiftUseCaseProvider = registerHelpshiftUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public HelpshiftManager get() {
    // Providers are resolved left to right; if one of them throws, no manager is built.
    return new HelpshiftManager(applicationProvider.get(), userCenterProvider.get(), registerHelpshiftUseCaseProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<HelpshiftManager> create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Static form of the constructor. It performs no checks on the providers, so a null provider
    // only fails when get() calls it.
    return new HelpshiftManager_Factory(applicationProvider, userCenterProvider, registerHelpshiftUseCaseProvider, exceptionLoggerProvider);
  }
}
