/*
 * Supplies the view-holder class for toggleable store items to the dependency graph by asking
 * W2StoreItemDxModule for it on each get() and rejecting a null result with a NullPointerException
 * that carries the message shown.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
    private final W2StoreItemDxModule module;

    public W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(W2StoreItemDxModule module) {
        this.module = module;
    }

    @Override
    public Class<? extends ViewHolder> get() {
        return Preconditions.checkNotNull(
                this.module.provideToggleableStoreItemViewHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<? extends ViewHolder>> create(W2StoreItemDxModule module) {
        return new W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(module);
    }

    /**
     * Proxies {@link W2StoreItemDxModule#provideToggleableStoreItemViewHolder()}.
     */
    public static Class<? extends ViewHolder> proxyProvideToggleStoreItemViewHolder(W2StoreItemDxModule instance) {
        // Unlike get(), this proxy returns the module's result unchecked, so a null passes
        // straight through to the caller.
        return instance.provideToggleableStoreItemViewHolder();
    }
}
