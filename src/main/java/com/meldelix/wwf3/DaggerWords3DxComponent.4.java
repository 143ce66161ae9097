package com.meldelix.wwf3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.NetworkDxModule_ProvideOkHttpClientFactory;
import com.meldelix.words2.NetworkDxModule_ProvideUserAgentFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2AppDxModule_ProvideApplicationContextFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideBaseUrlFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDapiBaseUrlFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseHandlerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseNameFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseStatsFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseVersionFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDebugModeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideEventBusFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideExceptionLoggerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGameNameFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGameTypeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGsonFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGwfPlatformFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideIsRunningOnTabletFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideLocalStorageFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideMemoryLeakWatcherFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideNetworkAccountRouteFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideOptimizationEnvironmentFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideRNHelperFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideUserDatabaseStorageFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideWFApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideZLiveSSOFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesBaseApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesWords2ApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.data.WFTrackProvider_Factory;
import com.meldelix.words2.analytics.data.ZTrackRepository_Factory;
import com.meldelix.words2.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.AuthSessionManager_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager_Factory;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase_Factory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper_Factory;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthProvider;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.data.AuthRepository_Factory;
import com.meldelix.words2.auth.data.WFAuthProvider_Factory;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig_Factory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.base.localstorage.LocalStorage_Factory;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.block.domain.BlockUsersManager_Factory;
import com.meldelix.words2.claimable.data.ClaimableItemMapper_Factory;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.data.ClaimableRepository_Factory;
import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.AccountStateInterceptor_Factory;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor_Factory;
import com.meldelix.words2.common.network.WFServiceConverterFactory_Factory;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor_Factory;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager_Factory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager_Factory;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper_Factory;
import com.meldelix.words2.eos.data.OptimizationEnvironment;
import com.meldelix.words2.eos.data.ZOptimizationProvider_Factory;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.EOSManager_Factory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager_Factory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.FeatureManager_Factory;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig_Factory;
import com.meldelix.words2.game.GameModule_ProvideGameDatabaseStorageFactory;
import com.meldelix.words2.game.GameModule_ProvideMoveDatabaseStorageFactory;
import com.meldelix.words2.game.GameModule_ProvidePartialMoveDatabaseStorageFactory;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.data.GameRepository_Factory;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCenter_Factory;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.GameVersionManager_Factory;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprUserStateRelayFactory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory;
import com.meldelix.words2.gdpr.data.GdprProvider_Factory;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprRepository_Factory;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GdprEosConfig_Factory;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager_Factory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideInventoryDatabaseStorageFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvidePersistenceRelayFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideSharedPrefFactory;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryItemMapper_Factory;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.InventoryRepository_Factory;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.words2.inventory.data.PendingInventoryStorage_Factory;
import com.meldelix.words2.inventory.data.WFInventoryProvider_Factory;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.MoveRepository_Factory;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository_Factory;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider_Factory;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory_Factory;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager_Factory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.words2.serialization.Serializer_Factory;
import com.meldelix.words2.serialization.Words2Serializer_Factory;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.servertime.domain.ServerTimeProvider_Factory;
import com.meldelix.words2.session.data.SessionProvider;
import com.meldelix.words2.session.data.SessionRepository_Factory;
import com.meldelix.words2.session.data.WFSessionProvider_Factory;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.session.domain.SessionManager_Factory;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserProvider;
import com.meldelix.words2.user.data.UserRepository_Factory;
import com.meldelix.words2.user.data.WFUserProvider_Factory;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.LapsedUserManager_Factory;
import com.meldelix.words2.user.domain.UserTaxonomyHelper_Factory;
import com.meldelix.words2.user.domain.Words2UserCenter_Factory;
import com.meldelix.words2.useragent.data.UserAgentProvider;
import com.meldelix.words2.useragent.data.WFUserAgentProvider_Factory;
import com.meldelix.words2.userdata.data.UserDataProvider;
import com.meldelix.words2.userdata.data.UserDataRepository_Factory;
import com.meldelix.words2.userdata.data.WFUserDataProvider_Factory;
import com.meldelix.words2.userdata.domain.UserDataManager_Factory;
import com.meldelix.words2.userpreferences.data.Words2UserPreferencesFactory_Factory;
import com.meldelix.words2.userstats.BuzzStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.userstats.data.BuzzStatsProvider;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.BuzzStatsRepository_Factory;
import com.meldelix.words2.userstats.data.BuzzStatsStorageService_Factory;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider_Factory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager_Factory;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager_Factory;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.network.W3GsonAdapterFactoryProvider_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Scheduler;

// Wires the providers for app, network, game, user, session, inventory
// and analytics objects together.
public final class DaggerWords3DxComponent implements Words3DxComponent {

  /**
   * Fields without private are package-private, so other classes in com.meldelix.wwf3 can read them.
   * The private ones are reachable only from this class.
   */
  Provider<FeatureManager> featureManagerProvider;

  Provider<AuthSessionManager> authSessionManagerProvider;

  Provider<EventBus> provideEventBusProvider;

  Provider<Context> provideApplicationContextProvider;

  Provider<EOSManager> eOSManagerProvider;

  Provider<GdprEosConfig> gdprEosConfigProvider;

  Provider<GdprRepository> gdprRepositoryProvider;

  Provider<DefaultConfigManager> defaultConfigManagerProvider;

  Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<BlockUsersManager> blockUsersManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  private Provider<String> provideDatabaseHandlerProvider;

  private Provider<OptimizationEnvironment> provideOptimizationEnvironmentProvider;

  private Provider<AccountStateInterceptor> accountStateInterceptorProvider;

  private Provider<String> provideGameTypeProvider;

  private Provider<String> provideNetworkAccountRouteProvider;

  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  private Provider<PendingInventoryStorage> pendingInventoryStorageProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<Scheduler> provideObserverSchedulerProvider;

  Provider<InventoryRepository> inventoryRepositoryProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<WFApplication> provideWFApplicationProvider;

  private Provider<SharedPreferences> provideSharedPrefProvider;

  private Provider<Relay<Long, Long>> provideGdprMeldelixAccountIdRelayProvider;

  private Provider<PartialMoveDatabaseStorage> providePartialMoveDatabaseStorageProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<Relay<String, String>> providePersistenceRelayProvider;

  private Provider<Relay<GdprUserState, GdprUserState>> provideGdprUserStateRelayProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<String> provideGwfPlatformProvider;

  private Provider<Boolean> provideDebugModeProvider;

  Provider<RNHelper> provideRNHelperProvider;

  private Provider<GameDatabaseStorage> provideGameDatabaseStorageProvider;

  private Provider<BaseApplication> providesBaseApplicationProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<String> provideDapiBaseUrlProvider;

  private Provider<NetworkAccountManager> networkAccountManagerProvider;

  private Provider<IDatabaseStats> provideDatabaseStatsProvider;

  private Provider<Integer> providesMeldelixWordsAppIdProvider;

  private Provider<InventoryDatabaseStorage> provideInventoryDatabaseStorageProvider;

  private Provider<LegacyZTrackEOSConfig> legacyZTrackEOSConfigProvider;

  private Provider<NetworkAccountRepository> networkAccountRepositoryProvider;

  private Provider<String> provideGameNameProvider;

  private Provider<Boolean> provideIsRunningOnTabletProvider;

  private Provider<Integer> provideDatabaseVersionProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<UserDatabaseStorage> provideUserDatabaseStorageProvider;

  private Provider<MoveDatabaseStorage> provideMoveDatabaseStorageProvider;

  private Provider<String> provideUserAgentProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider gdprProvider;

  private Provider<ZLiveSSO> provideZLiveSSOProvider;

  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;

  Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<ILocalStorage> provideLocalStorageProvider;

  Provider<GameRepository> gameRepositoryProvider;

  private Provider<String> provideDatabaseNameProvider;

  private Provider<Integer> provideDatabaseTrackerReportModeProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Builds every provider once, in dependency order. Each create call receives the field values as
   * they stand at that moment, so a provider must be assigned above any line that passes it on;
   * otherwise the factory captures null. Wrapping a factory in DoubleCheck.provider makes it a
   * lazy singleton for this component. A bare factory builds a new object, or calls its module
   * method again, on every get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        Words2AppDxModule_ProvideApplicationContextFactory.create(builder.words2AppDxModule);
    this.provideGameNameProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideGameNameFactory.create(builder.words2AppDxModule));
    // Scoped so the whole graph shares one config manager. It must exist before local storage, the
    // user agent, EOS and the other consumers below that take it as ConfigManager.
    this.defaultConfigManagerProvider =
        DoubleCheck.provider(
            DefaultConfigManager_Factory.create(this.provideApplicationContextProvider,
        this.provideGameNameProvider));
    this.provideDatabaseHandlerProvider =
        Words2AppDxModule_ProvideDatabaseHandlerFactory.create(builder.words2AppDxModule);
    this.provideDatabaseNameProvider =
        Words2AppDxModule_ProvideDatabaseNameFactory.create(builder.words2AppDxModule);
    this.provideDatabaseVersionProvider =
        Words2AppDxModule_ProvideDatabaseVersionFactory.create(builder.words2AppDxModule);
    this.provideDatabaseTrackerReportModeProvider =
        Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory.create(builder.words2AppDxModule);
    this.provideDebugModeProvider =
        Words2AppDxModule_ProvideDebugModeFactory.create(builder.words2AppDxModule);
    this.provideDatabaseStatsProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideDatabaseStatsFactory.create(builder.words2AppDxModule));
    this.provideExceptionLoggerProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideExceptionLoggerFactory.create(builder.words2AppDxModule));
    // The cast through the raw Provider is needed because Java generics do not treat
    // Provider<DefaultConfigManager> as a Provider<ConfigManager>. Erasure means nothing is
    // checked at runtime, so the concrete type must implement the interface or the failure shows
    // up only where the object is used. The same pattern applies to every double cast below.
    this.localStorageProvider =
        DoubleCheck.provider(
            LocalStorage_Factory.create(this.provideApplicationContextProvider,
        this.provideDatabaseHandlerProvider,
        this.provideDatabaseNameProvider,
        this.provideDatabaseVersionProvider,
        this.provideDatabaseTrackerReportModeProvider,
        this.provideDebugModeProvider,
        this.provideDatabaseStatsProvider,
        this.provideExceptionLoggerProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider));
    // The module re-exposes the singleton LocalStorage as ILocalStorage. The user, game, move,
    // partial-move and inventory storages below are all derived from this one instance.
    this.provideLocalStorageProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideLocalStorageFactory.create(builder.words2AppDxModule,
        this.localStorageProvider));
    // This provider is unscoped, so the module method runs on each get(). The storage it receives
    // is still the single scoped ILocalStorage.
    this.provideUserDatabaseStorageProvider =
        Words2AppDxModule_ProvideUserDatabaseStorageFactory.create(builder.words2AppDxModule,
        this.provideLocalStorageProvider);
    this.provideWFApplicationProvider =
        Words2AppDxModule_ProvideWFApplicationFactory.create(builder.words2AppDxModule);
    this.provideEventBusProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideEventBusFactory.create(builder.words2AppDxModule));
    this.providesBaseApplicationProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvidesBaseApplicationFactory.create(builder.words2AppDxModule));
    // The Facebook manager needs the event bus, base application and exception logger, so those
    // three must be assigned first. It is scoped because the auth interceptor, the user center and
    // possibly others take it as FacebookManager.
    this.defaultFacebookManagerProvider =
        DoubleCheck.provider(
            DefaultFacebookManager_Factory.create(this.provideEventBusProvider,
        this.providesBaseApplicationProvider,
        this.provideExceptionLoggerProvider));
    // This provider takes no dependencies. Scoping is what gives the auth interceptor, the ZTrack
    // helper and any other consumer the same instance.
    this.authSessionManagerProvider =
        DoubleCheck.provider(AuthSessionManager_Factory.create());
    this.wFUserAgentProvider =
        DoubleCheck.provider(
            WFUserAgentProvider_Factory.create(this.provideWFApplicationProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider));
    // This provider is unscoped, so the module method runs on each get() against the single
    // WFUserAgentProvider.
    this.provideUserAgentProvider =
        NetworkDxModule_ProvideUserAgentFactory.create(builder.networkDxModule,
        (Provider<UserAgentProvider>) (Provider) this.wFUserAgentProvider);
    this.provideIsRunningOnTabletProvider =
        Words2AppDxModule_ProvideIsRunningOnTabletFactory.create(builder.words2AppDxModule);
    this.provideGwfPlatformProvider =
        Words2AppDxModule_ProvideGwfPlatformFactory.create(builder.words2AppDxModule);
    // This provider is not scoped, so each get() builds a new interceptor. In this component it is
    // consumed only by the OkHttpClient provider below.
    this.wFServiceAuthInterceptorProvider =
        WFServiceAuthInterceptor_Factory.create(
        (Provider<FacebookManager>) (Provider) this.defaultFacebookManagerProvider,
        authSessionManagerProvider,
        provideUserAgentProvider,
        provideIsRunningOnTabletProvider,
        provideGwfPlatformProvider);
    this.provideOptimizationEnvironmentProvider =
        Words2AppDxModule_ProvideOptimizationEnvironmentFactory.create(builder.words2AppDxModule);
    this.provideDapiBaseUrlProvider =
        Words2AppDxModule_ProvideDapiBaseUrlFactory.create(builder.words2AppDxModule);
    this.featureManagerProvider =
        DoubleCheck.provider(FeatureManager_Factory.create());
    this.provideGsonProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideGsonFactory.create(builder.words2AppDxModule));
    // This provider is unscoped, so every consumer gets its own Words2Serializer. They still share
    // the scoped event bus, logger, feature manager and Gson.
    this.words2SerializerProvider =
        Words2Serializer_Factory.create(this.provideEventBusProvider,
        this.provideExceptionLoggerProvider,
        (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
        this.provideGsonProvider);
    // W3GsonAdapterFactoryProvider_Factory.create() yields an unscoped factory. As a result, this
    // converter and the WF service converter below each hold their own adapter-factory provider.
    this.meldelixApiConverterFactoryProvider =
        DoubleCheck.provider(
            MeldelixApiConverterFactory_Factory.create(
        (Provider<IWords2Serializer>) (Provider) this.words2SerializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) W3GsonAdapterFactoryProvider_Factory.create()));
    // The DAPI-facing providers (optimization, GDPR, network account, buzz stats) are built from
    // the DAPI base URL and the Meldelix API converter, not from the shared OkHttpClient. The WF
    // service providers use the OkHttpClient, game type and base URL instead.
    this.zOptimizationProvider =
        ZOptimizationProvider_Factory.create(this.provideDapiBaseUrlProvider, meldelixApiConverterFactoryProvider);
    // The EOS manager must be assigned before the GDPR, legacy ZTrack and security-challenge
    // configs below, since each of them takes it. It is scoped, so all three configs observe the
    // same manager.
    this.eOSManagerProvider =
        DoubleCheck.provider(
            EOSManager_Factory.create(this.provideEventBusProvider,
        this.provideOptimizationEnvironmentProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        zOptimizationProvider));
    this.gdprEosConfigProvider =
        DoubleCheck.provider(GdprEosConfig_Factory.create(this.provideEventBusProvider, eOSManagerProvider));
    // The field is a raw Provider, so get() returns Object and the compiler checks nothing about
    // what this factory produces.
    this.gdprProvider =
        GdprProvider_Factory.create(this.provideDapiBaseUrlProvider, meldelixApiConverterFactoryProvider);
    this.provideGdprUserStateRelayProvider =
        DoubleCheck.provider(
            GdprDxModule_ProvideGdprUserStateRelayFactory.create(builder.gdprDxModule));
    this.provideGdprMeldelixAccountIdRelayProvider =
        DoubleCheck.provider(
            GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory.create(builder.gdprDxModule));
    this.providesWords2ApplicationProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvidesWords2ApplicationFactory.create(builder.words2AppDxModule));
    // The app id comes from the module together with the scoped Words2Application, so that
    // application provider must be assigned just above.
    this.providesMeldelixWordsAppIdProvider =
        Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory.create(builder.words2AppDxModule,
        providesWords2ApplicationProvider);
    // The repository is scoped, so the GDPR user-state and account-id relays it receives are the
    // same singletons any other holder of those relays sees.
    this.gdprRepositoryProvider =
        DoubleCheck.provider(
            GdprRepository_Factory.create(this.gdprProvider,
        this.provideGdprUserStateRelayProvider,
        this.provideGdprMeldelixAccountIdRelayProvider,
        this.provideApplicationContextProvider,
        this.providesMeldelixWordsAppIdProvider,
        this.provideGsonProvider,
        this.provideExceptionLoggerProvider));
    // The GDPR EOS config and GDPR repository must already exist here, or the interceptor factory
    // would capture null for them. Scoping gives the single OkHttpClient and any other consumer
    // the same interceptor.
    this.accountStateInterceptorProvider =
        DoubleCheck.provider(
            AccountStateInterceptor_Factory.create(gdprEosConfigProvider, gdprRepositoryProvider, this.provideEventBusProvider, this.provideApplicationContextProvider, this.provideExceptionLoggerProvider));
    // This is the one OkHttpClient shared by every WF service provider below: user, user data,
    // auth, session, track and inventory. The auth and account-state interceptors and a new
    // encryption-interceptor factory are handed in at this point. Anything they depend on must
    // therefore be assigned above this line.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkDxModule_ProvideOkHttpClientFactory.create(builder.networkDxModule,
        this.provideWFApplicationProvider,
        wFServiceAuthInterceptorProvider,
        accountStateInterceptorProvider,
            WFServiceEncryptionInterceptor_Factory.create()));
    this.provideGameTypeProvider =
        Words2AppDxModule_ProvideGameTypeFactory.create(builder.words2AppDxModule);
    this.provideBaseUrlProvider =
        Words2AppDxModule_ProvideBaseUrlFactory.create(builder.words2AppDxModule);
    // This is the WF service counterpart of the Meldelix API converter. It takes the same unscoped
    // serializer as an ISerializer.
    this.wFServiceConverterFactoryProvider =
        DoubleCheck.provider(
            WFServiceConverterFactory_Factory.create(
        (Provider<ISerializer>) (Provider) this.words2SerializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) W3GsonAdapterFactoryProvider_Factory.create()));
    // Each WF service provider is scoped on its own and built from the same four inputs: shared
    // client, game type, base URL and WF converter.
    this.wFUserProvider =
        DoubleCheck.provider(
                WFUserProvider_Factory.create(this.provideOkHttpClientProvider,
                        this.provideGameTypeProvider,
                        this.provideBaseUrlProvider,
                        wFServiceConverterFactoryProvider));
    // The user repository pairs the unscoped user database storage with the scoped WF user
    // provider. Only the repository is a singleton.
    this.userRepositoryProvider =
        DoubleCheck.provider(
                UserRepository_Factory.create(this.provideUserDatabaseStorageProvider,
            (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
            (Provider<UserProvider>) (Provider) this.wFUserProvider,
            this.provideExceptionLoggerProvider));
    // The server time provider is scoped and shared by the user-data provider, ZLMC manager and
    // user center, so they all read the same instance.
    this.serverTimeProvider =
        DoubleCheck.provider(ServerTimeProvider_Factory.create(this.provideApplicationContextProvider));
    this.wFUserDataProvider =
        DoubleCheck.provider(
            WFUserDataProvider_Factory.create(this.provideOkHttpClientProvider,
        this.provideGameTypeProvider,
        this.provideBaseUrlProvider,
        wFServiceConverterFactoryProvider,
                        this.provideEventBusProvider,
                        this.provideExceptionLoggerProvider,
                        this.serverTimeProvider,
                        this.provideGsonProvider));
    this.userDataRepositoryProvider =
        DoubleCheck.provider(
            UserDataRepository_Factory.create((Provider<UserDataProvider>) (Provider) wFUserDataProvider));
    // The data manager wraps the scoped user-data repository; both are singletons for this
    // component.
    this.userDataManagerProvider =
        DoubleCheck.provider(
            UserDataManager_Factory.create(userDataRepositoryProvider));
    this.wFAuthProvider =
        DoubleCheck.provider(
            WFAuthProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.authRepositoryProvider =
        DoubleCheck.provider(
            AuthRepository_Factory.create((Provider<AuthProvider>) (Provider) this.wFAuthProvider));
    this.wFSessionProvider =
        DoubleCheck.provider(
            WFSessionProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider,
                (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider));
    this.sessionRepositoryProvider =
        DoubleCheck.provider(
            SessionRepository_Factory.create(
                (Provider<SessionProvider>) (Provider) this.wFSessionProvider));
    // The session manager must stay above the user center, which takes it.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManager_Factory.create(this.sessionRepositoryProvider));
    this.provideNetworkAccountRouteProvider =
        Words2AppDxModule_ProvideNetworkAccountRouteFactory.create(builder.words2AppDxModule);
    // This provider is unscoped. The scoped network account repository below is the singleton that
    // holds it.
    this.zNetworkAccountProvider =
        ZNetworkAccountProvider_Factory.create(
            this.provideDapiBaseUrlProvider,
            provideNetworkAccountRouteProvider,
            (Provider<ISerializer>) (Provider) this.words2SerializerProvider,
            meldelixApiConverterFactoryProvider);
    this.networkAccountRepositoryProvider =
        DoubleCheck.provider(
            NetworkAccountRepository_Factory.create(
                (Provider<NetworkAccountProvider>) (Provider) this.zNetworkAccountProvider));
    this.networkAccountManagerProvider =
        DoubleCheck.provider(
            NetworkAccountManager_Factory.create(networkAccountRepositoryProvider));
    // The block-users manager needs the network account manager, so the account provider,
    // repository and manager chain must come first.
    this.blockUsersManagerProvider =
        DoubleCheck.provider(
            BlockUsersManager_Factory.create(this.provideEventBusProvider,
        this.provideWFApplicationProvider,
        networkAccountManagerProvider));
    this.wFTrackProvider =
        DoubleCheck.provider(
            WFTrackProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.zTrackRepositoryProvider =
        DoubleCheck.provider(
            ZTrackRepository_Factory.create(this.wFTrackProvider));
    this.legacyZTrackEOSConfigProvider =
        DoubleCheck.provider(
            LegacyZTrackEOSConfig_Factory.create(this.eOSManagerProvider, this.provideEventBusProvider));
    // The RN helper is assigned here because the legacy ZTrack manager just below and the ZLMC
    // manager both take it.
    this.provideRNHelperProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideRNHelperFactory.create(builder.words2AppDxModule));
    // The legacy manager is scoped and later handed out as ZTrackManager to the ZTrack helper,
    // user center and game center, so all three log through one instance.
    this.legacyZTrackManagerProvider =
        DoubleCheck.provider(
            LegacyZTrackManager_Factory.create(this.zTrackRepositoryProvider,
        this.featureManagerProvider,
        this.provideEventBusProvider,
        this.provideExceptionLoggerProvider,
        this.legacyZTrackEOSConfigProvider,
        this.provideRNHelperProvider));
    this.provideGameDatabaseStorageProvider =
        GameModule_ProvideGameDatabaseStorageFactory.create(builder.gameModule,
        this.provideLocalStorageProvider);
    this.providePartialMoveDatabaseStorageProvider =
        GameModule_ProvidePartialMoveDatabaseStorageFactory.create(builder.gameModule,
        this.provideLocalStorageProvider);
    this.provideMoveDatabaseStorageProvider =
        GameModule_ProvideMoveDatabaseStorageFactory.create(builder.gameModule,
        this.provideLocalStorageProvider);
    // The game repository combines the three unscoped game-module storages, each derived from the
    // single ILocalStorage.
    this.gameRepositoryProvider =
        DoubleCheck.provider(
            GameRepository_Factory.create(this.provideGameDatabaseStorageProvider,
        this.providePartialMoveDatabaseStorageProvider,
        this.provideMoveDatabaseStorageProvider));
    this.lapsedUserManagerProvider =
        DoubleCheck.provider(
            LapsedUserManager_Factory.create(
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        gameRepositoryProvider));
    // This helper must follow the lapsed-user manager and the legacy ZTrack manager. The taxonomy
    // use case and the user and game centers all take it.
    this.words2ZTrackHelperProvider =
        DoubleCheck.provider(
            Words2ZTrackHelper_Factory.create(this.providesWords2ApplicationProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        (Provider<ZTrackManager>) (Provider) this.legacyZTrackManagerProvider,
        lapsedUserManagerProvider,
        authSessionManagerProvider,
        this.provideExceptionLoggerProvider));
    this.zisSecurityChallengeEOSConfigProvider =
        DoubleCheck.provider(
            ZisSecurityChallengeEOSConfig_Factory.create(this.provideEventBusProvider, this.eOSManagerProvider));
    // The ZLMC manager needs the auth repository, the RN helper and the security-challenge config,
    // all assigned above.
    this.words2ZLMCManagerProvider =
        DoubleCheck.provider(
            Words2ZLMCManager_Factory.create(this.authRepositoryProvider,
        (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
        this.serverTimeProvider,
        this.provideEventBusProvider,
        this.provideExceptionLoggerProvider,
        this.provideRNHelperProvider,
        zisSecurityChallengeEOSConfigProvider));
    this.provideZLiveSSOProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideZLiveSSOFactory.create(builder.words2AppDxModule));
    // The SSO manager takes the ZLMC manager as ZLMCManager, so the ZLMC manager must be assigned
    // first.
    this.zLiveSSOManagerProvider =
        DoubleCheck.provider(
            ZLiveSSOManager_Factory.create(
                provideApplicationContextProvider,
                authRepositoryProvider,
                (Provider<ZLMCManager>) (Provider) this.words2ZLMCManagerProvider,
                provideZLiveSSOProvider,
                provideExceptionLoggerProvider));
    this.words2UserPreferencesFactoryProvider =
        Words2UserPreferencesFactory_Factory.create(this.provideApplicationContextProvider);
    this.friendsListOrderingEOSConfigProvider =
        DoubleCheck.provider(
            FriendsListOrderingEOSConfig_Factory.create());
    this.provideMemoryLeakWatcherProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(builder.words2AppDxModule));
    this.provideSubscribeSchedulerProvider =
        SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    this.provideObserverSchedulerProvider =
        SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    // The taxonomy use case is unscoped, so the user and currency taxonomy helpers each build
    // their own over the same scoped ZTrack helper and memory-leak watcher. The two schedulers
    // come from unscoped module methods that run on each get().
    this.taxonomyUseCaseProvider =
        TaxonomyUseCase_Factory.create(words2ZTrackHelperProvider,
        provideMemoryLeakWatcherProvider,
        provideSubscribeSchedulerProvider,
        provideObserverSchedulerProvider);
    this.userTaxonomyHelperProvider =
        UserTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // The user center takes nearly every manager above, so it sits after ZLMC, SSO, user
    // preferences and the taxonomy helper. The game center below depends on it, so it must stay
    // above that line.
    this.words2UserCenterProvider =
        DoubleCheck.provider(
            Words2UserCenter_Factory.create(this.provideLocalStorageProvider,
        this.userRepositoryProvider,
        this.userDataManagerProvider,
        this.authRepositoryProvider,
        sessionManagerProvider,
        this.provideEventBusProvider,
        (Provider<FacebookManager>) (Provider) this.defaultFacebookManagerProvider,
        (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        this.provideExceptionLoggerProvider,
        blockUsersManagerProvider,
        eOSManagerProvider,
        serverTimeProvider,
        this.providesWords2ApplicationProvider,
        this.words2ZTrackHelperProvider,
        this.zLiveSSOManagerProvider,
        (Provider<ZLMCManager>) (Provider) this.words2ZLMCManagerProvider,
        this.words2UserPreferencesFactoryProvider,
        (Provider<ZTrackManager>) (Provider) this.legacyZTrackManagerProvider,
        friendsListOrderingEOSConfigProvider,
        this.gdprRepositoryProvider,
        this.userTaxonomyHelperProvider));
    this.gameVersionManagerProvider =
        DoubleCheck.provider(
            GameVersionManager_Factory.create(
                provideWFApplicationProvider,
                provideEventBusProvider,
                provideExceptionLoggerProvider));
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationManager_Factory.create(
                (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
                provideApplicationContextProvider));
    this.words2ConnectivityManagerProvider =
        DoubleCheck.provider(
            Words2ConnectivityManager_Factory.create(
                provideApplicationContextProvider,
                provideEventBusProvider));
    // This provider is unscoped. The scoped buzz stats repository below is the single holder of
    // it.
    this.w2BuzzStatsProvider =
        W2BuzzStatsProvider_Factory.create(
            provideDapiBaseUrlProvider,
            meldelixApiConverterFactoryProvider);
    // The buzz stats shared preferences are scoped and built from the application context. The
    // inventory shared preferences further down are unscoped and take no argument here.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            BuzzStatsDxModule_ProvideSharedPreferencesFactory.create(builder.buzzStatsDxModule,
                provideApplicationContextProvider));
    this.buzzStatsStorageServiceProvider =
        BuzzStatsStorageService_Factory.create(
            provideSharedPreferencesProvider);
    this.buzzStatsRepositoryProvider =
        DoubleCheck.provider(
            BuzzStatsRepository_Factory.create(
                (Provider<BuzzStatsProvider>) (Provider) this.w2BuzzStatsProvider,
                buzzStatsStorageServiceProvider));
    // The move repository reuses the same unscoped partial-move and move storage providers as the
    // game repository.
    this.moveRepositoryProvider =
        DoubleCheck.provider(
            MoveRepository_Factory.create(
                this.providePartialMoveDatabaseStorageProvider,
                this.provideMoveDatabaseStorageProvider));
    // The game center is assigned last among the game objects because it needs the user center,
    // version manager, notification manager, connectivity manager, buzz stats, game repository and
    // move repository.
    this.gameCenterProvider =
        DoubleCheck.provider(
            GameCenter_Factory.create(
                this.words2UserCenterProvider,
                (Provider<IGameVersionManager>) (Provider) this.gameVersionManagerProvider,
                this.provideLocalStorageProvider,
                this.provideExceptionLoggerProvider,
                (Provider<INotificationManager>) (Provider) this.notificationManagerProvider,
                (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
                this.providesWords2ApplicationProvider,
                (Provider<ZTrackManager>) (Provider) this.legacyZTrackManagerProvider,
                this.words2ConnectivityManagerProvider,
                this.words2ZTrackHelperProvider,
                this.buzzStatsRepositoryProvider,
                this.gameRepositoryProvider,
                this.moveRepositoryProvider,
                this.provideEventBusProvider));
    this.wFInventoryProvider =
        DoubleCheck.provider(
            WFInventoryProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.provideInventoryDatabaseStorageProvider =
        DoubleCheck.provider(
            InventoryDxModule_ProvideInventoryDatabaseStorageFactory.create(builder.inventoryDxModule,
                this.provideLocalStorageProvider));
    // This provider is unscoped, so each get() calls the module method again.
    this.provideSharedPrefProvider =
        InventoryDxModule_ProvideSharedPrefFactory.create(builder.inventoryDxModule);
    this.pendingInventoryStorageProvider =
        PendingInventoryStorage_Factory.create(provideSharedPrefProvider);
    this.providePersistenceRelayProvider =
        DoubleCheck.provider(
            InventoryDxModule_ProvidePersistenceRelayFactory.create(builder.inventoryDxModule));
    // The inventory repository combines the scoped WF inventory provider, the scoped inventory
    // storage, the unscoped pending storage, the scoped persistence relay and a new item-mapper
    // factory.
    this.inventoryRepositoryProvider =
        DoubleCheck.provider(
            InventoryRepository_Factory.create(
                this.wFInventoryProvider,
                this.provideInventoryDatabaseStorageProvider,
                this.pendingInventoryStorageProvider,
                this.providePersistenceRelayProvider,
                InventoryItemMapper_Factory.create(),
                this.provideExceptionLoggerProvider));
    // The claimable repository takes only a new mapper factory, so its position in this sequence
    // does not matter.
    this.claimableRepositoryProvider =
        DoubleCheck.provider(
            ClaimableRepository_Factory.create(
                ClaimableItemMapper_Factory.create()));
    this.currencyTaxonomyHelperProvider =
        CurrencyTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // This serializer takes the same four dependencies as the Words2Serializer above, but it is a
    // separate unscoped factory.
    this.serializerProvider =
        Serializer_Factory.create(
            this.provideEventBusProvider,
            this.provideExceptionLoggerProvider,
            (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
            this.provideGsonProvider);
  }

  /**
   * Fields may be declared after initialize in Java. Declaration order here has no effect; only
   * the assignment order inside initialize matters.
   */
  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  /**
   * This is a raw Provider. get() returns Object, so it is passed on to the buzz stats repository
   * factory without a compile-time type.
   */
  private Provider buzzStatsStorageServiceProvider;

  Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  private Provider<Scheduler> provideSubscribeSchedulerProvider;

  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private Provider<ClaimableRepository> claimableRepositoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SessionManager> sessionManagerProvider;
}
