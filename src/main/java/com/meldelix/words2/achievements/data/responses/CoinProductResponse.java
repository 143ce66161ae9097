/*
 * Plain Gson model filled by reflection. When the stored JSON lacks a key, productIdentifier stays
 * null and quantity stays 0.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.annotations.SerializedName;

/**
 * One coin product that a tier grants, read by Gson from the tier's stored reward JSON.
 */
public class CoinProductResponse {
    @SerializedName("product_identifier")
    private String productIdentifier;

    @SerializedName("quantity")
    private long quantity;

    public String productIdentifier() {
        return productIdentifier;
    }

    public long quantity() {
        return quantity;
    }
}
