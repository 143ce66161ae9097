/*
 * Supplies a Boolean to Dagger by calling the module's shouldShowAds() on each get(), so the
 * answer is computed per request rather than fixed when the factory is built.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ShouldShowAdsFactory implements Factory<Boolean> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ShouldShowAdsFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return module.shouldShowAds();
    }

    public static Factory<Boolean> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ShouldShowAdsFactory(module);
    }
}
