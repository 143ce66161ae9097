/*
 * Dagger module that keeps the purchase flow view it is constructed with, so bindings built from
 * this module can hand that view out.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.view.PurchaseFlowView;

import dagger.Module;

import javax.inject.Singleton;

@Singleton
@Module
public class PurchaseFlowDxModule {
    /**
     * Package-private so code in this package can read the view straight from the module instance.
     */
    PurchaseFlowView purchaseFlowView;

    public PurchaseFlowDxModule(PurchaseFlowView purchaseFlowView) {
        this.purchaseFlowView = purchaseFlowView;
    }
}
