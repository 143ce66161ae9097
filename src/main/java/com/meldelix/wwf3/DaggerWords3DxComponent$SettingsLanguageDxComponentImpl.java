package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule_ProvideActivityFactory;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule_ProvideFragmentViewFactory;
import com.meldelix.words2.languageselector.ui.SettingsLanguageFragmentPresenter;
import com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects W2SettingsLanguageSelectorFragment. The fragment view, the activity and the relay are
 * cached once per component. The presenter and the offline dialog navigator are rebuilt on every
 * inject.
 */
final class DaggerWords3DxComponent$SettingsLanguageDxComponentImpl implements SettingsLanguageDxComponent {
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private Provider<FragmentView> provideFragmentViewProvider;

  private Provider<Words2UXBaseActivity> provideActivityProvider;

  private final SettingsLanguageDxModule settingsLanguageDxModule;

  final DaggerWords3DxComponent daggerComponent;

  DaggerWords3DxComponent$SettingsLanguageDxComponentImpl(DaggerWords3DxComponent daggerComponent, SettingsLanguageDxModule settingsLanguageDxModule) {
    this.daggerComponent = daggerComponent;
    this.settingsLanguageDxModule = Preconditions.checkNotNull(settingsLanguageDxModule);
    initialize();
  }

  private OfflineDialogNavigator getOfflineDialogNavigator() {
    // Reuses the cached activity but creates a new navigator factory each time.
    return new OfflineDialogNavigator(provideActivityProvider.get(), new Words2UXActivityNavigatorFactory());
  }

  private SettingsLanguageFragmentPresenter getSettingsLanguageFragmentPresenter() {
    // providesShowOfflineDialog is called on the module directly on each build. Unlike the view
    // and the activity, its result is not cached.
    return new SettingsLanguageFragmentPresenter(provideFragmentViewProvider.get(), settingsLanguageDxModule.providesShowOfflineDialog(), daggerComponent.words2ConnectivityManagerProvider.get(), getOfflineDialogNavigator());
  }

  private void initialize() {
    // The view is bound as FragmentView, so the presenter receives it through that type rather
    // than as the concrete fragment.
    this.provideFragmentViewProvider = DoubleCheck.provider(SettingsLanguageDxModule_ProvideFragmentViewFactory.create(settingsLanguageDxModule));
    this.provideActivityProvider = DoubleCheck.provider(SettingsLanguageDxModule_ProvideActivityFactory.create(settingsLanguageDxModule));
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
  }

  @Override
  public final void inject(W2SettingsLanguageSelectorFragment settingsLanguageSelectorFragment) {
    injectW2SettingsLanguageSelectorFragment(settingsLanguageSelectorFragment);
  }

  private W2SettingsLanguageSelectorFragment injectW2SettingsLanguageSelectorFragment(W2SettingsLanguageSelectorFragment instance) {
    // A second inject on the same fragment replaces its presenter with a new one. The relay and
    // the logger stay the same instances as before.
    MvpFragment_MembersInjector.injectMPresenter(instance, getSettingsLanguageFragmentPresenter());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, daggerComponent.provideExceptionLoggerProvider.get());
    return instance;
  }
}
