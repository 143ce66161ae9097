/*
 * Builds the mini store dialog's object graph: a MiniStoreDialogPresenter, the store item
 * presenter factories and navigators it needs, and the dialog's lifecycle relay and listener.
 * Per-dialog inputs such as the activity, view, callback and from and to item types come from
 * MiniStoreDxModule; shared services come from the parent DaggerWords3DxComponent. initialize only
 * wires providers; objects appear when inject asks for the presenter, which pulls the package use
 * case, then the combined item presenter factory, then each item factory and its navigators. Most
 * providers are plain lambdas, so each get builds new objects; only the bonus tag config and the
 * relay are cached per component.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase_Factory;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase_Factory;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase_Factory;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase_Factory;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase_Factory;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase_Factory;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ministore.MiniStoreDxModule;
import com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideActivityFactory;
import com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideCallbackFactory;
import com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideFromItemTypeFactory;
import com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideMiniStoreDialogViewFactory;
import com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideToItemTypeFactory;
import com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigator;
import com.meldelix.words2.store.ui.MiniStoreDialogPresenter;
import com.meldelix.words2.store.ui.MiniStoreDialogView;
import com.meldelix.words2.store.ui.MiniStoreDialogView_MembersInjector;
import com.meldelix.words2.store.ui.MiniStoreDxComponent;
import com.meldelix.words2.store.ui.MiniStoreInfoDialogNavigator;
import com.meldelix.words2.store.ui.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.ui.PurchaseDialogNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowFragmentFactory;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.store.ui.W3BundleStoreItemPresenterFactory;
import com.meldelix.wwf3.store.ui.W3StoreItemPresenterFactory;
import com.meldelix.wwf3.store.ui.W3ToggleableStoreItemPresenterFactory;
import com.meldelix.wwf3.store.ui.offers.W3OffersStoreItemPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.store.ui.W3StoreItemDxModule;
import com.meldelix.wwf3.store.ui.W3StoreItemDxModule_ProvideStoreItemViewHolderFactory;
import com.meldelix.wwf3.store.ui.W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory;
import com.meldelix.wwf3.store.ui.W3StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory;
import com.meldelix.wwf3.store.ui.W3StoreItemDxModule_BundleStoreItemPresenterFactory;
import com.meldelix.wwf3.store.ui.W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory;

final class DaggerWords3DxComponent$MiniStoreDxComponentImpl implements MiniStoreDxComponent {
  final DaggerWords3DxComponent component;
  /**
   * Created with the component; every view-holder and presenter-binding factory below reads from
   * this one instance.
   */
  private final W3StoreItemDxModule w3StoreItemDxModule = new W3StoreItemDxModule();
  /**
   * Null-checked in the constructor; each MiniStoreDxModule_*Factory.create call reads the
   * activity, view, callback or item types from it when the enclosing lambda runs.
   */
  private final MiniStoreDxModule miniStoreDxModule;
  /**
   * Most of these fields hold lambdas that read other fields only when called, which is why
   * assignment order in initialize need not follow dependency order.
   */
  private Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;
  private Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;
  private Provider<StoreNavigator> storeNavigatorProvider;
  private Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;
  private Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider;
  private Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider;
  private Provider<PurchaseFlowFragmentFactory> purchaseFlowFragmentFactoryProvider;
  private Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
  private Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;
  private Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableStoreItemPresenterFactoryProvider;
  private Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;
  private Provider<IAPStartPurchaseUseCase> iAPStartPurchaseUseCaseProvider;
  private Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider;
  private Provider<W3IAPPurchaseFlowNavigator> w3IAPPurchaseFlowNavigatorProvider;
  private Provider<W3BundleStoreItemPresenterFactory> w3BundleStoreItemPresenterFactoryProvider;
  private Provider<W3OffersStoreItemPresenterFactory> w3OffersStoreItemPresenterFactoryProvider;
  private Provider<IAPPurchaseFlowNavigator> iAPPurchaseFlowNavigatorProvider;
  private Provider<IAPStoreItemPresenterFactory> iAPStoreItemPresenterFactoryProvider;
  private Provider<W3StoreItemPresenterFactory> w3StoreItemPresenterFactoryProvider;
  private Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;
  private Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;
  private Provider<W3ToggleableStoreItemPresenterFactory> w3ToggleableStoreItemPresenterFactoryProvider;
  private Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesContainingExactlyOneProductUseCaseProvider;
  private Provider<MiniStoreInfoDialogNavigator> miniStoreInfoDialogNavigatorProvider;
  private Provider<MiniStoreDialogPresenter> miniStoreDialogPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  DaggerWords3DxComponent$MiniStoreDxComponentImpl(DaggerWords3DxComponent component, MiniStoreDxModule miniStoreDxModule) {
    this.component = component;
    // A null module throws NullPointerException here, before initialize creates lambdas that
    // dereference it.
    this.miniStoreDxModule = Preconditions.checkNotNull(miniStoreDxModule);
    initialize();
  }

  private void initialize() {
    // Use cases built through their factories take a manager, the leak watcher and the two
    // schedulers, in the order each create signature expects.
    this.purchasePackageUseCaseProvider = PurchasePackageUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    // The simple dialog navigators need only the activity; since these are plain lambdas, each
    // navigator that depends on them gets its own new copy.
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get());
    this.twoButtonDialogNavigatorProvider = () -> new TwoButtonDialogNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get());
    this.miniStoreDialogNavigatorProvider = () -> new MiniStoreDialogNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), component.provideEventBusProvider.get());
    // Gathers six parent services on every construction; in this graph it is reached only through
    // the purchase dialog navigator.
    this.storeNavigatorProvider = () -> new StoreNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), component.economyEOSConfigProvider.get(), component.bundleManagerProvider.get(), component.provideEventBusProvider.get(), component.words2ConnectivityManagerProvider.get(), component.offlineDialogNavigatorFactoryProvider.get());
    this.forceGetPackagesUseCaseProvider = ForceGetPackagesUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    // Each get builds a full chain: new confirmation, two-button, mini store and store navigators
    // plus new purchase and force-get use cases. The inline cast lambda just yields
    // words2UserCenterProvider's value typed as IUserCenter.
    this.purchaseDialogNavigatorProvider = () -> new PurchaseDialogNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), component.providesWords2ApplicationProvider.get(), component.provideEventBusProvider.get(), this.purchasePackageUseCaseProvider.get(), this.confirmationDialogNavigatorProvider.get(), this.twoButtonDialogNavigatorProvider.get(), this.miniStoreDialogNavigatorProvider.get(), this.storeNavigatorProvider.get(), component.words2ConnectivityManagerProvider.get(), component.currencyTaxonomyHelperProvider.get(), component.provideExceptionLoggerProvider.get(), this.forceGetPackagesUseCaseProvider.get(), ((Provider<IUserCenter>) () -> component.words2UserCenterProvider.get()).get(), component.economyEOSConfigProvider.get());
    // Depends on a fresh PurchaseDialogNavigator, so every confirmation navigator carries its own
    // purchase navigator and the whole chain behind it.
    this.purchaseConfirmationDialogNavigatorProvider = () -> new PurchaseConfirmationDialogNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), component.providesWords2ApplicationProvider.get(), component.provideEventBusProvider.get(), this.purchaseDialogNavigatorProvider.get(), this.miniStoreDialogNavigatorProvider.get(), component.currencyTaxonomyHelperProvider.get());
    // Has no dependencies; a new factory is made for every PurchaseFlowNavigator.
    this.purchaseFlowFragmentFactoryProvider = () -> new PurchaseFlowFragmentFactory();
    this.purchaseFlowNavigatorProvider = () -> new PurchaseFlowNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), this.miniStoreDialogNavigatorProvider.get(), this.purchaseConfirmationDialogNavigatorProvider.get(), this.purchaseFlowFragmentFactoryProvider.get());
    // The only memoized store-item dependency: every item presenter factory built by this
    // component receives the same BonusTagEOSConfig, created on first get from the EOS manager,
    // Gson and exception logger.
    this.bonusTagEOSConfigProvider = DoubleCheck.provider((Provider<BonusTagEOSConfig>) () -> new BonusTagEOSConfig(component.eOSManagerProvider.get(), component.provideGsonProvider.get(), component.provideExceptionLoggerProvider.get()));
    // Receives providers rather than values, so navigators are built only when this factory asks
    // for them; the view-holder provider is wrapped in a new DoubleCheck on each get, so its
    // caching is per coin factory, not per component.
    this.coinPurchasableStoreItemPresenterFactoryProvider = () -> new CoinPurchasableStoreItemPresenterFactory(this.purchaseConfirmationDialogNavigatorProvider, this.purchaseFlowNavigatorProvider, component.currencyTaxonomyHelperProvider, this.bonusTagEOSConfigProvider, DoubleCheck.provider(W3StoreItemDxModule_ProvideStoreItemViewHolderFactory.create(w3StoreItemDxModule)));
    this.getIAPPurchaseFlowUseCaseProvider = GetIAPPurchaseFlowUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.iAPStartPurchaseUseCaseProvider = IAPStartPurchaseUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    // Activity-only navigator, built anew for each W3 IAP flow navigator.
    this.bundleCelebrationMysteryBoxNavigatorProvider = () -> new BundleCelebrationMysteryBoxNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get());
    // Adds the offers manager, economy manager and bundle celebration navigator to the
    // dependencies of the plain IAPPurchaseFlowNavigator built further down.
    this.w3IAPPurchaseFlowNavigatorProvider = () -> new W3IAPPurchaseFlowNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), component.provideEventBusProvider.get(), component.w3OffersManagerProvider.get(), component.economyManagerProvider.get(), this.getIAPPurchaseFlowUseCaseProvider.get(), this.iAPStartPurchaseUseCaseProvider.get(), this.miniStoreDialogNavigatorProvider.get(), this.bundleCelebrationMysteryBoxNavigatorProvider.get(), this.confirmationDialogNavigatorProvider.get(), component.words2ConnectivityManagerProvider.get(), component.currencyTaxonomyHelperProvider.get(), this.forceGetPackagesUseCaseProvider.get());
    // Bundle and offers factories both take the W3 flow navigator provider; the offers factory
    // also takes the offers config, image loader and solo series request provider.
    this.w3BundleStoreItemPresenterFactoryProvider = () -> new W3BundleStoreItemPresenterFactory(this.w3IAPPurchaseFlowNavigatorProvider, component.currencyTaxonomyHelperProvider, this.bonusTagEOSConfigProvider, component.provideExceptionLoggerProvider);
    this.w3OffersStoreItemPresenterFactoryProvider = () -> new W3OffersStoreItemPresenterFactory(this.w3IAPPurchaseFlowNavigatorProvider, component.currencyTaxonomyHelperProvider, this.bonusTagEOSConfigProvider, component.offersEOSConfigProvider, component.provideExceptionLoggerProvider, component.imageLoaderManagerProvider, component.soloSeriesRequestProviderProvider);
    // The plain IAP flow, without offers or bundle celebration, used only by
    // IAPStoreItemPresenterFactory.
    this.iAPPurchaseFlowNavigatorProvider = () -> new IAPPurchaseFlowNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), component.provideEventBusProvider.get(), this.getIAPPurchaseFlowUseCaseProvider.get(), this.iAPStartPurchaseUseCaseProvider.get(), this.miniStoreDialogNavigatorProvider.get(), this.confirmationDialogNavigatorProvider.get(), component.words2ConnectivityManagerProvider.get(), component.currencyTaxonomyHelperProvider.get(), this.forceGetPackagesUseCaseProvider.get());
    this.iAPStoreItemPresenterFactoryProvider = () -> new IAPStoreItemPresenterFactory(this.iAPPurchaseFlowNavigatorProvider, component.currencyTaxonomyHelperProvider, this.bonusTagEOSConfigProvider, DoubleCheck.provider(W3StoreItemDxModule_ProvideStoreItemViewHolderFactory.create(w3StoreItemDxModule)));
    // Combines all item presenter factories into one. The toggleable factory field is assigned
    // further down, which works because this lambda reads it only when called; getting from this
    // provider before initialize finishes would hand the binding factory a null provider.
    this.w3StoreItemPresenterFactoryProvider = () -> new W3StoreItemPresenterFactory(component.inventoryManagerProvider.get(), component.bundleManagerProvider.get(), this.coinPurchasableStoreItemPresenterFactoryProvider.get(), this.w3BundleStoreItemPresenterFactoryProvider.get(), this.w3OffersStoreItemPresenterFactoryProvider.get(), ((Provider<IUserCenter>) () -> component.words2UserCenterProvider.get()).get(), component.w3OffersManagerProvider.get(), W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory.create(w3StoreItemDxModule, this.w3ToggleableStoreItemPresenterFactoryProvider).get(), this.iAPStoreItemPresenterFactoryProvider.get(), component.provideExceptionLoggerProvider.get());
    this.getInventoryItemActiveUseCaseProvider = GetInventoryItemActiveUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.toggleInventoryItemUseCaseProvider = ToggleInventoryItemUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    // The toggle view-holder provider is wrapped in DoubleCheck and read at once, so each
    // toggleable factory receives one view holder from its own new wrapper.
    this.w3ToggleableStoreItemPresenterFactoryProvider = () -> new W3ToggleableStoreItemPresenterFactory(this.getInventoryItemActiveUseCaseProvider.get(), this.toggleInventoryItemUseCaseProvider.get(), this.bonusTagEOSConfigProvider.get(), component.currencyTaxonomyHelperProvider.get(), DoubleCheck.provider(W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory.create(w3StoreItemDxModule)).get());
    // The presenter passed here comes from the module's bundle binding over the combined
    // W3StoreItemPresenterFactory, so building this use case builds every item presenter factory
    // and their navigators.
    this.getPackagesContainingExactlyOneProductUseCaseProvider = () -> new GetPackagesContainingExactlyOneProductUseCase(component.economyManagerProvider.get(), W3StoreItemDxModule_BundleStoreItemPresenterFactory.create(w3StoreItemDxModule, this.w3StoreItemPresenterFactoryProvider).get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // Gets its own new MiniStoreDialogNavigator rather than one shared with the purchase chain.
    this.miniStoreInfoDialogNavigatorProvider = () -> new MiniStoreInfoDialogNavigator(MiniStoreDxModule_ProvideActivityFactory.create(miniStoreDxModule).get(), this.miniStoreDialogNavigatorProvider.get());
    // Root of the chain: every get reads the view, callback and both item types from the module
    // and builds a new package use case and info navigator, so each inject yields an independent
    // presenter graph apart from the cached bonus config and the parent's providers.
    this.miniStoreDialogPresenterProvider = () -> new MiniStoreDialogPresenter(MiniStoreDxModule_ProvideMiniStoreDialogViewFactory.create(miniStoreDxModule).get(), component.dialogMvpManagerProvider.get(), component.provideEventBusProvider.get(), component.provideMemoryLeakWatcherProvider.get(), MiniStoreDxModule_ProvideCallbackFactory.create(miniStoreDxModule).get(), MiniStoreDxModule_ProvideToItemTypeFactory.create(miniStoreDxModule).get(), MiniStoreDxModule_ProvideFromItemTypeFactory.create(miniStoreDxModule).get(), this.getPackagesContainingExactlyOneProductUseCaseProvider.get(), component.currencyTaxonomyHelperProvider.get(), this.miniStoreInfoDialogNavigatorProvider.get());
    // Memoized per component, so repeated injections share one relay; each listener from the next
    // provider is new but wraps this relay.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
  }

  @Override
  public void inject(MiniStoreDialogView fragment) {
    injectMiniStoreDialogView(fragment);
  }

  private MiniStoreDialogView injectMiniStoreDialogView(MiniStoreDialogView instance) {
    // Writes presenter, relay and listener through the base dialog injector; the mini store view
    // receives no fields of its own here.
    BaseDialogView_MembersInjector.injectMPresenter(instance, this.miniStoreDialogPresenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());
    return instance;
  }
}
