/*
 * Creates a new GooglePlayStoreAppSkuNavigator bound to the activity passed at each call, so
 * callers injected without an activity can still get one.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class GooglePlayStoreAppSkuNavigatorFactory {
  @Inject
  public GooglePlayStoreAppSkuNavigatorFactory() {
  }

  public GooglePlayStoreAppSkuNavigator create(Words2UXBaseActivity activity) {
    return new GooglePlayStoreAppSkuNavigator(activity);
  }
}
