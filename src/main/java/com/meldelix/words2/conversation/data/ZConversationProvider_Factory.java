/*
 * Dagger factory for ZConversationProvider. get reads the base URL, client id and converter
 * factory from their providers on every call and builds a new provider from them, so nothing is
 * cached here. create wraps the three providers, and newZConversationProvider builds one directly
 * from values.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZConversationProvider_Factory implements Factory<ZConversationProvider> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Integer> clientIdProvider;

  private final Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider;

  public ZConversationProvider_Factory(Provider<String> baseUrlProvider,
      Provider<Integer> clientIdProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientIdProvider = clientIdProvider;
    this.apiConverterFactoryProvider = apiConverterFactoryProvider;
  }

  @Override
  public ZConversationProvider get() {
    // Each call gives a separate instance, and the Integer client id unboxes into the int
    // parameter, so a null id would end in a NullPointerException.
    return new ZConversationProvider(baseUrlProvider.get(), clientIdProvider.get(), apiConverterFactoryProvider.get());
  }

  public static Factory<ZConversationProvider> create(Provider<String> baseUrlProvider,
      Provider<Integer> clientIdProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    return new ZConversationProvider_Factory(baseUrlProvider, clientIdProvider, apiConverterFactoryProvider);
  }

  public static ZConversationProvider newZConversationProvider(String baseUrl, int clientId, MeldelixApiConverterFactory apiConverterFactory) {
    return new ZConversationProvider(baseUrl, clientId, apiConverterFactory);
  }
}
