/*
 * Dagger factory that builds MeldelixApiConverterFactory from an IWords2Serializer and a
 * GsonAdapterFactoryProvider, asking both providers again on every get(). The built class is
 * Singleton-scoped, so a scoped component keeps the first instance. The static
 * newMeldelixApiConverterFactory builds one straight from given values, without providers.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.serialization.IWords2Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeldelixApiConverterFactory_Factory implements Factory<MeldelixApiConverterFactory> {
  private final Provider<IWords2Serializer> serializerProvider;

  private final Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider;

  public MeldelixApiConverterFactory_Factory(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider) {
    this.serializerProvider = serializerProvider;
    this.gsonAdapterFactoryProviderProvider = gsonAdapterFactoryProviderProvider;
  }

  @Override
  public MeldelixApiConverterFactory get() {
    // Arguments are fetched in constructor order: the serializer first, then the Gson adapter
    // factory provider.
    return new MeldelixApiConverterFactory(serializerProvider.get(), gsonAdapterFactoryProviderProvider.get());
  }

  public static Factory<MeldelixApiConverterFactory> create(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider) {
    return new MeldelixApiConverterFactory_Factory(serializerProvider, gsonAdapterFactoryProviderProvider);
  }

  /** Proxies {@link MeldelixApiConverterFactory#MeldelixApiConverterFactory(IWords2Serializer, GsonAdapterFactoryProvider)} */
  public static MeldelixApiConverterFactory newMeldelixApiConverterFactory(IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory(serializer, gsonAdapterFactoryProvider);
  }
}
