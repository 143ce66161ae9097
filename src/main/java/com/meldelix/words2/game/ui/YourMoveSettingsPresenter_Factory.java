/*
 * Builds YourMoveSettingsPresenter objects for the dependency graph. It holds the providers for
 * the read and write use cases, and each get() resolves both and passes them in the constructor's
 * order. The static create method wraps the two providers without resolving them.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveSettingsPresenter_Factory implements Factory<YourMoveSettingsPresenter> {
  private final Provider<GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider;

  private final Provider<SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider;

  public YourMoveSettingsPresenter_Factory(
      Provider<GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider,
      Provider<SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider) {
    this.getMoveNotifToggleDataUseCaseProvider = getMoveNotifToggleDataUseCaseProvider;
    this.setMoveNotifToggleDataUseCaseProvider = setMoveNotifToggleDataUseCaseProvider;
  }

  @Override
  public YourMoveSettingsPresenter get() {
    return new YourMoveSettingsPresenter(
        getMoveNotifToggleDataUseCaseProvider.get(),
        setMoveNotifToggleDataUseCaseProvider.get());
  }

  /**
   * The providers are stored, not resolved, until get() is called.
   */
  public static Factory<YourMoveSettingsPresenter> create(
      Provider<GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider,
      Provider<SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider) {
    return new YourMoveSettingsPresenter_Factory(
        getMoveNotifToggleDataUseCaseProvider, setMoveNotifToggleDataUseCaseProvider);
  }
}
