/*
 * Supplies an Integer to Dagger by asking the module's application for getMeldelixAppId() on each
 * get().
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvidesMeldelixAppIdFactory implements Factory<Integer> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvidesMeldelixAppIdFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int is autoboxed; a null application field would throw NullPointerException inside
        // the proxy, not through a checkNotNull message.
        return proxyProvidesMeldelixAppId(module);
    }

    public static Factory<Integer> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvidesMeldelixAppIdFactory(module);
    }

    public static int proxyProvidesMeldelixAppId(Words2AppDxModule instance) {
        return instance.application.getMeldelixAppId();
    }
}
