/*
 * Fills the injected fields of a W3DictionaryPreviewFragment from three providers: its presenter,
 * a ViewLifecycleRelay and an ExceptionLogger. The fields belong to MvpFragment, so injectMembers
 * sets them through the static helpers of MvpFragment_MembersInjector rather than by assigning
 * them directly.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryPreviewFragment_MembersInjector implements MembersInjector<W3DictionaryPreviewFragment> {
  /**
   * Held for the lifetime of this injector and queried again on every injectMembers call.
   */
  private final Provider<W3DictionaryPreviewPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DictionaryPreviewFragment_MembersInjector(Provider<W3DictionaryPreviewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static counterpart to the constructor, taking the same three providers.
   */
  public static MembersInjector<W3DictionaryPreviewFragment> create(
      Provider<W3DictionaryPreviewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DictionaryPreviewFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3DictionaryPreviewFragment instance) {
    // Each call asks every provider once, presenter first; whether get returns a shared or a new
    // object depends on that provider's binding.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }
}
