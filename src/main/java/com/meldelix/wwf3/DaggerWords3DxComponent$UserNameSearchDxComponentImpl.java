/*
 * Supplies the username-search dialog view with its presenter, view-lifecycle relay and lifecycle
 * listener. The constructor stores the parent component and the module, then initialize wires the
 * providers. The presenter takes the dialog view, source and create-game callback from the module,
 * and every other collaborator from the parent's providers. inject then hands the three objects to
 * the view through the BaseDialogView members injector. One relay is kept per instance, so the
 * relay given to the view and the one wrapped by the listener are the same object.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule_ProvideSourceFactory;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenter;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.user.domain.IUserCenter;

final class DaggerWords3DxComponent$UserNameSearchDxComponentImpl implements UserNameSearchDxComponent {
  final DaggerWords3DxComponent component;
  private final UserNameSearchDxModule userNameSearchDxModule;
  private Provider<LocalizationGridDialogNavigatorFactory> localizationGridDialogNavigatorFactoryProvider;
  private Provider<UsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  DaggerWords3DxComponent$UserNameSearchDxComponentImpl(DaggerWords3DxComponent component, UserNameSearchDxModule userNameSearchDxModule) {
    this.component = component;
    // Preconditions.checkNotNull throws NullPointerException here on a null module, so the failure
    // shows up at construction rather than on the first presenter request.
    this.userNameSearchDxModule = Preconditions.checkNotNull(userNameSearchDxModule);
    initialize();
  }

  private void initialize() {
    this.localizationGridDialogNavigatorFactoryProvider = () -> new LocalizationGridDialogNavigatorFactory();
    // Unscoped: every get builds a new presenter and calls the module's view, source and callback
    // methods again through their factories. The two inline casts to Provider only wrap the
    // parent's user-center and audio-manager providers, and each is called at once.
    this.usernameSearchDialogPresenterProvider = () -> new UsernameSearchDialogPresenter(UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory.create(userNameSearchDxModule).get(), component.dialogMvpManagerProvider.get(), component.provideEventBusProvider.get(), component.provideMemoryLeakWatcherProvider.get(), UserNameSearchDxModule_ProvideSourceFactory.create(userNameSearchDxModule).get(), UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory.create(userNameSearchDxModule).get(), component.words2ConnectivityManagerProvider.get(), ((Provider<IUserCenter>) () -> component.words2UserCenterProvider.get()).get(), component.words2ZTrackHelperProvider.get(), component.provideExceptionLoggerProvider.get(), this.localizationGridDialogNavigatorFactoryProvider.get(), component.providesWords2ApplicationProvider.get(), ((Provider<AudioManager>) () -> component.defaultAudioManagerProvider.get()).get(), component.fastModeManagerProvider.get(), component.gameCreateManagerProvider.get());
    // DoubleCheck caches the first relay, so every get on this instance returns the same one. The
    // listener depends on that to observe the relay the view also holds.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // Each get makes a new listener, but the lambda reads the field at call time, so the listener
    // always wraps the cached relay.
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
  }

  @Override
  public void inject(UsernameSearchDialogView fragment) {
    injectUsernameSearchDialogView(fragment);
  }

  private UsernameSearchDialogView injectUsernameSearchDialogView(UsernameSearchDialogView instance) {
    // Each inject call receives a fresh presenter, while the relay set here and the relay inside
    // the listener are the one shared instance.
    BaseDialogView_MembersInjector.injectMPresenter(instance, this.usernameSearchDialogPresenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay( instance, this.viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener( instance, this.viewLifecycleListenerProvider.get());
    return instance;
  }
}
