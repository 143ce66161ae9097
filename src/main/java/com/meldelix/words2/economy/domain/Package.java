/*
 * Mutable model of one store package. It holds display and placement data, a coin cost, an in-app
 * purchase identifier and the list of products the package contains. The constructor fills the
 * catalogue fields. localizedCost, currencyCode, priceAmount and validated stay at null, null, 0.0
 * and false until their setters are called. thumbnailImageId has no setter, so it is set only
 * through the constructor.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.inventory.data.InventoryItemType;

import java.util.List;

/*
 * A shop package
 */
public class Package
{
    private String displayName;
    private String packageIdentifier;
    private long coinCost;
    private boolean isNew;
    private InventoryItemType type;
    /**
     * Drawable resource id. PackageMapper fills it from PackageThumbnailImage.fromKey, so an
     * unknown image name stores -1.
     */
    private int thumbnailImage;
    /**
     * The raw image name that thumbnailImage was resolved from.
     */
    private String thumbnailImageId;
    private StoreTabEnum tab;
    private StoreSubtab subtab;
    private int storePriority;
    /**
     * A non-empty value here is what makes isIAP return true.
     */
    private String mtxIdentifier;
    private String usdCost;

    private List<Product> products;

    /**
     * This field and the three below are not constructor parameters and are filled in later
     * through their setters.
     */
    private String localizedCost;
    private String currencyCode;
    private double priceAmount;

    private boolean validated;

    public String displayName()
    {
        return displayName;
    }

    public String packageIdentifier()
    {
        return packageIdentifier;
    }

    public long coinCost()
    {
        return coinCost;
    }

    public boolean isNew()
    {
        return isNew;
    }

    public InventoryItemType type()
    {
        return type;
    }

    public boolean isIAP()
    {
        // Null and the empty string both give false, while any other value, even only whitespace,
        // gives true.
        return mtxIdentifier != null && !mtxIdentifier.isEmpty();
    }

    public int thumbnailImage()
    {
        return thumbnailImage;
    }

    public String thumbnailImageId()
    {
        return thumbnailImageId;
    }

    public StoreTabEnum tab()
    {
        return tab;
    }

    public StoreSubtab subtab()
    {
        return subtab;
    }

    public int storePriority()
    {
        return storePriority;
    }

    public List< Product > products()
    {
        // Returns the stored list itself, so a caller that changes it also changes this package.
        return products;
    }

    public String mtxIdentifier()
    {
        return mtxIdentifier;
    }

    public String localizedCost()
    {
        return localizedCost;
    }

    public String USDCost()
    {
        return usdCost;
    }

    public String currencyCode()
    {
        return currencyCode;
    }

    public double priceAmount()
    {
        return priceAmount;
    }

    public boolean validated()
    {
        return validated;
    }

    public String firstProductIdentifier()
    {
        // Throws a NullPointerException if products was never set. An empty list gives "".
        if ( products.isEmpty() ) {
            return "";
        } else {
            return products.get( 0 ).productIdentifier();
        }
    }

    public void setDisplayName( String displayName )
    {
        this.displayName = displayName;
    }

    public void setPackageIdentifier( String packageIdentifier )
    {
        this.packageIdentifier = packageIdentifier;
    }

    public void setCoinCost( long coinCost )
    {
        this.coinCost = coinCost;
    }

    public void setIsNew( boolean isNew )
    {
        this.isNew = isNew;
    }

    public void setType( InventoryItemType type )
    {
        this.type = type;
    }

    public void setThumbnailImage( int thumbnailImage )
    {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTab( StoreTabEnum tab )
    {
        this.tab = tab;
    }

    public void setSubtab( StoreSubtab subtab )
    {
        this.subtab = subtab;
    }

    /**
     * This int overload is the only setter that changes storePriority. It leaves subtab untouched.
     */
    public void setSubtab( int storePriority )
    {
        this.storePriority = storePriority;
    }

    public void setProducts( List< Product > products )
    {
        this.products = products;
    }

    public void setMtxIdentifier( String mtxIdentifier )
    {
        this.mtxIdentifier = mtxIdentifier;
    }

    public void setLocalizedCost( String localizedCost )
    {
        this.localizedCost = localizedCost;
    }

    public void setUSDCost( String st )
    {
        this.usdCost = st;
    }

    public void setCurrencyCode( String currencyCode )
    {
        this.currencyCode = currencyCode;
    }

    public void setPriceAmount( double priceAmount )
    {
        this.priceAmount = priceAmount;
    }

    public void setValidated( boolean validated )
    {
        this.validated = validated;
    }

    /**
     * The products list is kept by reference, not copied.
     */
    public Package( String displayName,
        String packageIdentifier,
        long coinCost,
        boolean isNew,
        InventoryItemType type,
        int thumbnailImage,
        String thumbnailImageId,
        StoreTabEnum tab,
        StoreSubtab subtab,
        int storePriority,
        String mtxIdentifier,
        String usdCost,
        List< Product > products )
    {
        this.displayName = displayName;
        this.packageIdentifier = packageIdentifier;
        this.coinCost = coinCost;
        this.isNew = isNew;
        this.type = type;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailImageId = thumbnailImageId;
        this.tab = tab;
        this.subtab = subtab;
        this.storePriority = storePriority;
        this.products = products;
        this.mtxIdentifier = mtxIdentifier;
        this.usdCost = usdCost;
    }
}
