/*
 * Supplies WFLogProvider instances by reading four providers and passing their values to the
 * injected constructor. create and the constructor take the providers in the order app id, social
 * network id, base URL, converter factory, which is the order of WFLogProvider's parameters. Each
 * call to get builds a new WFLogProvider.
 */
package com.meldelix.words2.log.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFLogProvider_Factory implements Factory<WFLogProvider> {
    private final Provider<String> baseUrlProvider;
    private final Provider<WFServiceConverterFactory> converterFactoryProvider;
    private final Provider<Integer> appIdProvider;
    private final Provider<SocialUtil.SNID> snidProvider;

    @Override
    public final WFLogProvider get() {
        // intValue unboxes the app id, so a null from appIdProvider would throw
        // NullPointerException here.
        return new WFLogProvider(appIdProvider.get().intValue(), snidProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
    }

    public static Factory<WFLogProvider> create(Provider<Integer> provider, Provider<SocialUtil.SNID> provider2, Provider<String> provider3, Provider<WFServiceConverterFactory> provider4) {
        return new WFLogProvider_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Argument positions matter: swapping the providers of the same type would still compile yet
     * feed wrong values.
     */
    public WFLogProvider_Factory(Provider<Integer> provider, Provider<SocialUtil.SNID> provider2, Provider<String> provider3, Provider<WFServiceConverterFactory> provider4) {
        this.appIdProvider = provider;
        this.snidProvider = provider2;
        this.baseUrlProvider = provider3;
        this.converterFactoryProvider = provider4;
    }
}
