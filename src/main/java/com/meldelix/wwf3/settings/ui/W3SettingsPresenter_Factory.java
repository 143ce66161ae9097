/*
 * Dagger factory that creates W3SettingsPresenter instances. It holds one Provider for each
 * constructor dependency and, on every get(), asks each provider for a value and passes the values
 * in the presenter's constructor order. Nothing is cached here, so every get() call builds a new
 * presenter, and each new presenter registers itself with the connectivity manager it receives.
 * The @PerFragment scope on the presenter is not enforced in this class. The static create method
 * and the constructor build the same factory from the same fifteen providers.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.settings.ui.SettingsView;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SettingsPresenter_Factory implements Factory<W3SettingsPresenter> {
  /**
   * Providers are stored unresolved, so no dependency is created until get() is called.
   */
  private final Provider<SettingsView> settingsViewProvider;

  private final Provider<SubscriptionsSettingsSection> subscriptionsSettingsSectionProvider;

  private final Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider;

  private final Provider<LegalSettingsSection> legalSettingsSectionProvider;

  private final Provider<ChallengeSettingsSection> challengeSettingsSectionProvider;

  private final Provider<SoundsSettingsSection> soundsSettingsSectionProvider;

  private final Provider<PrivacySettingsSection> privacySettingsSectionProvider;

  private final Provider<AccountSettingsSection> accountSettingsSectionProvider;

  private final Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider;

  private final Provider<CustomizationSettingsSection> customizationSettingsSectionProvider;

  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<GameplaySettingsSection> gameplaySettingsSectionProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Only stores the fifteen providers and calls none of them, so building the factory has no side
   * effects on the dependencies.
   */
  public W3SettingsPresenter_Factory(Provider<SettingsView> settingsViewProvider, Provider<SubscriptionsSettingsSection> subscriptionsSettingsSectionProvider, Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider, Provider<LegalSettingsSection> legalSettingsSectionProvider, Provider<ChallengeSettingsSection> challengeSettingsSectionProvider, Provider<SoundsSettingsSection> soundsSettingsSectionProvider, Provider<PrivacySettingsSection> privacySettingsSectionProvider, Provider<AccountSettingsSection> accountSettingsSectionProvider, Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider, Provider<CustomizationSettingsSection> customizationSettingsSectionProvider, Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<GameplaySettingsSection> gameplaySettingsSectionProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.settingsViewProvider = settingsViewProvider;
    this.subscriptionsSettingsSectionProvider = subscriptionsSettingsSectionProvider;
    this.notificationsSettingsSectionProvider = notificationsSettingsSectionProvider;
    this.legalSettingsSectionProvider = legalSettingsSectionProvider;
    this.challengeSettingsSectionProvider = challengeSettingsSectionProvider;
    this.soundsSettingsSectionProvider = soundsSettingsSectionProvider;
    this.privacySettingsSectionProvider = privacySettingsSectionProvider;
    this.accountSettingsSectionProvider = accountSettingsSectionProvider;
    this.editProfileEntryPresenterProvider = editProfileEntryPresenterProvider;
    this.customizationSettingsSectionProvider = customizationSettingsSectionProvider;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.gameplaySettingsSectionProvider = gameplaySettingsSectionProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W3SettingsPresenter get() {
    // Arguments must line up with W3SettingsPresenter's parameter list, which differs from the
    // order of the fields above. For example, editProfileEntryPresenter is the ninth argument even
    // though its provider field is declared after accountSettingsSectionProvider.
    return new W3SettingsPresenter(
        settingsViewProvider.get(), 
        subscriptionsSettingsSectionProvider.get(), 
        notificationsSettingsSectionProvider.get(), 
        legalSettingsSectionProvider.get(), 
        challengeSettingsSectionProvider.get(), 
        soundsSettingsSectionProvider.get(), 
        privacySettingsSectionProvider.get(), 
        accountSettingsSectionProvider.get(), 
        editProfileEntryPresenterProvider.get(), 
        customizationSettingsSectionProvider.get(), 
        taxonomyUseCaseProvider.get(), 
        connectivityManagerProvider.get(), 
        weeklyChallengeManagerProvider.get(), 
        gameplaySettingsSectionProvider.get(), 
        userCenterProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor and returns
   * the result typed as Factory, so callers see only the Dagger interface.
   */
  public static Factory<W3SettingsPresenter> create(Provider<SettingsView> settingsViewProvider, Provider<SubscriptionsSettingsSection> subscriptionsSettingsSectionProvider, Provider<NotificationsSettingsSection> notificationsSettingsSectionProvider, Provider<LegalSettingsSection> legalSettingsSectionProvider, Provider<ChallengeSettingsSection> challengeSettingsSectionProvider, Provider<SoundsSettingsSection> soundsSettingsSectionProvider, Provider<PrivacySettingsSection> privacySettingsSectionProvider, Provider<AccountSettingsSection> accountSettingsSectionProvider, Provider<EditProfileEntryPresenter> editProfileEntryPresenterProvider, Provider<CustomizationSettingsSection> customizationSettingsSectionProvider, Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<GameplaySettingsSection> gameplaySettingsSectionProvider, Provider<Words2UserCenter> userCenterProvider) {  
    return new W3SettingsPresenter_Factory(settingsViewProvider, subscriptionsSettingsSectionProvider, notificationsSettingsSectionProvider, legalSettingsSectionProvider, challengeSettingsSectionProvider, soundsSettingsSectionProvider, privacySettingsSectionProvider, accountSettingsSectionProvider, editProfileEntryPresenterProvider, customizationSettingsSectionProvider, taxonomyUseCaseProvider, connectivityManagerProvider, weeklyChallengeManagerProvider, gameplaySettingsSectionProvider, userCenterProvider);
  }
}
