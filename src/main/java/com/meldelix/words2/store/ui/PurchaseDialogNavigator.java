/*
 * Runs the actual coin purchase dialog for a package and routes its outcome. execute checks the
 * activity and user, then shows a PurchaseDialogPresenter whose PurchaseResult comes back to
 * handlePurchaseResult. Success broadcasts DISMISS_PURCHASE_DIALOGS. An insufficient balance, when
 * coin in-app purchase is enabled, opens a buy-coins prompt handled by handleTwoButtonResult and
 * handleDialogCancel. Any other result shows a confirmation dialog built from the result's title
 * and subtitle. Where the full store would simply dismiss, mini-store purchases are sent back to
 * the mini store.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    private Words2Application app;
    private EventBus eventBus;

    private final PurchasePackageUseCase purchasePackageUseCase;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final TwoButtonDialogNavigator twoButtonDialogNavigator;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final StoreNavigator storeNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ExceptionLogger exceptionLogger;
    /**
     * Read when a result arrives: isCoinIAPEnabled decides whether an insufficient balance offers
     * buying coins.
     */
    private EconomyEOSConfig economyEosConfig;

    // null when no user could be found at construction time
    private User user;

    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    @Inject
    public PurchaseDialogNavigator(Words2UXBaseActivity activity,
                                   Words2Application app,
                                   EventBus eventBus,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   ConfirmationDialogNavigator confirmationDialogNavigator,
                                   TwoButtonDialogNavigator twoButtonDialogNavigator,
                                   MiniStoreDialogNavigator miniStoreDialogNavigator,
                                   StoreNavigator storeNavigator,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   ExceptionLogger exceptionLogger,
                                   ForceGetPackagesUseCase forceGetPackagesUseCase,
                                   IUserCenter userCenter,
                                   EconomyEOSConfig economyEosConfig) {
        super(activity);
        this.app = app;
        this.eventBus = eventBus;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.twoButtonDialogNavigator = twoButtonDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.storeNavigator = storeNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.economyEosConfig = economyEosConfig;
        // The user is read once here; a UserNotFoundException is printed and logged and leaves
        // user null, so every later execute stops early.
        try {
            this.user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            this.exceptionLogger.caughtException(e);
        }

        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        Activity activity = getActivity();
        // A missing or finishing activity ends the flow without logging, unlike a missing user
        // below.
        if (activity == null || activity.isFinishing()) return;
        if (user == null) {
            // A missing user is reported as a new exception naming this class, and no dialog is
            // shown.
            exceptionLogger.caughtException(new Exception(getClass() + " User was null"));
            return;
        }
        // Final so the lambda below can capture it; this one flag steers every later branch of
        // result handling.
        final boolean fromMiniStore = data.miniStoreItemType() != null;

        // The callback captures fromMiniStore and data, so the outcome is handled for this exact
        // purchase.
        PurchaseDialogPresenter presenter = new PurchaseDialogPresenter(data.toPurchase(),
                purchasePackageUseCase,
                connectivityManager,
                currencyTaxonomyHelper,
                forceGetPackagesUseCase,
                eventBus,
                fromMiniStore,
                user,
                (result) -> handlePurchaseResult(fromMiniStore, data, result));

        presenter.show(activity);
    }

    private void handlePurchaseResult(boolean fromMiniStore, PurchaseFlowNavigator.PurchaseFlowData data, PurchaseResult result) {
        if (result == PurchaseResult.SUCCESS) {
            // tell everyone to get rid of the purchase dialogs
            eventBus.dispatchEvent(new Event

                    (Event.Type.DISMISS_PURCHASE_DIALOGS));
        } else if (result == PurchaseResult.INSUFFICIENT_COIN_BALANCE && economyEosConfig.isCoinIAPEnabled()) {
            // An insufficient balance gets the buy-coins prompt only when coin IAP is enabled;
            // otherwise it falls through to the generic dialog below with the result's own texts.
            twoButtonDialogNavigator.execute(TwoButtonDialogNavigator$Data.builder()
                    .setTitle(R.string.store_error_insufficient_title)
                    .setSubtitle(R.string.store_error_insufficient_iap_body)
                    .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                    .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                    .setCallback((iapSelected) -> handleTwoButtonResult(fromMiniStore, data, iapSelected))
                    .setOnCancelListener((dialog) -> handleDialogCancel(fromMiniStore, data, dialog))
                    .build());
            // The out-of-coins view is tracked after the prompt is requested, using the store view
            // context and package from the purchase data.
            currencyTaxonomyHelper.trackCurrencyOutOfCoinsView(data.storeViewContext(), data.toPurchase());
        } else {
            String title = null;
            // A title or subtitle resource id of 0 or less means the result has none, so the text
            // stays null instead of calling getString with an invalid id.
            if (result.getTitle() > 0) {
                title = app.getString(result.getTitle());
            }
            String subtitle = null;
            if (result.getSubtitle() > 0) {
                subtitle = app.getString(result.getSubtitle());
            }
            // Closing this dialog, with any argument, broadcasts DISMISS_PURCHASE_DIALOGS through
            // onConfirmationDismissed.
            confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                    .setTitle(title).setSubtitle(subtitle)
                    .setCallback((o) -> onConfirmationDismissed(o)).build());
        }
    }

    private void handleTwoButtonResult(boolean fromMiniStore, PurchaseFlowNavigator.PurchaseFlowData data, Boolean iapSelected) {
        // From the full store both choices end by dismissing the purchase dialogs; choosing to buy
        // first sends BUY_COINS_SELECTED and tracks the click.
        if (!fromMiniStore) {
            if (iapSelected) {
                eventBus.dispatchEvent(new Event(Event.Type.BUY_COINS_SELECTED));
                currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            }
            eventBus.dispatchEvent(new Event(Event.Type.DISMISS_PURCHASE_DIALOGS));
        } else {
            // called from ministore
            if (iapSelected) {
                // A boolean resource chooses the route. One opens the mini store on IAP_COIN with
                // the original mini-store item type as its second value. The other dismisses the
                // purchase dialogs and then opens the full store on its coins tab.
                if (app.getResources().getBoolean(R.bool.should_show_iap_coin_ministore)) {
                    miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(InventoryItemType.IAP_COIN, data.miniStoreItemType()));
                } else {
                    eventBus.dispatchEvent(new Event(Event.Type.DISMISS_PURCHASE_DIALOGS));
                    storeNavigator.execute(StoreView.StoreViewContext.COINS);
                }
                // The buy-coins click is tracked on both mini-store routes.
                currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            } else {
                // Back to "purchase from ministore"
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
            }
        }
    }

    private void handleDialogCancel(boolean fromMiniStore, PurchaseFlowNavigator.PurchaseFlowData data, DialogInterface dialog) {
        // Cancelling the prompt ends like declining it: the mini store reopens on the same item,
        // or the dialogs are dismissed from the full store, but no click is tracked.
        if (fromMiniStore) {
            miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
        } else {
            // just dismiss the purchase dialogs
            eventBus.dispatchEvent(new Event(Event.Type.DISMISS_PURCHASE_DIALOGS));
        }
    }

    /**
     * The argument is ignored; any close of the error dialog ends the whole purchase flow.
     */
    private void onConfirmationDismissed(Object o) {
        eventBus.dispatchEvent(new Event

                (Event.Type.DISMISS_PURCHASE_DIALOGS));
    }
}
