/*
 * Declares the app-wide Dagger graph for the wwf3 code. Dagger generates its implementation from
 * the modules in the annotation, and because it extends Words2DxComponent, the same modules must
 * also satisfy every accessor and injector declared there. Inject methods fill the @Inject fields
 * of objects that something else created. Provision methods hand graph objects to code that cannot
 * take them through a constructor. Factory methods take a module and return a child graph for one
 * screen, dialog or flow. Words3UXActivity reaches this graph through W3ComponentProvider.get(),
 * both to read managers directly and to build its own child graph.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.NetworkDxModule;
import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.Words2AppDxModule;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.BadgeDxModule;
import com.meldelix.words2.challenge.ChallengeDxModule;
import com.meldelix.words2.customtile.CustomTileDxModule;
import com.meldelix.words2.dependency.DependencyDxModule;
import com.meldelix.words2.economy.EconomyDxModule;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.game.GameModule;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.gdpr.GdprDxModule;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.inventory.InventoryDxModule;
import com.meldelix.words2.mysterybox.data.MysteryBoxDxModule;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.stats.data.RivalryStatsDxModule;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.userstats.BuzzStatsDxModule;
import com.meldelix.words2.zoom.ZoomDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxComponent;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.network.W3GsonAdapterFactoryProviderModule;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.store.ui.BundlesPopupDxModule;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;
import com.meldelix.wwf3.mysterybox.ui.RewardsSummaryFragment;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryActivity;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity;
import com.meldelix.wwf3.memories.ui.MemoriesPolaroidView;
import com.meldelix.wwf3.myprofile.ui.W3ProfileActivity;
import com.meldelix.wwf3.mysterybox.ui.RewardsAnimationFragment;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardFragment;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivity;
import com.meldelix.wwf3.settings.ui.SettingsDxModule;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxComponent;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxComponent;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxComponent;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule;
import com.meldelix.wwf3.inventory.ui.InventoryBarDxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule;
import com.meldelix.wwf3.settings.ui.W3SettingsFragmentDxComponent;
import com.meldelix.wwf3.settings.ui.Words3UXSettingsActivity;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsView;
import com.meldelix.wwf3.streaks.ui.StreakInfoDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxComponent;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDxComponent;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxComponent;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementHeader;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.streaks.ui.StreakView;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewHolder;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewHolder;
import com.meldelix.wwf3.store.ui.offers.W3OffersCarouselViewHolder;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings from these modules are created once per instance of this component and
 * then shared by every injector, accessor and child graph built from it. Each requested type must
 * be bound exactly once across these modules. A second binding is a compile-time duplicate-binding
 * error. Dropping a module fails generation if any method here, in Words2DxComponent or in a child
 * graph still needs a type that module binds.
 */
@Singleton
@Component(modules = { NetworkDxModule.class, Words3AppDxModule.class, Words2AppDxModule.class, ChallengeDxModule.class,
                       BadgeDxModule.class, InventoryDxModule.class, MysteryBoxDxModule.class,
                       SchedulersDxModule.class, EconomyDxModule.class, BundlesPopupDxModule.class, ZoomDxModule.class, DependencyDxModule.class,
                       W3DependencyProtocolDxModule.class, GameModule.class, W3GsonAdapterFactoryProviderModule.class, BuzzStatsDxModule.class,
                       GdprDxModule.class, RivalryStatsDxModule.class, CustomTileDxModule.class,
                       W3CustomTileDxModule.class, com.meldelix.wwf3.store.ui.offers.OffersDxModule.class,
                       com.meldelix.wwf3.store.ui.offers.OffersVersionBadgingDxModule.class })
public interface Words3DxComponent extends Words2DxComponent {

    // These are members-injection methods: each sets the @Inject fields and methods of an instance
    // the caller already built. Dagger chooses the method by the argument's declared type, so it
    // fills only members visible from that exact type. Each concrete class that needs injecting
    // therefore gets its own overload, and a subclass passed through a parent's overload keeps its
    // own fields null.
    void inject(W3RNAuthBridgeDelegate authBridgeDelegate);
    void inject(W3RNConversationBridgeDelegate conversationBridgeDelegate);
    void inject(RNDataSyncHelper rnDataSyncHelper);
    void inject(W3RNDailyChallengeBridgeDelegate rnDailyChallengeBridgeDelegate);
    void inject(W3RNGameListBridgeDelegate rnGameListBridgeDelegate);
    void inject(W3RNHybridPopupBridgeDelegate rnHybridPopupBridgeDelegate);
    void inject(W3RNInventoryBridgeDelegate rnInventoryBridgeDelegate);
    void inject(W3RNWatchToEarnBridgeDelegate rnWatchToEarnBridgeDelegate);
    void inject(com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate rnMysteryBoxBridgeDelegate);
    void inject(W3PartyBridgeDelegate partyBridgeDelegate);
    void inject(W3RNConverter w3RNConverter);
    void inject(com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate w3RNTRferralsViewDelegate);

    // Provision method that returns the graph's binding for this type. Whether repeated calls give
    // the same object depends on the scope of the binding in its module, not on this declaration.
    com.meldelix.words2.economy.domain.GetNamedPackagesUseCase provideGetNamedPackagesUseCase();

    com.meldelix.wwf3.store.ui.offers.W3OffersManager provideOffersManager();

    // Child-graph factory. The returned component sees every binding here plus those of the module
    // instance passed in, so whatever that module was constructed with is visible only inside the
    // child. Each call returns a new child, so child-scoped objects live only as long as the
    // caller keeps that component.
    com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDxComponent provideW3FindMoreGamesDxComponent(com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule module);

    // More injectors, for wwf3 screens, views, view holders and controllers. Like the bridge
    // injectors above, each names the concrete class, so a new subclass that adds @Inject fields
    // needs its own method here.
    void inject(W3AuthFragment w3AuthFragment);
    void inject(W3SoloSeriesEventController soloSeriesEventController);
    void inject(W3ProfileActivity w3ProfileActivity);
    void inject(W3SoloSeriesCarouselViewHolder w3SoloSeriesCarouselViewHolder);
    void inject(W3SoloSeriesStarsCounter w3SoloSeriesStarsCounter);
    void inject(W3SoloSeriesStarsView w3SoloSeriesStarsView);
    // Each new... call builds a fresh child graph from the given module. A screen that needs one
    // graph for its whole lifetime must keep the returned component rather than call again.
    StreakInfoDxComponent newStreakInfoDxComponent(StreaksInfoDxModule module);
    CustomTileGamesListFTUEDxComponent newCustomTileGamesListFTUEDxComponent(CustomTileGamesListFTUEDxModule module);
    CustomTileInventoryFTUEDxComponent newCustomTileInventoryFTUEDxComponent(CustomTileInventoryFTUEDxModule module);
    CustomTileInventoryFavoritingFTUEDxComponent newCustomTileInventoryFavoritingFTUEDxComponent(CustomTileInventoryFavoritingFTUEDxModule module);
    CustomTileInfoDxComponent newCustomTileInfoDxComponent(CustomTileInfoDxModule module);
    CreateGameAgainstUserNavigatorFactory provideCreateGameAgainstUserNavigatorFactory();
    // Despite the provide prefix, this builds a child graph like the new... methods. Dagger treats
    // a method that returns a subcomponent and takes its modules as a factory, whatever the method
    // is called.
    W3SoloSeriesStarRewardsDxComponent provideW3SoloSeriesStarRewardsDxComponent(W3SoloSeriesStarRewardsDxModule module);
    MemoriesDialogDxComponent newMemoriesDialogComponent(MemoriesDialogDxModule module);
    void inject(AchievementHeader achievementHeader);
    void inject(W3AchievementProgressBar w3AchievementProgressBar);
    void inject(StreakView streakView);
    void inject(AchievementCardViewHolder achievementCardViewHolder);
    void inject(W3SoloSeriesCellViewHolder w3SoloSeriesCellViewHolder);
    void inject(W3SoloSeriesLadderRewardCellViewHolder w3SoloSeriesLadderRewardCellViewHolder);
    void inject(W3FTUEActivity w3FTUEActivity);
    void inject(ProfileCustomTileInventoryViewHolder profileCustomTileInventoryViewHolder);
    void inject(W3TutorialActivity w3TutorialActivity);
    void inject(W3DictionaryActivity w3DictionaryActivity);
    void inject(RNW3SubscriptionsSettingsActivity rNW3SubscriptionsSettingsActivity);
    void inject(W3OffersCarouselViewHolder w3OffersCarouselViewHolder);
    void inject(MemoriesPolaroidView memoriesPolaroidView);
    void inject(SpecialRewardFragment specialRewardFragment);
    void inject(Words3UXSettingsActivity words3UXSettingsActivity);
    void inject(RewardsAnimationFragment rewardsAnimationFragment);
    void inject(W3SoloSeriesProgressBarView w3SoloSeriesProgressBarView);
    void inject(com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController w3SoloSeriesLevelController);
    void inject(W3SoloSeriesMasteryRewardsInfoView w3SoloSeriesMasteryRewardsInfoView);
    void inject(WatchToEarnButtonLayout watchToEarnButtonLayout);
    void inject(RewardsSummaryFragment rewardsSummaryFragment);
    void inject(com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserDialog achievementsProfileCardBrowserDialog);
    void inject(com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification wordsLiveMessageRequestNotification);
    void inject(com.meldelix.wwf3.wordslive.ui.WordsLiveWebviewFragment wordsLiveWebviewFragment);

    // The auth and launch activities each get a child graph from a module their caller constructs.
    // This is the same pattern Words3UXActivity follows with newW3UXActivityComponent below.
    W3AuthActivityDxComponent newW3AuthActivityDxComponent(
            W3AuthActivityDxModule authActivityDxModule
    );
    W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(
            W3LaunchActivityDxModule launchActivityDxModule
    );
    // Words3UXActivity.injectProtocolComponent calls this with a W2ProtocolDxModule built around
    // the activity itself, then calls inject on the returned child. The activity's @Inject fields
    // are resolved against that child, so they can use bindings from the protocol module as well
    // as from this graph.
    W3UXActivityDxComponent newW3UXActivityComponent(W2ProtocolDxModule protocolDxModule);

    DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(DebugMenuDialogDxModule debugMenuDialogDxModule);

    // The accessors from here on give direct access to graph objects for callers that are not
    // injected, or that read an object once. Words3UXActivity.setupManagers reads several managers
    // this way.
    GameNavigatorFactory provideGameNavigatorFactory();

    W3ProfileNavigatorFactory provideW3ProfileNavigatorFactory();

    // Declared as Words2Application, so callers receive the base type and must cast to reach any
    // members a subclass adds.
    Words2Application provideApplication();

    CustomTileAssetManager provideCustomTileAssetManager();

    // Words3UXActivity.onLogoutActionsFinished fetches this to clear user data on logout.
    HelpshiftManager provideHelpshiftManager();

    Words2InstallTracker provideWords2InstallTracker();

    MysteryBoxManager provideMysteryBoxManager();

    EventCarouselDataUseCase provideEventCarouselDataUseCase();

    com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager provideMultiplierEventChallengeManager();

    com.meldelix.wwf3.wordslive.domain.WordsLiveManager provideWordsLiveManager();

    com.meldelix.wwf3.wordslive.data.WordsLiveRepository provideWordsLiveRepository();

    com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig provideWordsLiveNotificationEOSConfig();

    // This type also has an inject method above. That method fills an instance created elsewhere,
    // while this accessor returns the instance the graph itself provides, and the two need not be
    // the same object.
    W3PartyBridgeDelegate providePartyBridgeDelegate();

    // Same pairing of accessor and inject method as the party bridge above.
    W3RNDailyChallengeBridgeDelegate provideRNDailyChallengeBridge();

    // Redeclares the inherited accessor with the same return type. Dagger implements one method
    // for both declarations, so this adds no binding of its own.
    @Override
    RequestFreshnessService provideRequestFreshnessService();

    WatchToEarnManager provideWatchToEarnManager();

    // Words3UXActivity calls this once to register events in setupManagers and again at logout.
    // Both calls reach the same manager only if its binding is scoped.
    BundleManager provideBundleManager();

    RNDataSyncHelper provideRNDataSyncHelper();

    AdsManager provideAdsManager();

    W3SoloSeriesManager provideSoloSeriesManager();

    com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager provideW3FTUEV4Manager();

    SoloSeriesStateManager provideSoloSeriesStateManager();

    SoloSeriesActiveGameManager provideSoloSeriesActiveGameManager();

    SoloSeriesPollingManager provideSoloSeriesPollingManager();

    DebugMenuDxComponent newDebugMenuDxComponent(DebugMenuDxModule debugMenuDxModule);

    TilesetCompletionDialogDxComponent newTilesetCompletionDialogDxComponent(
            TilesetCompletionDialogDxModule tilesetCompletionDialogDxModule
    );

    // There is no module parameter, so Dagger must be able to create this child's modules itself.
    // Those modules therefore cannot need constructor arguments.
    TooltipDxComponent newTooltipDxComponent();

    W3SettingsFragmentDxComponent newW3SettingsActivityComponent(SettingsDxModule settingsDxModule);

    W3DictionaryFragmentDxComponent newDictionaryFullFragmentComponent(W3DictionaryFragmentDxModule dictionaryFragmentDxModule);

    // Named as its callers name it.
    W3DictionaryPreviewFragmentDxComponent W3DictionaryPreviewFragmentDxComponent(W3DictionaryPreviewFragmentDxModule dictionaryPreviewFragmentDxModule);

    // Like the dictionary preview factory above, this method is named after its return type.
    // Dagger matches factory methods by return and parameter types, so the name only matters to
    // callers.
    W3FTUEDxComponent W3FTUEDxComponent(W3FTUEDxModule ftueDxModule);

    // The same rule as the tooltip factory applies: without a module argument, the child's modules
    // must be constructible by Dagger.
    InventoryBarDxComponent newInventoryBarDxComponent();

    // Each of the three mystery-box factories takes its own module, so every screen in that flow
    // gets a separate child graph with separate child-scoped objects.
    MysteryBoxDxComponent newMysteryBoxDxComponent(MysteryBoxModule mysteryBoxModule);

    CollectMysteryBoxDxComponent newCollectMysteryBoxDxComponent(CollectMysteryBoxModule collectMysteryBoxModule);

    OpenMysteryBoxDxComponent newOpenMysteryBoxDxComponent(OpenMysteryBoxModule openMysteryBoxModule);

    com.meldelix.wwf3.streaks.ui.StreaksFtueDxComponent newStreaksFtueDxComponent(com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule module);

    com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxComponent newWordsLiveFTUEComponent(com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule module);

    // The wwf3 referrals screen's overload of Words2DxComponent.newReferralsViewDxComponent.
    com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxComponent newReferralsViewDxComponent(com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule module);

    // The wwf3 create-game screen's overload of Words2DxComponent.newCreateGameFragmentComponent.
    com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module);

    com.meldelix.wwf3.friendslist.ui.W3FriendsListDxComponent newFriendsListDxComponent(com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule module);

    com.meldelix.wwf3.store.ui.W3StoreDxComponent newW3StoreDxComponent(com.meldelix.wwf3.store.ui.W3StoreDxModule module);

    // The profile screen, its info section and its inventory each get an independent child graph.
    // Nothing here links their child-scoped objects, so any state they share must come from this
    // parent graph.
    com.meldelix.wwf3.myprofile.ui.W3ProfileComponent newW3ProfileComponent(com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule module);

    com.meldelix.wwf3.myprofile.ui.YourInfoComponent newYourInfoComponent(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule module);

    com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragmentComponent newProfileInventoryFragmentComponent(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule module);

    com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementFtueDxComponent newAchievementFtueComponent(com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDxModule module);

    com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxComponent newAchievementCompletedFtueDxComponent(com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule module);

    com.meldelix.wwf3.achievements.ui.AchievementLevelupDxComponent newAchievementLevelupDxComponent(com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule module);

    com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxComponent newAchievementsMapComponent(com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxModule module);

    com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxComponent newAchievementsListComponent(com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule module);

    // The wwf3 achievements bridge, which adds the achievement screens' navigation to the words2 one.
    @Override
    com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge provideAchievementsRNBridge();

    com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxComponent newAchievementTiersCarouselDxComponent(com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule module);

    com.meldelix.wwf3.soloseries.ui.W3SoloProgressionFTUEDxComponent newW3SoloProgressionFTUEDxComponent(com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule module);

    // Named as their callers name them.
    com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxComponent W3SoloProgressionDxComponent(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule module);

    com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxComponent newCoopProfileBrowserDxComponent(com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule module);

    com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxComponent newMultiplierEventChallengeRewardDialogComponent(com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule module);

    // Named as its caller names it.
    com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDxComponent provideMysteryBoxPreviewDxComponent(com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule module);

    com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxComponent newW3SectionEntryYourProfileDxComponent(com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxModule module);

    // This child has a wwf3 type but takes the words2 TheirProfileViewDxModule, so its bindings
    // for that screen come from the words2 module.
    com.meldelix.wwf3.theirprofile.ui.W3TheirProfileViewDxComponent newW3TheirProfileViewDxComponent(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule module);

    com.meldelix.wwf3.achievements.ui.AchievementLevelTapDxComponent newAchievementLevelTapDxComponent(com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxModule module);

    com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementFirstVisitFtueDxComponent newAchievementFirstVisitFtueComponent(com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule module);
}
