/*
 * Abstract result of a purchase verification. It holds the coin adjustment and resulting balance
 * as longs, plus nullable fields the server may leave out; typeAdapter gives a new Gson adapter
 * per call.
 */
package com.meldelix.words2.economy.data;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The server's answer to a verified purchase: the package bought, the products it granted and
 * the coin balance after it.
 */
public abstract class PackagePurchaseResult {
    public abstract long coinBalanceAdjustment();

    public abstract long coinBalance();

    @Nullable
    public abstract String packageIdentifier();

    public abstract long userId();

    @Nullable
    public abstract List<String> purchasedProductIdentifiers();

    @Nullable
    public abstract String status();

    public static TypeAdapter<PackagePurchaseResult> typeAdapter(Gson gson) {
        return new AutoValue_PackagePurchaseResult$GsonTypeAdapter(gson);
    }
}
