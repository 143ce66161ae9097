package com.meldelix.wwf3;
import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.words2.NetworkDxModule;
import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.serialization.Words2Serializer;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.useragent.data.WFUserAgentProvider;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the Words3 object graph. Every get method builds a fresh object on each call and caches
 * nothing; sharing happens only where a Provider hands back the same instance.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * Modules are held directly because some bindings call their provide methods on demand rather
   * than through a Provider.
   */
  private NetworkDxModule networkDxModule;

  /**
   * Package-visible, like several providers below, so other classes in this package can read it.
   */
  SchedulersDxModule schedulersDxModule;

  private W3CustomTileDxModule w3CustomTileDxModule;

  private Provider<String> provideBaseUrlProvider;

  private Provider<Gson> provideGsonProvider;

  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  Provider<GameRepository> gameRepositoryProvider;

  Provider<Context> provideApplicationContextProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  Provider<EventBus> provideEventBusProvider;

  Provider<FeatureManager> featureManagerProvider;

  Provider<CustomTileRepository> customTileRepositoryProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  Provider<RNHelper> provideRNHelperProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<WFUserAgentProvider> wFUserAgentProvider;

  Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  Provider<CustomTileManager> customTileManagerProvider;

  Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are passed instead of instances, so none of these dependencies is fetched while the
   * factory is built. The raw casts drop the type arguments and bypass generic checks for those
   * three.
   */
  private Words2GameDataFactory getWords2GameDataFactory() {
    return new Words2GameDataFactory(
        provideExceptionLoggerProvider,
        serverTimeProvider,
        (Provider) conversationCenterProvider,
        (Provider) words2UserCenterProvider,
        (Provider) gameVersionManagerProvider,
        provideApplicationContextProvider,
        moveRepositoryProvider,
        gameRepositoryProvider);
  }

  private CaptchaWebViewNavigatorFactory getCaptchaWebViewNavigatorFactory() {
    return new CaptchaWebViewNavigatorFactory(
        provideBaseUrlProvider,
        captchaTaxonomyHelperProvider,
        provideExceptionLoggerProvider);
  }

  /**
   * Each call makes a new TaxonomyUseCase, so the captcha, custom tile and currency helpers never
   * share one. A module returning a null scheduler fails here with NullPointerException and the
   * given message, not later on a subscribe.
   */
  private TaxonomyUseCase getTaxonomyUseCase() {
    return new TaxonomyUseCase(
        words2ZTrackHelperProvider.get(),
        provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(
            schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private CaptchaTaxonomyHelper getCaptchaTaxonomyHelper() {
    return new CaptchaTaxonomyHelper(getTaxonomyUseCase());
  }

  /**
   * Gets the GameCenter provider itself, so GameCenter is not resolved while this factory is
   * created.
   */
  private WordRivalsGameNavigatorFactory getWordRivalsGameNavigatorFactory() {
    return new WordRivalsGameNavigatorFactory(this.gameCenterProvider);
  }

  private Words2Serializer getWords2Serializer() {
    return new Words2Serializer(
        this.provideEventBusProvider.get(),
        this.provideExceptionLoggerProvider.get(),
        this.featureManagerProvider.get(),
        this.provideGsonProvider.get());
  }

  /**
   * Created through a no-argument factory and then member-injected before return. Using the new
   * instance without injectW3RNGameListBridgeDelegate would leave its injected members unset.
   */
  private W3RNGameListBridgeDelegate getW3RNGameListBridgeDelegate() {
    return injectW3RNGameListBridgeDelegate(W3RNGameListBridgeDelegate_Factory.newW3RNGameListBridgeDelegate());
  }

  private W3RNSoloChallengeBridgeDelegate getW3RNSoloChallengeBridgeDelegate() {
    return new W3RNSoloChallengeBridgeDelegate(
        this.providesWords2ApplicationProvider.get(),
        this.soloSeriesStateManagerProvider.get(),
        this.w3SoloSeriesManagerProvider.get());
  }

  /**
   * Member-injected after construction, like the other bridge delegates built through their
   * factories.
   */
  private W3RNHybridPopupBridgeDelegate getW3RNHybridPopupBridgeDelegate() {
    return injectW3RNHybridPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate_Factory.newW3RNHybridPopupBridgeDelegate());
  }

  /**
   * Fetches CustomTileRepository from its provider on every call and passes it, with the module,
   * to the module's provide method. A null result throws instead of being handed on.
   */
  private W2CustomTilesRepository getW2CustomTilesRepository() {
    return Preconditions.checkNotNull(
        W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory.proxyProvideW2CustomTileRepository(
            w3CustomTileDxModule, customTileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private W3RNConversationBridgeDelegate getW3RNConversationBridgeDelegate() {
    return injectW3RNConversationBridgeDelegate(W3RNConversationBridgeDelegate_Factory.newW3RNConversationBridgeDelegate());
  }

  /**
   * Uses the same two schedulers as EquipTilesetUseCase and TaxonomyUseCase, but asks the module
   * for them again on each call.
   */
  private AcknowledgeAllCompletedTilesetsUseCase getAcknowledgeAllCompletedTilesetsUseCase() {
    return new AcknowledgeAllCompletedTilesetsUseCase(
        provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(
            schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        customTileRepositoryProvider.get());
  }

  /**
   * Package-visible and final, unlike the private getters, so other classes in this package can
   * call it. Each call still creates a new helper.
   */
  final CustomTileTaxonomyHelper getCustomTileTaxonomyHelper() {
    return new CustomTileTaxonomyHelper(getTaxonomyUseCase());
  }

  private EquipTilesetUseCase getEquipTilesetUseCase() {
    return new EquipTilesetUseCase(
        provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(
            schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        customTileRepositoryProvider.get());
  }

  /**
   * Calls both use-case getters and getCustomTileTaxonomyHelper, so each delegate gets its own two
   * use cases, its own TaxonomyUseCase and its own ConfirmationDialogNavigatorFactory. Only the
   * provider-backed arguments can be shared with other objects.
   */
  private W3RNInventoryBridgeDelegate getW3RNInventoryBridgeDelegate() {
    return new W3RNInventoryBridgeDelegate(
        this.providesWords2ApplicationProvider.get(),
        this.provideRNHelperProvider.get(),
        getAcknowledgeAllCompletedTilesetsUseCase(),
        this.customTileManagerProvider.get(),
        getCustomTileTaxonomyHelper(),
        getEquipTilesetUseCase(),
        new ConfirmationDialogNavigatorFactory());
  }

  private W3RNWatchToEarnBridgeDelegate getW3RNWatchToEarnBridgeDelegate() {
    return injectW3RNWatchToEarnBridgeDelegate(W3RNWatchToEarnBridgeDelegate_Factory.newW3RNWatchToEarnBridgeDelegate());
  }

  /**
   * The user agent comes from the network module and the WFUserAgentProvider instance. A null
   * result from provideUserAgent throws here.
   */
  private String getNamedString() {
    return Preconditions.checkNotNull(
        networkDxModule.provideUserAgent(wFUserAgentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private W3RNAuthBridgeDelegate getW3RNAuthBridgeDelegate() {
    return new W3RNAuthBridgeDelegate(this.rNDataSyncHelperProvider.get());
  }

  private W3RNConverter getW3RNConverter() {
    return injectW3RNConverter(W3RNConverter_Factory.newW3RNConverter());
  }

  /**
   * Like the Word Rivals factory, receives the provider rather than a GameCenter, delaying its
   * lookup.
   */
  private DailyChallengeGameNavigatorFactory getDailyChallengeGameNavigatorFactory() {
    return new DailyChallengeGameNavigatorFactory(this.gameCenterProvider);
  }

  /**
   * Package-visible like getCustomTileTaxonomyHelper. Each call builds a new TaxonomyUseCase
   * underneath.
   */
  final CurrencyTaxonomyHelper getCurrencyTaxonomyHelper() {
    return new CurrencyTaxonomyHelper(getTaxonomyUseCase());
  }
}
