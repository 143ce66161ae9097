/*
 * Decides whether a purchase needs a confirmation dialog before the purchase dialog. Mini-store
 * purchases cheaper than the configured coin limit go straight to PurchaseDialogNavigator. All
 * other purchases show a PurchaseConfirmationDialogPresenter, whose callback captures the same
 * data and mini-store flag that handleConfirmationResult takes. Declining returns to the item's
 * mini store or closes the flow.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.store.purchaseconfirmationdialog.PurchaseConfirmationDialogPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.PurchaseConfirmationCallbackFactory;

import javax.inject.Inject;

public class PurchaseConfirmationDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

  private PurchaseDialogNavigator purchaseDialogNavigator;
  private MiniStoreDialogNavigator miniStoreDialogNavigator;
  private CurrencyTaxonomyHelper currencyTaxonomyHelper;
  private EventBus eventBus;

  @Inject
  public PurchaseConfirmationDialogNavigator(Words2UXBaseActivity activity,
                                             EventBus eventBus,
                                             PurchaseDialogNavigator purchaseDialogNavigator,
                                             MiniStoreDialogNavigator miniStoreDialogNavigator,
                                             CurrencyTaxonomyHelper currencyTaxonomyHelper) {
    super(activity);
    this.eventBus = eventBus;
    this.purchaseDialogNavigator = purchaseDialogNavigator;
    this.miniStoreDialogNavigator = miniStoreDialogNavigator;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
  }

  @Override
  public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }

    boolean isMiniStorePurchase = data.miniStoreItemType() != null;

    // Cheap mini store purchases skip the confirmation dialog.
    if (isMiniStorePurchase && data.toPurchase().coinCost() < Words2Config.getStoreConfirmationCoinLimit()) {
      purchaseDialogNavigator.execute(data);
    } else {
      new PurchaseConfirmationDialogPresenter(
          data.toPurchase(),
          currencyTaxonomyHelper,
          isMiniStorePurchase,
          PurchaseConfirmationCallbackFactory.lambdaFactory$(this, data, isMiniStorePurchase)).show(activity);
    }
  }

  public static void handleConfirmationResult(PurchaseConfirmationDialogNavigator navigator,
                                              PurchaseFlowNavigator.PurchaseFlowData data,
                                              boolean isMiniStorePurchase,
                                              Boolean okPressed) {

    // okPressed is unboxed, so it must not be null. OK always continues to the purchase dialog
    // with the unchanged data.
    if (okPressed) {
      navigator.purchaseDialogNavigator.execute(data);
    } else {
      if (isMiniStorePurchase) {
        // Declining a mini-store purchase reopens the store for that item with no origin, so
        // dismissing that store then closes the flow.
        navigator.miniStoreDialogNavigator.execute(
            MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
      } else {
        navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
      }
    }
  }
}
