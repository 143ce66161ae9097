/*
 * Supplies the referrals fragment with its presenter, lifecycle relay, exception logger and list
 * adapter. initialize wires the providers first. The referrals manager is borrowed from the
 * parent's W3 provider. The presenter is assembled from that manager, the module's view and
 * activity, local helpers and the parent's services. inject passes the presenter through the
 * module's presenter-providing method, then fills the MvpFragment fields before the fragment's own
 * adapter field. Only the lifecycle relay is cached per instance; every other get builds new
 * objects.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment_MembersInjector;
import com.meldelix.words2.referrals.ui.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule_ProvideActivityFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule_ProvideViewFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$W2ReferralsViewDxComponentImpl implements W2ReferralsViewDxComponent {
  final DaggerWords3DxComponent component;
  private final W2ReferralsViewDxModule w2ReferralsViewDxModule;
  private Provider<W2ReferralsManager> w2ReferralsManagerProvider;
  private Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private Provider<GetReferralsSimpleRewardItemDataUseCase> getReferralsSimpleRewardItemDataUseCaseProvider;
  private Provider<ReferralsTaxonomyHelper> referralsTaxonomyHelperProvider;
  private Provider<W2ReferralsPresenter> w2ReferralsPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$W2ReferralsViewDxComponentImpl(DaggerWords3DxComponent component, W2ReferralsViewDxModule w2ReferralsViewDxModule) {
    this.component = component;
    this.w2ReferralsViewDxModule = Preconditions.checkNotNull(w2ReferralsViewDxModule);
    initialize();
  }

  private void initialize() {
    // The double cast through the raw Provider type lets the parent's W3 referrals provider be
    // stored under the W2 type, because Java generics do not convert one parameterised Provider to
    // another. No instance is created here; each get simply calls the parent's provider.
    this.w2ReferralsManagerProvider = (Provider<W2ReferralsManager>) (Provider) component.w3ReferralsManagerProvider;
    this.simpleRewardItemPresenterFactoryProvider = () -> new SimpleRewardItemPresenterFactory();
    // A new navigator per get, bound to whatever activity the module's provide method returns at
    // that moment.
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(W2ReferralsViewDxModule_ProvideActivityFactory.create(w2ReferralsViewDxModule).get());
    this.getReferralsSimpleRewardItemDataUseCaseProvider = () -> new GetReferralsSimpleRewardItemDataUseCase(this.w2ReferralsManagerProvider.get(), component.providesWords2ApplicationProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.referralsTaxonomyHelperProvider = () -> new ReferralsTaxonomyHelper(component.taxonomyUseCaseProvider.get(), this.w2ReferralsManagerProvider.get());
    // Unscoped: each get builds a new presenter together with a new navigator, use case, taxonomy
    // helper and reward-item factory, so two presenters never share those. The referrals manager,
    // by contrast, comes from the parent's provider each time.
    this.w2ReferralsPresenterProvider = () -> new W2ReferralsPresenter(W2ReferralsViewDxModule_ProvideViewFactory.create(w2ReferralsViewDxModule).get(), component.providesWords2ApplicationProvider.get(), this.w2ReferralsManagerProvider.get(), component.words2ConnectivityManagerProvider.get(), this.simpleRewardItemPresenterFactoryProvider.get(), this.confirmationDialogNavigatorProvider.get(), this.getReferralsSimpleRewardItemDataUseCaseProvider.get(), component.words2UserCenterProvider.get(), component.words2ZTrackHelperProvider.get(), this.referralsTaxonomyHelperProvider.get(), component.isTabletProvider.get(), component.createGameAgainstUserNavigatorFactoryProvider.get(), component.referralsEOSConfigProvider.get());
    // Cached, so the relay set on the fragment and the relay inside the adapter's listener are the
    // same object.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // Each get builds a fresh adapter and listener pair, which ends at the shared relay.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(W2ReferralsFragment fragment) {
    injectW2ReferralsFragment(fragment);
  }

  private W2ReferralsFragment injectW2ReferralsFragment(W2ReferralsFragment instance) {
    // The module's presenter-providing method receives the whole presenter provider, and its
    // return value is what the fragment gets. The module therefore decides whether and when that
    // provider is called.
    MvpFragment_MembersInjector.injectMPresenter(instance, W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory.create(w2ReferralsViewDxModule, this.w2ReferralsPresenterProvider).get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, this.component.provideExceptionLoggerProvider.get());
    W2ReferralsFragment_MembersInjector.injectMAdapter(instance, this.recyclerViewAdapterProvider.get());
    return instance;
  }
}
