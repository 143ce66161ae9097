/*
 * Dagger factory for GdprBlockedDialogNavigator that resolves an activity, a data-request website
 * navigator and the taxonomy helper on each get(). Because the website navigator itself needs the
 * activity and the compliance URL use case, one get() here pulls in that whole chain.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprBlockedDialogNavigator_Factory implements Factory<GdprBlockedDialogNavigator> {
  /**
   * The activity is resolved again on each get(), so a navigator holds whichever activity its
   * provider returned when it was built.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprBlockedDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.dataRequestWebsiteNavigatorProvider = dataRequestWebsiteNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprBlockedDialogNavigator get() {
    // Provider order matches the constructor: activity, website navigator, taxonomy helper.
    return new GdprBlockedDialogNavigator(activityProvider.get(), dataRequestWebsiteNavigatorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<GdprBlockedDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprDataRequestWebsiteNavigator> dataRequestWebsiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    // Stores the providers only; nothing is built until get().
    return new GdprBlockedDialogNavigator_Factory(activityProvider, dataRequestWebsiteNavigatorProvider, taxonomyHelperProvider);
  }

  /** Proxies {@link GdprBlockedDialogNavigator#GdprBlockedDialogNavigator(Words2UXBaseActivity, GdprDataRequestWebsiteNavigator, GdprTaxonomyHelper)} */
  public static GdprBlockedDialogNavigator newGdprBlockedDialogNavigator(Words2UXBaseActivity activity, GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator, GdprTaxonomyHelper taxonomyHelper) {
    // Builds the navigator from ready instances, without providers.
    return new GdprBlockedDialogNavigator(activity, dataRequestWebsiteNavigator, taxonomyHelper);
  }
}
