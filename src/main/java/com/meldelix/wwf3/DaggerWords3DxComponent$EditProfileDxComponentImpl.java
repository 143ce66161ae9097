/*
 * Builds the presenter graph for the edit profile screen and sets it, together with a lifecycle
 * relay, an exception logger and a recycler adapter, on a W2EditProfileFragment. Every provider
 * except the relay is a lambda that builds a new object on each get. As a result, each presenter
 * receives its own navigators, and the fragment presenter receives separate cell presenters. The
 * activity and the fragment view are read from the module through its factories whenever a
 * navigator or the fragment presenter is built. inject delegates to injectW2EditProfileFragment,
 * which sets the members in a fixed order.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;
import com.meldelix.words2.editprofile.ui.EditProfileBaseCellPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileCollegePresenter;
import com.meldelix.words2.editprofile.ui.EditProfileCountryPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileDialogNavigator;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule_ProvideActivityFactory;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule_ProvidePresenterFactory;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule_ProvideViewFactory;
import com.meldelix.words2.editprofile.ui.EditProfileGenderPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileImageNavigator;
import com.meldelix.words2.editprofile.ui.EditProfilePasswordPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileSelectorNavigator;
import com.meldelix.words2.editprofile.ui.EditProfileUsernamePicturePresenter;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragment;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragmentPresenter;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;

final class DaggerWords3DxComponent$EditProfileDxComponentImpl implements EditProfileDxComponent {
  final DaggerWords3DxComponent component;
  /**
   * Source of the activity, the fragment view and the fragment presenter.
   */
  private final EditProfileDxModule editProfileDxModule;
  private Provider<EditProfileImageNavigator> editProfileImageNavigatorProvider;
  private Provider<EditProfileSelectorNavigator> editProfileSelectorNavigatorProvider;
  private Provider<EditProfileUsernamePicturePresenter> editProfileUsernamePicturePresenterProvider;
  private Provider<EditProfileBaseCellPresenter> editProfileBaseCellPresenterProvider;
  private Provider<EditProfileCountryPresenter> editProfileCountryPresenterProvider;
  private Provider<EditProfileGenderPresenter> editProfileGenderPresenterProvider;
  private Provider<EditProfileDialogNavigator> editProfileDialogNavigatorProvider;
  private Provider<EditProfileCollegePresenter> editProfileCollegePresenterProvider;
  private Provider<EditProfilePasswordPresenter> editProfilePasswordPresenterProvider;
  private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;
  private Provider<W2EditProfileFragmentPresenter> w2EditProfileFragmentPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$EditProfileDxComponentImpl(DaggerWords3DxComponent component, EditProfileDxModule editProfileDxModule) {
    this.component = component;
    // A null module throws NullPointerException here, before initialize creates lambdas that read
    // it.
    this.editProfileDxModule = Preconditions.checkNotNull(editProfileDxModule);
    initialize();
  }

  /**
   * Apart from the DoubleCheck relay, all of these are lambdas that read other provider fields
   * only when called, so their order of assignment here does not matter.
   */
  private void initialize() {
    // A new activity factory is created and read on each get, so the navigator holds whatever
    // activity the module returns at that time.
    this.editProfileImageNavigatorProvider = () -> new EditProfileImageNavigator(EditProfileDxModule_ProvideActivityFactory.create(editProfileDxModule).get(), component.provideExceptionLoggerProvider.get());
    this.editProfileSelectorNavigatorProvider = () -> new EditProfileSelectorNavigator(EditProfileDxModule_ProvideActivityFactory.create(editProfileDxModule).get());
    // The final argument comes from a parent component method called through an inline provider,
    // which amounts to calling that method once each time this presenter is built.
    this.editProfileUsernamePicturePresenterProvider = () -> new EditProfileUsernamePicturePresenter(this.editProfileImageNavigatorProvider.get(), this.editProfileSelectorNavigatorProvider.get(), component.providesWords2ApplicationProvider.get(), component.words2UserCenterProvider.get(), component.imageLoaderManagerProvider.get(), component.provideExceptionLoggerProvider.get(), component.words2ZTrackHelperProvider.get(), ((Provider<FacebookManager>) () -> component.provideFacebookManager()).get());
    // Unscoped, so every get yields a separate EditProfileBaseCellPresenter; the fragment
    // presenter calls it three times and receives three distinct objects.
    this.editProfileBaseCellPresenterProvider = () -> new EditProfileBaseCellPresenter(component.words2ZTrackHelperProvider.get(), component.provideExceptionLoggerProvider.get());
    this.editProfileCountryPresenterProvider = () -> new EditProfileCountryPresenter(this.editProfileSelectorNavigatorProvider.get(), component.words2ZTrackHelperProvider.get(), component.provideExceptionLoggerProvider.get());
    this.editProfileGenderPresenterProvider = () -> new EditProfileGenderPresenter(this.editProfileSelectorNavigatorProvider.get(), component.words2ZTrackHelperProvider.get());
    this.editProfileDialogNavigatorProvider = () -> new EditProfileDialogNavigator(EditProfileDxModule_ProvideActivityFactory.create(editProfileDxModule).get(), component.providesWords2ApplicationProvider.get());
    // The college presenter builds its own dialog navigator, distinct from the one the fragment
    // presenter receives.
    this.editProfileCollegePresenterProvider = () -> new EditProfileCollegePresenter(component.words2ZTrackHelperProvider.get(), component.providesWords2ApplicationProvider.get(), this.editProfileDialogNavigatorProvider.get(), component.provideExceptionLoggerProvider.get());
    this.editProfilePasswordPresenterProvider = () -> new EditProfilePasswordPresenter(component.words2ZTrackHelperProvider.get());
    this.updateProfileUseCaseProvider = () -> new UpdateProfileUseCase(component.provideProfilesControllerProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // The fragment presenter gets eight cell presenters, with separate base cell presenters in
    // slots two, three and seven. It also gets its own dialog navigator and update profile use
    // case. The ZTrackManager argument comes from a parent method called through an inline
    // provider.
    this.w2EditProfileFragmentPresenterProvider = () -> new W2EditProfileFragmentPresenter(EditProfileDxModule_ProvideViewFactory.create(editProfileDxModule).get(), this.editProfileUsernamePicturePresenterProvider.get(), this.editProfileBaseCellPresenterProvider.get(), this.editProfileBaseCellPresenterProvider.get(), this.editProfileCountryPresenterProvider.get(), this.editProfileGenderPresenterProvider.get(), this.editProfileCollegePresenterProvider.get(), this.editProfileBaseCellPresenterProvider.get(), this.editProfilePasswordPresenterProvider.get(), this.editProfileDialogNavigatorProvider.get(), component.providesWords2ApplicationProvider.get(), component.words2ZTrackHelperProvider.get(), ((Provider<ZTrackManager>) () -> component.provideZTrackManager()).get(), component.provideExceptionLoggerProvider.get(), this.updateProfileUseCaseProvider.get(), component.provideProfilesControllerProvider.get(), component.provideRNHelperProvider.get());
    // DoubleCheck keeps one relay per component, which the fragment and every listener built below
    // share.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // Makes a new listener on each get, but always around the cached relay.
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // Each adapter gets its own listener, and both are built at get time.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(W2EditProfileFragment fragment) {
    // The returned fragment is ignored here; it is the same object that was passed in.
    injectW2EditProfileFragment(fragment);
  }

  private W2EditProfileFragment injectW2EditProfileFragment(W2EditProfileFragment instance) {
    // The presenter provider goes through the module's presenter factory, and what that factory's
    // get returns is what the fragment receives.
    MvpFragment_MembersInjector.injectMPresenter( instance, EditProfileDxModule_ProvidePresenterFactory.create(editProfileDxModule, this.w2EditProfileFragmentPresenterProvider).get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay( instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger( instance, component.provideExceptionLoggerProvider.get());
    // Set last; the adapter wraps a new ViewLifecycleListener over the same relay set above.
    W2EditProfileFragment_MembersInjector.injectMRecyclerViewAdapter(instance, this.recyclerViewAdapterProvider.get());
    return instance;
  }
}
