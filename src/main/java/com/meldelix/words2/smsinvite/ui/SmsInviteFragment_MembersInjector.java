/*
 * Fills the members of a SmsInviteFragment from four Dagger providers that are stored at
 * construction. injectMembers takes one value from each provider. It passes the presenter,
 * view-lifecycle relay and exception logger to the MvpFragment_MembersInjector setters for the
 * base fragment's members, then sets the fragment's own adapter field. create is a static shortcut
 * to the constructor.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsInviteFragment_MembersInjector implements MembersInjector<SmsInviteFragment> {
  /**
   * Providers are only stored here and nothing is fetched yet, so each injection receives whatever
   * the provider returns at that moment.
   */
  private final Provider<Words2SmsInvitePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public SmsInviteFragment_MembersInjector(Provider<Words2SmsInvitePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SmsInviteFragment> create(
      Provider<Words2SmsInvitePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new SmsInviteFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SmsInviteFragment instance) {
    // Every get() runs on each call, so injecting the same fragment twice asks all four providers
    // again.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so adapter must stay reachable from this package. Being static, it
   * can set the adapter without the other members.
   */
  public static void injectMAdapter(SmsInviteFragment instance, RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
