/*
 * Fills in the feature, social and tracking manager fields of a WFApplication that already exists,
 * since Dagger cannot construct the application object itself. The three providers are held from
 * construction, and each injectMembers call pulls one value from every provider in turn. Each
 * value is handed to a static setter that writes the field. Those static setters can also be
 * called on their own to set a single field without going through the providers.
 */
package com.meldelix.words2;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of an existing WFApplication. A value is fetched from each
 * provider on every injectMembers call.
 */
public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  /**
   * Providers are kept rather than their values, so each injection asks the binding again instead
   * of reusing a value resolved at construction.
   */
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;

  public WFApplication_MembersInjector(Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the MembersInjector interface type that
   * components expect.
   */
  public static MembersInjector<WFApplication> create(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    return new WFApplication_MembersInjector(featureManagerProvider, facebookManagerProvider,
        zTrackManagerProvider);
  }

  /**
   * Fields are set in a fixed order: feature manager, then the social manager, then the tracking
   * manager. If a provider's get throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(WFApplication instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMZTrackManager(instance, zTrackManagerProvider.get());
  }

  /**
   * Each static inject method assigns its field directly, so the fields must stay visible inside
   * this package.
   */
  public static void injectMFeatureManager(WFApplication instance, IFeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMFacebookManager(WFApplication instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  /**
   * The target field is named ztrackManager with a lower-case t, unlike the method and parameter
   * names.
   */
  public static void injectMZTrackManager(WFApplication instance, ZTrackManager zTrackManager) {
    instance.ztrackManager = zTrackManager;
  }
}
