/*
 * Binds the one fragment passed at construction, so each fragment needs its own module instance.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the first-run opponent picker fragment and the activity that hosts it.
 */
@Module
public class W3FTUEDxModule {

    private final W3FTUEFragment fragment;

    public W3FTUEDxModule(W3FTUEFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call; nothing new is created.
     */
    @Provides
    W3FTUEFragment provideFTUEFragment() {
        return fragment;
    }

    /**
     * Read when the object graph is built, so the fragment must be attached by then.
     */
    @Provides
    Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) fragment.getActivity();
    }
}
