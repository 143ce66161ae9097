package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$MysteryBoxDxComponentImpl implements MysteryBoxDxComponent {
  final DaggerWords3DxComponent component;
  private final MysteryBoxModule mysteryBoxModule;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  DaggerWords3DxComponent$MysteryBoxDxComponentImpl(DaggerWords3DxComponent component, MysteryBoxModule mysteryBoxModule) {
    this.component = component;
    this.mysteryBoxModule = Preconditions.checkNotNull(mysteryBoxModule);
    initialize();
  }

  private void initialize() {
    this.viewLifecycleRelayProvider = () -> new ViewLifecycleRelay();
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(MysteryBoxModule_ProvideActivityFactory.create(mysteryBoxModule).get());
  }

  @Override
  public void inject(MysteryBoxFragment fragment) {
    injectMysteryBoxFragment(fragment);
  }

  private MysteryBoxFragment injectMysteryBoxFragment(MysteryBoxFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, PARENT_presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    MysteryBoxFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    MysteryBoxFragment_MembersInjector.injectMConfirmationDialogNavigator(instance, this.confirmationDialogNavigatorProvider.get());
    MysteryBoxFragment_MembersInjector.injectMImageLoader(instance, component.imageLoaderManagerProvider.get());
    MysteryBoxFragment_MembersInjector.injectMWatchToEarnManager(instance, component.watchToEarnManagerProvider.get());
    return instance;
  }
}
