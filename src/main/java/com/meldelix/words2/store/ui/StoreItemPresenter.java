/*
 * Holds the display and pricing data for one store item row and answers the view holder's
 * questions about it, leaving purchase to subclasses. The constructor copies the name and icon
 * resources, quantity, cost and package, then reads six bonus tag values (banner and badge text,
 * background and text colors) from the config once, keyed by the package identifier. Later getters
 * return those stored values. Profile frame answers come from the package, and profile picture and
 * tile initial from the user passed in.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

public abstract class StoreItemPresenter<Interactor> extends RecyclerViewPresenter<Interactor> implements StoreItemViewHolder.Presenter
{
    @StringRes int displayStringResId;
    @DrawableRes int iconResId;
    StoreItemCost cost;
    int quantity;
    Package itemPackage;
    boolean inMiniStore;
    InventoryItemType itemType;
    String packageIdentifier;
    StoreView.StoreViewContext storeViewContext;
    private String bannerTagText;
    private String badgeTagText;
    private String bannerBackgroundColor;
    private String badgeBackgroundColor;
    private String bannerTagTextColor;
    private String badgeTagTextColor;
    User user;

    public StoreItemPresenter(@StringRes int displayStringResId,
                              @DrawableRes int iconResId,
                              int quantity, StoreItemCost cost,
                              Package pack, BonusTagEOSConfig bonusTagEOSConfig, User user,
                              Class<? extends ViewHolder> viewHolderClass)
    {
        super(viewHolderClass);
        this.displayStringResId = displayStringResId;
        this.iconResId = iconResId;
        this.cost = cost;
        this.quantity = quantity;
        this.itemPackage = pack;

        // pack and bonusTagEOSConfig must be non-null, and the identifier read here is the key for
        // every bonus tag lookup below.
        this.packageIdentifier = this.itemPackage.packageIdentifier();

        //Configuration for bonus tag and colors
        this.bannerTagText = bonusTagEOSConfig.getBannerTagText(this.packageIdentifier);
        this.badgeTagText = bonusTagEOSConfig.getBadgeTagText(this.packageIdentifier);
        this.bannerBackgroundColor = bonusTagEOSConfig.getBannerTagBackgroundColor(this.packageIdentifier);
        this.badgeBackgroundColor = bonusTagEOSConfig.getBadgeTagBackgroundColor(this.packageIdentifier);
        this.bannerTagTextColor = bonusTagEOSConfig.getBannerTagTextColor(this.packageIdentifier);
        this.badgeTagTextColor = bonusTagEOSConfig.getBadgeTagTextColor(this.packageIdentifier);

        this.user = user;
        // Turns off the base presenter's show-overlay-when-offline option for every store item.
        setShowOverlayWhenOffline(false);
    }


    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int getDisplayStringResId() {
        return displayStringResId;
    }

    @Override
    public StoreItemCost getCost() {
        return cost;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public Package getPackage() {
        return itemPackage;
    }

    @Override
    public void setInMiniStore(boolean inMiniStore) {
        this.inMiniStore = inMiniStore;
    }

    @Override
    public void setFromInventoryItemType(InventoryItemType type) {
        this.itemType = type;
    }

    @Override
    public void setStoreViewContext(StoreView.StoreViewContext storeViewContext) {
        this.storeViewContext = storeViewContext;
    }

    @Override
    public boolean shouldShowFrame() {
        // getProfileFrameId uses the same test, so it returns a product id exactly when this
        // returns true.
        return ProfileFrameUtils.isProfileFrame(itemPackage);
    }

    @Override
    public boolean shouldShowNewBadge() {
        return itemPackage.isNew();
    }

    @Override
    public String getProfileFrameId() {
        if (ProfileFrameUtils.isProfileFrame(itemPackage)) {
          //Assume that the first product in the list is the ProfileFrame we want.
          return itemPackage.products().get(0).productIdentifier();
        } else {
            // Non-frame packages yield the empty string rather than null.
            return "";
        }
    }

    @Override
    public String getProfilePicUrl() {
        // Both user getters read the User given to the constructor, so they reflect that object
        // rather than a fresh lookup.
        return user.getProfilePictureURL();

    }

    @Override
    public String getTileInitial() {
        return user.getTileDisplayLetter();

    }

    @Override
    public String getBannerBackgroundColor() {
        return this.bannerBackgroundColor;
    }

    @Override
    public String getBadgeBackgroundColor() {
        return this.badgeBackgroundColor;
    }

    @Override
    public String getBannerTagText() {
        return this.bannerTagText;
    }

    @Override
    public String getBadgeTagText() {
        return this.badgeTagText;
    }

    @Override
    public String getBannerTagTextColor() {
        return this.bannerTagTextColor;
    }

    @Override
    public String getBadgeTagTextColor() {
        return this.badgeTagTextColor;
    }


    /**
     * Left to subclasses; this base class only supplies display data.
     */
    @Override
    abstract public void purchase();
}
