/*
 * Dagger Factory that assembles a Words2GameCenter from twenty providers and a members injector.
 * The constructor only stores these references, and nothing is resolved until get(). get() takes
 * one value from every provider, passes them by position into the Words2GameCenter constructor,
 * then runs the members injector on the new object before returning it. Whether each dependency is
 * fresh or shared depends on how its provider is bound; this class keeps no cache of its own.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.wfframework.analytics.ztrack.ZTrackManager;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.utils.image.ImageLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2GameCenter_Factory implements Factory<Words2GameCenter> {
  /**
   * Applies field and method injection to each Words2GameCenter after its constructor has run, so
   * those members are not yet set while the constructor executes.
   */
  private final MembersInjector<Words2GameCenter> membersInjector;

  /**
   * Called first in get(). Any work this provider triggers happens before any other dependency of
   * the game center is resolved.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IWords2RemoteService> remoteServiceProvider;

  private final Provider<INotificationManager> notificationManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<FastModeManager> fastModeManagerProvider;

  private final Provider<AppIconBadgeManager> badgeManagerProvider;

  /**
   * Supplies the one plain String argument, passed thirteenth to the Words2GameCenter constructor
   * between the badge manager and the solo play manager. The constructor decides what the string
   * means.
   */
  private final Provider<String> stringValueProvider;

  private final Provider<BrandedSoloPlayManager> soloPlayManagerProvider;

  private final Provider<RichNotificationConfig> richNotificationConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Called last among the providers, just before the members injector runs.
   */
  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  /**
   * Stores each argument unchanged and calls none of them. A factory built this way can be created
   * early and still see whatever the providers yield at each later get().
   */
  public Words2GameCenter_Factory(
      MembersInjector<Words2GameCenter> membersInjector,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IWords2RemoteService> remoteServiceProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<AppIconBadgeManager> badgeManagerProvider,
      Provider<String> stringValueProvider,
      Provider<BrandedSoloPlayManager> soloPlayManagerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider) {
    // Each assert guards one argument, but only when the JVM runs with assertions enabled. With
    // them off, a null provider is stored silently and first fails with a NullPointerException
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert fastModeManagerProvider != null;
    this.fastModeManagerProvider = fastModeManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    // The String provider gets the same null guard as the others. Only the provider is checked
    // here, not the string it returns.
    assert stringValueProvider != null;
    this.stringValueProvider = stringValueProvider;
    assert soloPlayManagerProvider != null;
    this.soloPlayManagerProvider = soloPlayManagerProvider;
    assert richNotificationConfigProvider != null;
    this.richNotificationConfigProvider = richNotificationConfigProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert zTrackHelperProvider != null;
    this.zTrackHelperProvider = zTrackHelperProvider;
    assert zTrackManagerProvider != null;
    this.zTrackManagerProvider = zTrackManagerProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    // After this final assignment the factory holds nothing besides these references, so a single
    // instance can serve any number of get() calls.
    assert syncServiceManagerProvider != null;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
  }

  /**
   * Builds a new Words2GameCenter on every call. Sharing one game center has to come from whatever
   * provider wraps this factory.
   */
  @Override
  public Words2GameCenter get() {
    // Java evaluates constructor arguments left to right, so the providers are called in the
    // listed order. A provider that throws stops the build before later providers run and before
    // any members are injected. injectMembers then runs the members injector on the finished
    // object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2GameCenter(
            userCenterProvider.get(),
            localStorageProvider.get(),
            exceptionLoggerProvider.get(),
            eventBusProvider.get(),
            remoteServiceProvider.get(),
            notificationManagerProvider.get(),
            connectivityManagerProvider.get(),
            featureManagerProvider.get(),
            configManagerProvider.get(),
            applicationProvider.get(),
            fastModeManagerProvider.get(),
            badgeManagerProvider.get(),
            stringValueProvider.get(),
            soloPlayManagerProvider.get(),
            richNotificationConfigProvider.get(),
            imageLoaderManagerProvider.get(),
            zTrackHelperProvider.get(),
            zTrackManagerProvider.get(),
            activityManagerProvider.get(),
            syncServiceManagerProvider.get()));
  }

  /**
   * Static entry point taking the same arguments, in the same order, as the constructor. It
   * forwards them unchanged and adds no checks of its own.
   */
  public static Factory<Words2GameCenter> create(
      MembersInjector<Words2GameCenter> membersInjector,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IWords2RemoteService> remoteServiceProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<AppIconBadgeManager> badgeManagerProvider,
      Provider<String> stringValueProvider,
      Provider<BrandedSoloPlayManager> soloPlayManagerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider) {
    // Every parameter carries a distinct type argument, so swapping two arguments here or in the
    // constructor fails to compile instead of miswiring a dependency.
    return new Words2GameCenter_Factory(
        membersInjector,
        userCenterProvider,
        localStorageProvider,
        exceptionLoggerProvider,
        eventBusProvider,
        remoteServiceProvider,
        notificationManagerProvider,
        connectivityManagerProvider,
        featureManagerProvider,
        configManagerProvider,
        applicationProvider,
        fastModeManagerProvider,
        badgeManagerProvider,
        stringValueProvider,
        soloPlayManagerProvider,
        richNotificationConfigProvider,
        imageLoaderManagerProvider,
        zTrackHelperProvider,
        zTrackManagerProvider,
        activityManagerProvider,
        syncServiceManagerProvider);
  }
}
