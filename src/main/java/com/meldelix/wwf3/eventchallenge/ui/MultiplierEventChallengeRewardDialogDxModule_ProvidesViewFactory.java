/*
 * Dagger factory that exposes the module's view binding. On each get it calls provideView on the
 * stored module, and Preconditions.checkNotNull throws a NullPointerException if the result is
 * null. The static create builds the factory, and proxyProvidesView reads the view straight from a
 * module with no null check.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory
        implements Factory<MultiplierEventChallengeRewardDialogView> {
    /**
     * Held for the factory's lifetime; provideView returns the view given to the module's
     * constructor, so every get yields that one dialog view.
     */
    private final MultiplierEventChallengeRewardDialogDxModule module;

    public MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory(
            MultiplierEventChallengeRewardDialogDxModule module) {
        this.module = module;
    }

    @Override
    public MultiplierEventChallengeRewardDialogView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MultiplierEventChallengeRewardDialogView> create(MultiplierEventChallengeRewardDialogDxModule module) {
        return new MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory(module);
    }

    /**
     * Proxies {@link MultiplierEventChallengeRewardDialogDxModule#provideView()}
     */
    public static MultiplierEventChallengeRewardDialogView proxyProvidesView(
            MultiplierEventChallengeRewardDialogDxModule instance) {
        return instance.provideView();
    }
}
