/*
 * Supplies BrandedSoloPlayManager instances to Dagger through one enum constant. create always
 * returns that constant, while get builds a new manager on every call.
 */
package com.meldelix.words2.managers;

import dagger.internal.Factory;

public enum BrandedSoloPlayManager_Factory implements Factory<BrandedSoloPlayManager> {
    INSTANCE;

    @Override
    public final BrandedSoloPlayManager get() {
        return new BrandedSoloPlayManager();
    }

    public static Factory<BrandedSoloPlayManager> create() {
        return INSTANCE;
    }
}
