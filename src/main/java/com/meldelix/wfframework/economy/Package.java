/*
 * Describes one store package: its name, identifier, coin cost, sale and new flags, item type,
 * thumbnail, tab placement, priority, products and in-app purchase data. The constructor sets most
 * fields. The localized cost and the validated flag are filled in later through setters. Every
 * getter returns the stored value directly, and isIAP is the only derived check.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;

import java.util.List;

public class Package {
    /**
     * False until setValidated is called. The constructor never sets it.
     */
    private boolean validated;
    /**
     * Not a constructor parameter, so it stays null until setLocalizedCost is called.
     */
    private String localizedCost;
    private String displayName;
    private String packageIdentifier;
    private long coinCost;
    private boolean onSale;
    private boolean isNew;
    private InventoryItemType type;
    /**
     * An Android drawable resource id, not an image.
     */
    @DrawableRes
    private int thumbnailImage;
    private StoreTabEnum tab;
    private StoreSubtab subtab;
    private int storePriority;
    private List<Product> products;
    private String mtxIdentifier;
    private String usdCost;

    public Package(String displayName, String packageIdentifier, long coinCost, boolean onSale, boolean isNew,
                   InventoryItemType type, @DrawableRes int thumbnailImage, StoreTabEnum tab, StoreSubtab subtab, int storePriority,
                   String mtxIdentifier, String usdCost, List<Product> products) {
        this.displayName = displayName;
        this.packageIdentifier = packageIdentifier;
        this.coinCost = coinCost;
        this.onSale = onSale;
        this.isNew = isNew;
        this.type = type;
        this.thumbnailImage = thumbnailImage;
        this.tab = tab;
        this.subtab = subtab;
        this.storePriority = storePriority;
        this.products = products;
        this.mtxIdentifier = mtxIdentifier;
        this.usdCost = usdCost;
    }

    public String displayName() {
        return displayName;
    }

    public String packageIdentifier() {
        return packageIdentifier;
    }

    public long coinCost() {
        return coinCost;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isNew() {
        return isNew;
    }

    public InventoryItemType type() {
        return type;
    }

    /**
     * True only when mtxIdentifier is non-null and non-empty. For example, null or "" give false,
     * and any other string gives true.
     */
    public boolean isIAP() {
        return mtxIdentifier != null && !mtxIdentifier.isEmpty();
    }

    @DrawableRes
    public int thumbnailImage() {
        return thumbnailImage;
    }

    public StoreTabEnum tab() {
        return tab;
    }

    public StoreSubtab subtab() {
        return subtab;
    }

    public int storePriority() {
        return storePriority;
    }

    public List<Product> products() {
        // Returns the stored list itself, so changes made by callers show up in this package.
        return products;
    }

    public String mtxIdentifier() {
        return mtxIdentifier;
    }

    public String localizedCost() {
        return localizedCost;
    }

    public String USDCost() {
        return usdCost;
    }

    public boolean validated() {
        return validated;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPackageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
    }

    public void setCoinCost(long coinCost) {
        this.coinCost = coinCost;
    }

    public void setIsOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setType(InventoryItemType type) {
        this.type = type;
    }

    public void setThumbnailImage(int thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTab(StoreTabEnum tab) {
        this.tab = tab;
    }

    public void setSubtab(StoreSubtab subtab) {
        this.subtab = subtab;
    }

    /**
     * This int overload writes storePriority, while the StoreSubtab overload sets the subtab.
     */
    public void setSubtab(int storePriority) {
        this.storePriority = storePriority;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setMtxIdentifier(String mtxIdentifier) {
        this.mtxIdentifier = mtxIdentifier;
    }

    public void setLocalizedCost(String localizedCost) {
        this.localizedCost = localizedCost;
    }

    public void setUSDCost(String usdCost) {
        this.usdCost = usdCost;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
