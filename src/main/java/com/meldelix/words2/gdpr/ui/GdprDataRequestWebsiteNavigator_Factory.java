/*
 * Dagger factory that builds a GdprDataRequestWebsiteNavigator from an activity and the compliance
 * URL use case, resolving both providers on each get() call. Both the blocked dialog navigator
 * factory and the request data button presenter factory take this navigator as a dependency.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDataRequestWebsiteNavigator_Factory implements Factory<GdprDataRequestWebsiteNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * When bound through GetGdprComplianceUrlUseCase_Factory, resolving this provider builds a use
   * case from its own five dependencies.
   */
  private final Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider;

  public GdprDataRequestWebsiteNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.complianceUrlUseCaseProvider = complianceUrlUseCaseProvider;
  }

  @Override
  public GdprDataRequestWebsiteNavigator get() {
    // Each call builds a new navigator holding the activity its provider yields at that time.
    return new GdprDataRequestWebsiteNavigator(activityProvider.get(), complianceUrlUseCaseProvider.get());
  }

  public static Factory<GdprDataRequestWebsiteNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    return new GdprDataRequestWebsiteNavigator_Factory(activityProvider, complianceUrlUseCaseProvider);
  }

  /** Proxies {@link GdprDataRequestWebsiteNavigator#GdprDataRequestWebsiteNavigator(Words2UXBaseActivity, GetGdprComplianceUrlUseCase)} */
  public static GdprDataRequestWebsiteNavigator newGdprDataRequestWebsiteNavigator(Words2UXBaseActivity activity, GetGdprComplianceUrlUseCase complianceUrlUseCase) {
    return new GdprDataRequestWebsiteNavigator(activity, complianceUrlUseCase);
  }
}
