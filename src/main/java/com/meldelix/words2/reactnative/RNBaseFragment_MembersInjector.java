/*
 * Dagger members injector for RNBaseFragment. It keeps one provider per injected field, and
 * injectMembers takes a fresh value from each and assigns them in a fixed order. The three
 * MvpFragment fields go first, through that class's own static injectors, and then this class's
 * helper and application fields.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the MvpFragment members and then the helper and application of an RNBaseFragment.
 */
public final class RNBaseFragment_MembersInjector<Presenter extends FragmentPresenter>
    implements MembersInjector<RNBaseFragment<Presenter>> {
  /**
   * Providers are stored rather than resolved, so no value is fetched until injectMembers runs.
   */
  private final Provider<Presenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  public RNBaseFragment_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, which assigns them by position, so
   * swapping two providers of matching types would go unnoticed.
   */
  public static <Presenter extends FragmentPresenter> MembersInjector<RNBaseFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider) {
    return new RNBaseFragment_MembersInjector<Presenter>(presenterProvider, viewLifecycleRelayProvider,
        exceptionLoggerProvider, rnHelperProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RNBaseFragment<Presenter> instance) {
    // Superclass fields are set before the subclass fields, so by the time the helper and
    // application are assigned the presenter, lifecycle relay and exception logger are already in
    // place.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Static so another injector can set this one field by itself. It writes the field directly, so
   * mRNHelper must stay non-private and this class must stay in the fragment's package.
   */
  public static void injectMRNHelper(RNBaseFragment instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  /**
   * Same direct write as injectMRNHelper, so mApplication has the same visibility rule.
   */
  public static void injectMApplication(RNBaseFragment instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
