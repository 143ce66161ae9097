package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.words2.gdpr.domain.GetGdprPinUseCase;
import com.meldelix.words2.gdpr.ui.GdprDataRequestWebsiteNavigator;
import com.meldelix.words2.gdpr.ui.GdprDescriptionPresenter_Factory;
import com.meldelix.words2.gdpr.ui.GdprPinPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataButtonPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataButtonPresenter_Factory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule_ProvideActivityFactory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule_ProvideViewFactory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataFragment;
import com.meldelix.words2.gdpr.ui.GdprRequestDataFragmentPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataFragmentPresenter_Factory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataFragment_MembersInjector;
import com.meldelix.words2.gdpr.ui.GdprMeldelixIdPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires GdprRequestDataFragment from the parent graph plus its own module. Bindings wrapped in
 * DoubleCheck are built once per instance of this class. Everything returned by the get methods is
 * built fresh on every call.
 */
final class DaggerWords3DxComponent$GdprRequestDataDxComponentImpl implements GdprRequestDataDxComponent {
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

  private Provider<GdprRequestDataFragment> provideViewProvider;

  private Provider<Words2UXBaseActivity> provideActivityProvider;

  private final GdprRequestDataDxModule gdprRequestDataDxModule;

  final DaggerWords3DxComponent daggerComponent;

  DaggerWords3DxComponent$GdprRequestDataDxComponentImpl(DaggerWords3DxComponent daggerComponent, GdprRequestDataDxModule gdprRequestDataDxModule) {
    this.daggerComponent = daggerComponent;
    // A null module fails here with a NullPointerException, before any provider is set up.
    this.gdprRequestDataDxModule = Preconditions.checkNotNull(gdprRequestDataDxModule);
    initialize();
  }

  private Object getGdprDescriptionPresenter() {
    return GdprDescriptionPresenter_Factory.newGdprDescriptionPresenter(daggerComponent.uIStringFactoryProvider.get());
  }

  /**
   * Three builders call this, so the MeldelixId presenter, the PIN use case and the compliance URL
   * use case each get their own instance. A null scheduler from the parent module throws with the
   * given message instead of being passed on.
   */
  private GetCurrentUserMeldelixIdUseCase getGetCurrentUserMeldelixIdUseCase() {
    return GetCurrentUserMeldelixIdUseCase_Factory.newGetCurrentUserMeldelixIdUseCase(daggerComponent.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(daggerComponent.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(daggerComponent.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), (IUserCenter) daggerComponent.words2UserCenterProvider.get());
  }

  private GdprMeldelixIdPresenter getGdprMeldelixIdPresenter() {
    return new GdprMeldelixIdPresenter(getGetCurrentUserMeldelixIdUseCase(), daggerComponent.provideExceptionLoggerProvider.get(), daggerComponent.uIStringFactoryProvider.get());
  }

  private GetGdprPinUseCase getGetGdprPinUseCase() {
    return new GetGdprPinUseCase(daggerComponent.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(daggerComponent.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(daggerComponent.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), getGetCurrentUserMeldelixIdUseCase(), daggerComponent.gdprRepositoryProvider.get());
  }

  private GdprPinPresenter getGdprPinPresenter() {
    return new GdprPinPresenter(getGetGdprPinUseCase(), daggerComponent.provideExceptionLoggerProvider.get(), daggerComponent.uIStringFactoryProvider.get());
  }

  private GetGdprComplianceUrlUseCase getGetGdprComplianceUrlUseCase() {
    return new GetGdprComplianceUrlUseCase(daggerComponent.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(daggerComponent.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(daggerComponent.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), daggerComponent.gdprRepositoryProvider.get(), getGetCurrentUserMeldelixIdUseCase());
  }

  private GdprDataRequestWebsiteNavigator getGdprDataRequestWebsiteNavigator() {
    // Uses the one activity instance cached by provideActivityProvider, the same one that
    // getOfflineDialogNavigator receives.
    return new GdprDataRequestWebsiteNavigator(provideActivityProvider.get(), getGetGdprComplianceUrlUseCase());
  }

  private GdprRequestDataButtonPresenter getGdprRequestDataButtonPresenter() {
    return GdprRequestDataButtonPresenter_Factory.newGdprRequestDataButtonPresenter(getGdprDataRequestWebsiteNavigator(), daggerComponent.gdprTaxonomyHelperProvider.get());
  }

  private OfflineDialogNavigator getOfflineDialogNavigator() {
    return new OfflineDialogNavigator(provideActivityProvider.get(), new Words2UXActivityNavigatorFactory());
  }

  private GdprRequestDataFragmentPresenter getGdprRequestDataFragmentPresenter() {
    // The whole presenter tree is rebuilt each time. Injecting the same fragment twice gives it a
    // new presenter rather than reusing the old one, while the view passed in stays the cached
    // one.
    return GdprRequestDataFragmentPresenter_Factory.newGdprRequestDataFragmentPresenter(provideViewProvider.get(), daggerComponent.provideSpacerFactoryProvider.get(), getGdprDescriptionPresenter(), getGdprMeldelixIdPresenter(), getGdprPinPresenter(), getGdprRequestDataButtonPresenter(), getOfflineDialogNavigator(), daggerComponent.words2ConnectivityManagerProvider.get());
  }

  /**
   * Order matters here. Each factory captures the provider field as it stands at that moment. So
   * viewLifecycleRelayProvider must be set before the listener, and recyclerViewAdapterProvider
   * before the module's adapter binding. Swapping them would hand a null provider to the factory.
   */
  private void initialize() {
    this.provideViewProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideViewFactory.create(gdprRequestDataDxModule));
    this.provideActivityProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideActivityFactory.create(gdprRequestDataDxModule));
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    // This one is not scoped, but it is only reached through provideRecyclerViewAdapterProvider.
    // That provider caches the module's result, so the fragment still gets one adapter per
    // component.
    this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory.create(gdprRequestDataDxModule, recyclerViewAdapterProvider));
  }

  @Override
  public final void inject(GdprRequestDataFragment fragment) {
    injectGdprRequestDataFragment(fragment);
  }

  private GdprRequestDataFragment injectGdprRequestDataFragment(GdprRequestDataFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, getGdprRequestDataFragmentPresenter());
    // This is the same relay that backs viewLifecycleListenerProvider, and through it the adapter.
    // The fragment and the adapter's listener therefore share one relay.
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, daggerComponent.provideExceptionLoggerProvider.get());
    GdprRequestDataFragment_MembersInjector.injectMAdapter(instance, provideRecyclerViewAdapterProvider.get());
    return instance;
  }
}
