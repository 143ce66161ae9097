/*
 * Drives a small in-dialog store for one inventory item type. buildDialogView creates the view.
 * onShow titles it, records a store view, shows loading placeholders and subscribes to the package
 * use case; the result replaces the placeholders with store items wired back to this presenter. A
 * purchase closes the dialog and reports true, a cancel reports false, and the info button closes
 * the dialog and opens the info dialog. onClose drops the subscription and records the close.
 */
package com.meldelix.words2.store.ministore;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;
import com.meldelix.words2.store.presenter.CoinPurchasableStoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.common.recyclerview.HorizontalSpacerPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MiniStoreDialogPresenter extends DialogMvpPresenter<DialogMvpModel, MiniStoreDialogView, DialogMvpModel.DialogMvpData, Boolean> implements CoinPurchasableStoreItemPresenter.Interactor {

    static String tag = MiniStoreDialogPresenter.class.getSimpleName();

    private final GetPackagesContainingExactlyOneProductUseCase getPackagesContainingExactlyOneProductUseCase;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final MiniStoreInfoDialogNavigator infoDialogNavigator;

    /**
     * Holds the load subscription so onClose can cancel it. After it is unsubscribed, anything
     * added later is unsubscribed at once, so a second onShow on the same instance receives no
     * items.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set by buildDialogView; onShow and the subscriber both use it, so it must be set before
     * onShow runs.
     */
    MiniStoreDialogView dialogView;

    private final StoreView.StoreViewContext storeViewContext = StoreView.StoreViewContext.CURRENCY_MINI_STORE;

    private final InventoryItemType inventoryItemType;
    /**
     * The type the user came from; it is passed to every store item and to the info dialog.
     */
    final InventoryItemType fromInventoryItemType;

    public MiniStoreDialogPresenter(InventoryItemType inventoryItemType,
                                    InventoryItemType fromInventoryItemType,
                                    GetPackagesContainingExactlyOneProductUseCase getPackagesContainingExactlyOneProductUseCase,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    MiniStoreInfoDialogNavigator infoDialogNavigator,
                                    DialogResultCallback<Boolean> dialogResultCallback) {
        super(dialogResultCallback);

        this.getPackagesContainingExactlyOneProductUseCase = getPackagesContainingExactlyOneProductUseCase;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.infoDialogNavigator = infoDialogNavigator;

        this.inventoryItemType = inventoryItemType;
        this.fromInventoryItemType = fromInventoryItemType;
    }

    @Override
    @NonNull
    protected MiniStoreDialogView buildDialogView() {
        // Throws when the held activity is no longer available, so the dialog cannot be built once
        // its activity is gone.
        Activity current_activity = mActivityReference.get();
        if(current_activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new MiniStoreDialogView(this, current_activity);
        return dialogView;
    }

    @Override
    public void onShow() {
        super.onShow();

        dialogView.setTitle(inventoryItemType.getDisplayNameResource());

        currencyTaxonomyHelper.trackStoreViewed(storeViewContext, inventoryItemType);

        // Placeholders that stay until the use case emits: a spacer followed by a full-screen
        // loading indicator.
        List<RecyclerViewPresenter> loadingPresenters = new ArrayList<>();
        loadingPresenters.add(new HorizontalSpacerPresenter(Words2UXMetrics.D));
        loadingPresenters.add(new FullScreenLoadingPresenter());
        dialogView.setItems(loadingPresenters);

        // Figure out which store items to show
        GetPackagesContainingExactlyOneProductUseCase.Data data = GetPackagesContainingExactlyOneProductUseCase.Data.create(
                inventoryItemType,
                StoreView.StoreViewContext.CURRENCY_MINI_STORE);

        // Get the store items and setup the presenter
        subscriptions.add(getPackagesContainingExactlyOneProductUseCase.execute(data, new Subscriber<List<StoreItemPresenter>>() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                // Only logs, so the loading placeholders stay on screen. String.valueOf turns a
                // null message into the text "null", so Log.e always gets a message.
                Log.e(tag, String.valueOf(e.getMessage()), e);
            }

            @Override
            public final void onNext(List<StoreItemPresenter> storeItems) {
                // Registers this presenter as each item's interactor, whose onPurchase is defined
                // below, and flags the item as shown in the mini store before the list replaces
                // the placeholders.
                for (StoreItemPresenter storeItem : storeItems) {
                    storeItem.setInteractor(MiniStoreDialogPresenter.this);
                    storeItem.setInMiniStore(true);
                    storeItem.setFromInventoryItemType(fromInventoryItemType);
                }
                dialogView.setItems(storeItems);
            }
        }));
    }

    public void onInfoPressed(){
        // Closes this dialog before opening the info dialog for the same pair of types; the
        // callback gets no result on this path.
        this.close();
        infoDialogNavigator.execute(MiniStoreDialogNavigationData.create(inventoryItemType, fromInventoryItemType));
    }

    @Override
    public void onClose() {
        super.onClose();
        // Stops store items from being delivered to a view that is closing.
        subscriptions.unsubscribe();
        // The close is tracked with true however the dialog was closed.
        currencyTaxonomyHelper.trackStoreClosed(true, inventoryItemType);
    }

    /**
     * Reports false to the callback, if one was given; the view calls this on back and on its
     * negative button.
     */
    final void notifyCancelled() {
        if (mResultCallback != null) {
            mResultCallback.onComplete(false);
        }
    }

    @Override
    public void onPurchase() {
        // Closes first, then reports true to the callback, if one was given.
        this.close();
        if (mResultCallback != null) {
            mResultCallback.onComplete(true);
        }
    }
}
