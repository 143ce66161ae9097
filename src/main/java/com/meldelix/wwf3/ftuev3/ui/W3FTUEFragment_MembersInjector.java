/*
 * Dagger members injector for W3FTUEFragment. injectMembers takes one value from each of four
 * providers and writes it into the fragment: three go through MvpFragment_MembersInjector's static
 * setters, and the adapter goes through this class's own static method. The providers are kept
 * from construction and queried again on each injectMembers call, so how long a value lives is up
 * to each provider.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FTUEFragment_MembersInjector implements MembersInjector<W3FTUEFragment> {
  private final Provider<W3FTUEPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W3FTUEFragment_MembersInjector(
      Provider<W3FTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W3FTUEFragment> create(
      Provider<W3FTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new W3FTUEFragment_MembersInjector(
        presenterProvider, lifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(W3FTUEFragment instance) {
    // The inherited MvpFragment fields are set before the fragment's own adapter, in the order
    // presenter, lifecycle relay, exception logger.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, lifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, adapterProvider.get());
  }

  /**
   * Being public and static, it writes the package-private adapter field without needing an
   * injector instance.
   */
  public static void injectMRecyclerViewAdapter(
      W3FTUEFragment instance, RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.adapter = mRecyclerViewAdapter;
  }
}
