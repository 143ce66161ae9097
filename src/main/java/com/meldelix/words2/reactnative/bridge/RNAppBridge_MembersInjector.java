/*
 * Fills the five injected fields of RNAppBridge from one Provider each. injectMembers asks every
 * provider for a value and assigns it through a static helper that writes the package-visible
 * field directly. For this reason those fields in RNAppBridge are not private.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAppBridge_MembersInjector implements MembersInjector<RNAppBridge> {
  private final Provider<RNHelper> mRNHelperProvider;

  private final Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider;

  private final Provider<Words2UserPreferences> mWords2UserPreferencesProvider;

  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider;

  /**
   * The providers are only stored here; no value is requested until injectMembers runs.
   */
  public RNAppBridge_MembersInjector(
      Provider<RNHelper> mRNHelperProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> mWords2UserPreferencesProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider) {
    this.mRNHelperProvider = mRNHelperProvider;
    this.mReactNativeEOSConfigProvider = mReactNativeEOSConfigProvider;
    this.mWords2UserPreferencesProvider = mWords2UserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mActivityLifecycleListenerProvider = mActivityLifecycleListenerProvider;
  }

  public static MembersInjector<RNAppBridge> create(
      Provider<RNHelper> mRNHelperProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> mWords2UserPreferencesProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider) {
    return new RNAppBridge_MembersInjector(
        mRNHelperProvider,
        mReactNativeEOSConfigProvider,
        mWords2UserPreferencesProvider,
        mApplicationProvider,
        mActivityLifecycleListenerProvider);
  }

  /**
   * Sets all five fields on every call. RNAppBridge's constructor reads mRNHelper right after its
   * inject call, so that field must be set by then.
   */
  @Override
  public void injectMembers(RNAppBridge instance) {
    injectMRNHelper(instance, mRNHelperProvider.get());
    injectMReactNativeEOSConfig(instance, mReactNativeEOSConfigProvider.get());
    injectMWords2UserPreferences(instance, mWords2UserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMActivityLifecycleListener(instance, mActivityLifecycleListenerProvider.get());
  }

  /**
   * Each static helper writes exactly one field, with the value passed in.
   */
  public static void injectMRNHelper(RNAppBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMReactNativeEOSConfig(
      RNAppBridge instance, ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }

  public static void injectMWords2UserPreferences(
      RNAppBridge instance, Words2UserPreferences mWords2UserPreferences) {
    instance.mWords2UserPreferences = mWords2UserPreferences;
  }

  public static void injectMApplication(
      RNAppBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMActivityLifecycleListener(
      RNAppBridge instance, ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }
}
