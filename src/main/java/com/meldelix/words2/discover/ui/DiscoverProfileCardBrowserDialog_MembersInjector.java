/*
 * Fills the dialog's two injected fields, the remote service and the cell factory, from their
 * providers. injectMembers takes one value from each provider and passes it to a static setter
 * that writes the package-level field directly, which is why those fields cannot be private.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverProfileCardBrowserDialog_MembersInjector implements MembersInjector<DiscoverProfileCardBrowserDialog> {
  private final Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider;

  private final Provider<DiscoverProfileCardCellFactory> cellFactoryProvider;

  public DiscoverProfileCardBrowserDialog_MembersInjector(
      Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider,
      Provider<DiscoverProfileCardCellFactory> cellFactoryProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.cellFactoryProvider = cellFactoryProvider;
  }

  public static MembersInjector<DiscoverProfileCardBrowserDialog> create(
      Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider,
      Provider<DiscoverProfileCardCellFactory> cellFactoryProvider) {
    return new DiscoverProfileCardBrowserDialog_MembersInjector(
        remoteServiceProvider, cellFactoryProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(DiscoverProfileCardBrowserDialog instance) {
    injectZlmcHttpRemoteService(instance, remoteServiceProvider.get());
    injectMDiscoverProfileCardCellFactory(instance, cellFactoryProvider.get());
  }

  public static void injectZlmcHttpRemoteService(
      DiscoverProfileCardBrowserDialog instance, Words2ZLMCHttpRemoteService remoteService) {
    instance.remoteService = remoteService;
  }

  public static void injectMDiscoverProfileCardCellFactory(
      DiscoverProfileCardBrowserDialog instance, DiscoverProfileCardCellFactory cellFactory) {
    instance.cellFactory = cellFactory;
  }
}
