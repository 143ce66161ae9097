/*
 * Dagger factory that creates NotificationSoundsSettingsPresenter objects from two providers, one
 * for the get-notification-sounds use case and one for the set use case. Each get() resolves both
 * providers anew and hands the results to a new presenter in constructor order. create() is a
 * static shortcut to the constructor.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.pushnotification.domain.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSoundsSettingsPresenter_Factory implements Factory<NotificationSoundsSettingsPresenter> {
  /**
   * Held as a provider, so it is resolved only when a presenter is actually requested.
   */
  private final Provider<GetNotificationsSoundsSettingsUseCase> getNotificationsSoundsUseCaseProvider;

  private final Provider<SetNotificationsSoundsSettingsUseCase> setNotificationsSoundsUseCaseProvider;

  public NotificationSoundsSettingsPresenter_Factory(
      Provider<GetNotificationsSoundsSettingsUseCase> getNotificationsSoundsUseCaseProvider,
      Provider<SetNotificationsSoundsSettingsUseCase> setNotificationsSoundsUseCaseProvider) {
    this.getNotificationsSoundsUseCaseProvider = getNotificationsSoundsUseCaseProvider;
    this.setNotificationsSoundsUseCaseProvider = setNotificationsSoundsUseCaseProvider;
  }

  @Override
  public NotificationSoundsSettingsPresenter get() {
    // The first argument is the getter use case, which is forwarded to the parent presenter; the
    // second is the setter used on each checkbox click.
    return new NotificationSoundsSettingsPresenter(
        getNotificationsSoundsUseCaseProvider.get(), setNotificationsSoundsUseCaseProvider.get());
  }

  public static Factory<NotificationSoundsSettingsPresenter> create(
      Provider<GetNotificationsSoundsSettingsUseCase> getNotificationsSoundsUseCaseProvider,
      Provider<SetNotificationsSoundsSettingsUseCase> setNotificationsSoundsUseCaseProvider) {
    return new NotificationSoundsSettingsPresenter_Factory(
        getNotificationsSoundsUseCaseProvider, setNotificationsSoundsUseCaseProvider);
  }
}
