/*
 * A Dagger members injector for StreakView. Each injectMembers call pulls one
 * StreaksTaxonomyHelper from the provider and writes it straight into the view's package-visible
 * taxonomyHelper field.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreakView_MembersInjector implements MembersInjector<StreakView> {
  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public StreakView_MembersInjector(Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  public static MembersInjector<StreakView> create(Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new StreakView_MembersInjector(taxonomyHelperProvider);
  }

  @Override
  public void injectMembers(StreakView instance) {
    // Each injection calls get() again, so whether views share a helper depends on the provider
    // passed to create.
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
  }

  public static void injectMTaxonomyHelper(StreakView instance, StreaksTaxonomyHelper mTaxonomyHelper) {
    instance.taxonomyHelper = mTaxonomyHelper;
  }
}
