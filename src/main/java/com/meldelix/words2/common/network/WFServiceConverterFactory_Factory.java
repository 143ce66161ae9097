/*
 * Dagger factory for WFServiceConverterFactory. It holds providers for the serializer and for the
 * Gson adapter factory list, and reads both only at get time. Each get therefore builds a new
 * converter factory, which receives whatever those providers return at that moment.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceConverterFactory_Factory implements Factory<WFServiceConverterFactory> {
  private final Provider<ISerializer> serializerProvider;

  private final Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider;

  public WFServiceConverterFactory_Factory(Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider) {
    this.serializerProvider = serializerProvider;
    this.gsonAdapterFactoryProviderProvider = gsonAdapterFactoryProviderProvider;
  }

  @Override
  public WFServiceConverterFactory get() {
    // The serializer is fetched before the adapter provider, following constructor order, and
    // nothing here caches the result.
    return new WFServiceConverterFactory(serializerProvider.get(), gsonAdapterFactoryProviderProvider.get());
  }

  public static Factory<WFServiceConverterFactory> create(Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider) {
    return new WFServiceConverterFactory_Factory(serializerProvider, gsonAdapterFactoryProviderProvider);
  }

  /**
   * Builds the converter factory from ready instances and bypasses the providers, for callers that
   * already hold the dependencies.
   */
  public static WFServiceConverterFactory newWFServiceConverterFactory(ISerializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    return new WFServiceConverterFactory(serializer, gsonAdapterFactoryProvider);
  }
}
