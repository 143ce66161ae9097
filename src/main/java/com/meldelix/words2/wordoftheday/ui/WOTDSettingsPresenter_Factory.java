/*
 * Dagger factory for WOTDSettingsPresenter: it keeps providers for the get and set toggle use
 * cases and for the taxonomy helper, and each get call asks all three for a value and builds a new
 * presenter from them.
 */
package com.meldelix.words2.wordoftheday.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.wordoftheday.domain.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.wordoftheday.domain.SetWOTDNotifToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WOTDSettingsPresenter_Factory implements Factory<WOTDSettingsPresenter> {
  private final Provider<GetWOTDNotifToggleUseCase> getToggleUseCaseProvider;

  private final Provider<SetWOTDNotifToggleUseCase> setToggleUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public WOTDSettingsPresenter_Factory(
      Provider<GetWOTDNotifToggleUseCase> getToggleUseCaseProvider,
      Provider<SetWOTDNotifToggleUseCase> setToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.getToggleUseCaseProvider = getToggleUseCaseProvider;
    this.setToggleUseCaseProvider = setToggleUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public WOTDSettingsPresenter get() {
    // The order matches the presenter's constructor: get use case, set use case, taxonomy helper.
    return new WOTDSettingsPresenter(
        getToggleUseCaseProvider.get(),
        setToggleUseCaseProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static creation method, equivalent to calling the constructor with the same three providers.
   */
  public static Factory<WOTDSettingsPresenter> create(
      Provider<GetWOTDNotifToggleUseCase> getToggleUseCaseProvider,
      Provider<SetWOTDNotifToggleUseCase> setToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new WOTDSettingsPresenter_Factory(
        getToggleUseCaseProvider, setToggleUseCaseProvider, taxonomyHelperProvider);
  }
}
