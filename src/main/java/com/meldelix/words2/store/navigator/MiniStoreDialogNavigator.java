/*
 * Opens the mini store dialog for an item type and handles its dismissal. The constructor hands
 * itself to the MiniStoreInfoDialogNavigator, whose confirm and cancel paths call back into
 * execute. The info dialog and the store therefore form a loop that shares the same data.
 * handleMiniStoreResult uses fromItemType as a one-step back stack: dismissing a store opened from
 * another item reopens that item's store with no origin, and dismissing that one closes the flow.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.store.ministore.MiniStoreDialogPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.MiniStoreDialogCallbackFactory;

import javax.inject.Inject;

public class MiniStoreDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {

  private final GetPackagesContainingExactlyOneProductUseCase purchasePackagesUseCase;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
  private final MiniStoreInfoDialogNavigator miniStoreInfoDialogNavigator;
  private EventBus eventBus;

  @Inject
  public MiniStoreDialogNavigator(Words2UXBaseActivity activity,
                                    EventBus eventBus,
                                    MiniStoreInfoDialogNavigator miniStoreInfoDialogNavigator,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    GetPackagesContainingExactlyOneProductUseCase purchasePackagesUseCase) {
    super(activity);
    this.purchasePackagesUseCase = purchasePackagesUseCase;
    this.miniStoreInfoDialogNavigator = miniStoreInfoDialogNavigator;
    // Sets the back-reference before any dialog can run; without it the info navigator's callbacks
    // would have no store to return to.
    this.miniStoreInfoDialogNavigator.setMiniStoreDialogNavigator(this);
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.eventBus = eventBus;
  }

  @Override
  public void execute(MiniStoreDialogNavigationData data) {
    showMiniStoreDialog(data);
  }

  private void showMiniStoreDialog(MiniStoreDialogNavigationData data) {
    Activity activity = activityReference.get();

    // If the activity is gone or finishing, no dialog is shown and no callback is created.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    new MiniStoreDialogPresenter(
        data.toItemType(),
        data.fromItemType(),
        purchasePackagesUseCase,
        currencyTaxonomyHelper,
        miniStoreInfoDialogNavigator,
        MiniStoreDialogCallbackFactory.lambdaFactory$(this, data)
    ).show(activity);
  }

  // When the mini store is dismissed, go back to the previous item's store or close the flow.
  public static void handleMiniStoreResult(
      MiniStoreDialogNavigator navigator,
      MiniStoreDialogNavigationData data,
      Boolean okPressed) {

    // okPressed is unboxed here, so it must not be null, and pressing OK does nothing in this
    // handler. Example: dismissing a store opened with to=IAP_COIN and from=X reopens X's store
    // with from=null.
    if (!okPressed) {
      if (data.fromItemType() == null) {
        navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
      } else {
        navigator.showMiniStoreDialog(MiniStoreDialogNavigationData.create(data.fromItemType(), null));
      }
    }
  }
}
