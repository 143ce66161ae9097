/*
 * Builds SoloSeriesNotifsSettingsPresenter for dependency injection. get() constructs a presenter
 * from the two use case providers and then sets its rnHelper field through the members injector,
 * matching the presenter's mix of constructor and field injection.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesNotificationsEnabledUseCase;
import com.meldelix.wwf3.soloseries.domain.SetSoloSeriesNotificationsEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesNotifsSettingsPresenter_Factory implements Factory<SoloSeriesNotifsSettingsPresenter> {
  private final Provider<GetSoloSeriesNotificationsEnabledUseCase> getUseCaseProvider;

  private final Provider<SetSoloSeriesNotificationsEnabledUseCase> setUseCaseProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public SoloSeriesNotifsSettingsPresenter_Factory(
      Provider<GetSoloSeriesNotificationsEnabledUseCase> getUseCaseProvider, 
      Provider<SetSoloSeriesNotificationsEnabledUseCase> setUseCaseProvider, 
      Provider<RNHelper> rnHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Each call makes a fresh presenter and pulls every provider again. rnHelper is set only after
   * the constructor returns, so the presenter cannot use it during construction.
   */
  @Override
  public SoloSeriesNotifsSettingsPresenter get() {
    SoloSeriesNotifsSettingsPresenter instance =
        new SoloSeriesNotifsSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get());
    SoloSeriesNotifsSettingsPresenter_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<SoloSeriesNotifsSettingsPresenter> create(
      Provider<GetSoloSeriesNotificationsEnabledUseCase> getUseCaseProvider, 
      Provider<SetSoloSeriesNotificationsEnabledUseCase> setUseCaseProvider, 
      Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesNotifsSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider, rnHelperProvider);
  }

  /**
   * Constructor-only path: the returned presenter has no rnHelper, so the caller must inject it,
   * for example with injectMRNHelper, before a checkbox click.
   */
  public static SoloSeriesNotifsSettingsPresenter newSoloSeriesNotifsSettingsPresenter(
      GetSoloSeriesNotificationsEnabledUseCase getNotificationsEnabledUseCase, 
      SetSoloSeriesNotificationsEnabledUseCase setNotificationsEnabledUseCase) {
    return new SoloSeriesNotifsSettingsPresenter(getNotificationsEnabledUseCase, setNotificationsEnabledUseCase);
  }
}
