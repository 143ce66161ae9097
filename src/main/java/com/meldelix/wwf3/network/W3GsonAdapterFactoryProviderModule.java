/*
 * Binds the GsonAdapterFactoryProvider interface to W3GsonAdapterFactoryProvider, so that class
 * must itself be injectable.
 */
package com.meldelix.wwf3.network;

import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;

import dagger.Binds;
import dagger.Module;

/**
 * Every GsonAdapterFactoryProvider injection receives the Words3 provider, which adds the Words3
 * adapters to the WF ones.
 */
@Module
public interface W3GsonAdapterFactoryProviderModule {
    /**
     * Binds methods stay abstract; Dagger supplies the implementation.
     */
    @Binds
    GsonAdapterFactoryProvider bindGsonAdapterFactoryProvider(W3GsonAdapterFactoryProvider provider);
}
