/*
 * Starts an in-app purchase flow: execute shows an IAP purchase dialog, first adding a
 * PurchaseFlowFragment behind it unless the purchase comes from the mini store. The two static
 * handlers take the dialog's outcome and an error dialog's choice. They send each case to the mini
 * store, to an error dialog, or to a CLOSE_PURCHASE_FLOW_BACKGROUND event on the shared EventBus.
 * The mini-store flag is worked out once in execute and passed along through the callbacks, so
 * every later step branches on that same value.
 */
package com.meldelix.words2.store.navigator;

import android.support.v4.app.FragmentTransaction;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.usecase.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.usecase.IAPStartPurchaseUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.purchasedialog.IAPPurchaseDialogPresenter;
import com.meldelix.words2.store.view.PurchaseFlowFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ConfirmationDialogCallbackFactory;
import com.meldelix.wwf2.free.IAPPurchaseDialogCallbackFactory;

import javax.inject.Inject;

public class IAPPurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
  private EventBus eventBus;
  private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
  private final IAPStartPurchaseUseCase startPurchaseUseCase;
  private final MiniStoreDialogNavigator miniStoreDialogNavigator;
  private final ConfirmationDialogNavigator confirmationDialogNavigator;
  private final Words2ConnectivityManager connectivityManager;

  @Inject
  public IAPPurchaseFlowNavigator(Words2UXBaseActivity activity,
                                  EventBus eventBus,
                                  GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                  IAPStartPurchaseUseCase startPurchaseUseCase,
                                  MiniStoreDialogNavigator miniStoreDialogNavigator,
                                  ConfirmationDialogNavigator confirmationDialogNavigator,
                                  Words2ConnectivityManager connectivityManager) {
    super(activity);

    this.eventBus = eventBus;
    this.purchaseFlowUseCase = purchaseFlowUseCase;
    this.startPurchaseUseCase = startPurchaseUseCase;
    this.miniStoreDialogNavigator = miniStoreDialogNavigator;
    this.confirmationDialogNavigator = confirmationDialogNavigator;
    this.connectivityManager = connectivityManager;
  }

  @Override
  public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      // A purchase counts as coming from the mini store exactly when the data carries a mini-store
      // item type. This flag decides both whether the background fragment is added and where each
      // handler sends the user afterwards.
      boolean isMiniStorePurchase = data.miniStoreItemType() != null;

      if (!isMiniStorePurchase && getActivity() != null) {
        // Adds the flow fragment into the main activity's layout. commit schedules the transaction
        // rather than running it at once, so the fragment may appear after the dialog is shown.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        PurchaseFlowFragment flowFragment = new PurchaseFlowFragment();
        transaction.add(R.id.relativelayout_mainactivity, flowFragment);
        transaction.commit();
      }

      // The callback captures this navigator, the data and the flag, which are the same values
      // handlePurchaseResult takes besides the result.
      new IAPPurchaseDialogPresenter(
          data.toPurchase(),
          connectivityManager,
          eventBus,
          purchaseFlowUseCase,
          startPurchaseUseCase,
          IAPPurchaseDialogCallbackFactory.lambdaFactory$(this, data, isMiniStorePurchase)
      ).show(activity);
    }
  }

  // Called with the outcome reported by the IAP purchase dialog.
  public static void handlePurchaseResult(IAPPurchaseFlowNavigator navigator,
                                   PurchaseFlowNavigator.PurchaseFlowData data,
                                   boolean isMiniStorePurchase,
                                   PurchaseResult result) {
    // Any result other than SUCCESS or CANCELED shows an error dialog built from the result's own
    // title and subtitle. Its callback carries the navigator, flag and data in the order
    // handleMiniStoreChoice expects.
    if (result != PurchaseResult.SUCCESS
        && result != PurchaseResult.CANCELED) {

      navigator.confirmationDialogNavigator.execute(
          ConfirmationDialogNavigator.Data
              .builder()
              .setTitle(result.getTitle())
              .setSubtitle(result.getSubtitle())
              .setCallback(ConfirmationDialogCallbackFactory.lambdaFactory$(navigator, isMiniStorePurchase, data))
              .build());
    } else {
      // After success or cancel, a mini-store purchase reopens the mini store for the data's
      // originating item type with no further origin, while a plain purchase closes the flow.
      if (isMiniStorePurchase) {
        navigator.miniStoreDialogNavigator.execute(
            MiniStoreDialogNavigationData.create(data.fromMiniStoreItemType(), null));
      } else {
        navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
      }
    }
  }

  // Called once the error dialog shown for a failed purchase is dismissed.
  public static void handleMiniStoreChoice(IAPPurchaseFlowNavigator navigator, boolean goToMini, PurchaseFlowNavigator.PurchaseFlowData data ) {
    // Choosing the mini store opens it for the data's mini-store item type and records the
    // originating type as its origin, so dismissing it goes back to that type's store.
    if (goToMini) {
      navigator.miniStoreDialogNavigator.execute(
          MiniStoreDialogNavigationData.create(data.miniStoreItemType(), data.fromMiniStoreItemType()));
    } else {
      navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }
  }
}
