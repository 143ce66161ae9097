/*
 * Fills a W3ProfileFragment's base-class fields from three providers: the presenter, a view
 * lifecycle relay and an exception logger. Each injectMembers call asks every provider for a value
 * and passes it to the matching static setter in MvpFragment_MembersInjector.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3ProfileFragment_MembersInjector implements MembersInjector<W3ProfileFragment> {
  /**
   * Providers are stored rather than values, so every injection makes its own get() call.
   */
  private final Provider<W3ProfilePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3ProfileFragment_MembersInjector(Provider<W3ProfilePresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<W3ProfileFragment> create(Provider<W3ProfilePresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3ProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider) ;
  }

  @Override
  public void injectMembers(W3ProfileFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }
}
