/*
 * Binds a W2BadgeCaseFragment's dependencies from five providers. The constructor, or create,
 * stores the providers. Each injectMembers call then asks every provider for a fresh value and
 * writes it into the fragment. The presenter, view lifecycle relay and exception logger go through
 * MvpFragment_MembersInjector's shared setters. The span size and recycler view adapter go through
 * the two static setters below. Since get() runs at injection time, each fragment receives
 * whatever its provider returns at that moment.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2BadgeCaseFragment_MembersInjector implements MembersInjector<W2BadgeCaseFragment> {
  private final Provider<W2BadgeCaseFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public W2BadgeCaseFragment_MembersInjector(
      Provider<W2BadgeCaseFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; the providers are stored, not
   * called, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<W2BadgeCaseFragment> create(
      Provider<W2BadgeCaseFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W2BadgeCaseFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, spanSizeProvider, recyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(W2BadgeCaseFragment instance) {
    // The three base-class members are injected before the fragment's own fields. Any code in
    // those setters therefore runs before spanSize and recyclerViewAdapter are set.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // spanSizeProvider yields an Integer that is unboxed to int for injectMSpanSize, so a null
    // from that provider throws NullPointerException here.
    injectMSpanSize(instance, spanSizeProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * Writes the field directly, so spanSize on W2BadgeCaseFragment must stay visible within this
   * package; the same holds for recyclerViewAdapter below.
   */
  public static void injectMSpanSize(W2BadgeCaseFragment instance, int mSpanSize) {
    instance.spanSize = mSpanSize;
  }

  public static void injectMRecyclerViewAdapter(W2BadgeCaseFragment instance,
      RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.recyclerViewAdapter = mRecyclerViewAdapter;
  }
}
