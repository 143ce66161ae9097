/*
 * Fills the three @Inject fields of W3ProfileActivity. injectMembers reads one value from each
 * stored provider and assigns it through a static helper, in this order: React Native config,
 * connectivity manager, Facebook manager. The helpers write the fields directly, which works
 * because the fields are package-private and this class shares the activity's package. Nothing is
 * assigned until injectMembers is called.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3ProfileActivity_MembersInjector implements MembersInjector<W3ProfileActivity> {
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public W3ProfileActivity_MembersInjector(
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Static alternative to the constructor that returns the MembersInjector interface.
   */
  public static MembersInjector<W3ProfileActivity> create(
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3ProfileActivity_MembersInjector(
        reactNativeEOSConfigProvider, connectivityManagerProvider, facebookManagerProvider);
  }

  @Override
  public void injectMembers(W3ProfileActivity instance) {
    // Each provider is queried once per injectMembers call, so each activity instance receives
    // whatever that provider returns at that moment.
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * These static setters let a caller set a single field without building a full injector.
   */
  public static void injectMReactNativeEOSConfig(
      W3ProfileActivity instance, ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.reactNativeEOSConfig = mReactNativeEOSConfig;
  }

  public static void injectMConnectivityManager(
      W3ProfileActivity instance, Words2ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  public static void injectMFacebookManager(
      W3ProfileActivity instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
