/*
 * Adapts the Words2 module's static provider method to Dagger's Factory interface, so the
 * component can wrap it in DoubleCheck for caching.
 */
package com.meldelix.words2;

import com.meldelix.words2.managers.BrandedSoloPlayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory implements Factory<BrandedSoloPlayManager>
{
    private final Words2AppDxModule module;
    
    public Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory(final Words2AppDxModule module) {
        assert module != null;
        this.module = module;
    }
    
    @Override
    public final BrandedSoloPlayManager get() {
        // Calls the static module method on every get() and caches nothing itself; a null result
        // makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(Words2AppDxModule.provideBrandedSoloPlayManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<BrandedSoloPlayManager> create(final Words2AppDxModule words2AppDxModule) {
        return new Words2AppDxModule_ProvideBrandedSoloPlayManagerFactory(words2AppDxModule);
    }
}
