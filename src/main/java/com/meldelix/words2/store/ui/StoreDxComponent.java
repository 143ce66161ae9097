/*
 * Per-fragment Dagger subcomponent. Its inject method fills a StoreFragment's injected members
 * from W2StoreDxModule plus the bindings of the parent component.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one store screen, built from the module that holds its view and store context.
 */
@PerFragment
@Subcomponent(modules = { W2StoreDxModule.class })
public interface StoreDxComponent {
    void inject(StoreFragment storeFragment);
}
