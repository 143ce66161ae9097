/*
 * Fills the injected fields of W3ReferralsFragment from four providers. It reuses the static
 * setters of the parent injectors, so fields declared in MvpFragment and W2ReferralsFragment are
 * set the same way as for those classes. The fragment adds no injected fields of its own; its two
 * @BindView fields are set by the view binding.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment_MembersInjector;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3ReferralsFragment_MembersInjector implements MembersInjector<W3ReferralsFragment> {
  /**
   * Typed as the base presenter; W3ReferralsViewDxModule binds that type to W3ReferralsPresenter.
   */
  private final Provider<W2ReferralsViewPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W3ReferralsFragment_MembersInjector(Provider<W2ReferralsViewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W3ReferralsFragment> create(Provider<W2ReferralsViewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {
    return new W3ReferralsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(W3ReferralsFragment instance) {
    // Every injection calls get on each provider, so an unscoped provider hands out a fresh object
    // per injected fragment. The fields are set in order: presenter, lifecycle relay, exception
    // logger, then adapter.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W2ReferralsFragment_MembersInjector.injectMAdapter(instance, adapterProvider.get());
  }
}
