/*
 * Fills the fragment's inherited presenter, view-lifecycle relay and exception logger through the
 * MvpFragment_MembersInjector helpers, with one provider per field, so the fragment only has to
 * call inject.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesFTUEFragment_MembersInjector implements MembersInjector<W3SoloSeriesFTUEFragment> {
  /**
   * Each provider is held unresolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<W3SoloSeriesFTUEPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3SoloSeriesFTUEFragment_MembersInjector(
      Provider<W3SoloSeriesFTUEPresenter> presenterProvider, 
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Same as the constructor; it gives callers a MembersInjector without naming this class.
   */
  public static MembersInjector<W3SoloSeriesFTUEFragment> create(
      Provider<W3SoloSeriesFTUEPresenter> presenterProvider, 
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3SoloSeriesFTUEFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesFTUEFragment instance) {
    // Fields are filled in the order presenter, relay, logger, each with a fresh get(). If a
    // provider throws, the fields after it stay unset. Fetching the presenter can build one, and
    // building one pushes the moves limit to its view.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }
}
