/*
 * Shared base for store row presenters. It holds the label, icon, quantity, cost, package and user
 * that a StoreItemViewHolder displays. It also answers the view holder's questions about profile
 * frames, the new badge and the user's avatar. Subclasses supply the values through the
 * constructor and implement purchase(). The mini-store flag and the originating inventory type are
 * mutable state that subclasses read when building purchase data.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.ProfileFrameUtils;
import com.meldelix.words2.store.ui.StoreItemCost;
import com.meldelix.words2.store.view.StoreItemViewHolder;
import com.meldelix.words2.store.view.StoreItemViewHolder$Presenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

public abstract class StoreItemPresenter<Interactor> extends RecyclerViewPresenter<Interactor> implements StoreItemViewHolder$Presenter {
    /**
     * Fields are package-private so subclasses in this package can set them directly, as both
     * concrete presenters do with inMiniStore in their constructors.
     */
    @StringRes int displayStringResId;
    @DrawableRes int iconResId;
    StoreItemCost cost;
    int quantity;
    com.meldelix.wfframework.economy.Package economyPackage;
    boolean inMiniStore;
    InventoryItemType inventoryItemType;
    User user;

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public int getDisplayStringResId() {
        return this.displayStringResId;
    }

    @Override
    public StoreItemCost getCost() {
        return this.cost;
    }

    @Override
    public int getQuantity() {
        return this.quantity;
    }

    @Override
    public com.meldelix.wfframework.economy.Package getPackage() {
        return this.economyPackage;
    }

    public StoreItemPresenter(@StringRes int displayStringResId,
                              @DrawableRes int iconResId,
                              int quantity,
                              StoreItemCost cost,
                              com.meldelix.wfframework.economy.Package economyPackage,
                              User user) {
        // Defaults the row layout to StoreItemViewHolder; the other constructor lets a subclass
        // choose a different view holder class.
        this(displayStringResId, iconResId, quantity, cost, economyPackage, user, StoreItemViewHolder.class);
    }

    public StoreItemPresenter(@StringRes int displayStringResId,
                              @DrawableRes int iconResId,
                              int quantity,
                              StoreItemCost cost,
                              com.meldelix.wfframework.economy.Package economyPackage,
                              User user,
                              Class<? extends ViewHolder> viewHolderClass) {
        // The view holder class goes to RecyclerViewPresenter, which decides the row layout the
        // presenter binds to.
        super(viewHolderClass);

        this.displayStringResId = displayStringResId;
        this.iconResId = iconResId;
        this.cost = cost;
        this.quantity = quantity;
        this.economyPackage = economyPackage;
        this.user = user;

        // Store rows opt out of the inherited offline-overlay setting.
        setShowOverlayWhenOffline(false);
    }

    @Override
    public void setInMiniStore(boolean fromMiniStore) {
        this.inMiniStore = fromMiniStore;
    }

    @Override
    public void setFromInventoryItemType(InventoryItemType type) {
        this.inventoryItemType = type;
    }

    @Override
    public boolean shouldShowFrame() {
        // True for packages that ProfileFrameUtils identifies as profile frames; getProfileFrameId
        // uses the same test.
        return ProfileFrameUtils.isPackageProfileFrame(economyPackage);
    }

    @Override
    public boolean shouldShowNewBadge() {
        return economyPackage.isNew();
    }

    @Override
    public String getProfileFrameId() {
        // For a profile-frame package, the frame id is the first product's identifier. Any other
        // package yields an empty string rather than null.
        return ProfileFrameUtils.isPackageProfileFrame(economyPackage) ? ((Product) economyPackage.products().get(0)).productIdentifier() : "";
    }

    @Override
    public String getProfilePicUrl() {
        return user.getProfilePictureURL();
    }

    @Override
    public String getTileInitial() {
        return user.getTileDisplayLetter();
    }

    @Override
    public abstract void purchase();
}
