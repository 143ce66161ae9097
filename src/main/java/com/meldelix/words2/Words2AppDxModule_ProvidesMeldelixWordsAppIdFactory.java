/*
 * A Dagger factory for the integer app id. Unlike the other module factories, it also holds a
 * provider for Words2Application and pulls the application from it on every get(). The proxy
 * passes that application to the module's static method, so the module instance it receives plays
 * no part in the result. The int is autoboxed to Integer, and there is no null check.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory implements Factory<Integer> {
    private final Words2AppDxModule module;

    private final Provider<Words2Application> applicationProvider;

    public Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Integer get() {
        return proxyProvidesMeldelixWordsAppId(module, applicationProvider.get());
    }

    public static Factory<Integer> create(Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
        return new Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(module, applicationProvider);
    }

    public static int proxyProvidesMeldelixWordsAppId(Words2AppDxModule instance, Words2Application application) {
        return Words2AppDxModule.providesMeldelixWordsAppId(application);
    }
}
