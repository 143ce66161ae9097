/*
 * Creates SoundsSettingsSection instances from three providers, taking one notification sounds,
 * one game sounds and one vibration presenter per request. create is a static shortcut for the
 * constructor, and get builds a new section on every call.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundsSettingsSection_Factory implements Factory<SoundsSettingsSection> {
  private final Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider;

  private final Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider;

  private final Provider<VibrationSettingsPresenter> vibrationPresenterProvider;

  public SoundsSettingsSection_Factory(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    this.notificationSoundsPresenterProvider = notificationSoundsPresenterProvider;
    this.gameSoundsPresenterProvider = gameSoundsPresenterProvider;
    this.vibrationPresenterProvider = vibrationPresenterProvider;
  }

  @Override
  public SoundsSettingsSection get() {
    // Provider values are fetched in the constructor's parameter order; whether repeated calls
    // share presenter objects depends only on what the providers return.
    return new SoundsSettingsSection(
        notificationSoundsPresenterProvider.get(),
        gameSoundsPresenterProvider.get(),
        vibrationPresenterProvider.get());
  }

  /**
   * Returns a factory holding the providers unchanged; nothing is resolved until get is called.
   */
  public static Factory<SoundsSettingsSection> create(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    return new SoundsSettingsSection_Factory(
        notificationSoundsPresenterProvider,
        gameSoundsPresenterProvider,
        vibrationPresenterProvider);
  }
}
