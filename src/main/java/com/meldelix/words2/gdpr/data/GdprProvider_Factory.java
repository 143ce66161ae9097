package com.meldelix.words2.gdpr.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf2.free.GdprProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new GdprProvider from the current base URL and converter
 * factory.
 */
public final class GdprProvider_Factory implements Factory<GdprProvider> {
    private final Provider<String> baseUrlProvider;
    private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

    public GdprProvider_Factory(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public final GdprProvider get() {
        return newGdprProvider(baseUrlProvider.get(), converterFactoryProvider.get());
    }

    public static Factory<GdprProvider> create(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
        return new GdprProvider_Factory(baseUrlProvider, converterFactoryProvider);
    }

    /**
     * Builds a GdprProvider directly from plain values, without wrapping them in providers.
     */
    public static GdprProvider newGdprProvider(String baseUrl, MeldelixApiConverterFactory converterFactory) {
        return new GdprProvider(baseUrl, converterFactory);
    }
}
