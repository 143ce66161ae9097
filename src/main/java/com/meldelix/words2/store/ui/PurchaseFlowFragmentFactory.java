/*
 * Injectable factory whose create builds a fresh PurchaseFlowFragment on every call, with no
 * arguments set and nothing cached between calls.
 */
package com.meldelix.words2.store.ui;

import javax.inject.Inject;

/**
 * Builds the screen that hosts a purchase flow.
 */
public class PurchaseFlowFragmentFactory {
    @Inject
    public PurchaseFlowFragmentFactory() {
    }

    public PurchaseFlowFragment create() {
        return new PurchaseFlowFragment();
    }
}
