/*
 * Sets the presenter's field-injected rnHelper, either from the stored provider through
 * injectMembers or directly through the static method that the factory also calls.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoloSeriesNotifsSettingsPresenter_MembersInjector implements MembersInjector<SoloSeriesNotifsSettingsPresenter> {
  private final Provider<RNHelper> rnHelperProvider;

  public SoloSeriesNotifsSettingsPresenter_MembersInjector(Provider<RNHelper> rnHelperProvider) {
    this.rnHelperProvider = rnHelperProvider;
  }

  public static MembersInjector<SoloSeriesNotifsSettingsPresenter> create(Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesNotifsSettingsPresenter_MembersInjector(rnHelperProvider);
  }

  @Override
  public void injectMembers(SoloSeriesNotifsSettingsPresenter instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Plain assignment with no null check; a later injection replaces an earlier one.
   */
  public static void injectMRNHelper(SoloSeriesNotifsSettingsPresenter instance, RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }
}
