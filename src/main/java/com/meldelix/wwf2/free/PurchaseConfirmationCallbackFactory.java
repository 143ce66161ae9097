package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Passes the choice made in the purchase confirmation dialog to the navigator.
 */
public final class PurchaseConfirmationCallbackFactory implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final PurchaseConfirmationDialogNavigator navigator;
    private final PurchaseFlowNavigator.PurchaseFlowData data;
    private final boolean isMiniStorePurchase;

    private PurchaseConfirmationCallbackFactory(PurchaseConfirmationDialogNavigator navigator, PurchaseFlowNavigator.PurchaseFlowData data, boolean isMiniStorePurchase) {
        this.navigator = navigator;
        this.data = data;
        this.isMiniStorePurchase = isMiniStorePurchase;
    }

    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(PurchaseConfirmationDialogNavigator navigator, PurchaseFlowNavigator.PurchaseFlowData data, boolean isMiniStorePurchase) {
        return new PurchaseConfirmationCallbackFactory(navigator, data, isMiniStorePurchase);
    }

    @Override
    public void onComplete(Boolean result) {
        PurchaseConfirmationDialogNavigator.handleConfirmationResult(navigator, data, isMiniStorePurchase, result);
    }
}
