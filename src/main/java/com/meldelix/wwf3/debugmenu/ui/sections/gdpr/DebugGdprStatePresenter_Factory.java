/*
 * Dagger factory for the state read-out presenter: get() resolves the use case and builds a new
 * presenter on each call, create() wraps a provider, and newDebugGdprStatePresenter builds one
 * directly from a use case.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprStatePresenter_Factory implements Factory<DebugGdprStatePresenter> {
  private final Provider<GetGdprUserStateUseCase> userStateUseCaseProvider;

  public DebugGdprStatePresenter_Factory(Provider<GetGdprUserStateUseCase> userStateUseCaseProvider) {
    this.userStateUseCaseProvider = userStateUseCaseProvider;
  }

  @Override
  public DebugGdprStatePresenter get() {
    return new DebugGdprStatePresenter(userStateUseCaseProvider.get());
  }

  public static Factory<DebugGdprStatePresenter> create(Provider<GetGdprUserStateUseCase> userStateUseCaseProvider) {
    return new DebugGdprStatePresenter_Factory(userStateUseCaseProvider);
  }

  /**
   * The presenter's constructor is package-private, so this public static helper lets code outside
   * the package build one.
   */
  public static DebugGdprStatePresenter newDebugGdprStatePresenter(GetGdprUserStateUseCase userStateUseCase) {
    return new DebugGdprStatePresenter(userStateUseCase);
  }
}
