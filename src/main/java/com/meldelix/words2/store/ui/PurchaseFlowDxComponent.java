/*
 * Dagger subcomponent for one PurchaseFlowFragment: bindings marked PerFragment are shared within
 * one instance of it, and inject fills the fragment's fields from PurchaseFlowDxModule.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of one purchase flow, built from the module that holds its view.
 */
@PerFragment
@Subcomponent(modules = { PurchaseFlowDxModule.class })
public interface PurchaseFlowDxComponent {
    void inject(PurchaseFlowFragment purchaseFlowFragment);
}
