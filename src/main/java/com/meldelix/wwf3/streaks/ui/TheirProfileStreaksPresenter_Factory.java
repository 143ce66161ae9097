/*
 * Builds TheirProfileStreaksPresenter for dependency injection from a use-case provider and an
 * exception-logger provider. Each get resolves both and returns a new presenter, so loaded streak
 * data is not shared between presenters.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirProfileStreaksPresenter_Factory implements Factory<TheirProfileStreaksPresenter> {
  private final Provider<GetStreakWithUserUseCase> useCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public TheirProfileStreaksPresenter_Factory(Provider<GetStreakWithUserUseCase> useCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public TheirProfileStreaksPresenter get() {
    // The opponent is not injected. Callers must still call setOpponent on the result before it is
    // attached.
    return new TheirProfileStreaksPresenter(useCaseProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<TheirProfileStreaksPresenter> create(
      Provider<GetStreakWithUserUseCase> useCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new TheirProfileStreaksPresenter_Factory(useCaseProvider, exceptionLoggerProvider);
  }
}
