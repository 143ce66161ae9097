package com.meldelix.wwf2.free;

import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Passes the outcome of the IAP purchase dialog to the navigator.
 */
public final class IAPPurchaseDialogCallbackFactory implements DialogMvpPresenter.DialogResultCallback<PurchaseResult> {
    private final IAPPurchaseFlowNavigator navigator;
    private final PurchaseFlowNavigator.PurchaseFlowData data;
    private final boolean isMiniStorePurchase;

    private IAPPurchaseDialogCallbackFactory(IAPPurchaseFlowNavigator navigator, PurchaseFlowNavigator.PurchaseFlowData data, boolean isMiniStorePurchase) {
        this.navigator = navigator;
        this.data = data;
        this.isMiniStorePurchase = isMiniStorePurchase;
    }

    public static DialogMvpPresenter.DialogResultCallback<PurchaseResult> lambdaFactory$(IAPPurchaseFlowNavigator navigator, PurchaseFlowNavigator.PurchaseFlowData data, boolean isMiniStorePurchase) {
        return new IAPPurchaseDialogCallbackFactory(navigator, data, isMiniStorePurchase);
    }

    @Override
    public void onComplete(PurchaseResult result) {
        IAPPurchaseFlowNavigator.handlePurchaseResult(navigator, data, isMiniStorePurchase, result);
    }
}
