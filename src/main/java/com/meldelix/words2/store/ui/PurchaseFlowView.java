/*
 * The contract the purchase flow view implements. Both calls take no arguments and return nothing,
 * so the view alone decides how to carry them out.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

/**
 * The screen behind a purchase flow: it darkens its background while the flow runs and removes
 * itself when the flow exits.
 */
public interface PurchaseFlowView extends FragmentView {
    void changeContainerBackground();

    void exitFlow();
}
