/*
 * Dagger members injector for MvpFragment. It holds one provider per injected field and, on
 * injectMembers, asks each provider for a value and assigns the presenter, the lifecycle relay and
 * the exception logger in that order. The static inject methods write the fields directly, which
 * works because the fields are protected and this class shares their package, and they can also be
 * called on their own.
 */
package com.meldelix.words2.base.fragmentmvp;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter>
    implements MembersInjector<MvpFragment<Presenter>> {
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MvpFragment_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * A generic factory, so one injector type serves any presenter type argument; it only wraps the
   * three providers.
   */
  public static <Presenter extends FragmentPresenter> MembersInjector<MvpFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MvpFragment_MembersInjector<Presenter>(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(MvpFragment<Presenter> instance) {
    // Each call fetches values from the providers again, so whether instances are shared depends
    // on the providers' scopes.
    injectMPresenter(instance, presenterProvider.get());
    injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static <Presenter extends FragmentPresenter> void injectMPresenter(
      MvpFragment<Presenter> instance, Presenter presenter) {
    instance.mPresenter = presenter;
  }

  public static <Presenter extends FragmentPresenter> void injectMViewLifecycleRelay(
      MvpFragment<Presenter> instance, ViewLifecycleRelay viewLifecycleRelay) {
    instance.viewLifecycleRelay = viewLifecycleRelay;
  }

  public static <Presenter extends FragmentPresenter> void injectMExceptionLogger(
      MvpFragment<Presenter> instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
