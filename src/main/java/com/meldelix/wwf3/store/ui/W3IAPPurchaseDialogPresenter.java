/*
 * Adds no behaviour of its own. Its constructor forwards its six arguments to
 * IAPPurchaseDialogPresenter in the same order, with one extra argument inserted just before the
 * callback.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.IAPPurchaseDialogPresenter;
import com.meldelix.words2.store.ui.PurchaseResult;

/**
 * The Google Play purchase dialog of the wwf3 store and bundle flows. Its callers pass no
 * ForceGetPackagesUseCase, so it runs the words2 dialog without one.
 */
public class W3IAPPurchaseDialogPresenter extends IAPPurchaseDialogPresenter {

    public W3IAPPurchaseDialogPresenter(com.meldelix.words2.economy.domain.Package purchasePackage,
                                        Words2ConnectivityManager connectivityManager,
                                        EventBus eventBus,
                                        GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                        IAPStartPurchaseUseCase startPurchaseUseCase,
                                        DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        // The sixth argument is always null for this class, so any base-class path that reads that
        // parameter runs with null.
        super(purchasePackage, connectivityManager, eventBus, purchaseFlowUseCase, startPurchaseUseCase, null, callback);
    }
}
