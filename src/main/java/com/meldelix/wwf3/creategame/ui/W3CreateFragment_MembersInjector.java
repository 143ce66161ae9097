/*
 * Dagger members injector for the create-game fragment. It holds five providers. Each
 * injectMembers call takes one value from every provider and writes it into the fragment. Three
 * values go to MvpFragment fields through that class's own injector, and two go to this fragment's
 * adapter and application fields.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Built once through create or the constructor, then reused for every injection of a fragment
 * instance.
 */
public final class W3CreateFragment_MembersInjector implements MembersInjector<W3CreateFragment> {
  private final Provider<W3CreateGameViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3CreateFragment_MembersInjector(Provider<W3CreateGameViewPresenter> presenterProvider,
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

  /**
   * Static factory with the same result as the constructor; it lets generated component code build
   * the injector without calling new.
   */
  public static MembersInjector<W3CreateFragment> create(
      Provider<W3CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    return new W3CreateFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider,
        exceptionLoggerProvider, adapterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(W3CreateFragment instance) {
    // Base-class fields are filled first, then the fragment's own. Each get() may yield a new
    // object or a shared one, depending on how the provider is scoped.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * fragment's package.
   */
  public static void injectMAdapter(W3CreateFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same direct field write as injectMAdapter, this time for the application reference.
   */
  public static void injectMApplication(W3CreateFragment instance, Words2Application application) {
    instance.application = application;
  }
}
