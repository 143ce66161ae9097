/*
 * Dagger factory for the set-state-blocked debug presenter: get() takes a use case from the stored
 * provider and constructs a new presenter on every call, while create() wraps a provider in a new
 * factory instance.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSetStateBlockedPresenter_Factory implements Factory<DebugGdprSetStateBlockedPresenter> {
  private final Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider;

  public DebugGdprSetStateBlockedPresenter_Factory(Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider) {
    this.setUserStateUseCaseProvider = setUserStateUseCaseProvider;
  }

  @Override
  public DebugGdprSetStateBlockedPresenter get() {
    // A new presenter comes back on each call; whether the use case instance is shared depends on
    // the provider.
    return new DebugGdprSetStateBlockedPresenter(setUserStateUseCaseProvider.get());
  }

  public static Factory<DebugGdprSetStateBlockedPresenter> create(Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider) {
    return new DebugGdprSetStateBlockedPresenter_Factory(setUserStateUseCaseProvider);
  }
}
