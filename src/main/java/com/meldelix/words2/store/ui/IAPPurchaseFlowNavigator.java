/*
 * Turns PurchaseFlowData into a running purchase. execute may add a PurchaseFlowFragment, then
 * builds and shows an IAPPurchaseDialogPresenter whose callback lands in onPurchaseResult. Success
 * or cancel either reopens the mini store or dispatches PURCHASE_FLOW_FINISHED. Any other result
 * first shows a confirmation dialog, and onErrorDismissed makes the same kind of choice when that
 * dialog reports back. Whether the mini store is involved is decided once in execute and carried
 * through both callbacks, and every result is tracked through the taxonomy helper.
 */
package com.meldelix.words2.store.ui;

import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class IAPPurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    private EventBus eventBus;
    private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    private final MiniStoreDialogNavigator miniStoreNavigator;
    private final ConfirmationDialogNavigator confirmationNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private CurrencyTaxonomyHelper taxonomyHelper;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    @Inject
    public IAPPurchaseFlowNavigator(Words2UXBaseActivity activity,
                                    EventBus eventBus,
                                    GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                    IAPStartPurchaseUseCase startPurchaseUseCase,
                                    MiniStoreDialogNavigator miniStoreNavigator,
                                    ConfirmationDialogNavigator confirmationNavigator,
                                    Words2ConnectivityManager connectivityManager,
                                    CurrencyTaxonomyHelper taxonomyHelper,
                                    ForceGetPackagesUseCase forceGetPackagesUseCase) {
        super(activity);
        this.eventBus = eventBus;
        this.purchaseFlowUseCase = purchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
        this.miniStoreNavigator = miniStoreNavigator;
        this.confirmationNavigator = confirmationNavigator;
        this.connectivityManager = connectivityManager;
        this.taxonomyHelper = taxonomyHelper;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    protected void showErrorDialog(PurchaseResult purchaseResult, PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData, boolean showMiniStore) {
        // The dialog text comes from the result's own title and subtitle. The value the dialog
        // passes back is not examined, so the flow continues the same way whatever it reports.
        this.confirmationNavigator.execute(ConfirmationDialogNavigator.Data.builder().setTitle(purchaseResult.getTitle()).setSubtitle(purchaseResult.getSubtitle()).setCallback(dialogResult -> onErrorDismissed(showMiniStore, purchaseFlowData, dialogResult)).build());
    }

    private void onErrorDismissed(boolean showMiniStore, PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData, Object dialogResult) {
        if (showMiniStore) {
            // After an error the mini store reopens on the item type being bought, keeping
            // fromMiniStoreItemType as its origin. For example, miniStoreItemType X with
            // fromMiniStoreItemType Y opens X with Y as origin.
            this.miniStoreNavigator.execute(MiniStoreDialogNavigationData.create(purchaseFlowData.miniStoreItemType(), purchaseFlowData.fromMiniStoreItemType()));
        } else {
            this.eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
        }
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        Words2UXBaseActivity activity = this.getActivity();
        // With no Activity nothing is shown, and neither a callback nor a PURCHASE_FLOW_FINISHED
        // event ever follows.
        if (activity == null) {
            return;
        }
        // The mini-store case is derived from miniStoreItemType being set, not from the data's
        // show-mini-store flag.
        final boolean showMiniStore = data.miniStoreItemType() != null;
        // Only purchases outside the mini store get a PurchaseFlowFragment, added to the main
        // activity layout; the getActivity() check repeats the null test above.
        if (!showMiniStore && getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            PurchaseFlowFragment fragment = new PurchaseFlowFragment();
            ft.add(R.id.relativelayout_mainactivity, fragment);
            ft.commit();
        }

        (new IAPPurchaseDialogPresenter(data.toPurchase(), this.connectivityManager, this.eventBus, this.purchaseFlowUseCase, this.startPurchaseUseCase, this.forceGetPackagesUseCase, purchaseResult -> onPurchaseResult(data, showMiniStore, purchaseResult))).show(activity);
    }

    private void onPurchaseResult(final PurchaseFlowNavigator.PurchaseFlowData data, boolean showMiniStore, PurchaseResult purchaseResult) {
        // SUCCESS and CANCELLED both count as non-errors, so a cancel leads to the same next step
        // as a success.
        if (purchaseResult != PurchaseResult.SUCCESS && purchaseResult != PurchaseResult.CANCELLED) {
            showErrorDialog(purchaseResult, data, showMiniStore);
        } else if (showMiniStore) {
            // On success or cancel, the mini store reopens on fromMiniStoreItemType with no
            // origin. With miniStoreItemType X and fromMiniStoreItemType Y this opens Y, whereas
            // the error path opens X with Y as origin.
            this.miniStoreNavigator.execute(MiniStoreDialogNavigationData.create(data.fromMiniStoreItemType(), null));
        } else {
            this.eventBus.dispatchEvent(new Event(Event.Type.PURCHASE_FLOW_FINISHED));
        }
        // Tracking runs after the navigation step for every result, errors included, using the
        // result's tracking string.
        this.taxonomyHelper.trackPurchaseResult(showMiniStore, data.toPurchase(), purchaseResult.getZTrackString());
    }
}
