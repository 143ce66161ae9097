/*
 * Dagger factory that exposes the module's data binding. get calls provideData on the held module
 * each time. Because the binding is not marked Nullable, a null result is rejected by
 * Preconditions.checkNotNull with a NullPointerException. proxyProvidesData calls the same method
 * but without that check.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory
        implements Factory<MultiplierEventChallengeRewardDialogData> {
    /**
     * Every get reads the data the module was built with, so all calls return that same instance.
     */
    private final MultiplierEventChallengeRewardDialogDxModule module;

    public MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory(
            MultiplierEventChallengeRewardDialogDxModule module) {
        this.module = module;
    }

    @Override
    public MultiplierEventChallengeRewardDialogData get() {
        return Preconditions.checkNotNull(
                module.provideData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MultiplierEventChallengeRewardDialogData> create(MultiplierEventChallengeRewardDialogDxModule module) {
        return new MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory(module);
    }

    /**
     * Proxies {@link MultiplierEventChallengeRewardDialogDxModule#provideData()}
     */
    public static MultiplierEventChallengeRewardDialogData proxyProvidesData(
            MultiplierEventChallengeRewardDialogDxModule instance) {
        return instance.provideData();
    }
}
