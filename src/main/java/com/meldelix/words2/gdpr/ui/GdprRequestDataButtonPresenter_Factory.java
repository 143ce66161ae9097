/*
 * Dagger factory for GdprRequestDataButtonPresenter, which takes the data-request website
 * navigator and the taxonomy helper. Each get() resolves both providers and returns a new
 * presenter.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataButtonPresenter_Factory implements Factory<GdprRequestDataButtonPresenter> {
  /**
   * Resolving this navigator also resolves an activity and a compliance URL use case, so the
   * presenter can only be built where an activity is bound.
   */
  private final Provider<GdprDataRequestWebsiteNavigator> websiteNavigatorProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public GdprRequestDataButtonPresenter_Factory(
      Provider<GdprDataRequestWebsiteNavigator> websiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    this.websiteNavigatorProvider = websiteNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GdprRequestDataButtonPresenter get() {
    // Order matches the constructor: website navigator first, taxonomy helper second.
    return new GdprRequestDataButtonPresenter(websiteNavigatorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<GdprRequestDataButtonPresenter> create(
      Provider<GdprDataRequestWebsiteNavigator> websiteNavigatorProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider) {
    return new GdprRequestDataButtonPresenter_Factory(websiteNavigatorProvider, taxonomyHelperProvider);
  }

  /** Proxies {@link GdprRequestDataButtonPresenter#GdprRequestDataButtonPresenter(GdprDataRequestWebsiteNavigator, GdprTaxonomyHelper)} */
  public static GdprRequestDataButtonPresenter newGdprRequestDataButtonPresenter(GdprDataRequestWebsiteNavigator websiteNavigator, GdprTaxonomyHelper taxonomyHelper) {
    // Direct construction from ready instances, bypassing the providers.
    return new GdprRequestDataButtonPresenter(websiteNavigator, taxonomyHelper);
  }
}
