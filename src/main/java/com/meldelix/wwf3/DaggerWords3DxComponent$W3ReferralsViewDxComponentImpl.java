/*
 * Lays out providers for a W3ReferralsPresenter. Each read builds a new presenter with a fresh
 * reward item factory, confirmation navigator, reward data use case and taxonomy helper. inject
 * does not hand that presenter to the fragment directly: the module's referrals view presenter
 * binding receives the presenter provider and is memoized per inject call. The relay is memoized
 * for the whole component, so the fragment and the adapter's listener share it.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsFragment;
import com.meldelix.wwf3.referrals.ui.W3ReferralsFragment_MembersInjector;
import com.meldelix.wwf3.referrals.ui.W3ReferralsPresenter;
import com.meldelix.wwf3.referrals.ui.W3ReferralsPresenter_Factory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxComponent;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule_ProvideViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W3ReferralsFragment: the wwf3 referrals presenter, built from the module's view and activity
 * and the parent's W3ReferralsManager, and the fragment's own lifecycle relay, listener and adapter.
 */
final class DaggerWords3DxComponent$W3ReferralsViewDxComponentImpl implements W3ReferralsViewDxComponent {
  final DaggerWords3DxComponent component;
  private final W3ReferralsViewDxModule module;
  private Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private Provider<GetReferralsSimpleRewardItemDataUseCase> getReferralsSimpleRewardItemDataUseCaseProvider;
  private Provider<ReferralsTaxonomyHelper> referralsTaxonomyHelperProvider;
  private Provider<W3ReferralsPresenter> w3ReferralsPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$W3ReferralsViewDxComponentImpl(DaggerWords3DxComponent component, W3ReferralsViewDxModule module) {
    this.component = component;
    // A null module throws NullPointerException; the module supplies the view, the activity and
    // the final view presenter.
    this.module = Preconditions.checkNotNull(module);
    initialize();
  }

  private void initialize() {
    this.simpleRewardItemPresenterFactoryProvider = () -> new SimpleRewardItemPresenterFactory();
    // Asks the module for the activity each time a navigator is built.
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(W3ReferralsViewDxModule_ProvideActivityFactory.create(module).get());
    // Each use case gets the parent's W3ReferralsManager and application, the leak watcher and
    // both schedulers.
    this.getReferralsSimpleRewardItemDataUseCaseProvider = () -> new GetReferralsSimpleRewardItemDataUseCase(component.w3ReferralsManagerProvider.get(), component.providesWords2ApplicationProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // Returns a new helper per get(), pairing the parent's taxonomy use case with the referrals
    // manager.
    this.referralsTaxonomyHelperProvider = () -> new ReferralsTaxonomyHelper(component.taxonomyUseCaseProvider.get(), component.w3ReferralsManagerProvider.get());
    // Left unmemoized and passed as a provider into the module binding at inject time, so the
    // number of presenters depends on how often that binding reads it. The parent's isTablet
    // binding and referrals EOS config also arrive as providers.
    this.w3ReferralsPresenterProvider = W3ReferralsPresenter_Factory.create(W3ReferralsViewDxModule_ProvideViewFactory.create(module), component.providesWords2ApplicationProvider, component.w3ReferralsManagerProvider, component.words2ConnectivityManagerProvider, this.simpleRewardItemPresenterFactoryProvider, this.confirmationDialogNavigatorProvider, this.getReferralsSimpleRewardItemDataUseCaseProvider, component.words2UserCenterProvider, component.words2ZTrackHelperProvider, this.referralsTaxonomyHelperProvider, component.isTabletProvider, component.getReferralsMysteryBoxRewardTypeUseCaseProvider, component.createGameAgainstUserNavigatorFactoryProvider, component.referralsEOSConfigProvider);
    // Shared by the fragment's relay field and every listener below.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // Each get() yields a new adapter and listener bound to the shared relay.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(W3ReferralsFragment fragment) {
    // The DoubleCheck wrapper is created inside inject, so each fragment gets its own memoized
    // view presenter from the module, computed at most once for that fragment. A second inject
    // call builds a second one.
    W3ReferralsFragment_MembersInjector.create(DoubleCheck.provider(W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory.create(module, this.w3ReferralsPresenterProvider)), this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, this.recyclerViewAdapterProvider).injectMembers(fragment);
  }
}
