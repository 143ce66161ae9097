/*
 * Dagger factory that builds a GdprRequestDataScreenNavigator from an activity and the taxonomy
 * helper, resolving both providers on each get(). Unlike the other factories, it offers no static
 * method for building from ready instances.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GdprRequestDataScreenNavigator_Factory implements Factory<GdprRequestDataScreenNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprRequestDataScreenNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprRequestDataScreenNavigator get() {
    // Order matches the constructor, activity first and then taxonomy helper, and each call wraps
    // the activity its provider yields at that moment.
    return new GdprRequestDataScreenNavigator(activityProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<GdprRequestDataScreenNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataScreenNavigator_Factory(activityProvider, taxonomyHelperProvider);
  }
}
