/*
 * Dagger factory that assembles a CustomTileManager from thirteen dependencies, spanning the
 * application, the tile repository and config, inventory and mystery box services, reward and
 * dialog factories, popups and exception logging. The constructor only stores the providers, and
 * nothing is resolved until get() runs. get() calls each provider once, in parameter order, and
 * passes the results positionally. create() keeps providers for later resolution, while the static
 * proxy takes instances already built.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new manager on every get(); the component wraps this factory in DoubleCheck to keep one.
 */
public final class CustomTileManager_Factory implements Factory<CustomTileManager> {
  /**
   * One provider per manager constructor parameter. get() passes their results positionally in
   * this same field order.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileRepository> repositoryProvider;

  /**
   * Resolving this provider may construct a CustomTileEOSConfig, whose constructor reads the
   * optimization immediately.
   */
  private final Provider<CustomTileEOSConfig> eosConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<GrantPackageUseCase> grantPackageUseCaseProvider;

  /**
   * The handler factory itself holds providers. Injecting it here therefore defers the context,
   * asset manager, repository and user center until a handler is created for a tileset.
   */
  private final Provider<CustomTileSpecialRewardHandlerFactory> specialRewardHandlerFactoryProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory never builds a
   * dependency.
   */
  public CustomTileManager_Factory(Provider<Words2Application> applicationProvider, Provider<CustomTileRepository> repositoryProvider, Provider<CustomTileEOSConfig> eosConfigProvider, Provider<Words2UserCenter> userCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<GrantPackageUseCase> grantPackageUseCaseProvider, Provider<CustomTileSpecialRewardHandlerFactory> specialRewardHandlerFactoryProvider, Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider, Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider, Provider<PopupManager> popupManagerProvider, Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.grantPackageUseCaseProvider = grantPackageUseCaseProvider;
    this.specialRewardHandlerFactoryProvider = specialRewardHandlerFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CustomTileManager get() {
    // Thirteen provider calls are made, left to right. If any provider throws, no manager is built
    // and the exception reaches the caller of get().
    return new CustomTileManager(applicationProvider.get(), repositoryProvider.get(), eosConfigProvider.get(), userCenterProvider.get(), inventoryManagerProvider.get(), mysteryBoxManagerProvider.get(), grantPackageUseCaseProvider.get(), specialRewardHandlerFactoryProvider.get(), taxonomyHelperProvider.get(), navigatorFactoryProvider.get(), popupManagerProvider.get(), onMysteryBoxFlowFinishedUseCaseProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<CustomTileManager> create(Provider<Words2Application> applicationProvider, Provider<CustomTileRepository> repositoryProvider, Provider<CustomTileEOSConfig> eosConfigProvider, Provider<Words2UserCenter> userCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<GrantPackageUseCase> grantPackageUseCaseProvider, Provider<CustomTileSpecialRewardHandlerFactory> specialRewardHandlerFactoryProvider, Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider, Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider, Provider<PopupManager> popupManagerProvider, Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Returns a new factory on each call. The factory itself keeps no manager between get() calls.
    return new CustomTileManager_Factory(applicationProvider, repositoryProvider, eosConfigProvider, userCenterProvider, inventoryManagerProvider, mysteryBoxManagerProvider, grantPackageUseCaseProvider, specialRewardHandlerFactoryProvider, taxonomyHelperProvider, navigatorFactoryProvider, popupManagerProvider, onMysteryBoxFlowFinishedUseCaseProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link CustomTileManager#CustomTileManager(Words2Application, CustomTileRepository, CustomTileEOSConfig, Words2UserCenter, InventoryManager, MysteryBoxManager, GrantPackageUseCase, CustomTileSpecialRewardHandlerFactory, CustomTileTaxonomyHelper, TilesetCompletionDialogNavigatorFactory, PopupManager, OnMysteryBoxFlowFinishedUseCase, ExceptionLogger)}. */
  public static CustomTileManager newCustomTileManager(Words2Application application, CustomTileRepository repository, CustomTileEOSConfig eosConfig, Words2UserCenter userCenter, InventoryManager inventoryManager, MysteryBoxManager mysteryBoxManager, GrantPackageUseCase grantPackageUseCase, CustomTileSpecialRewardHandlerFactory specialRewardHandlerFactory, CustomTileTaxonomyHelper taxonomyHelper, TilesetCompletionDialogNavigatorFactory navigatorFactory, PopupManager popupManager, OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase, ExceptionLogger exceptionLogger) {
    // Takes instances instead of providers, so every dependency must already exist when this is
    // called.
    return new CustomTileManager(application, repository, eosConfig, userCenter, inventoryManager, mysteryBoxManager, grantPackageUseCase, specialRewardHandlerFactory, taxonomyHelper, navigatorFactory, popupManager, onMysteryBoxFlowFinishedUseCase, exceptionLogger);
  }
}
