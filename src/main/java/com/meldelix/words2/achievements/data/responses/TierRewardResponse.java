/*
 * Gson model for reading a tier's stored reward JSON. Only coin_products_granted is read, and it
 * stays null when the key is missing.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rewards of one achievement tier, kept as JSON on the tier row and read back by Gson.
 */
public class TierRewardResponse {
    @SerializedName("coin_products_granted")
    private List<CoinProductResponse> coinProducts;

    public List<CoinProductResponse> coinProducts() {
        return coinProducts;
    }
}
