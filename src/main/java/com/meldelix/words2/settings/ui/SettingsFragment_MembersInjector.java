/*
 * Fills an already built SettingsFragment from four providers. The presenter, the view-lifecycle
 * relay and the exception logger go through the MvpFragment injection helpers, and the adapter is
 * written straight into the fragment's field. Each injectMembers call asks every provider again,
 * always in the order presenter, relay, logger, adapter.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Words2SettingsPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public SettingsFragment_MembersInjector(Provider<Words2SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Words2SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new SettingsFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // The adapter is set last, so if a provider throws earlier, the fields before it are already
    // set and the adapter is not.
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the fragment's protected adapter field directly, which works because this class is in
   * the same package.
   */
  public static void injectMAdapter(
      SettingsFragment instance, RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
