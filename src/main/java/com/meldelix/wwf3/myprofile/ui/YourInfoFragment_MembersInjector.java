/*
 * Fills a YourInfoFragment's injected fields from five Dagger providers. The constructor or create
 * only stores the providers. injectMembers then asks each provider for one value, in a fixed
 * order. The presenter, view lifecycle relay and exception logger go through the
 * MvpFragment_MembersInjector setters used for the base fragment. The adapter and span size are
 * written to this fragment's own fields. Because get() runs on every injection, the providers'
 * scopes decide whether two fragments share an instance.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourInfoFragment_MembersInjector implements MembersInjector<YourInfoFragment> {
  private final Provider<YourInfoViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Integer> spanSizeProvider;

  public YourInfoFragment_MembersInjector(
      Provider<YourInfoViewPresenter> presenterProvider,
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

  public static MembersInjector<YourInfoFragment> create(
      Provider<YourInfoViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider) {
    return new YourInfoFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public void injectMembers(YourInfoFragment instance) {
    // The base-class fields are set first, before the adapter and span size fields that belong to
    // YourInfoFragment itself.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    // The Integer from spanSizeProvider is unboxed into injectMSpanSize's int parameter, so a null
    // value would throw NullPointerException here.
    injectMSpanSize(instance, spanSizeProvider.get());
  }

  /**
   * Static and needs only the fragment, so it can be called without an injector instance; it
   * assigns recyclerViewAdapter with no null check.
   */
  public static void injectMAdapter(YourInfoFragment instance, RecyclerViewAdapter mAdapter) {
    instance.recyclerViewAdapter = mAdapter;
  }

  public static void injectMSpanSize(YourInfoFragment instance, int mSpanSize) {
    instance.spanSize = mSpanSize;
  }
}
