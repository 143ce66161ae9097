/*
 * Dagger Factory that assembles a Words2UserCenter from thirteen providers and a members injector.
 * The constructor only stores the references. get() resolves each provider once per call, passes
 * the results by position into the Words2UserCenter constructor, then applies field and method
 * injection to the new object and returns it. No instance is cached here, so every get() builds a
 * new user center.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.appmodel.user.UserRepository;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2UserCenter_Factory implements Factory<Words2UserCenter> {
  /**
   * Runs after construction on each new Words2UserCenter, so injected fields and methods are not
   * yet set while its constructor executes.
   */
  private final MembersInjector<Words2UserCenter> membersInjector;

  /**
   * Resolved first in get(), since constructor arguments are evaluated left to right.
   */
  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  /**
   * Holds a Provider of ServerTimeProvider. get() passes the ServerTimeProvider object it yields,
   * not this Provider, into the user center.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  /**
   * Resolved last, just before the members injector runs.
   */
  private final Provider<ZLiveSSOManager> ssoManagerProvider;

  /**
   * Stores each argument without calling it, so building this factory triggers no dependency work.
   */
  public Words2UserCenter_Factory(
      MembersInjector<Words2UserCenter> membersInjector,
      Provider<ILocalStorage> localStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<ZLiveSSOManager> ssoManagerProvider) {
    // These asserts take effect only when JVM assertions are enabled. With them off, a null
    // argument is kept and first fails with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert blockUsersManagerProvider != null;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert serverTimeProvider != null;
    this.serverTimeProvider = serverTimeProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert zTrackHelperProvider != null;
    this.zTrackHelperProvider = zTrackHelperProvider;
    assert ssoManagerProvider != null;
    // After this assignment the factory holds only these references, so one instance can serve
    // repeated get() calls.
    this.ssoManagerProvider = ssoManagerProvider;
  }

  /**
   * A provider that throws aborts the whole build, and providers listed after it are not called
   * for that attempt.
   */
  @Override
  public Words2UserCenter get() {
    // injectMembers hands the new user center to the members injector and returns that same
    // object, so callers always receive a fully injected instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2UserCenter(
            localStorageProvider.get(),
            userRepositoryProvider.get(),
            eventBusProvider.get(),
            facebookManagerProvider.get(),
            featureManagerProvider.get(),
            configManagerProvider.get(),
            exceptionLoggerProvider.get(),
            blockUsersManagerProvider.get(),
            eosManagerProvider.get(),
            serverTimeProvider.get(),
            applicationProvider.get(),
            zTrackHelperProvider.get(),
            ssoManagerProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged, in constructor order. Because every
   * parameter has a distinct type, a misordered argument fails to compile.
   */
  public static Factory<Words2UserCenter> create(
      MembersInjector<Words2UserCenter> membersInjector,
      Provider<ILocalStorage> localStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<ZLiveSSOManager> ssoManagerProvider) {
    return new Words2UserCenter_Factory(
        membersInjector,
        localStorageProvider,
        userRepositoryProvider,
        eventBusProvider,
        facebookManagerProvider,
        featureManagerProvider,
        configManagerProvider,
        exceptionLoggerProvider,
        blockUsersManagerProvider,
        eosManagerProvider,
        serverTimeProvider,
        applicationProvider,
        zTrackHelperProvider,
        ssoManagerProvider);
  }
}
