/*
 * Opens the store dialog flow on an activity. The constructor injects a set of dependencies. Each
 * execute call attaches a PurchaseFlowFragment to the activity's main layout, then builds a fresh
 * StoreFtueDialogPresenter from those same dependencies and shows it. The Void input is ignored,
 * and nothing happens when there is no live activity.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.usecase.GrantPackageUseCase;
import com.meldelix.words2.economy.usecase.MarkStoreFtueAsSeenUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.store.view.PurchaseFlowFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StoreFtueDialogPresenter;

import javax.inject.Inject;

public class StoreFtueDialogNavigator extends BaseNavigator<Void> {

    /**
     * These dependencies are passed unchanged to every presenter that execute builds; the
     * navigator itself never calls them.
     */
    private final GrantPackageUseCase grantPackageUseCase;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;

    private GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase;
    private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;

    @Inject
    public StoreFtueDialogNavigator(Words2UXBaseActivity activity, GrantPackageUseCase grantPackageUseCase,
                                    GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase,
                                    MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase,
                                    Words2ConnectivityManager connectivityManager,
                                    ConfirmationDialogNavigator confirmationDialogNavigator,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    EventBus eventBus) {
        super(activity);
        this.grantPackageUseCase = grantPackageUseCase;
        this.getStoreCoinFtuePayoutUseCase = getStoreCoinFtuePayoutUseCase;
        this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
        this.connectivityManager = connectivityManager;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
    }

    @Override
    public void execute(Void input) {
        FragmentActivity activity = getActivity();
        // Returns early when the activity is gone or already finishing, so no fragment is added
        // and no dialog is shown on a screen that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Add a purchase flow fragment to the activity
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // commit() only schedules the add on the main thread, so the fragment may not be attached
        // yet when the dialog is shown below. Each call adds another fragment, since nothing here
        // looks for one already present.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
        fragmentTransaction.commit();

        // A new presenter is built on every call, so dialog state is never shared between two
        // executions.
        StoreFtueDialogPresenter ftueDialog = new StoreFtueDialogPresenter(grantPackageUseCase,
                getStoreCoinFtuePayoutUseCase, markStoreFtueAsSeenUseCase, connectivityManager,
                confirmationDialogNavigator, currencyTaxonomyHelper, eventBus);
        ftueDialog.show(activity);
    }
}
