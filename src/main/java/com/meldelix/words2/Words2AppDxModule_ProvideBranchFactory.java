/*
 * A Dagger factory for the Branch binding. get() calls the module's provideBranch and turns a null
 * result into a NullPointerException carrying the fixed message. The static create and proxy
 * methods let a component build the factory, or call the module method directly.
 */
package com.meldelix.words2;

import io.branch.referral.Branch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideBranchFactory implements Factory<Branch> {
    private final Words2AppDxModule module;

    public Words2AppDxModule_ProvideBranchFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Branch get() {
        return Preconditions.checkNotNull(proxyProvideBranch(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Branch> create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideBranchFactory(module);
    }

    public static Branch proxyProvideBranch(Words2AppDxModule instance) {
        return instance.provideBranch();
    }
}
