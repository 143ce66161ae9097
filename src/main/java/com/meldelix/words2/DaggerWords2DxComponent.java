/*
 * Builds the application-wide object graph from the four modules held by the builder. It exposes
 * that graph through provide methods, subcomponent factory methods and static provider accessors.
 * The private constructor wires every provider once, in dependency order. Most providers are
 * wrapped in DoubleCheck, so the first get() creates the object and later calls return the same
 * instance. Those left unwrapped, such as gameType, isTablet or badgePresenterFactory, go back to
 * their factory on each get(). Subcomponents receive this component and read its providers through
 * the static accessors, so they share the cached instances that the provide methods return.
 */
package com.meldelix.words2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.WFAppDxModule_ProvideBaseUrlFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideClientStringFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideDapiBaseUrlFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideEOSManagerFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideEventBusFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideFacebookManagerFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideFeatureManagerFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideGameTypeFactory;
import com.meldelix.wfframework.WFAppDxModule_ProvideVersionNameFactory;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeDatabaseStorageFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeSharedPreferencesFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory;
import com.meldelix.wfframework.badge.BadgeDxModule_ProvideGsonFactory;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeRepository_Factory;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.badge.storage.BadgeStorageService_Factory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeRemoteFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeStorageServiceFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideGsonFactory;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.ChallengeRepository_Factory;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer_Factory;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider_Factory;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.network.badge.WFBadgeProvider;
import com.meldelix.wfframework.network.badge.WFBadgeProvider_Factory;
import com.meldelix.wfframework.network.challenge.ChallengeProvider;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider_Factory;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider_Factory;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeManager_Factory;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.contacts.W2ContactsManager_Factory;
import com.meldelix.words2.contacts.W2ContactsRepository;
import com.meldelix.words2.contacts.W2ContactsRepository_Factory;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.leaderboard.LeaderboardDataMapper_Factory;
import com.meldelix.words2.leaderboard.LeaderboardDxModule;
import com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.leaderboard.LeaderboardManager_Factory;
import com.meldelix.words2.leaderboard.LeaderboardRepository;
import com.meldelix.words2.leaderboard.LeaderboardRepository_Factory;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.StrategyTipManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory_Factory;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxComponent;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;
import com.meldelix.words2.ui.friendslist.FriendsListDxComponent;
import com.meldelix.words2.ui.friendslist.FriendsListDxModule;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager_Factory;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager_Factory;
import com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxModule;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxModule;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.myprofile.ProfileViewDxComponent;
import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager_Factory;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;
import com.meldelix.words2.ui.theirprofile.TheirProfileDxComponent;
import com.meldelix.words2.ui.theirprofile.TheirProfileDxModule;
import com.meldelix.words2.utils.image.ImageLoaderManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager_Factory;
import com.meldelix.wwf2.free.BadgeCaseDxComponentImpl;
import com.meldelix.wwf2.free.FriendsListDxComponentImpl;
import com.meldelix.wwf2.free.GameListViewDxComponentImpl;
import com.meldelix.wwf2.free.LeaderboardFragmentDxComponentImpl;
import com.meldelix.wwf2.free.ProfileViewDxComponentImpl;
import com.meldelix.wwf2.free.TheirProfileDxComponentImpl;
import com.meldelix.wwf2.free.W2CreateGameFragmentDxComponentImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerWords2DxComponent implements Words2DxComponent
{
    /**
     * Not cached. Both the leaderboard and badge network provider factories read it together with
     * baseUrl, so each get() goes back to its factory.
     */
    private Provider<String> gameType;
    private Provider<String> baseUrl;
    /**
     * Left unwrapped; in this wiring only the cached leaderboardRepository consumes it.
     */
    private Provider<WFLeaderboardProvider> leaderboardProvider;
    private Provider<LeaderboardRepository> leaderboardRepository;
    /**
     * Cached and shared: the leaderboard manager, both lapser managers, the weekly challenge
     * manager, the badge manager and the subcomponents all receive this same provider.
     */
    private Provider<Words2UserCenter> userCenter;
    /**
     * Cached event bus handed to most managers and repositories built here, so they all hold one
     * instance.
     */
    private Provider<EventBus> eventBus;
    private Provider<LeaderboardManager> leaderboardManager;
    /**
     * Network base for the account provider; like gameType, it is not cached.
     */
    private Provider<String> dapiBaseUrl;
    private Provider<ZNetworkAccountProvider> networkAccountProvider;
    /**
     * contactsRepository and contactsManager are each cached, so the manager is built over one
     * repository that wraps the unwrapped networkAccountProvider.
     */
    private Provider<W2ContactsRepository> contactsRepository;
    private Provider<W2ContactsManager> contactsManager;
    private Provider<W2ReferralsManager> referralsManager;
    /**
     * Application, game center, tracking helper and EOS manager feed the lapser managers, and the
     * first three also reach subcomponents through accessors.
     */
    private Provider<Words2Application> application;
    private Provider<Words2GameCenter> gameCenter;
    private Provider<Words2ZTrackHelper> zTrackHelper;
    private Provider<EOSManager> eosManager;
    private Provider<W2AfterTurnLapserManager> afterTurnLapserManager;
    private Provider<W2LapserInviteManager> lapserInviteManager;
    private Provider<ChallengeProvider> challengeProvider;
    /**
     * Kept apart from badgeGson: this one comes from the challenge module and feeds only
     * challengeSerializer, while badgeGson comes from the badge module and feeds badgeRepository.
     */
    private Provider<Gson> challengeGson;
    private Provider<SharedPreferences> badgeSharedPreferences;
    private Provider<BadgeDatabaseStorage> badgeDatabaseStorage;
    private Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorage;
    private Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorage;
    private Provider<BadgeStorageService> badgeStorageService;
    private Provider<WFBadgeProvider> badgeProvider;
    private Provider<Gson> badgeGson;
    private Provider<ServerTimeProvider> serverTimeProvider;
    /**
     * One cached repository is shared by challengeSerializer, challengeRepository and
     * badgeManager, so the challenge code and the badge code use the same instance.
     */
    private Provider<BadgeRepository> badgeRepository;
    private Provider<ChallengeSerializer> challengeSerializer;
    /**
     * Comes straight from the challenge module and is not fed by the badge storage providers.
     */
    private Provider<ChallengeStorageService> challengeStorageService;
    /**
     * clientString and versionName are cached strings from the WFApp module; in the shown wiring
     * only challengeRepository consumes them.
     */
    private Provider<String> clientString;
    private Provider<String> versionName;
    private Provider<ChallengeRepository> challengeRepository;
    /**
     * zoomController, featureManager and imageLoaderManager feed weeklyChallengeManager, either
     * directly or, for the image loader, through badgePresenterFactory.
     */
    private Provider<Words2ZoomController> zoomController;
    private Provider<IFeatureManager> featureManager;
    private Provider<ImageLoaderManager> imageLoaderManager;
    private Provider<W2BadgePresenterFactory> badgePresenterFactory;
    /**
     * This Boolean flag is not cached, so each get() goes back to its factory. It is passed into
     * WeeklyChallengeManager and exposed to subcomponents.
     */
    private Provider<Boolean> shouldShowAds;
    private Provider<WeeklyChallengeManager> weeklyChallengeManager;
    private Provider<Boolean> isTablet;
    private Provider<W2BadgeManager> badgeManager;
    private Provider<CreateGameHeatTestManager> createGameHeatTestManager;
    private Provider<FacebookManager> facebookManager;
    private Provider<Words2ConnectivityManager> connectivityManager;
    /**
     * Unwrapped like the two Boolean flags, so subcomponents reading it through the accessor are
     * not promised one presenter factory across get() calls.
     */
    private Provider<W2SpacerPresenterFactory> spacerPresenterFactory;
    /**
     * The providers from conversationCenter down to smsInviteManager, plus facebookManager and
     * connectivityManager, are not passed to any other factory here. They are reached only through
     * the provide methods or the static accessors.
     */
    private Provider<IConversationCenter> conversationCenter;
    private Provider<Words2UserPreferences> userPreferences;
    private Provider<UserStatsManager> userStatsManager;
    private Provider<CommsChannelManager> commsChannelManager;
    private Provider<StrategyTipManager> strategyTipManager;
    private Provider<DiscoverManager> discoverManager;
    private Provider<MultiFriendSelectorManager> multiFriendSelectorManager;
    private Provider<BrandedSoloPlayManager> brandedSoloPlayManager;
    private Provider<SmsInviteManager> smsInviteManager;

    // Entry point used by the builder; the byte only tells this constructor apart from the private one.
    DaggerWords2DxComponent(final DaggerWords2DxComponent$Builder builder, final byte unused) {
        this(builder);
    }
    
    /**
     * Assigns every provider exactly once, and the order matters. Each factory receives the
     * field's current value, so a provider must be assigned before any line that passes it on;
     * otherwise the dependent factory would hold null. The DoubleCheck wrappers create nothing
     * until their first get().
     */
    private DaggerWords2DxComponent(final DaggerWords2DxComponent$Builder builder) {
        // Checked only when the JVM runs with assertions enabled; build() always passes a non-null
        // builder.
        assert builder != null;
        // Module-backed providers read builder fields that build() has already checked for null.
        this.gameType = WFAppDxModule_ProvideGameTypeFactory.create(builder.wFAppDxModuleField);
        this.baseUrl = WFAppDxModule_ProvideBaseUrlFactory.create(builder.wFAppDxModuleField);
        // The noOp members injector means no field injection runs on the created provider.
        // gameType and baseUrl must already be assigned above.
        this.leaderboardProvider = WFLeaderboardProvider_Factory.create(MembersInjectors.noOp(), this.gameType, this.baseUrl);
        // DoubleCheck gives one repository per component, even though the network provider beneath
        // it is unwrapped.
        this.leaderboardRepository = DoubleCheck.provider(LeaderboardRepository_Factory.create(this.leaderboardProvider));
        this.userCenter = DoubleCheck.provider(Words2AppDxModule_ProvidesUserCenterFactory.create(builder.words2AppModule));
        this.eventBus = DoubleCheck.provider(WFAppDxModule_ProvideEventBusFactory.create(builder.wFAppDxModuleField));
        // The data mapper factory is passed inline and is not kept in a field; no other line uses
        // it.
        this.leaderboardManager = DoubleCheck.provider(LeaderboardManager_Factory.create(this.leaderboardRepository, LeaderboardDataMapper_Factory.create(), this.userCenter, this.eventBus));
        this.dapiBaseUrl = WFAppDxModule_ProvideDapiBaseUrlFactory.create(builder.wFAppDxModuleField);
        this.networkAccountProvider = ZNetworkAccountProvider_Factory.create(MembersInjectors.noOp(), this.dapiBaseUrl);
        this.contactsRepository = DoubleCheck.provider(W2ContactsRepository_Factory.create(this.networkAccountProvider));
        this.contactsManager = DoubleCheck.provider(W2ContactsManager_Factory.create(this.contactsRepository));
        // Takes no inputs from this graph but is still cached, so every caller gets one shared
        // referrals manager.
        this.referralsManager = DoubleCheck.provider(W2ReferralsManager_Factory.create());
        // The application, game center, tracking helper and EOS manager providers assigned here
        // must all exist before the two lapser managers that follow.
        this.application = DoubleCheck.provider(Words2AppDxModule_ProvidesApplicationFactory.create(builder.words2AppModule));
        this.gameCenter = DoubleCheck.provider(Words2AppDxModule_ProvideGameCenterFactory.create(builder.words2AppModule));
        this.zTrackHelper = DoubleCheck.provider(Words2AppDxModule_ProvideZTrackHelperFactory.create(builder.words2AppModule));
        this.eosManager = DoubleCheck.provider(WFAppDxModule_ProvideEOSManagerFactory.create(builder.wFAppDxModuleField));
        this.afterTurnLapserManager = DoubleCheck.provider(W2AfterTurnLapserManager_Factory.create(this.application, this.userCenter, this.gameCenter, this.eventBus, this.zTrackHelper, this.eosManager));
        // Same inputs as the after-turn manager except gameCenter; both receive the same cached
        // providers.
        this.lapserInviteManager = DoubleCheck.provider(W2LapserInviteManager_Factory.create(this.application, this.userCenter, this.eventBus, this.zTrackHelper, this.eosManager));
        this.challengeProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeRemoteFactory.create(builder.challengeModule));
        this.challengeGson = DoubleCheck.provider(ChallengeDxModule_ProvideGsonFactory.create(builder.challengeModule));
        // Each badge module provider is cached, so badgeStorageService is built over single
        // SharedPreferences and database storage instances.
        this.badgeSharedPreferences = DoubleCheck.provider(BadgeDxModule_ProvideBadgeSharedPreferencesFactory.create(builder.badgeModule));
        this.badgeDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeDatabaseStorageFactory.create(builder.badgeModule));
        this.badgeUserDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory.create(builder.badgeModule));
        this.badgeMetaDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory.create(builder.badgeModule));
        // Combines the four badge storage providers assigned on the lines above, which is why they
        // come first.
        this.badgeStorageService = DoubleCheck.provider(BadgeStorageService_Factory.create(this.badgeSharedPreferences, this.badgeDatabaseStorage, this.badgeUserDataDatabaseStorage, this.badgeMetaDataDatabaseStorage));
        // Same gameType and baseUrl inputs as leaderboardProvider, but a separate, unwrapped
        // provider for badges.
        this.badgeProvider = WFBadgeProvider_Factory.create(MembersInjectors.noOp(), this.gameType, this.baseUrl);
        this.badgeGson = DoubleCheck.provider(BadgeDxModule_ProvideGsonFactory.create(builder.badgeModule));
        // Takes no inputs and is cached, so badgeRepository, challengeRepository and
        // provideServerTime share one instance.
        this.serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create());
        // Must follow badgeStorageService, badgeProvider, badgeGson and serverTimeProvider. The
        // challenge serializer and repository below depend on it in turn, so the badge graph is
        // wired before the challenge graph.
        this.badgeRepository = DoubleCheck.provider(BadgeRepository_Factory.create(this.badgeStorageService, this.badgeProvider, this.eventBus, this.badgeGson, this.serverTimeProvider));
        this.challengeSerializer = DoubleCheck.provider(ChallengeSerializer_Factory.create(this.challengeGson, this.badgeRepository));
        this.challengeStorageService = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeStorageServiceFactory.create(builder.challengeModule));
        this.clientString = DoubleCheck.provider(WFAppDxModule_ProvideClientStringFactory.create(builder.wFAppDxModuleField));
        this.versionName = DoubleCheck.provider(WFAppDxModule_ProvideVersionNameFactory.create(builder.wFAppDxModuleField));
        // Last piece of the challenge graph: it takes eight providers, including the
        // badgeRepository and serverTimeProvider shared with the badge side.
        this.challengeRepository = DoubleCheck.provider(ChallengeRepository_Factory.create(this.challengeProvider, this.challengeSerializer, this.challengeStorageService, this.clientString, this.versionName, this.eventBus, this.badgeRepository, this.serverTimeProvider));
        this.zoomController = DoubleCheck.provider(Words2AppDxModule_ProvideZoomControllerFactory.create(builder.words2AppModule));
        this.featureManager = DoubleCheck.provider(WFAppDxModule_ProvideFeatureManagerFactory.create(builder.wFAppDxModuleField));
        this.imageLoaderManager = DoubleCheck.provider(Words2AppDxModule_ProvideImageLoaderFactory.create(builder.words2AppModule));
        // Unwrapped presenter factory over the cached image loader; it is passed to
        // weeklyChallengeManager.
        this.badgePresenterFactory = W2BadgePresenterFactory_Factory.create(this.imageLoaderManager);
        // Unwrapped, so the flag is obtained afresh whenever a consumer calls get().
        this.shouldShowAds = Words2AppDxModule_ShouldShowAdsFactory.create(builder.words2AppModule);
        // Needs challengeRepository, so it comes after the challenge graph. badgeManager below
        // needs it in turn, giving the chain challengeRepository, then weeklyChallengeManager,
        // then badgeManager.
        this.weeklyChallengeManager = DoubleCheck.provider(WeeklyChallengeManager_Factory.create(this.challengeRepository, this.eosManager, this.eventBus, this.zTrackHelper, this.zoomController, this.featureManager, this.badgePresenterFactory, this.userCenter, this.shouldShowAds));
        this.isTablet = Words2AppDxModule_IsTabletFactory.create(builder.words2AppModule);
        this.badgeManager = DoubleCheck.provider(W2BadgeManager_Factory.create(this.badgeRepository, this.eosManager, this.eventBus, this.weeklyChallengeManager, this.userCenter, this.isTablet));
        // Unlike the other Words2 module factories, this one also takes eosManager, so it must
        // come after eosManager is assigned.
        this.createGameHeatTestManager = DoubleCheck.provider(Words2AppDxModule_ProvideCreateGameHeatTestManagerFactory.create(builder.words2AppModule, this.eosManager));
        // From here to the end, each provider is assigned only for the provide methods or
        // accessors and is not passed to another factory in this constructor.
        this.facebookManager = DoubleCheck.provider(WFAppDxModule_ProvideFacebookManagerFactory.create(builder.wFAppDxModuleField));
        this.connectivityManager = DoubleCheck.provider(Words2AppDxModule_ProvideConnectivityManagerFactory.create(builder.words2AppModule));
        this.spacerPresenterFactory = Words2AppDxModule_ProvideSpacerFactoryFactory.create(builder.words2AppModule);
        this.conversationCenter = DoubleCheck.provider(Words2AppDxModule_ProvideConversationCenterFactory.create(builder.words2AppModule));
        this.userPreferences = DoubleCheck.provider(Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(builder.words2AppModule));
        this.userStatsManager = DoubleCheck.provider(Words2AppDxModule_ProvideUserStatsManagerFactory.create(builder.words2AppModule));
        this.commsChannelManager = DoubleCheck.provider(Words2AppDxModule_ProvideCommsChannelManagerFactory.create(builder.words2AppModule));
        this.strategyTipManager = DoubleCheck.provider(Words2AppDxModule_ProvideStrategyTipManagerFactory.create(builder.words2AppModule));
        this.discoverManager = DoubleCheck.provider(Words2AppDxModule_ProvideDiscoverManagerFactory.create(builder.words2AppModule));
        this.multiFriendSelectorManager = DoubleCheck.provider(Words2AppDxModule_ProvideMultiFriendSelectorManagerFactory.create(builder.words2AppModule));
        this.brandedSoloPlayManager = DoubleCheck.provider(Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory.create(builder.words2AppModule));
        this.smsInviteManager = DoubleCheck.provider(Words2AppDxModule_ProvideSmsInviteManagerFactory.create(builder.words2AppModule));
    }
    
    /**
     * Returns an empty builder; all four modules must be set on it before build().
     */
    public static DaggerWords2DxComponent$Builder builder() {
        return new DaggerWords2DxComponent$Builder((byte)0);
    }
    
    @Override
    public final LeaderboardManager provideLeaderboardManager() {
        return this.leaderboardManager.get();
    }
    
    @Override
    public final W2ContactsManager provideW2ContactsManager() {
        return this.contactsManager.get();
    }
    
    @Override
    public final W2ReferralsManager provideReferralsManager() {
        return this.referralsManager.get();
    }
    
    @Override
    public final W2AfterTurnLapserManager provideAfterTurnLapserManager() {
        return this.afterTurnLapserManager.get();
    }
    
    @Override
    public final W2LapserInviteManager provideLapserInviteManager() {
        return this.lapserInviteManager.get();
    }
    
    @Override
    public final WeeklyChallengeManager provideWeeklyChallengeManager() {
        return this.weeklyChallengeManager.get();
    }
    
    @Override
    public final ChallengeRepository provideChallengeRepository() {
        return this.challengeRepository.get();
    }
    
    @Override
    public final W2BadgeManager provideBadgeManager() {
        return this.badgeManager.get();
    }
    
    @Override
    public final CreateGameHeatTestManager provideCreateGameHeatTestManager() {
        return this.createGameHeatTestManager.get();
    }
    
    @Override
    public final ServerTimeProvider provideServerTime() {
        return this.serverTimeProvider.get();
    }
    
    @Override
    public final LeaderboardFragmentDxComponent newLeaderboardActivityComponent(final LeaderboardDxModule leaderboardDxModule) {
        return new LeaderboardFragmentDxComponentImpl(this, leaderboardDxModule, (byte)0);
    }
    
    @Override
    public final GameListViewDxComponent newGameListViewComponent(final GameListViewDxModule gameListViewDxModule) {
        return new GameListViewDxComponentImpl(this, gameListViewDxModule, (byte)0);
    }
    
    @Override
    public final W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(final W2CreateGameFragmentDxModule w2CreateGameFragmentDxModule) {
        return new W2CreateGameFragmentDxComponentImpl(this, w2CreateGameFragmentDxModule, (byte)0);
    }
    
    @Override
    public final FriendsListDxComponent newFriendsListDxComponent(final FriendsListDxModule friendsListDxModule) {
        return new FriendsListDxComponentImpl(this, friendsListDxModule, (byte)0);
    }
    
    @Override
    public final ProfileViewDxComponent newProfileFragmentComponent(final ProfileViewDxModule profileViewDxModule) {
        return new ProfileViewDxComponentImpl(this, profileViewDxModule, (byte)0);
    }
    
    @Override
    public final BadgeCaseDxComponent newBadgeCaseDxComponent(final BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxComponentImpl(this, badgeCaseDxModule, (byte)0);
    }
    
    @Override
    public final TheirProfileDxComponent newTheirProfileDxComponent(final TheirProfileDxModule theirProfileDxModule) {
        return new TheirProfileDxComponentImpl(this, theirProfileDxModule, (byte)0);
    }

    // Accessors through which the subcomponents reach this component's providers.
    public static Provider getServerTimeProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.serverTimeProvider;
    }

    /**
     * Returns a raw Provider, so callers must cast the result of get() to ImageLoaderManager
     * themselves.
     */
    public static Provider getImageLoaderManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.imageLoaderManager;
    }

    public static Provider getGameCenterProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.gameCenter;
    }

    public static Provider getLapserInviteManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.lapserInviteManager;
    }

    /**
     * Subcomponents share the one cached user center that the parent's managers were built over.
     */
    public static Provider getUserCenterProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.userCenter;
    }

    public static Provider getZTrackHelperProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.zTrackHelper;
    }

    public static Provider getFacebookManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.facebookManager;
    }

    /**
     * Hands out the same DoubleCheck wrapper that provideLeaderboardManager reads, so a
     * subcomponent and the parent get one manager instance.
     */
    public static Provider getLeaderboardManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.leaderboardManager;
    }

    public static Provider getEventBusProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.eventBus;
    }

    /**
     * isTablet and shouldShowAds are unwrapped Boolean providers, so each get() through these
     * accessors goes back to the module factory.
     */
    public static Provider getIsTabletProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.isTablet;
    }

    public static Provider getConnectivityManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.connectivityManager;
    }

    public static Provider getSpacerPresenterFactoryProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.spacerPresenterFactory;
    }

    public static Provider getApplicationProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.application;
    }

    public static Provider getConversationCenterProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.conversationCenter;
    }

    public static Provider getUserPreferencesProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.userPreferences;
    }

    public static Provider getUserStatsManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.userStatsManager;
    }

    public static Provider getWeeklyChallengeManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.weeklyChallengeManager;
    }

    public static Provider getBadgeManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.badgeManager;
    }

    /**
     * Unwrapped provider, so a subcomponent calling get() repeatedly is not promised one
     * W2BadgePresenterFactory.
     */
    public static Provider getBadgePresenterFactoryProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.badgePresenterFactory;
    }

    public static Provider getShouldShowAdsProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.shouldShowAds;
    }

    public static Provider getCommsChannelManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.commsChannelManager;
    }

    public static Provider getReferralsManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.referralsManager;
    }

    public static Provider getStrategyTipManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.strategyTipManager;
    }

    public static Provider getDiscoverManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.discoverManager;
    }

    public static Provider getMultiFriendSelectorManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.multiFriendSelectorManager;
    }

    public static Provider getBrandedSoloPlayManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.brandedSoloPlayManager;
    }

    public static Provider getCreateGameHeatTestManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.createGameHeatTestManager;
    }

    /**
     * No field is reassigned after construction, so these accessors return the same provider for
     * the component's whole life.
     */
    public static Provider getSmsInviteManagerProvider(final DaggerWords2DxComponent daggerWords2DxComponent) {
        return daggerWords2DxComponent.smsInviteManager;
    }
}
