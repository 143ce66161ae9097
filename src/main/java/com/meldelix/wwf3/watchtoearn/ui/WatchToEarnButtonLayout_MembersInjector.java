/*
 * Sets the two injected fields of WatchToEarnButtonLayout from Dagger providers. It uses direct
 * field assignment, which requires those fields to be non-private and in this package. Each call
 * to injectMembers fetches one fresh value from each provider and writes the manager first, then
 * the taxonomy helper.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchToEarnButtonLayout_MembersInjector implements MembersInjector<WatchToEarnButtonLayout> {
  private final Provider<WatchToEarnManager> managerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  public WatchToEarnButtonLayout_MembersInjector(Provider<WatchToEarnManager> managerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Wraps the two providers without calling them. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<WatchToEarnButtonLayout> create(
      Provider<WatchToEarnManager> managerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
    return new WatchToEarnButtonLayout_MembersInjector(managerProvider, taxonomyHelperProvider);
  }

  @Override
  public void injectMembers(WatchToEarnButtonLayout instance) {
    injectMWatchToEarnManager(instance, managerProvider.get());
    injectMWatchToEarnTaxonomyHelper(instance, taxonomyHelperProvider.get());
  }

  /**
   * Static, so a single field can be set on an instance without a full injector.
   */
  public static void injectMWatchToEarnManager(WatchToEarnButtonLayout instance,
      WatchToEarnManager manager) {
    instance.manager = manager;
  }

  public static void injectMWatchToEarnTaxonomyHelper(WatchToEarnButtonLayout instance,
      WatchToEarnTaxonomyHelper taxonomyHelper) {
    instance.taxonomyHelper = taxonomyHelper;
  }
}
