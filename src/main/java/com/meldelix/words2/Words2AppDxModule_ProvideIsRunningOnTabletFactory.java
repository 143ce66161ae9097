/*
 * A Dagger factory for the tablet flag. It has no null check because provideIsRunningOnTablet
 * returns a primitive boolean, which get() autoboxes to Boolean. The value is the one the module
 * captured when it was constructed.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideIsRunningOnTabletFactory implements Factory<Boolean> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideIsRunningOnTabletFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return proxyProvideIsRunningOnTablet(module);
    }

    public static Factory<Boolean> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideIsRunningOnTabletFactory(module);
    }

    public static boolean proxyProvideIsRunningOnTablet(Words2AppDxModule instance) {
        return instance.provideIsRunningOnTablet();
    }
}
