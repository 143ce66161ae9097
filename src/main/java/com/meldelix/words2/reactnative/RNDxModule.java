package com.meldelix.words2.reactnative;

import dagger.Provides;

/* RNDxModule

A Dx Module that provides the RNFragment to its component
 */
@dagger.Module
public class RNDxModule {
    /**
     * Set once by the constructor, so every injection from this module gets this same fragment
     * instance.
     */
    private RNFragment fragment;

    public RNDxModule(RNFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public RNFragment provideView() {
        return this.fragment;
    }
}
