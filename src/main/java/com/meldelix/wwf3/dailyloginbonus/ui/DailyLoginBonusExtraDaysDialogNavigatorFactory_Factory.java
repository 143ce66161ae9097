package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that builds DailyLoginBonusExtraDaysDialogNavigatorFactory. It hands over the
 * UIStringFactory provider itself, so string factories are resolved later, once per navigator
 * created.
 */
public final class DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory implements Factory<DailyLoginBonusExtraDaysDialogNavigatorFactory> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public DailyLoginBonusExtraDaysDialogNavigatorFactory get() {
    // Each call builds a new navigator factory around the same provider, with nothing cached here.
    return new DailyLoginBonusExtraDaysDialogNavigatorFactory(uiStringFactoryProvider);
  }

  /**
   * Static counterpart of the constructor that returns the Dagger Factory interface type.
   */
  public static Factory<DailyLoginBonusExtraDaysDialogNavigatorFactory> create(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory(uiStringFactoryProvider);
  }
}
