/*
 * Dagger factory for the set-state-none debug presenter: get() resolves the use case from the
 * stored provider and returns a fresh presenter on each call, and create() wraps the provider in a
 * new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSetStateNonePresenter_Factory implements Factory<DebugGdprSetStateNonePresenter> {
  private final Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider;

  public DebugGdprSetStateNonePresenter_Factory(Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider) {
    this.setUserStateUseCaseProvider = setUserStateUseCaseProvider;
  }

  @Override
  public DebugGdprSetStateNonePresenter get() {
    // The provider is queried on every call rather than once at construction.
    return new DebugGdprSetStateNonePresenter(setUserStateUseCaseProvider.get());
  }

  public static Factory<DebugGdprSetStateNonePresenter> create(Provider<SetGdprUserStateUseCase> setUserStateUseCaseProvider) {
    return new DebugGdprSetStateNonePresenter_Factory(setUserStateUseCaseProvider);
  }
}
