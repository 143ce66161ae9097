/*
 * Fills the presenter, view-lifecycle relay and exception logger fields that the dictionary
 * fragment inherits from MvpFragment. create and the constructor only store the three providers;
 * nothing is fetched until injectMembers runs. Each injectMembers call asks every provider again,
 * so whether instances are shared across fragments depends on the providers, not on this class.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryFragment_MembersInjector
    implements MembersInjector<W3DictionaryFragment> {
  private final Provider<W3DictionaryPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DictionaryFragment_MembersInjector(
      Provider<W3DictionaryPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3DictionaryFragment> create(
      Provider<W3DictionaryPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DictionaryFragment_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3DictionaryFragment instance) {
    // The fragment's state methods and keyboard helpers call into the presenter. Injection must
    // therefore finish before onCreateView reaches updateDictionaryState, which is why the
    // fragment injects right after binding views.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    // Hands the exception logger to the MvpFragment base setter, as with the two fields above.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }
}
