/*
 * Dagger factory for GdprSuspendedDialogNavigator, which needs the current activity, the GDPR
 * account-id use case, the taxonomy helper and the Helpshift contact navigator. The four providers
 * are captured once at construction. get() resolves each of them and builds a fresh navigator. The
 * static newGdprSuspendedDialogNavigator skips providers entirely for callers that already hold
 * the four instances, and create is only the static form of the constructor.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.helpshift.ui.HelpShiftContactNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSuspendedDialogNavigator_Factory implements Factory<GdprSuspendedDialogNavigator> {
  /**
   * Kept as a provider rather than an activity, so the activity is only looked up when get() runs,
   * not when the factory is built.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GetGdprMeldelixAccountIdUseCase> accountIdUseCaseProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

  public GdprSuspendedDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprMeldelixAccountIdUseCase> accountIdUseCaseProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider,
      Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.accountIdUseCaseProvider = accountIdUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.helpShiftContactNavigatorProvider = helpShiftContactNavigatorProvider;
  }

  @Override
  public GdprSuspendedDialogNavigator get() {
    // Providers are resolved in constructor-argument order. Each call yields a new navigator, and
    // whether a dependency is shared between navigators depends on its own provider's scope.
    return new GdprSuspendedDialogNavigator(activityProvider.get(), accountIdUseCaseProvider.get(), taxonomyHelperProvider.get(), helpShiftContactNavigatorProvider.get());
  }

  public static Factory<GdprSuspendedDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprMeldelixAccountIdUseCase> accountIdUseCaseProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider,
      Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider) {
    // No provider is resolved here, so nothing is built until get() is called on the returned
    // factory.
    return new GdprSuspendedDialogNavigator_Factory(activityProvider, accountIdUseCaseProvider, taxonomyHelperProvider, helpShiftContactNavigatorProvider);
  }

  /** Proxies {@link GdprSuspendedDialogNavigator#GdprSuspendedDialogNavigator(Words2UXBaseActivity, GetGdprMeldelixAccountIdUseCase, GdprTaxonomyHelper, HelpShiftContactNavigator)} */
  public static GdprSuspendedDialogNavigator newGdprSuspendedDialogNavigator(Words2UXBaseActivity activity, GetGdprMeldelixAccountIdUseCase accountIdUseCase, GdprTaxonomyHelper taxonomyHelper, HelpShiftContactNavigator helpShiftContactNavigator) {
    return new GdprSuspendedDialogNavigator(activity, accountIdUseCase, taxonomyHelper, helpShiftContactNavigator);
  }
}
