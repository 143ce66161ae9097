/*
 * Runs an in-app purchase for one package. execute() may add a full-screen purchase-flow fragment,
 * then shows a purchase dialog presenter whose callback hands the result to onPurchaseResult().
 * Whether a mini-store item type is present decides the route: a mini-store purchase reopens the
 * mini store afterwards, while a direct purchase triggers the celebration, offer bookkeeping and
 * economy events. Non-success results go to the inherited error dialog, and the result is tracked
 * at the end of either branch.
 */
package com.meldelix.wwf3.navigators;

import androidx.fragment.app.FragmentTransaction;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.PurchaseResult;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.W3IAPPurchaseDialogPresenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import javax.inject.Inject;

@AutoFactory
public class W3IAPPurchaseFlowNavigator extends IAPPurchaseFlowNavigator {
    /**
     * These fields repeat what the superclass receives so that execute() and onPurchaseResult()
     * can use them here; the confirmation navigator and force-get-packages use case go only to the
     * superclass and are not kept.
     */
    private EventBus eventBus;
    private W3OffersManager offersManager;
    private final GetIAPPurchaseFlowUseCase getIapPurchaseFlowUseCase;
    private final BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator;
    private final IAPStartPurchaseUseCase iapStartPurchaseUseCase;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private EconomyManager economyManager;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    @Inject
    public W3IAPPurchaseFlowNavigator(final Words2UXBaseActivity activity,
                               @Provided EventBus eventBus,
                               @Provided W3OffersManager offersManager,
                               @Provided EconomyManager economyManager,
                               @Provided GetIAPPurchaseFlowUseCase getIapPurchaseFlowUseCase,
                               @Provided IAPStartPurchaseUseCase iapStartPurchaseUseCase,
                               @Provided MiniStoreDialogNavigator miniStoreDialogNavigator,
                               @Provided BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator,
                               @Provided ConfirmationDialogNavigator confirmationDialogNavigator,
                               @Provided Words2ConnectivityManager connectivityManager,
                               @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                               @Provided ForceGetPackagesUseCase forceGetPackagesUseCase) {
        // Arguments follow the superclass constructor's order; the offers manager, economy manager
        // and celebration navigator are not part of it.
        super(activity, eventBus, getIapPurchaseFlowUseCase,
                iapStartPurchaseUseCase, miniStoreDialogNavigator, confirmationDialogNavigator,
                connectivityManager, currencyTaxonomyHelper, forceGetPackagesUseCase);
        this.eventBus = eventBus;
        this.offersManager = offersManager;
        this.getIapPurchaseFlowUseCase = getIapPurchaseFlowUseCase;
        this.bundleCelebrationMysteryBoxNavigator = bundleCelebrationMysteryBoxNavigator;
        this.iapStartPurchaseUseCase = iapStartPurchaseUseCase;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.economyManager = economyManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(final PurchaseFlowNavigator.PurchaseFlowData data) {
        final Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A non-null mini-store item type marks a purchase launched from the mini store; the flag
        // is captured once and carried into the result callback.
        final boolean provideFromMiniStore = data.miniStoreItemType() != null;
        if (!provideFromMiniStore && activity != null) {
            // Only direct purchases get the purchase-flow fragment, added into the main activity
            // layout container; mini-store purchases skip it.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
            transaction.commit();
        }

        // A presenter is created per call and reports back through the lambda, so the data and
        // route flag of this particular purchase reach onPurchaseResult().
        new W3IAPPurchaseDialogPresenter(data.toPurchase(), connectivityManager, eventBus, getIapPurchaseFlowUseCase, iapStartPurchaseUseCase, purchaseResult -> {
            onPurchaseResult(data, provideFromMiniStore, purchaseResult);
        }).show(activity);
    }

    private void onPurchaseResult(final PurchaseFlowNavigator.PurchaseFlowData data,
                                  final boolean provideFromMiniStore,
                                  final PurchaseResult purchaseResult) {
        // CANCELLED_UNKNOWN is handled like success rather than as an error, so no error dialog
        // appears for it.
        if (purchaseResult == PurchaseResult.SUCCESS || purchaseResult == PurchaseResult.CANCELLED_UNKNOWN) {
            if (provideFromMiniStore) {
                // Mini-store purchases reopen the mini store for the originating item type and
                // dispatch no economy events here.
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.fromMiniStoreItemType(), null));
            } else {
                if (purchaseResult == PurchaseResult.SUCCESS) {
                    bundleCelebrationMysteryBoxNavigator.execute(data.toPurchase().packageIdentifier());
                    // Offer packages are also recorded as bought in the offers manager and removed
                    // from the economy manager's list of valid offers.
                    if(EconomyUtils.isOffersPackage(data.toPurchase().packageIdentifier())) {
                        offersManager.setLastBoughtVersionOnPackage(data.toPurchase().packageIdentifier());
                        economyManager.removeOfferFromValidOffersList(data.toPurchase().packageIdentifier());
                    }
                    // Success is announced before the debit lock is released; an unknown
                    // cancellation skips the success event but still releases the lock.
                    eventBus.dispatchEvent(new Event(Event.Type.ECONOMY_PURCHASE_SUCCESS));
                    eventBus.dispatchEvent(new Event(Event.Type.ECONOMY_PC_RELEASE_DEBIT_LOCK));
                } else {
                    eventBus.dispatchEvent(new Event(Event.Type.ECONOMY_PC_RELEASE_DEBIT_LOCK));
                }

            }
        } else {

            showErrorDialog(purchaseResult, data, provideFromMiniStore);
        }
        // Tracking runs after every branch, errors included, with the route flag, the purchase and
        // the result's tracking string.
        currencyTaxonomyHelper.trackPurchaseResult(provideFromMiniStore, data.toPurchase(), purchaseResult.getZTrackString());
    }
}
