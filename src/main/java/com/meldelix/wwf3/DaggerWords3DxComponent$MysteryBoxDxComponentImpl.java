/*
 * Assembles what a mystery box fragment needs. The constructor rejects a null module and then sets
 * every provider field in one pass; most are lambdas or DoubleCheck wrappers, so no object is
 * built until a fragment is injected. Injection asks the module for the presenter, giving it four
 * presenter-factory providers and the view. It then fills the relay, loggers, confirmation
 * navigator, image loader and watch-to-earn manager. Daily drip and daily login bonus managers,
 * repositories and configs are memoized per instance of this class, so two instances each hold
 * their own copies.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.dailydrip.data.DailyDripRepository;
import com.meldelix.words2.dailydrip.data.DailyDripStorageService;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig_Factory;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusStorageService;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProductMapper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProductMapper_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.W3DailyLoginBonusRNBridge;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.DebugMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideActivityFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvidePackageIdentifierFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideSubtitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideTitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideTypeFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsBridgedFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsDailyDripFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsDailyLoginBonusFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideMysteryBoxViewFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusNetworkProvider;
import com.meldelix.wwf3.dailyloginbonus.data.WFDailyLoginBonusProvider;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$MysteryBoxDxComponentImpl implements MysteryBoxDxComponent {
  /**
   * Parent graph. Every component.* provider read here comes from it, and unlike the module it is
   * not null-checked.
   */
  final DaggerWords3DxComponent component;
  /**
   * Source of the fragment's type, text overrides, flags, package identifier, activity and view,
   * all read through the MysteryBoxModule_* factories.
   */
  private final MysteryBoxModule mysteryBoxModule;
  private Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
  private Provider<DailyDripStorageService> dailyDripStorageServiceProvider;
  private Provider<DailyDripRepository> dailyDripRepositoryProvider;
  /**
   * Memoized. The W3 drip EOS config receives this provider itself rather than a built manager.
   */
  private Provider<DailyDripManager> dailyDripManagerProvider;
  private Provider<W3DailyDripEOSConfig> w3DailyDripEOSConfigProvider;
  /**
   * Memoized, so the grant and flow-finished drip use cases all wrap one manager.
   */
  private Provider<W3DailyDripManager> w3DailyDripManagerProvider;
  private Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;
  private Provider<DailyLoginBonusEOSConfig> dailyLoginBonusEOSConfigProvider;
  private Provider<DailyLoginBonusStorageService> dailyLoginBonusStorageServiceProvider;
  private Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider;
  private Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
  private Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;
  private Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;
  private Provider<GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider;
  private Provider<DailyLoginBonusCompletionDialogPresenterFactory> dailyLoginBonusCompletionDialogPresenterFactoryProvider;
  private Provider<DailyLoginBonusProductMapper> dailyLoginBonusProductMapperProvider;
  private Provider<DailyLoginBonusTaxonomyHelper> dailyLoginBonusTaxonomyHelperProvider;
  private Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory> dailyLoginBonusExtraDaysDialogNavigatorFactoryProvider;
  /**
   * Memoized. Other providers reach it only through deferred wrappers, because its own
   * construction resolves factories that hold it.
   */
  private Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;
  private Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider;
  private Provider<W3DailyLoginBonusRNBridge> w3DailyLoginBonusRNBridgeProvider;
  private Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;
  private Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
  private Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
  private Provider<GrantableMysteryBoxPresenterFactory> grantableMysteryBoxPresenterFactoryProvider;
  private Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider;
  private Provider<DebugMysteryBoxPresenterFactory> debugMysteryBoxPresenterFactoryProvider;
  private Provider<BundleMysteryBoxCelebrationPresenterFactory> bundleMysteryBoxCelebrationPresenterFactoryProvider;
  /**
   * One relay per instance of this class, handed to every fragment injected through it.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  /**
   * Shared by all four presenter factories. It is not wrapped in DoubleCheck, so it is not
   * memoized here.
   */
  private Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  /**
   * A null module throws NullPointerException before initialize runs. The parent is stored as
   * given.
   */
  DaggerWords3DxComponent$MysteryBoxDxComponentImpl(DaggerWords3DxComponent component, MysteryBoxModule mysteryBoxModule) {
    this.component = component;
    this.mysteryBoxModule = Preconditions.checkNotNull(mysteryBoxModule);
    // Fills every provider field. inject reads them without null checks, so this must complete
    // first.
    initialize();
  }

  /**
   * Assignment order matters only for eager create calls, which read other fields immediately.
   * Lambdas read fields when invoked, which is why several can refer to
   * dailyLoginBonusManagerProvider before it is assigned.
   */
  private void initialize() {
    // Eager, but it needs only parent providers, so it can sit first.
    this.claimClaimableItemUseCaseProvider = ClaimClaimableItemUseCase_Factory.create(component.claimableManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    // Unscoped: every get wraps the parent's taxonomy use case in a new helper.
    this.mysteryBoxTaxonomyHelperProvider = () -> new MysteryBoxTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Unscoped, but within this class only the memoized repository reads it, so one storage
    // service is made per repository.
    this.dailyDripStorageServiceProvider = () -> new DailyDripStorageService(component.provideChallengeSharedPreferencesProvider.get());
    // DoubleCheck builds the repository on the first get and returns that same instance
    // afterwards.
    this.dailyDripRepositoryProvider = DoubleCheck.provider((Provider<DailyDripRepository>) () -> new DailyDripRepository(this.dailyDripStorageServiceProvider.get()));
    // The inline IUserCenter and ConfigManager provider casts are resolved on the spot. They give
    // the same values as calling the parent's words2UserCenterProvider and provideConfigManager
    // directly.
    this.dailyDripManagerProvider = DoubleCheck.provider((Provider<DailyDripManager>) () -> new DailyDripManager(component.provideApplicationContextProvider.get(), component.economyRepositoryProvider.get(), component.economyEOSConfigProvider.get(), component.inventoryRepositoryProvider.get(), component.inventoryManagerProvider.get(), ((Provider<IUserCenter>) () -> component.words2UserCenterProvider.get()).get(), component.provideEventBusProvider.get(), component.currencyTaxonomyHelperProvider.get(), ((Provider<ConfigManager>) () -> component.provideConfigManager()).get(), component.provideExceptionLoggerProvider.get()));
    // This eager create reads dailyDripManagerProvider now, so the manager line must stay above
    // it. If the manager were assigned later, the factory would receive null.
    this.w3DailyDripEOSConfigProvider = DoubleCheck.provider(W3DailyDripEOSConfig_Factory.create(component.eOSManagerProvider, component.provideEventBusProvider, this.dailyDripManagerProvider));
    // The first get forces the memoized repository and drip EOS config, so every later consumer
    // shares them.
    this.w3DailyDripManagerProvider = DoubleCheck.provider((Provider<W3DailyDripManager>) () -> new W3DailyDripManager(this.dailyDripRepositoryProvider.get(), this.w3DailyDripEOSConfigProvider.get(), component.popupManagerProvider.get(), component.mysteryBoxManagerProvider.get(), component.provideEventBusProvider.get(), component.provideExceptionLoggerProvider.get()));
    // A new use case per get, all wrapping the one memoized W3DailyDripManager.
    this.grantDailyDripMysteryBoxUseCaseProvider = () -> new GrantDailyDripMysteryBoxUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), this.w3DailyDripManagerProvider.get());
    // Memoized login bonus config, built from the parent's EOS manager, economy config, logger and
    // Gson.
    this.dailyLoginBonusEOSConfigProvider = DoubleCheck.provider((Provider<DailyLoginBonusEOSConfig>) () -> new DailyLoginBonusEOSConfig(component.eOSManagerProvider.get(), component.economyEOSConfigProvider.get(), component.provideExceptionLoggerProvider.get(), component.provideW3AutovalueGsonProvider.get()));
    this.dailyLoginBonusStorageServiceProvider = DoubleCheck.provider((Provider<DailyLoginBonusStorageService>) () -> new DailyLoginBonusStorageService(component.providesWords2ApplicationProvider.get()));
    // The network provider cast is built and resolved inline, so the repository gets its own
    // WFDailyLoginBonusProvider from the parent's HTTP client, base URL, game type and converter
    // factory. Because of memoization this happens once per instance.
    this.dailyLoginBonusRepositoryProvider = DoubleCheck.provider((Provider<DailyLoginBonusRepository>) () -> new DailyLoginBonusRepository(((Provider<DailyLoginBonusNetworkProvider>) () -> new WFDailyLoginBonusProvider(component.provideOkHttpClientProvider.get(), component.provideBaseUrlProvider.get(), component.provideGameTypeProvider.get(), component.wFServiceConverterFactoryProvider.get())).get(), this.dailyLoginBonusStorageServiceProvider.get()));
    this.dailyDripFlowFinishedUseCaseProvider = () -> new DailyDripFlowFinishedUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), this.w3DailyDripManagerProvider.get());
    // The inner wrapper reads dailyLoginBonusManagerProvider only when a use case is built. At
    // this point in initialize the field is still null.
    this.dailyLoginBonusFlowFinishedUseCaseProvider = () -> new DailyLoginBonusFlowFinishedUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), ((Provider<DailyLoginBonusManager>) () -> this.dailyLoginBonusManagerProvider.get()).get());
    // Takes parent providers unresolved, so nothing is pulled until the navigator factory calls
    // them.
    this.openMysteryBoxNavigatorFactoryProvider = () -> new OpenMysteryBoxNavigatorFactory(component.mysteryBoxManagerProvider, component.popupManagerProvider, component.economyEOSConfigProvider, component.words2ConnectivityManagerProvider, component.mysteryBoxCarouselManagerProvider);
    // Holds the flow-finished and open-navigator providers without resolving them. This lets the
    // login bonus manager take this factory without first building a use case that needs the
    // manager.
    this.grantableMysteryBoxNavigatorFactoryProvider = () -> new GrantableMysteryBoxNavigatorFactory(this.dailyDripFlowFinishedUseCaseProvider, this.dailyLoginBonusFlowFinishedUseCaseProvider, component.mysteryBoxManagerProvider, component.economyEOSConfigProvider, component.customTileEOSConfigProvider, this.openMysteryBoxNavigatorFactoryProvider, component.words2ConnectivityManagerProvider);
    // The manager arrives here only through a wrapper provider. Building the manager calls get on
    // this field, so resolving the manager here would re-enter the memoized manager provider while
    // it is still under construction.
    this.dailyLoginBonusCompletionDialogPresenterFactoryProvider = () -> new DailyLoginBonusCompletionDialogPresenterFactory(((Provider<DailyLoginBonusManager>) () -> this.dailyLoginBonusManagerProvider.get()), component.providesWords2ApplicationProvider, component.customTileEOSConfigProvider, component.soloSeriesRequestProviderProvider, component.claimableMysteryBoxNavigatorFactoryProvider, component.onMysteryBoxFlowFinishedUseCaseProvider, component.onMysteryBoxOpenedUseCaseProvider, component.imageLoaderManagerProvider, component.words2UserCenterProvider, component.provideExceptionLoggerProvider, component.popupManagerProvider, this.dailyLoginBonusFlowFinishedUseCaseProvider);
    // Memoized, and it depends only on the parent logger, so its position in initialize is free.
    this.dailyLoginBonusProductMapperProvider = DoubleCheck.provider(DailyLoginBonusProductMapper_Factory.create(component.provideExceptionLoggerProvider));
    this.dailyLoginBonusTaxonomyHelperProvider = () -> new DailyLoginBonusTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Keeps the parent's string factory provider unresolved; a new navigator factory is made per
    // get.
    this.dailyLoginBonusExtraDaysDialogNavigatorFactoryProvider = () -> new DailyLoginBonusExtraDaysDialogNavigatorFactory(component.uIStringFactoryProvider);
    // Central memoized manager with eighteen arguments, eight of them local. On the first get it
    // resolves the popup manager, both EOS configs, and the repository with its storage service
    // and network provider. It also resolves a fresh grantable navigator factory, a fresh
    // completion dialog factory (which holds the manager only as a provider), the product mapper,
    // the taxonomy helper, the extra-days navigator factory and the remaining parent values.
    this.dailyLoginBonusManagerProvider = DoubleCheck.provider((Provider<DailyLoginBonusManager>) () -> new DailyLoginBonusManager(component.popupManagerProvider.get(), this.dailyLoginBonusEOSConfigProvider.get(), this.w3DailyDripEOSConfigProvider.get(), this.dailyLoginBonusRepositoryProvider.get(), component.words2UserCenterProvider.get(), component.serverTimeProvider.get(), component.providesWords2ApplicationProvider.get(), this.grantableMysteryBoxNavigatorFactoryProvider.get(), this.dailyLoginBonusCompletionDialogPresenterFactoryProvider.get(), component.provideW3AutovalueGsonProvider.get(), component.badgeRepositoryProvider.get(), this.dailyLoginBonusProductMapperProvider.get(), component.inventoryManagerProvider.get(), component.provideEventBusProvider.get(), this.dailyLoginBonusTaxonomyHelperProvider.get(), this.dailyLoginBonusExtraDaysDialogNavigatorFactoryProvider.get(), component.eOSManagerProvider.get(), component.provideExceptionLoggerProvider.get()));
    // A new use case per get. All of them wrap the same memoized login bonus manager, so the first
    // get also builds that manager.
    this.grantDailyLoginBonusMysteryBoxUseCaseProvider = () -> new GrantDailyLoginBonusMysteryBoxUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), this.dailyLoginBonusManagerProvider.get());
    // Memoized bridge. It and the manager each call get on the unscoped grantable navigator
    // factory provider, so they hold different factory instances.
    this.w3DailyLoginBonusRNBridgeProvider = DoubleCheck.provider((Provider<W3DailyLoginBonusRNBridge>) () -> new W3DailyLoginBonusRNBridge(component.providesWords2ApplicationProvider.get(), component.watchToEarnManagerProvider.get(), component.inventoryManagerProvider.get(), this.grantableMysteryBoxNavigatorFactoryProvider.get(), component.provideRNHelperProvider.get(), component.provideExceptionLoggerProvider.get()));
    // Both bridged use cases wrap the one memoized bridge.
    this.grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider = () -> new GrantBridgedDailyLoginBonusMysteryBoxUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), this.w3DailyLoginBonusRNBridgeProvider.get());
    // Depends only on the parent's mystery box manager, none of the drip or login bonus state.
    this.mysteryBoxFlowFinishedUseCaseProvider = () -> new MysteryBoxFlowFinishedUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.mysteryBoxManagerProvider.get());
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = () -> new BridgedDailyLoginBonusFlowFinishedUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), this.w3DailyLoginBonusRNBridgeProvider.get());
    // The grantable factory takes the three grant providers and the three flow-finished providers.
    // It also takes the module's type, button text override, and daily drip, login bonus and
    // bridged flags, all as unresolved providers. The AudioManager wrapper defers to the parent's
    // default audio manager.
    this.grantableMysteryBoxPresenterFactoryProvider = () -> new GrantableMysteryBoxPresenterFactory(component.mysteryBoxManagerProvider, this.claimClaimableItemUseCaseProvider, component.economyManagerProvider, component.w3ScoreEventChallengeManagerProvider, component.provideExceptionLoggerProvider, component.words2ConnectivityManagerProvider, this.mysteryBoxTaxonomyHelperProvider, component.eventChallengeTaxonomyHelperProvider, this.grantDailyDripMysteryBoxUseCaseProvider, this.grantDailyLoginBonusMysteryBoxUseCaseProvider, this.grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider, MysteryBoxModule_ProvideTypeFactory.create(mysteryBoxModule), this.mysteryBoxFlowFinishedUseCaseProvider, MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideIsDailyDripFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideIsDailyLoginBonusFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideIsBridgedFactory.create(mysteryBoxModule), this.dailyDripFlowFinishedUseCaseProvider, this.dailyLoginBonusFlowFinishedUseCaseProvider, this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider, ((Provider<AudioManager>) () -> component.defaultAudioManagerProvider.get()), component.popupManagerProvider, component.eventCarouselDataUseCaseProvider);
    // The plain factory has the grantable one's shared inputs, but no grant or flow-finished use
    // cases and no flags. It adds the module's title, subtitle and subtitle drawable overrides.
    this.mysteryBoxPresenterFactoryProvider = () -> new MysteryBoxPresenterFactory(component.mysteryBoxManagerProvider, this.claimClaimableItemUseCaseProvider, component.economyManagerProvider, component.w3ScoreEventChallengeManagerProvider, component.provideExceptionLoggerProvider, component.words2ConnectivityManagerProvider, this.mysteryBoxTaxonomyHelperProvider, component.eventChallengeTaxonomyHelperProvider, MysteryBoxModule_ProvideTypeFactory.create(mysteryBoxModule), this.mysteryBoxFlowFinishedUseCaseProvider, MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideTitleOverrideFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideSubtitleOverrideFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory.create(mysteryBoxModule), ((Provider<AudioManager>) () -> component.defaultAudioManagerProvider.get()), component.popupManagerProvider, component.eventCarouselDataUseCaseProvider);
    // Same inputs as the plain factory, except that the exception logger comes before the score
    // event challenge manager; keep that order in step with the constructor.
    this.debugMysteryBoxPresenterFactoryProvider = () -> new DebugMysteryBoxPresenterFactory(component.mysteryBoxManagerProvider, this.claimClaimableItemUseCaseProvider, component.economyManagerProvider, component.provideExceptionLoggerProvider, component.w3ScoreEventChallengeManagerProvider, component.words2ConnectivityManagerProvider, this.mysteryBoxTaxonomyHelperProvider, component.eventChallengeTaxonomyHelperProvider, MysteryBoxModule_ProvideTypeFactory.create(mysteryBoxModule), this.mysteryBoxFlowFinishedUseCaseProvider, MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideTitleOverrideFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideSubtitleOverrideFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory.create(mysteryBoxModule), ((Provider<AudioManager>) () -> component.defaultAudioManagerProvider.get()), component.popupManagerProvider, component.eventCarouselDataUseCaseProvider);
    // The plain factory's inputs plus the module's package identifier, inserted before the audio
    // wrapper.
    this.bundleMysteryBoxCelebrationPresenterFactoryProvider = () -> new BundleMysteryBoxCelebrationPresenterFactory(component.mysteryBoxManagerProvider, this.claimClaimableItemUseCaseProvider, component.economyManagerProvider, component.w3ScoreEventChallengeManagerProvider, component.provideExceptionLoggerProvider, component.words2ConnectivityManagerProvider, this.mysteryBoxTaxonomyHelperProvider, component.eventChallengeTaxonomyHelperProvider, MysteryBoxModule_ProvideTypeFactory.create(mysteryBoxModule), this.mysteryBoxFlowFinishedUseCaseProvider, MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideTitleOverrideFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideSubtitleOverrideFactory.create(mysteryBoxModule), MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory.create(mysteryBoxModule), MysteryBoxModule_ProvidePackageIdentifierFactory.create(mysteryBoxModule), ((Provider<AudioManager>) () -> component.defaultAudioManagerProvider.get()), component.popupManagerProvider, component.eventCarouselDataUseCaseProvider);
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // Unscoped: every get reads the module's activity at that moment and builds a new navigator
    // around it.
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(MysteryBoxModule_ProvideActivityFactory.create(mysteryBoxModule).get());
  }

  @Override
  public void inject(MysteryBoxFragment fragment) {
    // Entry point. It delegates to the member-by-member injection below and discards the returned
    // fragment.
    injectMysteryBoxFragment(fragment);
  }

  /**
   * Sets the presenter first, then the MvpFragment base members, then MysteryBoxFragment's own
   * fields.
   */
  private MysteryBoxFragment injectMysteryBoxFragment(MysteryBoxFragment instance) {
    // The module's provider receives all four presenter-factory providers and the view, and its
    // get returns the presenter; which factory builds it is decided by the module. A new provider
    // wrapper is created on every injection.
    MvpFragment_MembersInjector.injectMPresenter(instance, MysteryBoxModule_ProvideMysteryBoxPresenterFactory.create(mysteryBoxModule, this.grantableMysteryBoxPresenterFactoryProvider, this.mysteryBoxPresenterFactoryProvider, this.debugMysteryBoxPresenterFactoryProvider, this.bundleMysteryBoxCelebrationPresenterFactoryProvider, MysteryBoxModule_ProvideMysteryBoxViewFactory.create(mysteryBoxModule)).get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    // The logger is set on the MvpFragment base field here and on MysteryBoxFragment's own field
    // next, each from a separate get on the parent provider.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    MysteryBoxFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // A new navigator per injection, tied to the module's current activity.
    MysteryBoxFragment_MembersInjector.injectMConfirmationDialogNavigator(instance, this.confirmationDialogNavigatorProvider.get());
    MysteryBoxFragment_MembersInjector.injectMImageLoader(instance, component.imageLoaderManagerProvider.get());
    MysteryBoxFragment_MembersInjector.injectMWatchToEarnManager(instance, component.watchToEarnManagerProvider.get());
    // Returns the same fragment it was given.
    return instance;
  }
}
