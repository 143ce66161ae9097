/*
 * Dagger factory for SoloChallengeAutoStartPresenter. It keeps one provider for the getter use
 * case and one for the setter use case, asks both for a value on each get(), and passes them to
 * the presenter constructor in that same order.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloChallengeAutoStartPresenter_Factory implements Factory<SoloChallengeAutoStartPresenter> {
  private final Provider<GetSoloChallengeAutoStartUseCase> getAutoStartUseCaseProvider;

  private final Provider<SetSoloChallengeAutoStartUseCase> setAutoStartUseCaseProvider;

  public SoloChallengeAutoStartPresenter_Factory(
      Provider<GetSoloChallengeAutoStartUseCase> getAutoStartUseCaseProvider,
      Provider<SetSoloChallengeAutoStartUseCase> setAutoStartUseCaseProvider) {
    this.getAutoStartUseCaseProvider = getAutoStartUseCaseProvider;
    this.setAutoStartUseCaseProvider = setAutoStartUseCaseProvider;
  }

  @Override
  public SoloChallengeAutoStartPresenter get() {
    // Each call builds a new presenter. The providers are queried here, at call time rather than
    // when the factory is built, so whether the use cases are shared is up to the providers.
    return new SoloChallengeAutoStartPresenter(getAutoStartUseCaseProvider.get(), setAutoStartUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the same two providers. It returns the result typed as the
   * Factory interface.
   */
  public static Factory<SoloChallengeAutoStartPresenter> create(
      Provider<GetSoloChallengeAutoStartUseCase> getAutoStartUseCaseProvider,
      Provider<SetSoloChallengeAutoStartUseCase> setAutoStartUseCaseProvider) {
    return new SoloChallengeAutoStartPresenter_Factory(getAutoStartUseCaseProvider, setAutoStartUseCaseProvider);
  }
}
