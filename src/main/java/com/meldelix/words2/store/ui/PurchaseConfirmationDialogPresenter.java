/*
 * Presenter for the purchase confirmation dialog that builds the view, fills it with the package's
 * product details when shown, and turns the user's choice into a Boolean result. The navigator
 * passes in the callback. onBuyClicked reports true and onNotNowClicked reports false. Each also
 * records the choice through CurrencyTaxonomyHelper, together with the mini-store flag.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PurchaseConfirmationDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    private final Package productPackage;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    /**
     * Kept so onShow can fill in the view made by buildDialogView; it stays null until that runs.
     */
    private PurchaseConfirmationDialogView dialogView;
    private final boolean fromMiniStore;
    public PurchaseConfirmationDialogPresenter(Package productPackage,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                               boolean fromMiniStore,
                                               DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        super(callback);
        this.productPackage = productPackage;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.fromMiniStore = fromMiniStore;
    }

    @NonNull
    @Override
    protected PurchaseConfirmationDialogView buildDialogView() {
        // mActivity is a weak reference; if the activity is gone the dialog cannot be built, so
        // this throws rather than return null from a @NonNull method.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new PurchaseConfirmationDialogView(this, activity);
        return dialogView;
    }

    public Package getPackage() {
        return productPackage;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Details are set only for a package of exactly one product; a package with zero or
        // several products leaves the layout's text as it is.
        if (productPackage.products().size() == 1) {
            Product product = productPackage.products().get(0);
            // The product identifier is mapped to an InventoryItemType to pick its display-name
            // resource.
            int displayNameRes = InventoryItemType.fromKey(product.productIdentifier()).getDisplayNameResource();
            dialogView.setProductInformation(displayNameRes,
                    R.string.store_dialog_purchase_confirmation_title,
                    productPackage.products().get(0).quantity(),
                    productPackage.coinCost());
        }
    }

    void onNotNowClicked() {
        // With no callback nothing is reported and nothing is tracked; otherwise the result is
        // delivered before the tracking call.
        if (mCallback != null) {
            mCallback.onComplete(false);
            currencyTaxonomyHelper.trackConfirmNotNowClicked(fromMiniStore, productPackage);
        }
    }

    void onBuyClicked() {
        if (mCallback != null) {
            mCallback.onComplete(true);
            currencyTaxonomyHelper.trackConfirmBuyClicked(fromMiniStore, productPackage);
        }
    }

}
