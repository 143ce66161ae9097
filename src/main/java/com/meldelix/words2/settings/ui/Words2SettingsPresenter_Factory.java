package com.meldelix.words2.settings.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.wwf3.settings.ui.PrivacySettingsSection;

/**
 * Builds Words2SettingsPresenter instances from thirteen providers, one for each constructor
 * parameter: the view, each settings section, the edit-profile entry, the taxonomy helper, the
 * weekly challenge manager, the connectivity manager and the tablet flag. Each get call resolves
 * every provider once and constructs a new presenter, and because that constructor registers a
 * connectivity listener, each call also adds one more registration. create is a static shortcut
 * that wraps the same thirteen providers without resolving them.
 */
public final class Words2SettingsPresenter_Factory
    implements Factory<Words2SettingsPresenter> {
  private final Provider<SettingsView> settingsViewProvider;

  /**
   * Follows the view provider to match the presenter constructor, where the ads section comes
   * before the notifications section.
   */
  private final Provider<AdsSettingsSection> adsSettingsSectionProvider;

  private final Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider;

  /**
   * Resolved on every get, even though the presenter adds the challenge rows only when the weekly
   * challenge manager allows them.
   */
  private final Provider<ChallengeSettingsSection> challengeSettingsSectionProvider;

  private final Provider<SoundsSettingsSection> soundsSettingsSectionProvider;

  /**
   * Its type lives in a different package, hence the separate import.
   */
  private final Provider<PrivacySettingsSection> privacySettingsSectionProvider;

  private final Provider<AccountSettingsSection> accountSettingsSectionProvider;

  private final Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider;

  private final Provider<CustomizationSettingsSection> customizationSettingsSectionProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * The resolved connectivity manager is where each new presenter registers itself as a listener.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies a boxed Boolean that get unboxes into the constructor's primitive boolean, so a null
   * from this provider would throw a NullPointerException at that point.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs, so creating the factory
   * builds no presenter and registers no listener.
   */
  public Words2SettingsPresenter_Factory(
      Provider<SettingsView> settingsViewProvider,
      Provider<AdsSettingsSection> adsSettingsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider,
      Provider<ChallengeSettingsSection> challengeSettingsSectionProvider,
      Provider<SoundsSettingsSection> soundsSettingsSectionProvider,
      Provider<PrivacySettingsSection> privacySettingsSectionProvider,
      Provider<AccountSettingsSection> accountSettingsSectionProvider,
      Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider,
      Provider<CustomizationSettingsSection> customizationSettingsSectionProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    this.settingsViewProvider = settingsViewProvider;
    this.adsSettingsSectionProvider = adsSettingsSectionProvider;
    this.notificationsSettingsSectionProvider = notificationsSettingsSectionProvider;
    this.challengeSettingsSectionProvider = challengeSettingsSectionProvider;
    this.soundsSettingsSectionProvider = soundsSettingsSectionProvider;
    this.privacySettingsSectionProvider = privacySettingsSectionProvider;
    this.accountSettingsSectionProvider = accountSettingsSectionProvider;
    this.editProfileEntryPresenterProvider = editProfileEntryPresenterProvider;
    this.customizationSettingsSectionProvider = customizationSettingsSectionProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public Words2SettingsPresenter get() {
    // Arguments go in the constructor's exact order, view first and tablet flag last; because all
    // thirteen parameter types differ, any other order would not compile.
    return new Words2SettingsPresenter(
        settingsViewProvider.get(),
        adsSettingsSectionProvider.get(),
        notificationsSettingsSectionProvider.get(),
        challengeSettingsSectionProvider.get(),
        soundsSettingsSectionProvider.get(),
        privacySettingsSectionProvider.get(),
        accountSettingsSectionProvider.get(),
        editProfileEntryPresenterProvider.get(),
        customizationSettingsSectionProvider.get(),
        settingsTaxonomyHelperProvider.get(),
        weeklyChallengeManagerProvider.get(),
        connectivityManagerProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly with these providers.
   */
  public static Factory<Words2SettingsPresenter> create(
      Provider<SettingsView> settingsViewProvider,
      Provider<AdsSettingsSection> adsSettingsSectionProvider,
      Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider,
      Provider<ChallengeSettingsSection> challengeSettingsSectionProvider,
      Provider<SoundsSettingsSection> soundsSettingsSectionProvider,
      Provider<PrivacySettingsSection> privacySettingsSectionProvider,
      Provider<AccountSettingsSection> accountSettingsSectionProvider,
      Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider,
      Provider<CustomizationSettingsSection> customizationSettingsSectionProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    // Keeps the argument order of create, which mirrors the constructor's parameter order.
    return new Words2SettingsPresenter_Factory(
        settingsViewProvider,
        adsSettingsSectionProvider,
        notificationsSettingsSectionProvider,
        challengeSettingsSectionProvider,
        soundsSettingsSectionProvider,
        privacySettingsSectionProvider,
        accountSettingsSectionProvider,
        editProfileEntryPresenterProvider,
        customizationSettingsSectionProvider,
        settingsTaxonomyHelperProvider,
        weeklyChallengeManagerProvider,
        connectivityManagerProvider,
        isTabletProvider);
  }
}
