/*
 * Abstract product entry inside a package. Its Gson adapter fills absent or null fields with
 * defaults, so quantity reads 0 unless a default is set.
 */
package com.meldelix.words2.economy.data;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One product of a store package as the server sends it. ProductMapper turns it into a domain
 * Product.
 */
public abstract class ProductEntity {
    @Nullable
    public abstract String productType();

    @Nullable
    public abstract String productIdentifier();

    public abstract int quantity();

    public static TypeAdapter<ProductEntity> typeAdapter(Gson gson) {
        return new AutoValue_ProductEntity$GsonTypeAdapter(gson);
    }
}
