/*
 * Builds UninterruptedPlaySettingsPresenter instances from providers for the use case, the
 * taxonomy helper and the referrals manager. Each get call constructs a new presenter, and because
 * the presenter's constructor runs the use case, every call also starts a new lookup for the
 * button label.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UninterruptedPlaySettingsPresenter_Factory
    implements Factory<UninterruptedPlaySettingsPresenter> {
  private final Provider<GetUninterruptedPlayUseCase> useCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public UninterruptedPlaySettingsPresenter_Factory(
      Provider<GetUninterruptedPlayUseCase> useCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public UninterruptedPlaySettingsPresenter get() {
    // Arguments follow the presenter constructor's order: use case, then taxonomy helper, then
    // referrals manager.
    return new UninterruptedPlaySettingsPresenter(
        useCaseProvider.get(), taxonomyHelperProvider.get(), referralsManagerProvider.get());
  }

  public static Factory<UninterruptedPlaySettingsPresenter> create(
      Provider<GetUninterruptedPlayUseCase> useCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new UninterruptedPlaySettingsPresenter_Factory(
        useCaseProvider, taxonomyHelperProvider, referralsManagerProvider);
  }
}
