/*
 * Builds its own model and view through the DialogMvpPresenter hooks. Building the view also
 * subscribes to the coin payout use case: each value goes straight into the view, and each error
 * goes to the application's caughtException. That subscription is handed to registerSubscription
 * rather than kept in a field here. onConfirmClicked is the only user action handled in this
 * class.
 */
package com.meldelix.wwf2.free;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase;
import com.meldelix.words2.store.ui.StoreFtueDialogModel;
import com.meldelix.words2.store.ui.StoreFtueDialogView;

/**
 * Presenter of the store's first-time dialog, which shows the coins the store FTUE pays out (the
 * economy manager grants its package at start-up). Confirming marks the FTUE seen, refreshes the
 * store and closes the dialog.
 */
public class StoreFtueDialog extends DialogMvpPresenter<StoreFtueDialogModel, StoreFtueDialogView, DialogMvpModel.DialogMvpData, Void> {
    private final Words2Application application;
    private final GrantPackageUseCase grantPackageUseCase;
    private final GetStoreCoinFtuePayoutUseCase storeCoinFtuePayoutUseCase;
    private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public StoreFtueDialog(Words2Application application, GrantPackageUseCase grantPackageUseCase,
                           GetStoreCoinFtuePayoutUseCase storeCoinFtuePayoutUseCase,
                           MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase,
                           Words2ConnectivityManager connectivityManager,
                           ConfirmationDialogNavigator confirmationDialogNavigator,
                           CurrencyTaxonomyHelper currencyTaxonomyHelper, EventBus eventBus) {
        this.application = application;
        this.grantPackageUseCase = grantPackageUseCase;
        this.storeCoinFtuePayoutUseCase = storeCoinFtuePayoutUseCase;
        this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
        this.connectivityManager = connectivityManager;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        // eventBus is not declared in this class, so it is inherited; it has to be set here
        // because onConfirmClicked dispatches through it.
        this.eventBus = eventBus;
    }

    @Override
    protected StoreFtueDialogModel buildModel() {
        return new StoreFtueDialogModel(this);
    }

    @Override
    protected StoreFtueDialogView buildDialogView() {
        // mActivity.get() can return null, so building the view after the activity is gone throws
        // instead of creating a view with no activity.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        StoreFtueDialogView view = new StoreFtueDialogView(this, activity);
        // Passes null as the use case input; the success callback sets the coin value on this
        // view, and any error is reported to application.caughtException instead of being shown in
        // the dialog.
        registerSubscription(storeCoinFtuePayoutUseCase.execute(null, view::setCoinValue,
                error -> application.caughtException(error)));
        return view;
    }

    public void onConfirmClicked() {
        // The steps run in order: mark the FTUE as seen, ask the store to refresh, then dismiss,
        // with close() last so both have been issued before the dialog goes away.
        markStoreFtueAsSeenUseCase.execute(null);
        eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
        close();
    }
}
