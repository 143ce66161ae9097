package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenter;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogPresenter_Factory;
import com.meldelix.words2.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.words2.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.common.dialogs.loading.LoadingDxModule_ProvideViewFactory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects LoadingDialogView. The relay and the listener are each a single instance per component.
 * The presenter is built anew on every inject.
 */
final class DaggerWords3DxComponent$LoadingDxComponentImpl implements LoadingDxComponent {
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final LoadingDxModule loadingDxModule;

  final DaggerWords3DxComponent daggerComponent;

  DaggerWords3DxComponent$LoadingDxComponentImpl(DaggerWords3DxComponent daggerComponent, LoadingDxModule loadingDxModule) {
    this.daggerComponent = daggerComponent;
    this.loadingDxModule = Preconditions.checkNotNull(loadingDxModule);
    initialize();
  }

  private LoadingDialogPresenter getLoadingDialogPresenter() {
    // The view comes straight from the module on every call, not through a cached provider. A null
    // return throws with the given message.
    return LoadingDialogPresenter_Factory.newLoadingDialogPresenter(Preconditions.checkNotNull(LoadingDxModule_ProvideViewFactory.proxyProvideView(loadingDxModule), "Cannot return null from a non-@Nullable @Provides method"), daggerComponent.dialogMvpManagerProvider.get(), daggerComponent.provideEventBusProvider.get(), daggerComponent.provideMemoryLeakWatcherProvider.get());
  }

  private void initialize() {
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // This must come after the relay assignment. The listener factory captures
    // viewLifecycleRelayProvider as it stands, so the reverse order would capture null.
    this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
  }

  @Override
  public final void inject(LoadingDialogView loadingDialogView) {
    injectLoadingDialogView(loadingDialogView);
  }

  private LoadingDialogView injectLoadingDialogView(LoadingDialogView instance) {
    BaseDialogView_MembersInjector.injectMPresenter(instance, getLoadingDialogPresenter());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    // The listener wraps the same relay injected on the line above, so both members share one
    // relay instance.
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    return instance;
  }
}
