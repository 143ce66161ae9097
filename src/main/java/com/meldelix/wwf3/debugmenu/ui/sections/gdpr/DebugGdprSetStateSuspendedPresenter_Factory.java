/*
 * Dagger factory for the set-state-suspended debug presenter: get() pulls the use case from the
 * stored provider and builds a new presenter on each call, and create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSetStateSuspendedPresenter_Factory implements Factory<DebugGdprSetStateSuspendedPresenter> {
  private final Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider;

  public DebugGdprSetStateSuspendedPresenter_Factory(Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider) {
    this.setUserStateUseCaseProvider = setUserStateUseCaseProvider;
  }

  @Override
  public DebugGdprSetStateSuspendedPresenter get() {
    // Nothing is cached between calls.
    return new DebugGdprSetStateSuspendedPresenter(setUserStateUseCaseProvider.get());
  }

  public static Factory<DebugGdprSetStateSuspendedPresenter> create(Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider) {
    return new DebugGdprSetStateSuspendedPresenter_Factory(setUserStateUseCaseProvider);
  }
}
