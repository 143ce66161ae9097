/*
 * Fills the injected fields of W3SettingsFragment for Dagger. The constructor and create() only
 * store six providers; injectMembers reads each one once per call, first setting the three fields
 * MvpFragment declares through MvpFragment_MembersInjector, then the fragment's own adapter,
 * connectivity manager and offline dialog navigator through the static inject methods. Those
 * setters write package-private fields directly, which is why this class sits in the fragment's
 * package.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class W3SettingsFragment_MembersInjector implements MembersInjector<W3SettingsFragment> {
  // The first three providers serve MvpFragment's fields; the last three serve fields declared in
  // W3SettingsFragment.
  private final Provider<W3SettingsPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  public W3SettingsFragment_MembersInjector(Provider<W3SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  public static MembersInjector<W3SettingsFragment> create(
      Provider<W3SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    return new W3SettingsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, connectivityManagerProvider, offlineDialogNavigatorProvider);
  }

  @Override
  public void injectMembers(W3SettingsFragment instance) {
    // Base-class fields go first, then subclass fields; each provider's get() runs here, so
    // dependencies are resolved at injection time, not when the injector is built.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
  }

  // Each static setter assigns one field, so a single field can be injected without the full
  // injectMembers pass.
  public static void injectMAdapter(W3SettingsFragment instance, RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }

  public static void injectMConnectivityManager(W3SettingsFragment instance,
      Words2ConnectivityManager mConnectivityManager) {
    instance.connectivityManager = mConnectivityManager;
  }

  public static void injectMOfflineDialogNavigator(W3SettingsFragment instance,
      OfflineDialogNavigator mOfflineDialogNavigator) {
    instance.offlineDialogNavigator = mOfflineDialogNavigator;
  }
}
