/*
 * Dagger subcomponent scoped @PerFragment that combines the W3StoreDxModule and
 * W3StoreItemDxModule bindings and injects a W3StoreFragment's members.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one wwf3 store screen, built from the module that holds its view and store context.
 */
@PerFragment
@Subcomponent(modules = { W3StoreDxModule.class, W3StoreItemDxModule.class })
public interface W3StoreDxComponent {
    void inject(W3StoreFragment storeFragment);
}
