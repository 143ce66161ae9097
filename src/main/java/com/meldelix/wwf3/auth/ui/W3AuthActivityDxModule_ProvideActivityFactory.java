/*
 * Factory that serves the module's activity as a Words2UXBaseActivity, reading the module field on
 * each get.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3AuthActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3AuthActivityDxModule module;

    public W3AuthActivityDxModule_ProvideActivityFactory(W3AuthActivityDxModule module) {
        this.module = module;
    }

    @Override
    public final Words2UXBaseActivity get() {
        // Throws with this message if the module was built with a null activity.
        return Preconditions.checkNotNull(this.module.activity, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(W3AuthActivityDxModule module) {
        return new W3AuthActivityDxModule_ProvideActivityFactory(module);
    }

    /**
     * Returns the field without the null check that get applies.
     */
    public static Words2UXBaseActivity proxyProvideActivity(W3AuthActivityDxModule instance) {
        return instance.activity;
    }
}
