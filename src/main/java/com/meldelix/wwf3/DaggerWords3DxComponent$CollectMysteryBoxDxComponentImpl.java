/*
 * Assembles a CollectMysteryBoxFragment's presenter, lifecycle relay, recycler adapter, logger and
 * custom tile config. The presenter comes from a chain. The module's presenter method receives a
 * CollectMysteryBoxPresenterFactory provider plus the module's fragment. That factory holds
 * providers for the module's claimable id, package id, box type, taxonomy fields and text
 * overrides, along with parent managers and local helpers. The relay is the only locally cached
 * binding, and it is shared by the fragment and every adapter's listener.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxFragment;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxFragment_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideClaimableIdFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvidePackageIdFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideSubtitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideTaxonomyClassFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideTaxonomyGenusFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideTitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory;
import com.meldelix.words2.base.audio.AudioManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$CollectMysteryBoxDxComponentImpl implements CollectMysteryBoxDxComponent {
  /**
   * Parent graph read inside each lambda and during injection.
   */
  final DaggerWords3DxComponent component;
  private final CollectMysteryBoxModule collectMysteryBoxModule;
  private Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;
  private Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
  private Provider<MysteryBoxCarouselItemPresenterFactory> mysteryBoxCarouselItemPresenterFactoryProvider;
  private Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
  private Provider<CollectMysteryBoxPresenterFactory> collectMysteryBoxPresenterFactoryProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$CollectMysteryBoxDxComponentImpl(DaggerWords3DxComponent component, CollectMysteryBoxModule collectMysteryBoxModule) {
    this.component = component;
    // A null module throws NullPointerException before initialize runs.
    this.collectMysteryBoxModule = Preconditions.checkNotNull(collectMysteryBoxModule);
    initialize();
  }

  private void initialize() {
    // Receives the parent's providers unresolved, so the managers and configs are looked up only
    // when a navigator is created.
    this.openMysteryBoxNavigatorFactoryProvider = () -> new OpenMysteryBoxNavigatorFactory(component.mysteryBoxManagerProvider, component.popupManagerProvider, component.economyEOSConfigProvider, component.words2ConnectivityManagerProvider, component.mysteryBoxCarouselManagerProvider);
    this.mysteryBoxTaxonomyHelperProvider = () -> new MysteryBoxTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Holds the navigator factory provider itself, so a new navigator factory is built each time
    // the item presenter factory asks for one.
    this.mysteryBoxCarouselItemPresenterFactoryProvider = () -> new MysteryBoxCarouselItemPresenterFactory(component.providesWords2ApplicationProvider, this.openMysteryBoxNavigatorFactoryProvider, component.mysteryBoxManagerProvider, this.mysteryBoxTaxonomyHelperProvider);
    // A new use case per get, built from the leak watcher, both schedulers and the mystery box
    // manager.
    this.mysteryBoxFlowFinishedUseCaseProvider = () -> new MysteryBoxFlowFinishedUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.mysteryBoxManagerProvider.get());
    // Each get creates new module-backed providers for the box's identifiers, type, taxonomy
    // values and text overrides, so the values come from the module when the presenter factory
    // reads them. The AudioManager lambda only supplies the parent's default audio manager in that
    // slot and is passed unresolved.
    this.collectMysteryBoxPresenterFactoryProvider = () -> new CollectMysteryBoxPresenterFactory(CollectMysteryBoxModule_ProvideClaimableIdFactory.create(collectMysteryBoxModule), CollectMysteryBoxModule_ProvidePackageIdFactory.create(collectMysteryBoxModule), CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory.create(collectMysteryBoxModule), CollectMysteryBoxModule_ProvideTaxonomyClassFactory.create(collectMysteryBoxModule), CollectMysteryBoxModule_ProvideTaxonomyGenusFactory.create(collectMysteryBoxModule), CollectMysteryBoxModule_ProvideTitleOverrideFactory.create(collectMysteryBoxModule), CollectMysteryBoxModule_ProvideSubtitleOverrideFactory.create(collectMysteryBoxModule), component.mysteryBoxManagerProvider, component.mysteryBoxCarouselManagerProvider, this.mysteryBoxCarouselItemPresenterFactoryProvider, ((Provider<AudioManager>) () -> component.defaultAudioManagerProvider.get()), component.popupManagerProvider, component.provideExceptionLoggerProvider, this.mysteryBoxFlowFinishedUseCaseProvider, component.claimableRepositoryProvider, this.mysteryBoxTaxonomyHelperProvider);
    // Cached, so every listener built below wraps this one relay.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // A new listener and a new adapter on every get.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(CollectMysteryBoxFragment fragment) {
    injectCollectMysteryBoxFragment(fragment);
  }

  private CollectMysteryBoxFragment injectCollectMysteryBoxFragment(CollectMysteryBoxFragment instance) {
    // A new module presenter factory and fragment factory are created on each inject and read
    // once. The module therefore decides how the presenter is made from the presenter factory
    // provider and the fragment.
    MvpFragment_MembersInjector.injectMPresenter(instance, CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory.create(collectMysteryBoxModule, this.collectMysteryBoxPresenterFactoryProvider, CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory.create(collectMysteryBoxModule)).get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // The adapter's listener wraps the relay injected two lines above, so fragment and adapter
    // share it.
    CollectMysteryBoxFragment_MembersInjector.injectMRecyclerViewAdapter(instance, this.recyclerViewAdapterProvider.get());
    // Taken from the parent on each injection, with no local caching.
    CollectMysteryBoxFragment_MembersInjector.injectMCustomTileEOSConfig(instance, component.customTileEOSConfigProvider.get());
    return instance;
  }
}
