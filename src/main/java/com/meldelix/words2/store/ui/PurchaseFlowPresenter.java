/*
 * Gets the purchase flow view by injection and passes it on to BaseFragmentPresenter. It declares
 * no state or methods of its own.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;

import javax.inject.Inject;

/**
 * Presenter of the purchase flow screen. The flow's dialogs drive the screen through events, so
 * it adds nothing to the base presenter's lifecycle.
 */
public class PurchaseFlowPresenter extends BaseFragmentPresenter<PurchaseFlowView> {
    @Inject
    public PurchaseFlowPresenter(PurchaseFlowView view) {
        super(view);
    }
}
