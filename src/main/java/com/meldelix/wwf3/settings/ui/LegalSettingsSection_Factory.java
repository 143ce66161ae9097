/*
 * Supplies LegalSettingsSection objects for Dagger. Each get() takes one value from each of its
 * two Providers and passes them, terms first, to the public constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.PrivacyPolicySettingsPresenter;
import com.meldelix.words2.termsofservice.ui.TOSSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalSettingsSection_Factory implements Factory<LegalSettingsSection> {
  /**
   * Its value is passed as the first constructor argument, so field use must follow the
   * constructor's parameter order.
   */
  private final Provider<TOSSettingsPresenter> tosPresenterProvider;

  private final Provider<PrivacyPolicySettingsPresenter> privacyPolicyPresenterProvider;

  public LegalSettingsSection_Factory(
      Provider<TOSSettingsPresenter> tosPresenterProvider,
      Provider<PrivacyPolicySettingsPresenter> privacyPolicyPresenterProvider) {
    this.tosPresenterProvider = tosPresenterProvider;
    this.privacyPolicyPresenterProvider = privacyPolicyPresenterProvider;
  }

  @Override
  public LegalSettingsSection get() {
    // A new section is built per call, with a fresh pull from each provider.
    return new LegalSettingsSection(
        tosPresenterProvider.get(),
        privacyPolicyPresenterProvider.get());
  }

  /**
   * Only wraps the providers. No presenter is obtained until get() runs.
   */
  public static Factory<LegalSettingsSection> create(
      Provider<TOSSettingsPresenter> tosPresenterProvider,
      Provider<PrivacyPolicySettingsPresenter> privacyPolicyPresenterProvider) {
    return new LegalSettingsSection_Factory(tosPresenterProvider, privacyPolicyPresenterProvider);
  }
}
