/*
 * Opens the store's first-time dialog over the current activity. The injected constructor only
 * keeps its dependencies. execute checks that the activity is still usable and adds a
 * PurchaseFlowFragment to the main layout container. It then builds a StoreFtueDialog from the
 * kept use cases, helpers and event bus and shows it on that activity.
 */
package com.meldelix.words2.store.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StoreFtueDialog;

import javax.inject.Inject;

/**
 * The Void type parameter means execute takes no real input; the only value a caller can pass is
 * null.
 */
public class StoreFtueDialogNavigator extends BaseNavigator<Void> {

    /**
     * These fields are held only to be handed to each new StoreFtueDialog; nothing else in this
     * class reads them.
     */
    private Words2Application application;
    private final GrantPackageUseCase grantPackageUseCase;
    private GetStoreCoinFtuePayoutUseCase storeCoinFtuePayoutUseCase;
    private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;

    @Inject
    public StoreFtueDialogNavigator(Words2UXBaseActivity activity, Words2Application application,
                                    GrantPackageUseCase grantPackageUseCase, GetStoreCoinFtuePayoutUseCase storeCoinFtuePayoutUseCase,
                                    MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase, Words2ConnectivityManager connectivityManager,
                                    ConfirmationDialogNavigator confirmationDialogNavigator, CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    EventBus eventBus) {
        // The activity goes to BaseNavigator, and execute checks what getActivity returns for null
        // before using it.
        super(activity);

        this.application = application;
        this.grantPackageUseCase = grantPackageUseCase;
        this.storeCoinFtuePayoutUseCase = storeCoinFtuePayoutUseCase;
        this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
        this.connectivityManager = connectivityManager;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
    }

    @Override
    public void execute(Void params) {
        FragmentActivity activity = getActivity();

        // Skips everything when there is no activity or it is finishing, so in that case no
        // fragment is added and no dialog is shown.
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
            // commit schedules the transaction rather than running it at once, so the fragment may
            // not be attached yet when the dialog is shown below; commit also throws if the
            // activity has already saved its state.
            fragmentTransaction.commit();

            // Every call that passes the activity check creates a fresh dialog and a fresh
            // PurchaseFlowFragment.
            StoreFtueDialog dialog = new StoreFtueDialog(application,
                    grantPackageUseCase, storeCoinFtuePayoutUseCase, markStoreFtueAsSeenUseCase, connectivityManager,
                    confirmationDialogNavigator, currencyTaxonomyHelper, eventBus);
            dialog.show(activity);
        }
    }
}
