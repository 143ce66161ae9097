/*
 * Dagger members injector for the launch activity. It keeps one provider per injected dependency,
 * and on each injectMembers call it takes a value from every provider and assigns it. The thirteen
 * dependencies declared by the Words2 launch activity are set through that class's own static
 * injectors. The two added here, exception logger and activity manager, are written directly to
 * the activity's fields. Providers are only stored at construction, so nothing is resolved until
 * injection.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3LaunchActivity_MembersInjector implements MembersInjector<Words3LaunchActivity> {
  /**
   * Providers for fields declared in Words2LaunchActivity, each consumed by the matching
   * Words2LaunchActivity_MembersInjector call in injectMembers.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Providers for the two fields that Words3LaunchActivity declares itself.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Only stores the providers; no get() runs here, so the dependencies need not be available yet.
   */
  public Words3LaunchActivity_MembersInjector(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> appProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    // Assignments only, with no checks. A null provider is stored here and would fail later, when
    // injectMembers calls get() on it.
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.appProvider = appProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  /**
   * Static factory that takes the same parameters as the constructor and returns a new injector on
   * every call.
   */
  public static MembersInjector<Words3LaunchActivity> create(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> appProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    // The arguments pass through unchanged in constructor order.
    return new Words3LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider, connectivityManagerProvider, userCenterProvider, appProvider, gameCenterProvider, zTrackHelperProvider, zlmcManagerProvider, performanceMetricsManagerProvider, facebookManagerProvider, configManagerProvider, deepLinkManagerProvider, rnHelperProvider, exceptionLoggerProvider, activityManagerProvider);
  }

  @Override
  public void injectMembers(Words3LaunchActivity instance) {
    Words2LaunchActivity_MembersInjector.injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2UserCenter(instance, userCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2Application(instance, appProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2GameCenter(instance, gameCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZTrackHelper(instance, zTrackHelperProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZLMCManager(instance, zlmcManagerProvider.get());
    // performanceMetricsManagerProvider fills the base field set by injectMPerformanceManager; the
    // injector method, not the provider's name, fixes the target.
    Words2LaunchActivity_MembersInjector.injectMPerformanceManager(instance, performanceMetricsManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    // The activity's own fields are assigned last, after every base field is set.
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMActivityManager(instance, activityManagerProvider.get());
  }

  /**
   * Writes the field directly, which depends on exceptionLogger being visible within the package
   * in Words3LaunchActivity; making that field private would break this line.
   */
  public static void injectMExceptionLogger(
      Words3LaunchActivity instance, ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  /**
   * Same pattern for activityManager: the argument is stored as it is, even when null.
   */
  public static void injectMActivityManager(
      Words3LaunchActivity instance, ActivityManager mActivityManager) {
    instance.activityManager = mActivityManager;
  }
}
