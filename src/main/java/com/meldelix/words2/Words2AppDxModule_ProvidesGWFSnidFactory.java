/*
 * Supplies a SocialUtil.SNID to Dagger from the module's static provideGwfSnid(), reached via the
 * proxy, and calls it again on each get().
 */
package com.meldelix.words2;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesGWFSnidFactory implements Factory<SocialUtil.SNID> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvidesGWFSnidFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public SocialUtil.SNID get() {
        // If provideGwfSnid() returns null, this throws NullPointerException with the message
        // instead of injecting null.
        return Preconditions.checkNotNull(proxyProvidesGWFSnid(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SocialUtil.SNID> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvidesGWFSnidFactory(module);
    }

    public static SocialUtil.SNID proxyProvidesGWFSnid(Words2AppDxModule instance) {
        return Words2AppDxModule.provideGwfSnid();
    }
}
