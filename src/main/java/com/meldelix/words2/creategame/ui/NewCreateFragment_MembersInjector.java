/*
 * Fills NewCreateFragment's injected fields from providers, one get() per field on each
 * injectMembers call. The three base-class fields go through MvpFragment_MembersInjector, then the
 * fragment's own adapter and application are set.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCreateFragment_MembersInjector implements MembersInjector<NewCreateFragment> {
  private final Provider<CreateGameViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Holds the providers only; nothing is fetched until injectMembers runs.
   */
  public NewCreateFragment_MembersInjector(
      Provider<CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NewCreateFragment> create(
      Provider<CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    return new NewCreateFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NewCreateFragment instance) {
    // Base MvpFragment fields are set before the fragment's own, so both sets are in place when
    // injectMembers returns.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Static so an adapter can be assigned to a fragment directly, without going through a Provider.
   */
  public static void injectMAdapter(
      NewCreateFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMApplication(
      NewCreateFragment instance, Words2Application application) {
    instance.application = application;
  }
}
