/*
 * Shows a small store for one inventory item type. On show it sets the title and description from
 * that type, records a store-view event and displays a spacer plus a loading row. It then asks the
 * packages use case for store items and replaces the rows with the returned item presenters. Each
 * returned presenter gets this presenter as its interactor, so a purchase closes the dialog and
 * reports true to the optional result callback, while the close path reports false through
 * completeNegatively. The subscription set is unsubscribed in onClose, so results that arrive
 * after close are dropped.
 */
package com.meldelix.words2.store.ui;

import android.util.Log;

import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.HorizontalSpacerPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MiniStoreDialogPresenter extends BaseDialogPresenter<MiniStoreDialogView, Boolean> implements CoinPurchasableStoreItemPresenter.Interactor {
  private static String logTag = "MiniStoreDialogPresenter";
  private final GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase;
  private final MiniStoreInfoDialogNavigator infoDialogNavigator;
  /**
   * toItemType chooses what the store sells and supplies the title, description and tracking;
   * fromItemType may be null and is only passed through to each item presenter and to the info
   * dialog.
   */
  private final InventoryItemType toItemType;
  private final InventoryItemType fromItemType;
  /**
   * One RxJava CompositeSubscription holds every use-case subscription. After onClose unsubscribes
   * it, anything added later is unsubscribed at once, so an onShow after close would have its
   * request cancelled immediately.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private final StoreView.StoreViewContext storeViewContext = StoreView.StoreViewContext.MINI_STORE;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;

  // SafeDK timing of class initialization for the Adjust SDK
  static {
    // Only logs and, when the com.adjust check passes, times the empty measuredStaticInit;
    // presenter state is untouched.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/MiniStoreDialogPresenter;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/store/ui/MiniStoreDialogPresenter;-><clinit>()V");
      measuredStaticInit();
      instance.stopMeasure("Lcom/meldelix/words2/store/ui/MiniStoreDialogPresenter;-><clinit>()V");
    }
  }

  @Inject
  public MiniStoreDialogPresenter(MiniStoreDialogView miniStoreDialogView,
                                  DialogMvpManager dialogMvpManager,
                                  EventBus eventBus,
                                  MemoryLeakMonitor memoryLeakMonitor,
                                  @Nullable BaseDialogPresenter.DialogResultCallback<Boolean> callback,
                                  @Named("to_item_type") InventoryItemType toItemType,
                                  @Named("from_item_type") @Nullable InventoryItemType fromItemType,
                                  GetPackagesContainingExactlyOneProductUseCase getPackagesUseCase,
                                  CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                  MiniStoreInfoDialogNavigator infoDialogNavigator) {
    super(miniStoreDialogView, dialogMvpManager, eventBus, memoryLeakMonitor, callback);
    this.getPackagesUseCase = getPackagesUseCase;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.infoDialogNavigator = infoDialogNavigator;
    this.toItemType = toItemType;
    this.fromItemType = fromItemType;
  }

  @Override
  public void onShow() {
    super.onShow();

    view.setTitle(toItemType.getDisplayNameResource());
    view.setDescription(toItemType.getDescriptionResource());

    this.currencyTaxonomyHelper.trackStoreViewed(this.storeViewContext, toItemType);

    // The first list is a spacer and a loading row, so the dialog shows progress until onNext
    // replaces the whole list.
    List<RecyclerViewPresenter> dialogPresenters = new ArrayList<>();
    dialogPresenters.add(new HorizontalSpacerPresenter(Words2UXMetrics.MINI_STORE_SPACER_WIDTH));
    dialogPresenters.add(new FullScreenLoadingPresenter());
    view.showPresenters(dialogPresenters);

    // The request is keyed on the target item type together with the mini-store context.
    GetPackagesContainingExactlyOneProductUseCase.Data useCaseData =
        GetPackagesContainingExactlyOneProductUseCase.Data.create(toItemType, StoreView.StoreViewContext.MINI_STORE);
    subscriptions.add(getPackagesUseCase.execute(useCaseData, new Subscriber<List<StoreItemPresenter>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // Errors are only logged and the list is not replaced, so the loading row stays on screen.
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.e(logTag, String.valueOf(e.getMessage()));
      }

      @Override
      public void onNext(List<StoreItemPresenter> storeItemPresenters) {
        // Every presenter is marked as shown in the mini store and given this presenter as its
        // interactor, so its purchase reaches onPurchase here. The new list replaces the spacer as
        // well, and an empty result leaves the grid blank.
        for (StoreItemPresenter presenter : storeItemPresenters) {
          presenter.setInteractor(MiniStoreDialogPresenter.this);
          presenter.setInMiniStore(true);
          presenter.setFromInventoryItemType(fromItemType);
          presenter.setStoreViewContext(StoreView.StoreViewContext.MINI_STORE);
        }
        view.showPresenters(storeItemPresenters);
      }
    }));
  }

  public void onInfoPressed() {
    // Closes before opening the info dialog with the same to and from types; the result callback
    // is not called on this path.
    close();
    infoDialogNavigator.execute(MiniStoreDialogNavigationData.create(toItemType, fromItemType));
  }

  @Override
  public void onClose() {
    super.onClose();
    // Unsubscribing here stops a late onNext from pushing rows into a closed view.
    subscriptions.unsubscribe();
    this.currencyTaxonomyHelper.trackStoreClosed(true, toItemType);
  }

  /**
   * Only reports false and does not close; the view dismisses itself before calling this. The
   * callback is null when none was injected, and then nothing is reported.
   */
  void completeNegatively() {
    if (resultCallback != null) {
      resultCallback.onComplete(false);
    }
  }

  @Override
  public void onPurchase() {
    // close runs before the callback, so the dialog is already gone when the caller receives true.
    close();
    if (resultCallback != null) {
      resultCallback.onComplete(true);
    }
  }

  /**
   * Empty body that the static block times.
   */
  static void measuredStaticInit() {
  }
}
