/*
 * Fills every @Inject field of an RNProfileBridge from a matching javax.inject Provider. The
 * twelve providers are captured once in the constructor, and create is only a static shortcut to
 * it. Each injectMembers call asks each provider for one value and writes it straight into the
 * bridge's package-private field. This class therefore has to stay in the bridge's package, and
 * those fields cannot become private. Whether repeated calls hand out the same objects depends on
 * how each provider is bound.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNProfileBridge_MembersInjector implements MembersInjector<RNProfileBridge> {
  /**
   * There is one provider per injected field, and none of them is queried until injectMembers
   * runs.
   */
  private final Provider<HelpNavigatorFactory> helpNavigatorFactoryProvider;

  private final Provider<HelpshiftManager> helpshiftManagerProvider;

  private final Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorActivityNavigatorFactoryProvider;

  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; no dependency is requested at this point.
   */
  public RNProfileBridge_MembersInjector(
      Provider<HelpNavigatorFactory> helpNavigatorFactoryProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorActivityNavigatorFactoryProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<Gson> gsonProvider) {
    this.helpNavigatorFactoryProvider = helpNavigatorFactoryProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
    this.languageSelectorActivityNavigatorFactoryProvider = languageSelectorActivityNavigatorFactoryProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<RNProfileBridge> create(
      Provider<HelpNavigatorFactory> helpNavigatorFactoryProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorActivityNavigatorFactoryProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<Gson> gsonProvider) {
    return new RNProfileBridge_MembersInjector(helpNavigatorFactoryProvider, helpshiftManagerProvider, languageSelectorActivityNavigatorFactoryProvider, customTilesRepositoryProvider, applicationProvider, userCenterProvider, exceptionLoggerProvider, zTrackHelperProvider, eventBusProvider, rnHelperProvider, rnUtilityHelperProvider, gsonProvider);
  }

  /**
   * Each provider is resolved once per call and its result assigned. The order of assignments does
   * not matter, because none of the setters reads another field.
   */
  @Override
  public final void injectMembers(RNProfileBridge instance) {
    injectMHelpNavigator(instance, helpNavigatorFactoryProvider.get());
    injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    injectMLanguageSelectorActivityNavigator(instance, languageSelectorActivityNavigatorFactoryProvider.get());
    injectMCustomTilesRepository(instance, customTilesRepositoryProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMZTrackHelper(instance, zTrackHelperProvider.get());
    // The bridge uses mEventBus as soon as its inject call returns, so this field must be set by
    // then.
    injectMEventBus(instance, eventBusProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    // The @Named qualifier sits on the bridge's field, so this provider has to be the Gson bound
    // under that name, because it decides how UserData is parsed.
    injectMGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so passing null leaves the bridge with
   * a null dependency. Each can also be called alone to set a single field.
   */
  public static void injectMHelpNavigator(RNProfileBridge instance, HelpNavigatorFactory mHelpNavigator) {
    instance.mHelpNavigator = mHelpNavigator;
  }

  public static void injectMHelpshiftManager(RNProfileBridge instance, HelpshiftManager mHelpshiftManager) {
    instance.mHelpshiftManager = mHelpshiftManager;
  }

  public static void injectMLanguageSelectorActivityNavigator(RNProfileBridge instance,
      LanguageSelectorActivityNavigatorFactory mLanguageSelectorActivityNavigator) {
    instance.mLanguageSelectorActivityNavigator = mLanguageSelectorActivityNavigator;
  }

  public static void injectMCustomTilesRepository(RNProfileBridge instance,
      W2CustomTilesRepository mCustomTilesRepository) {
    instance.mCustomTilesRepository = mCustomTilesRepository;
  }

  /**
   * openHelpshift asks this object for the current activity, so it must be the running application
   * instance.
   */
  public static void injectMApplication(RNProfileBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The bridge both reads locales from the user center and writes user data into it.
   */
  public static void injectMUserCenter(RNProfileBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMExceptionLogger(RNProfileBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMZTrackHelper(RNProfileBridge instance, Words2ZTrackHelper mZTrackHelper) {
    instance.mZTrackHelper = mZTrackHelper;
  }

  public static void injectMEventBus(RNProfileBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMRNHelper(RNProfileBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMRNUtilityHelper(RNProfileBridge instance, RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMGson(RNProfileBridge instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
