/*
 * Builds two badge-count use cases on every get() and feeds them, as providers, into a memoized
 * W3ProfilePresenter. inject passes that presenter, a memoized relay and the parent's exception
 * logger to a new members injector. Both DoubleCheck wrappers live in this instance, so fragments
 * injected by the same component share one presenter and one relay.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase;
import com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase;
import com.meldelix.wwf3.myprofile.ui.W3ProfileComponent;
import com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule;
import com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule_ProvideViewFactory;
import com.meldelix.wwf3.myprofile.ui.W3ProfileFragment;
import com.meldelix.wwf3.myprofile.ui.W3ProfileFragment_MembersInjector;
import com.meldelix.wwf3.myprofile.ui.W3ProfilePresenter;
import com.meldelix.wwf3.myprofile.ui.W3ProfilePresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W3ProfileFragment: one presenter per fragment, fed by the inventory and your-info tab badge
 * use cases, and the parent's custom tile, logging and event bus bindings.
 */
final class DaggerWords3DxComponent$W3ProfileComponentImpl implements W3ProfileComponent {
  final DaggerWords3DxComponent component;
  private final W3ProfileDxModule w3ProfileDxModule;
  private Provider<GetInventoryTabBadgeCountUseCase> getInventoryTabBadgeCountUseCaseProvider;
  private Provider<GetYourInfoTabBadgeCountUseCase> getYourInfoTabBadgeCountUseCaseProvider;
  private Provider<W3ProfilePresenter> w3ProfilePresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  DaggerWords3DxComponent$W3ProfileComponentImpl(DaggerWords3DxComponent component, W3ProfileDxModule w3ProfileDxModule) {
    this.component = component;
    // Rejects a null module with NullPointerException; the presenter's view comes from it.
    this.w3ProfileDxModule = Preconditions.checkNotNull(w3ProfileDxModule);
    initialize();
  }

  private void initialize() {
    // Inventory counts come from the parent's custom tile repository; like the your-info use case,
    // this one receives the parent's leak watcher and its subscribe and observe schedulers.
    this.getInventoryTabBadgeCountUseCaseProvider = () -> new GetInventoryTabBadgeCountUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.customTileRepositoryProvider.get());
    // The your-info count draws on the achievements UI manager and the achievements EOS config.
    this.getYourInfoTabBadgeCountUseCaseProvider = () -> new GetYourInfoTabBadgeCountUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.achievementsUIManagerProvider.get(), component.achievementsEOSConfigProvider.get());
    // The first get(), made while the members injector runs, builds the presenter; later
    // injections through this component reuse it.
    this.w3ProfilePresenterProvider = DoubleCheck.provider(W3ProfilePresenter_Factory.create(W3ProfileDxModule_ProvideViewFactory.create(w3ProfileDxModule), component.customTileManagerProvider, component.customTileTaxonomyHelperProvider, this.getInventoryTabBadgeCountUseCaseProvider, this.getYourInfoTabBadgeCountUseCaseProvider, component.provideExceptionLoggerProvider, component.provideEventBusProvider));
    // A constructor reference takes the place of a relay factory, and DoubleCheck still limits it
    // to one relay per component instance.
    this.viewLifecycleRelayProvider = DoubleCheck.provider((Provider<ViewLifecycleRelay>) ViewLifecycleRelay::new);
  }

  @Override
  public void inject(W3ProfileFragment fragment) {
    W3ProfileFragment_MembersInjector.create(this.w3ProfilePresenterProvider, this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider).injectMembers(fragment);
  }
}
