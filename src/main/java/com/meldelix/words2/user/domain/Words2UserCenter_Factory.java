/*
 * Builds Words2UserCenter objects for Dagger from twenty-two javax.inject Providers, one per
 * constructor dependency. Construction only stores the Providers, so no dependency is obtained
 * until get() runs. Each get() then asks every Provider for an instance and passes them, in
 * constructor order, to a new Words2UserCenter. The factory keeps no instance of its own, so each
 * get() call returns a fresh object.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserCenter_Factory implements Factory<Words2UserCenter> {
  /**
   * Providers are stored instead of instances, so each dependency is obtained only when get()
   * builds a user center.
   */
  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  /**
   * Holds a Provider of ServerTimeProvider; calling get() on it yields the ServerTimeProvider
   * object handed to the user center.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  private final Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  private final Provider<UserTaxonomyHelper> userTaxonomyHelperProvider;

  /**
   * Stores each Provider unchanged without null checks. A null Provider surfaces only when get()
   * calls it, as a NullPointerException.
   */
  public Words2UserCenter_Factory(Provider<ILocalStorage> localStorageProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserDataManager> userDataManagerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> words2ApplicationProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<ZLiveSSOManager> zLiveSSOManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {  
    this.localStorageProvider = localStorageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.zLiveSSOManagerProvider = zLiveSSOManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.userPreferencesFactoryProvider = userPreferencesFactoryProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.friendsListOrderingEOSConfigProvider = friendsListOrderingEOSConfigProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.userTaxonomyHelperProvider = userTaxonomyHelperProvider;
  }

  @Override
  public final Words2UserCenter get() {  
    // Calls each Provider once per invocation, in the order of the Words2UserCenter constructor
    // parameters. Adding a dependency there means adding a field, a parameter to this constructor
    // and to create, and an argument here, all in matching positions.
    return new Words2UserCenter(localStorageProvider.get(), userRepositoryProvider.get(), userDataManagerProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get(), eventBusProvider.get(), facebookManagerProvider.get(), featureManagerProvider.get(), configManagerProvider.get(), exceptionLoggerProvider.get(), blockUsersManagerProvider.get(), eosManagerProvider.get(), serverTimeProvider.get(), words2ApplicationProvider.get(), zTrackHelperProvider.get(), zLiveSSOManagerProvider.get(), zlmcManagerProvider.get(), userPreferencesFactoryProvider.get(), zTrackManagerProvider.get(), friendsListOrderingEOSConfigProvider.get(), gdprRepositoryProvider.get(), userTaxonomyHelperProvider.get());
  }

  public static Factory<Words2UserCenter> create(Provider<ILocalStorage> localStorageProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserDataManager> userDataManagerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> words2ApplicationProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<ZLiveSSOManager> zLiveSSOManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider, Provider<GdprRepository> gdprRepositoryProvider, Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {  
    // Takes the same Providers in the same order as the constructor and only wraps them; none is
    // called until get().
    return new Words2UserCenter_Factory(localStorageProvider, userRepositoryProvider, userDataManagerProvider, authRepositoryProvider, sessionManagerProvider, eventBusProvider, facebookManagerProvider, featureManagerProvider, configManagerProvider, exceptionLoggerProvider, blockUsersManagerProvider, eosManagerProvider, serverTimeProvider, words2ApplicationProvider, zTrackHelperProvider, zLiveSSOManagerProvider, zlmcManagerProvider, userPreferencesFactoryProvider, zTrackManagerProvider, friendsListOrderingEOSConfigProvider, gdprRepositoryProvider, userTaxonomyHelperProvider);
  }
}
