/*
 * Supplies Words3UXActivityNavigatorFactory objects. The one shared factory returned by create()
 * builds a new object on each get(), and that object needs no dependencies.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words3UXActivityNavigatorFactory_Factory implements Factory<Words3UXActivityNavigatorFactory> {
    private static final Words3UXActivityNavigatorFactory_Factory instance = new Words3UXActivityNavigatorFactory_Factory();

    @Override // javax.inject.Provider
    public final Words3UXActivityNavigatorFactory get() {
        return new Words3UXActivityNavigatorFactory();
    }

    public static Factory<Words3UXActivityNavigatorFactory> create() {
        return instance;
    }
}
