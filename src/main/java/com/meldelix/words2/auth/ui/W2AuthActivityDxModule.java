/*
 * Holds the activity passed in at construction and returns it, typed as the base activity,
 * whenever the binding is asked for; each auth activity needs a module of its own.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the auth activity into its subcomponent, as the activity that its navigators open
 * screens from.
 */
@Module
public class W2AuthActivityDxModule {

    private final Words2AuthActivity activity;

    public W2AuthActivityDxModule(Words2AuthActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Words2UXBaseActivity provideActivity() {
        return this.activity;
    }
}
