package com.meldelix.wwf2.free;

import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Passes the outcome of the purchase dialog to the navigator.
 */
public final class PurchaseDialogCallbackFactory implements DialogMvpPresenter.DialogResultCallback<PurchaseResult> {
    private final PurchaseDialogNavigator navigator;
    private final boolean isMiniStorePurchase;
    private final PurchaseFlowNavigator.PurchaseFlowData data;

    private PurchaseDialogCallbackFactory(PurchaseDialogNavigator navigator, boolean isMiniStorePurchase, PurchaseFlowNavigator.PurchaseFlowData data) {
        this.navigator = navigator;
        this.isMiniStorePurchase = isMiniStorePurchase;
        this.data = data;
    }

    public static DialogMvpPresenter.DialogResultCallback<PurchaseResult> lambdaFactory$(PurchaseDialogNavigator navigator, boolean isMiniStorePurchase, PurchaseFlowNavigator.PurchaseFlowData data) {
        return new PurchaseDialogCallbackFactory(navigator, isMiniStorePurchase, data);
    }

    @Override
    public void onComplete(PurchaseResult result) {
        PurchaseDialogNavigator.handlePurchaseResult(navigator, isMiniStorePurchase, data, result);
    }
}
