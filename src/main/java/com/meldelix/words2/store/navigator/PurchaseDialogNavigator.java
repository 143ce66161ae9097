/*
 * Shows the coin purchase dialog and reacts to its outcome. The user is looked up once, in the
 * constructor, and reused for every execute; if the lookup fails, every execute logs an error and
 * shows nothing. handlePurchaseResult closes the flow on success, offers more coins when the
 * balance is short and coin IAP is enabled, and otherwise shows an error dialog.
 * handleConfirmationChoice takes the boolean choice a dialog reports. Inside the mini store it
 * opens the coin store or goes back to the item. Elsewhere it dispatches GET_MORE_COINS on OK and
 * then closes the flow.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.PurchaseDialogCallbackFactory;
import com.meldelix.wwf2.free.TwoButtonDialogCallbackFactory;
import com.meldelix.wwf2.free.PurchaseResultCallbackFactory;

import javax.inject.Inject;

public class PurchaseDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
  private EventBus eventBus;
  private final PurchasePackageUseCase purchasePackageUseCase;
  private final Words2ConnectivityManager connectivityManager;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
  private final MiniStoreDialogNavigator miniStoreDialogNavigator;
  private final ConfirmationDialogNavigator confirmationDialogNavigator;
  private final TwoButtonDialogNavigator twoButtonDialogNavigator;
  private final ExceptionLogger exceptionLogger;
  private final EconomyManager economyManager;
  /**
   * Stays null when the user lookup in the constructor throws UserNotFoundException; execute
   * checks it before every dialog.
   */
  private User user;

  @Inject
  public PurchaseDialogNavigator(Words2UXBaseActivity activity,
                                 EventBus eventBus,
                                 PurchasePackageUseCase purchasePackageUseCase,
                                 ConfirmationDialogNavigator confirmationDialogNavigator,
                                 TwoButtonDialogNavigator twoButtonDialogNavigator,
                                 MiniStoreDialogNavigator miniStoreDialogNavigator,
                                 Words2ConnectivityManager connectivityManager,
                                 CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                 ExceptionLogger exceptionLogger,
                                 IUserCenter userCenter,
                                 EconomyManager economyManager) {
    super(activity);
    this.eventBus = eventBus;
    this.purchasePackageUseCase = purchasePackageUseCase;
    this.confirmationDialogNavigator = confirmationDialogNavigator;
    this.twoButtonDialogNavigator = twoButtonDialogNavigator;
    this.miniStoreDialogNavigator = miniStoreDialogNavigator;
    this.connectivityManager = connectivityManager;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.exceptionLogger = exceptionLogger;
    this.economyManager = economyManager;

    // The exception is printed, logged and swallowed, so the navigator is still constructed; the
    // resulting null user is handled later in execute.
    try {
      this.user = userCenter.getUser();
    } catch (UserNotFoundException e) {
      e.printStackTrace();
      this.exceptionLogger.caughtException(e);
    }
  }

  @Override
  public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // Without a user no purchase dialog can be built, so the failure is reported to the exception
    // logger and the call ends without any callback.
    if (user == null) {
      exceptionLogger.caughtException(new Exception(getClass() + " User was null"));
      return;
    }
    boolean isMiniStorePurchase = data.miniStoreItemType() != null;

    new PurchaseDialogPresenter(
        data.toPurchase(),
        purchasePackageUseCase,
        connectivityManager,
        currencyTaxonomyHelper,
        eventBus,
        isMiniStorePurchase,
        user,
        PurchaseDialogCallbackFactory.lambdaFactory$(this, isMiniStorePurchase, data)
    ).show(activity);
  }

  public static void handlePurchaseResult(
      PurchaseDialogNavigator navigator,
      boolean isMiniStorePurchase,
      PurchaseFlowNavigator.PurchaseFlowData data,
      PurchaseResult result) {

    // Only SUCCESS closes the flow directly. Every other result, apart from a short coin balance
    // with coin IAP enabled, ends in the error dialog below.
    if (result == PurchaseResult.SUCCESS) {
      navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    } else if (result == PurchaseResult.INSUFFICIENT_COIN_BALANCE && navigator.economyManager.isCoinIAPEnabled()) {

      // Offer to buy more coins instead of a plain error.
      navigator.twoButtonDialogNavigator.execute(TwoButtonDialogNavigator.Data
                                                     .builder()
                                                     .setTitle(R.string.store_error_insufficient_title)
                                                     .setSubtitle(R.string.store_error_insufficient_iap_body)
                                                     .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                                                     .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                                                     .setCallback(TwoButtonDialogCallbackFactory.lambdaFactory$(navigator, isMiniStorePurchase, data))
                                                     .build());
    } else {
      // A title or subtitle resource id of zero or less becomes null, so the builder gets no text
      // for that part instead of an id Android never assigns. For example, a result whose title id
      // is 0 yields a dialog with only a subtitle.
      Integer title = result.getTitle() > 0 ? result.getTitle() : null;
      Integer subtitle = result.getSubtitle() > 0 ? result.getSubtitle() : null;

      // The callback captures only the navigator, which is the one argument closePurchaseFlow
      // takes, so nothing about the purchase is carried past this dialog.
      navigator.confirmationDialogNavigator.execute(
          ConfirmationDialogNavigator.Data
              .builder()
              .setTitle(title)
              .setSubtitle(subtitle)
              .setCallback(PurchaseResultCallbackFactory.lambdaFactory$(navigator))
              .build());
    }
  }

  public static void handleConfirmationChoice(
      PurchaseDialogNavigator navigator,
      boolean isMiniStorePurchase,
      PurchaseFlowNavigator.PurchaseFlowData data,
      Boolean okPressed) {
    // In the mini store, OK opens the coin store with the current item as its origin, so
    // dismissing the coin store comes back to this item's store through
    // MiniStoreDialogNavigator.handleMiniStoreResult. Declining reopens the item's store with no
    // origin.
    if (isMiniStorePurchase) {
      if (okPressed) {
        navigator.miniStoreDialogNavigator.execute(
            MiniStoreDialogNavigationData.create(InventoryItemType.IAP_COIN, data.miniStoreItemType()));
      } else {
        navigator.miniStoreDialogNavigator.execute(
            MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
      }
    } else {
      // Outside the mini store, GET_MORE_COINS is dispatched first when OK was pressed, and the
      // flow is closed in both cases. okPressed is unboxed, so it must not be null.
      if (okPressed) {
        navigator.eventBus.dispatchEvent(new Event(Event.Type.GET_MORE_COINS));
      }

      navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }
  }

  /**
   * Shared exit that dispatches the same close event used by the other branches.
   */
  public static void closePurchaseFlow(PurchaseDialogNavigator navigator) {
    navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
  }

}
