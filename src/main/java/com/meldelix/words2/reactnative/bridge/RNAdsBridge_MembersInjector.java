/*
 * Fills the injectable fields of RNAdsBridge from six providers. The providers are stored once
 * through the constructor or the create factory. injectMembers then asks each provider for a value
 * and assigns it through the matching static setter, which can also be called alone to set a
 * single field. The setters write the bridge's package-private fields directly, so this class must
 * stay in the bridge's package.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAdsBridge_MembersInjector implements MembersInjector<RNAdsBridge> {
  /**
   * Each provider is asked for a value on every injection, so whether instances are shared depends
   * only on how the provider was built.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<InventoryManager> mInventoryManagerProvider;

  private final Provider<AdsManager> mAdsManagerProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<Words2AdsPrestitialManager> mAdsPrestitialManagerProvider;

  public RNAdsBridge_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<InventoryManager> mInventoryManagerProvider,
      Provider<AdsManager> mAdsManagerProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<Words2AdsPrestitialManager> mAdsPrestitialManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mInventoryManagerProvider = mInventoryManagerProvider;
    this.mAdsManagerProvider = mAdsManagerProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mAdsPrestitialManagerProvider = mAdsPrestitialManagerProvider;
  }

  /**
   * Does the same as the constructor, returning the injector as a MembersInjector so callers
   * depend only on that interface.
   */
  public static MembersInjector<RNAdsBridge> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<InventoryManager> mInventoryManagerProvider,
      Provider<AdsManager> mAdsManagerProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<Words2AdsPrestitialManager> mAdsPrestitialManagerProvider) {
    return new RNAdsBridge_MembersInjector(
        mEventBusProvider,
        mApplicationProvider,
        mInventoryManagerProvider,
        mAdsManagerProvider,
        mExceptionLoggerProvider,
        mAdsPrestitialManagerProvider);
  }

  @Override
  public void injectMembers(RNAdsBridge instance) {
    // The fields are assigned in declaration order, one provider call each. If a provider throws,
    // the fields after it stay unset.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMInventoryManager(instance, mInventoryManagerProvider.get());
    injectMAdsManager(instance, mAdsManagerProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMAdsPrestitialManager(instance, mAdsPrestitialManagerProvider.get());
  }

  /**
   * Static setters let a single field be assigned without an injector instance; each one only
   * works while the target field is not private.
   */
  public static void injectMEventBus(RNAdsBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * Sets the application that RNAdsBridge reads in its constructor to decide the first banner
   * height.
   */
  public static void injectMApplication(RNAdsBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMInventoryManager(
      RNAdsBridge instance, InventoryManager mInventoryManager) {
    // Sets the inventory manager whose should-show-ads stream the bridge subscribes to.
    instance.mInventoryManager = mInventoryManager;
  }

  public static void injectMAdsManager(RNAdsBridge instance, AdsManager mAdsManager) {
    instance.mAdsManager = mAdsManager;
  }

  public static void injectMExceptionLogger(
      RNAdsBridge instance, ExceptionLogger mExceptionLogger) {
    // Sets the logger that receives errors from the bridge's should-show-ads subscription.
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMAdsPrestitialManager(
      RNAdsBridge instance, Words2AdsPrestitialManager mAdsPrestitialManager) {
    instance.mAdsPrestitialManager = mAdsPrestitialManager;
  }
}
