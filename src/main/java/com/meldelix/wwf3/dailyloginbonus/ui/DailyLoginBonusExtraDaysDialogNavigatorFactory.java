package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds an extra-days dialog navigator for a given activity, resolving the string factory from
 * its Provider at each create call. It does not keep one shared instance.
 */
public final class DailyLoginBonusExtraDaysDialogNavigatorFactory {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  @Inject
  public DailyLoginBonusExtraDaysDialogNavigatorFactory(
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  /**
   * The caller supplies the activity, and the string factory is fetched from the provider for each
   * new navigator.
   */
  public DailyLoginBonusExtraDaysDialogNavigator create(Words2UXBaseActivity activity) {
    return new DailyLoginBonusExtraDaysDialogNavigator(activity, uiStringFactoryProvider.get());
  }
}
