package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that builds an extra-days dialog navigator directly from injected providers. Both
 * the activity and the string factory come from the graph instead of from a caller.
 */
public final class DailyLoginBonusExtraDaysDialogNavigator_Factory implements Factory<DailyLoginBonusExtraDaysDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public DailyLoginBonusExtraDaysDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.activityProvider = activityProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  @Override
  public DailyLoginBonusExtraDaysDialogNavigator get() {
    // Both providers are resolved on each call, so every get builds a new navigator with whatever
    // activity and string factory the providers return at that moment.
    return new DailyLoginBonusExtraDaysDialogNavigator(activityProvider.get(), uiStringFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It keeps both providers unresolved until get is called.
   */
  public static Factory<DailyLoginBonusExtraDaysDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new DailyLoginBonusExtraDaysDialogNavigator_Factory(activityProvider, uiStringFactoryProvider);
  }
}
