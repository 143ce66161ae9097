/*
 * Dagger members injector for W2ProfileFragment. It holds one Provider per injected field, and
 * injectMembers pulls a value from each and writes it into the fragment. The three fields declared
 * on MvpFragment are set through that class's injector helpers, while adapter and spanSize go
 * through the static helpers here.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ProfileFragment_MembersInjector
    implements MembersInjector<W2ProfileFragment> {
  private final Provider<ProfileViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  /**
   * Boxed because Provider yields objects; it is unboxed on injection, so a provider returning
   * null would throw there.
   */
  private final Provider<Integer> spanSizeProvider;

  public W2ProfileFragment_MembersInjector(
      Provider<ProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  public static MembersInjector<W2ProfileFragment> create(
      Provider<ProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new W2ProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public void injectMembers(W2ProfileFragment instance) {
    // Base-class fields are filled first, so the presenter, relay and exception logger are set
    // before the adapter and span size.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMSpanSize(instance, spanSizeProvider.get().intValue());
  }

  /**
   * Writes the protected field directly, which works because this injector shares the fragment's
   * package.
   */
  public static void injectMAdapter(W2ProfileFragment instance, RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }

  public static void injectMSpanSize(W2ProfileFragment instance, int mSpanSize) {
    instance.spanSize = mSpanSize;
  }
}
