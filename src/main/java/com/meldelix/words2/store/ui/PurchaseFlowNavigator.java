/*
 * Opens the purchase flow: execute adds a new PurchaseFlowFragment to the main activity layout,
 * then passes the PurchaseFlowData to one of two dialog navigators or, if neither applies, tells
 * the fragment to exit at once. The dialog navigators and the fragment factory come in through the
 * injected constructor, and callers build the data value with PurchaseFlowData.builder(). The mini
 * store branch is checked first, so data that asks for both the mini store and a purchase opens
 * only the mini store.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AutoValue_PurchaseFlowNavigator_PurchaseFlowData;

import javax.inject.Inject;

public class PurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    @Inject
    public PurchaseFlowNavigator(Words2UXBaseActivity words2UXBaseActivity, MiniStoreDialogNavigator miniStoreDialogNavigator, PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator, PurchaseFlowFragmentFactory purchaseFlowFragmentFactory) {
        super(words2UXBaseActivity);
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.purchaseConfirmationDialogNavigator = purchaseConfirmationDialogNavigator;
        this.purchaseFlowFragmentFactory = purchaseFlowFragmentFactory;
    }

    @Override
    public void execute(PurchaseFlowData data) {
        // When the base navigator has no activity, execute does nothing: no fragment is added and
        // no dialog opens.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

            // A new fragment is created and added on every execute call.
            PurchaseFlowFragment fragment = this.purchaseFlowFragmentFactory.create();
            transaction.add(R.id.relativelayout_mainactivity, fragment);
            // commitNow() runs the transaction at once, so the fragment is attached before the
            // navigators below run.
            transaction.commitNow();

            // Both conditions are needed: if showMiniStore is true but miniStoreItemType is null,
            // control falls through to the purchase check, and the flow exits if toPurchase is
            // also null.
            if (data.showMiniStore() && data.miniStoreItemType() != null) {
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
            } else if (data.toPurchase() != null) {
                // The whole data value is passed on, not just the package, so the confirmation
                // navigator also receives the transition, the store view context and
                // fromMiniStoreItemType.
                purchaseConfirmationDialogNavigator.execute(data);
            } else {
                // With nothing to show, the fragment that was just attached closes the flow
                // itself.
                fragment.exitFlow();
            }
        }
    }

    /**
     * Each of these is set once in the constructor and reused on every execute call.
     */
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator;
    private PurchaseFlowFragmentFactory purchaseFlowFragmentFactory;

    @AutoValue
    public static abstract class PurchaseFlowData {
        @Nullable public abstract com.meldelix.words2.economy.domain.Package toPurchase();
        public abstract boolean showMiniStore();
        @Nullable public abstract InventoryItemType miniStoreItemType();
        @Nullable public abstract InventoryItemType fromMiniStoreItemType();
        @Nullable public abstract StoreView.StoreViewContext storeViewContext();
        /**
         * A style resource id for the dialog animation.
         */
        @StyleRes public abstract int transition();

        /**
         * Starts every builder with R.style.DialogAnimation as the transition, so callers only
         * call setTransition to use a different style.
         */
        public static Builder builder() {
            return new AutoValue_PurchaseFlowNavigator_PurchaseFlowData.Builder()
                    .setTransition(R.style.DialogAnimation);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setToPurchase(com.meldelix.words2.economy.domain.Package product);
            public abstract Builder setShowMiniStore(boolean showMiniStore);
            public abstract Builder setMiniStoreItemType(InventoryItemType itemType);
            public abstract Builder setFromMiniStoreItemType(InventoryItemType itemType);
            public abstract Builder setStoreViewContext(@Nullable StoreView.StoreViewContext storeViewContext);
            public abstract Builder setTransition(@StyleRes int transition);

            public abstract PurchaseFlowData build();
        }
    }

    /**
     * A single callback that ends the purchase flow.
     */
    public interface PurchaseFlowInteractor {
        void exitFlow();
    }
}
