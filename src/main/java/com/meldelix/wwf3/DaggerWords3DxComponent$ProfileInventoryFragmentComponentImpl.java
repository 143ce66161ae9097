/*
 * Builds the object graph for one profile inventory fragment and injects it. The constructor
 * stores the parent component and the module, then wires every provider at once, and inject hands
 * those providers to the fragment's members injector. The providers wrapped in DoubleCheck
 * (activity, presenter, view lifecycle relay, adapter) each hold one instance per component
 * object. The lambda and method-reference providers build a new object on every get(), taking
 * shared services from the parent component at that moment. The single relay reaches both the
 * fragment and, through a ViewLifecycleListener, the adapter.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf2.free.TileCarouselConfig;
import com.meldelix.wwf2.free.TileInventoryConfig;
import com.meldelix.wwf2.free.TileSettingsConfig;
import com.meldelix.wwf2.free.TilesetsYourHeader;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase;
import com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_MRecyclerViewAdapterFactory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvideSpanSizeFactory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvideViewFactory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragment;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragmentComponent;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragment_MembersInjector;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryPresenter;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryPresenter_Factory;
import com.meldelix.wwf3.myprofile.ui.ProfileInventoryTooltipBannerPresenter;
import com.meldelix.wwf3.myprofile.ui.ProfileTileCarouselPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a ProfileInventoryFragment: one tileset grid presenter per fragment, built from the module's
 * spans and the parent's custom tile bindings, and the module's adapter.
 */
final class DaggerWords3DxComponent$ProfileInventoryFragmentComponentImpl implements ProfileInventoryFragmentComponent {
  /**
   * Parent graph; its provider fields supply the schedulers, repositories, managers and exception
   * logger used by every use case built here.
   */
  final DaggerWords3DxComponent component;
  private final ProfileInventoryDxModule profileInventoryDxModule;
  /**
   * Memoized, so every confirmation navigator built below receives the same activity for the life
   * of this component.
   */
  private Provider<Words2UXBaseActivity> provideActivityProvider;
  private Provider<GetTilesetsForProfileUseCase> getTilesetsForProfileUseCaseProvider;
  private Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;
  private Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider;
  private Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider;
  private Provider<ProfileCustomTileInventoryPresenterFactory> profileCustomTileInventoryPresenterFactoryProvider;
  private Provider<ProfileInventoryTooltipBannerPresenter> profileInventoryTooltipBannerPresenterProvider;
  private Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllCompletedTilesetsUseCaseProvider;
  /**
   * Memoized: one presenter per component object, however many times a fragment is injected
   * through it.
   */
  private Provider<ProfileInventoryPresenter> profileInventoryPresenterProvider;
  /**
   * Memoized, so the fragment and every ViewLifecycleListener given to the adapter hold the same
   * relay object.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  /**
   * The module must be non-null, since checkNotNull throws a NullPointerException otherwise; the
   * component is stored unchecked. All providers exist once the constructor returns, so inject can
   * be called right away.
   */
  DaggerWords3DxComponent$ProfileInventoryFragmentComponentImpl(DaggerWords3DxComponent component, ProfileInventoryDxModule profileInventoryDxModule) {
    this.component = component;
    this.profileInventoryDxModule = Preconditions.checkNotNull(profileInventoryDxModule);
    initialize();
  }

  /**
   * Lambdas read fields lazily, on get(). The presenter line is different: it passes several
   * provider fields by value when it runs, so the lines assigning them must stay above it or null
   * providers would be captured.
   */
  private void initialize() {
    this.provideActivityProvider = DoubleCheck.provider(ProfileInventoryDxModule_ProvideActivityFactory.create(profileInventoryDxModule));
    // Not wrapped in DoubleCheck, so this component does not cache the use case it yields.
    this.getTilesetsForProfileUseCaseProvider = GetTilesetsForProfileUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider, component.customTileRepositoryProvider, component.customTileManagerProvider, component.provideExceptionLoggerProvider, component.words2UserCenterProvider);
    // Each get() builds a new use case and fetches the schedulers, leak watcher and repository
    // from the parent on that call.
    this.equipTilesetUseCaseProvider = () -> new EquipTilesetUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.customTileRepositoryProvider.get());
    // A new navigator on each get(), always around the one memoized activity.
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(this.provideActivityProvider.get());
    this.getActiveTilesetUseCaseProvider = () -> new GetActiveTilesetUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.customTileManagerProvider.get(), component.customTileRepositoryProvider.get());
    this.getFavoriteCommonTilesetUseCaseProvider = () -> new GetFavoriteCommonTilesetUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.customTileRepositoryProvider.get());
    this.setFavoriteTilesetUseCaseProvider = () -> new SetFavoriteTilesetUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.customTileRepositoryProvider.get());
    // Passes providers rather than instances, so the factory can get fresh use cases and
    // navigators for each presenter it makes. Each get() of this provider also creates a new
    // tileset span factory object from the module.
    this.profileCustomTileInventoryPresenterFactoryProvider = () -> new ProfileCustomTileInventoryPresenterFactory(ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory.create(profileInventoryDxModule), this.equipTilesetUseCaseProvider, this.confirmationDialogNavigatorProvider, this.getActiveTilesetUseCaseProvider, this.getFavoriteCommonTilesetUseCaseProvider, component.customTileEOSConfigProvider, this.setFavoriteTilesetUseCaseProvider, component.customTileAssetManagerProvider, component.customTileTaxonomyHelperProvider, component.words2InstallTrackerProvider);
    // Gets its own GetActiveTilesetUseCase through a separate get(), so it shares no use case
    // object with the tileset presenters.
    this.profileInventoryTooltipBannerPresenterProvider = () -> new ProfileInventoryTooltipBannerPresenter(this.getActiveTilesetUseCaseProvider.get(), component.customTileManagerProvider.get());
    // Rebuilt on every get(); the inventory presenter receives the provider, not an instance.
    this.acknowledgeAllCompletedTilesetsUseCaseProvider = () -> new AcknowledgeAllCompletedTilesetsUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.customTileRepositoryProvider.get());
    // Method references such as W3SpacerFactory::new act as providers that run the constructor on
    // every get(). The view, span size and tileset span factories are created once here and passed
    // to the presenter factory, which DoubleCheck then wraps.
    this.profileInventoryPresenterProvider = DoubleCheck.provider(ProfileInventoryPresenter_Factory.create(ProfileInventoryDxModule_ProvideViewFactory.create(profileInventoryDxModule), ProfileInventoryDxModule_ProvideSpanSizeFactory.create(profileInventoryDxModule), ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory.create(profileInventoryDxModule), this.getTilesetsForProfileUseCaseProvider, this.profileCustomTileInventoryPresenterFactoryProvider, W3SpacerFactory::new, component.provideExceptionLoggerProvider, this.profileInventoryTooltipBannerPresenterProvider, TilesetsYourHeader::new, TileCarouselConfig::new, TileInventoryConfig::new, TileSettingsConfig::new, ProfileTileCarouselPresenterFactory::new, this.acknowledgeAllCompletedTilesetsUseCaseProvider, component.customTileManagerProvider, CustomTileInventoryFTUEDialogNavigatorFactory::new, CustomTileInventoryFavoritingFTUEDialogNavigatorFactory::new, component.providesWords2ApplicationProvider, component.customTileTaxonomyHelperProvider));
    // The cast gives the method reference its target type so it resolves as a javax.inject
    // Provider for DoubleCheck.provider.
    this.viewLifecycleRelayProvider = DoubleCheck.provider((Provider<ViewLifecycleRelay>) ViewLifecycleRelay::new);
    // A new listener on each get(), always bound to the single memoized relay.
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // The module's adapter method receives a provider that builds a new RecyclerViewAdapter.
    // DoubleCheck keeps the result, so the fragment gets one adapter per component, and only one
    // listener is created for it.
    this.recyclerViewAdapterProvider = DoubleCheck.provider(ProfileInventoryDxModule_MRecyclerViewAdapterFactory.create(profileInventoryDxModule, () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get())));
  }

  @Override
  public void inject(ProfileInventoryFragment fragment) {
    // Builds a fresh members injector on each call and injects at once. Because of the memoized
    // providers, a second inject through the same component reuses the presenter, relay and
    // adapter, while the span size factory is recreated on each call.
    ProfileInventoryFragment_MembersInjector.create(this.profileInventoryPresenterProvider, this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, this.recyclerViewAdapterProvider, ProfileInventoryDxModule_ProvideSpanSizeFactory.create(profileInventoryDxModule)).injectMembers(fragment);
  }
}
