/*
 * Dagger Factory for PopupTaxonomyHelper, built from a ztrack manager and a LapsedUserManager
 * taken from providers.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupTaxonomyHelper_Factory implements Factory<PopupTaxonomyHelper> {
  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  public PopupTaxonomyHelper_Factory(
      Provider<ZTrackManager> trackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    this.trackManagerProvider = trackManagerProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
  }

  @Override
  public PopupTaxonomyHelper get() {
    // Both providers are asked on every get(), so each call yields a new helper; whether the two
    // managers are shared between helpers depends on how the providers are scoped.
    return new PopupTaxonomyHelper(trackManagerProvider.get(), lapsedUserManagerProvider.get());
  }

  public static Factory<PopupTaxonomyHelper> create(
      Provider<ZTrackManager> trackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    // Keeps the providers without calling them, so no manager is obtained until get() runs.
    return new PopupTaxonomyHelper_Factory(trackManagerProvider, lapsedUserManagerProvider);
  }

  /** Proxies {@link PopupTaxonomyHelper#PopupTaxonomyHelper(ZTrackManager, LapsedUserManager)} */
  public static PopupTaxonomyHelper newPopupTaxonomyHelper(ZTrackManager trackManager, LapsedUserManager lapsedUserManager) {
    return new PopupTaxonomyHelper(trackManager, lapsedUserManager);
  }
}
