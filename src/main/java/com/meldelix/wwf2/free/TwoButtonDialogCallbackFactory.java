package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Passes the choice made in the insufficient coins dialog to the navigator.
 */
public final class TwoButtonDialogCallbackFactory implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final PurchaseDialogNavigator navigator;
    private final boolean isMiniStorePurchase;
    private final PurchaseFlowNavigator.PurchaseFlowData data;

    private TwoButtonDialogCallbackFactory(PurchaseDialogNavigator navigator, boolean isMiniStorePurchase, PurchaseFlowNavigator.PurchaseFlowData data) {
        this.navigator = navigator;
        this.isMiniStorePurchase = isMiniStorePurchase;
        this.data = data;
    }

    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(PurchaseDialogNavigator navigator, boolean isMiniStorePurchase, PurchaseFlowNavigator.PurchaseFlowData data) {
        return new TwoButtonDialogCallbackFactory(navigator, isMiniStorePurchase, data);
    }

    @Override
    public void onComplete(Boolean result) {
        PurchaseDialogNavigator.handleConfirmationChoice(navigator, isMiniStorePurchase, data, result);
    }
}
