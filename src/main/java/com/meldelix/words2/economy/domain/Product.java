/*
 * Immutable value of a product with a type, an identifier and a quantity. AutoValue generates the
 * class, and Gson reads it through the generated adapter using the product_type and
 * product_identifier keys.
 */
package com.meldelix.words2.economy.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Product
{
    @SuppressWarnings( "unused" )
    @SerializedName( "product_type" )
    public abstract String productType();

    @SerializedName( "product_identifier" )
    public abstract String productIdentifier();

    public abstract int quantity();

    //region GSON creation
    public static TypeAdapter< Product > typeAdapter( Gson gson )
    {
        return new AutoValue_Product$GsonTypeAdapter( gson );
    }
    //endregion GSON creation

    public static Product create( String productType, String productIdentifier, int quantity )
    {
        // Builds the AutoValue implementation directly. PackageMapper's ProductMapper uses this to
        // convert entities.
        return new AutoValue_Product( productType, productIdentifier, quantity );
    }
}
