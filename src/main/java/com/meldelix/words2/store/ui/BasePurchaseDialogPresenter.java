/*
 * Fixes the generic types of DialogMvpPresenter for purchase dialogs. Subclasses report a
 * PurchaseResult through the callback passed to the constructor, and each must define what happens
 * on user confirmation.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Common base of the coin and Google Play purchase dialogs, which share PurchaseDialogView. The
 * view calls onUserConfirmation when the user dismisses a finished purchase.
 */
public abstract class BasePurchaseDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, PurchaseDialogView, DialogMvpModel.DialogMvpData, PurchaseResult> {

    protected BasePurchaseDialogPresenter(DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
    }

    public abstract void onUserConfirmation();
}
