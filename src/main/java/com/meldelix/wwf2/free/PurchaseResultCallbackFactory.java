package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Closes the purchase flow once the purchase error dialog closes.
 */
public final class PurchaseResultCallbackFactory implements DialogMvpPresenter.DialogResultCallback<Object> {
    private final PurchaseDialogNavigator navigator;

    private PurchaseResultCallbackFactory(PurchaseDialogNavigator navigator) {
        this.navigator = navigator;
    }

    public static DialogMvpPresenter.DialogResultCallback<Object> lambdaFactory$(PurchaseDialogNavigator navigator) {
        return new PurchaseResultCallbackFactory(navigator);
    }

    @Override
    public void onComplete(Object result) {
        PurchaseDialogNavigator.closePurchaseFlow(navigator);
    }
}
