/*
 * Fills a DebugMenuFragment's injected fields from four providers. Three of them, the presenter,
 * the view lifecycle relay and the exception logger, serve fields that MvpFragment declares. The
 * fourth serves the recycler view adapter that the fragment declares itself. Each injectMembers
 * call pulls a value from every provider, and each provider's scoping decides whether that value
 * is new or shared. Nothing is cached in this class.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuFragment_MembersInjector
    implements MembersInjector<DebugMenuFragment> {

  private final Provider<DebugMenuPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  /**
   * Stores the providers only; no value is resolved until injectMembers runs.
   */
  public DebugMenuFragment_MembersInjector(
      Provider<DebugMenuPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  /**
   * Returns a new injector around the given providers, with the same parameter order as the
   * constructor.
   */
  public static MembersInjector<DebugMenuFragment> create(
      Provider<DebugMenuPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new DebugMenuFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider);
  }

  @Override
  public final void injectMembers(DebugMenuFragment instance) {
    // The fields declared by the base class are set first, through MvpFragment's injector, and the
    // fragment's own adapter field is set last.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * Writes the package-private adapter field directly, so this class must stay in the fragment's
   * package. Being static, it can be called without an injector instance.
   */
  public static void injectMRecyclerViewAdapter(
      DebugMenuFragment instance, RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.adapter = mRecyclerViewAdapter;
  }
}
