/*
 * Builds SoundsSettingsSection for Dagger from three providers, one per presenter the section
 * shows. The providers are only stored when the factory is built and are read in get(), so each
 * call makes a new section from whatever instances the providers return at that moment.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter;
import com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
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
    // Argument order must match the section constructor: notification sounds, game sounds,
    // vibration. The three types differ, so a swapped argument does not compile.
    return new SoundsSettingsSection(notificationSoundsPresenterProvider.get(), gameSoundsPresenterProvider.get(), vibrationPresenterProvider.get());
  }

  // Same as calling the constructor; no provider is read until get() runs.
  public static Factory<SoundsSettingsSection> create(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    return new SoundsSettingsSection_Factory(notificationSoundsPresenterProvider, gameSoundsPresenterProvider, vibrationPresenterProvider);
  }
}
