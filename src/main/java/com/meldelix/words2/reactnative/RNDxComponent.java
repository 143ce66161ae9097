/*
 * Dagger subcomponent whose single method fills an RNFragment's injected fields from the bindings
 * of RNDxModule.
 */
package com.meldelix.words2.reactnative;

import dagger.Subcomponent;

/**
 * Subcomponent for one React Native fragment, built from the module that holds it.
 */
@Subcomponent(modules = { RNDxModule.class })
public interface RNDxComponent {
    void inject(RNFragment rnFragment);
}
