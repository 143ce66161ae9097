/*
 * Wires the dependencies of a W2BadgeCaseFragment from the parent DaggerWords3DxComponent and a
 * BadgeCaseDxModule, then sets them on the fragment. Nearly every binding is a lambda that builds
 * a new object per get. It takes the activity, span sizes and flags from the module, and
 * repositories, schedulers and managers from the parent. The presenter comes from
 * W2BadgeCaseFragmentPresenter_Factory, which holds the use case, header, section and navigator
 * providers and resolves them when a presenter is requested. Only the view lifecycle relay and the
 * badge case view stay cached across calls.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeDetailViewNavigator;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragment;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragmentPresenter;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragmentPresenter_Factory;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragment_MembersInjector;
import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.badge.ui.BadgeCaseView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

final class DaggerWords3DxComponent$BadgeCaseDxComponentImpl implements BadgeCaseDxComponent {
  /**
   * Parent graph whose providers are read lazily inside the lambdas and in the injection method.
   */
  final DaggerWords3DxComponent component;
  private final BadgeCaseDxModule badgeCaseDxModule;
  private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;
  private Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> w2BadgeCaseWeeklyChallengeHeaderPresenterProvider;
  private Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider;
  private Provider<W2BadgePresenterFactory> w2BadgePresenterFactoryProvider;
  private Provider<BadgeDetailViewNavigator> badgeDetailViewNavigatorProvider;
  private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;
  private Provider<W2BadgeCaseCollectionSectionFactory> w2BadgeCaseCollectionSectionFactoryProvider;
  private Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private Provider<W2BadgeCaseFragmentPresenter> w2BadgeCaseFragmentPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  DaggerWords3DxComponent$BadgeCaseDxComponentImpl(DaggerWords3DxComponent component, BadgeCaseDxModule badgeCaseDxModule) {
    this.component = component;
    // A null module throws NullPointerException before any provider is wired.
    this.badgeCaseDxModule = Preconditions.checkNotNull(badgeCaseDxModule);
    initialize();
  }

  private void initialize() {
    // Each get builds a new use case from the badge repository, the leak watcher and the parent's
    // subscribe and observe schedulers.
    this.getBadgeUserDatasForUserUseCaseProvider = () -> new GetBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // The DoubleCheck wrapper here is created inside the lambda and read at once, so the module is
    // asked for the activity on every get. The weekly challenge manager is requested twice: once
    // for the presenter and once for its dialog navigator. The ads flag is passed as a plain
    // boolean, fixed when the presenter is constructed.
    this.w2BadgeCaseWeeklyChallengeHeaderPresenterProvider = () -> new W2BadgeCaseWeeklyChallengeHeaderPresenter(((Provider<WeeklyChallengeManager>) () -> component.provideWeeklyChallengeManager()).get(), component.serverTimeProvider.get(), new WeeklyChallengeDialogNavigator(badgeCaseDxModule.provideActivity(), component.provideWeeklyChallengeManager()), component.imageLoaderManagerProvider.get(), DoubleCheck.provider((Provider<Words2UXBaseActivity>) () -> badgeCaseDxModule.provideActivity()).get(), ((Provider<Boolean>) () -> component.providesWords2ApplicationProvider.get().shouldShowAds()).get());
    // Unlike the data use case above, this one also takes the event bus along with the repository
    // and schedulers.
    this.markBadgeSeenUseCaseProvider = () -> new MarkBadgeSeenUseCase(component.badgeRepositoryProvider.get(), component.provideEventBusProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // The ads flag, badge type flag and badge span size are evaluated to plain values each time a
    // presenter factory is built.
    this.w2BadgePresenterFactoryProvider = () -> new W2BadgePresenterFactory(component.imageLoaderManagerProvider.get(), ((Provider<Boolean>) () -> component.providesWords2ApplicationProvider.get().shouldShowAds()).get(), ((Provider<Boolean>) () -> badgeCaseDxModule.shouldShowBadgeType()).get(), ((Provider<Integer>) () -> badgeCaseDxModule.provideBadgeSpanSize()).get());
    this.badgeDetailViewNavigatorProvider = () -> new BadgeDetailViewNavigator(DoubleCheck.provider((Provider<Words2UXBaseActivity>) () -> badgeCaseDxModule.provideActivity()).get());
    this.w2BadgeTaxonomyHelperProvider = () -> new W2BadgeTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Receives the other providers themselves, so the section factory can create a use case,
    // presenter factory, navigator or helper whenever it needs one. The fields are read when the
    // lambda runs, so their order within initialize does not matter here.
    this.w2BadgeCaseCollectionSectionFactoryProvider = () -> new W2BadgeCaseCollectionSectionFactory(this.markBadgeSeenUseCaseProvider, this.w2BadgePresenterFactoryProvider, ((Provider<Integer>) () -> badgeCaseDxModule.provideSpanSize()), this.badgeDetailViewNavigatorProvider, this.w2BadgeTaxonomyHelperProvider);
    this.words2UXActivityNavigatorFactoryProvider = () -> new Words2UXActivityNavigatorFactory();
    // Gets a new activity from the module and a new navigator factory on each call.
    this.offlineDialogNavigatorProvider = () -> new OfflineDialogNavigator(DoubleCheck.provider((Provider<Words2UXBaseActivity>) () -> badgeCaseDxModule.provideActivity()).get(), this.words2UXActivityNavigatorFactoryProvider.get());
    // The badge case view provider is the only one here wrapped in a DoubleCheck that the
    // presenter factory keeps, so the module's view is fetched once and then reused. Span size and
    // the offline dialog flag stay plain providers, read afresh for each presenter.
    this.w2BadgeCaseFragmentPresenterProvider = W2BadgeCaseFragmentPresenter_Factory.create(DoubleCheck.provider((Provider<BadgeCaseView>) () -> badgeCaseDxModule.provideBadgeCaseView()), ((Provider<WeeklyChallengeManager>) () -> component.provideWeeklyChallengeManager()), component.w2BadgeManagerProvider, this.getBadgeUserDatasForUserUseCaseProvider, this.w2BadgeCaseWeeklyChallengeHeaderPresenterProvider, component.words2UserCenterProvider, this.w2BadgeCaseCollectionSectionFactoryProvider, this.w2BadgeTaxonomyHelperProvider, ((Provider<Integer>) () -> badgeCaseDxModule.provideSpanSize()), ((Provider<Boolean>) () -> badgeCaseDxModule.providesShowOfflineDialog()), component.words2ConnectivityManagerProvider, this.offlineDialogNavigatorProvider);
    // Assigned last, but it is read only inside the injection method, after initialize has
    // returned. DoubleCheck keeps one relay per component.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
  }

  @Override
  public void inject(W2BadgeCaseFragment fragment) {
    injectW2BadgeCaseFragment(fragment);
  }

  private W2BadgeCaseFragment injectW2BadgeCaseFragment(W2BadgeCaseFragment instance) {
    // The presenter and everything it pulls in through its providers are resolved at this call.
    MvpFragment_MembersInjector.injectMPresenter(instance, this.w2BadgeCaseFragmentPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // Calls the same module method that feeds the section factory and the presenter, so all three
    // see one span size as long as the module returns a steady value.
    W2BadgeCaseFragment_MembersInjector.injectMSpanSize(instance, badgeCaseDxModule.provideSpanSize());
    // The listener wraps the cached relay set just above, so the fragment and its adapter share
    // one relay instance.
    W2BadgeCaseFragment_MembersInjector.injectMRecyclerViewAdapter(instance, new RecyclerViewAdapter(new ViewLifecycleListener(this.viewLifecycleRelayProvider.get())));
    return instance;
  }
}
