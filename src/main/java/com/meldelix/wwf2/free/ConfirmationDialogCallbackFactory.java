package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Once the purchase error dialog closes, goes back to the mini store or closes the purchase flow.
 */
public final class ConfirmationDialogCallbackFactory implements DialogMvpPresenter.DialogResultCallback<Object> {
    private final IAPPurchaseFlowNavigator navigator;
    private final boolean isMiniStorePurchase;
    private final PurchaseFlowNavigator.PurchaseFlowData data;

    private ConfirmationDialogCallbackFactory(IAPPurchaseFlowNavigator navigator, boolean isMiniStorePurchase, PurchaseFlowNavigator.PurchaseFlowData data) {
        this.navigator = navigator;
        this.isMiniStorePurchase = isMiniStorePurchase;
        this.data = data;
    }

    public static DialogMvpPresenter.DialogResultCallback<Object> lambdaFactory$(IAPPurchaseFlowNavigator navigator, boolean isMiniStorePurchase, PurchaseFlowNavigator.PurchaseFlowData data) {
        return new ConfirmationDialogCallbackFactory(navigator, isMiniStorePurchase, data);
    }

    @Override
    public void onComplete(Object result) {
        IAPPurchaseFlowNavigator.handleMiniStoreChoice(navigator, isMiniStorePurchase, data);
    }
}
