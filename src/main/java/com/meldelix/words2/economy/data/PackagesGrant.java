/*
 * Abstract result of a grant request. EconomyRepository.grantPackage treats a null or empty
 * packageProducts list as a failed grant, and otherwise emits each PackageProduct mapped by
 * PackageMapper.
 */
package com.meldelix.words2.economy.data;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The server's answer to a package grant: the package granted and the products it holds.
 */
public abstract class PackagesGrant {
    @Nullable
    public abstract String rewardPackage();

    @Nullable
    public abstract List<PackageProduct> packageProducts();

    public static TypeAdapter<PackagesGrant> typeAdapter(Gson gson) {
        return new AutoValue_PackagesGrant$GsonTypeAdapter(gson);
    }

    /**
     * One granted product and the quantity granted.
     */
    public abstract static class PackageProduct {
        /**
         * The only primitive field, so a missing quantity cannot read as null.
         */
        public abstract int quantity();

        @Nullable
        public abstract String productName();

        @Nullable
        public abstract String productIdentifier();

        @Nullable
        public abstract String productType();

        /**
         * Kept as the raw string the server sends; nothing here parses it.
         */
        @Nullable
        public abstract String updatedAt();

        public static TypeAdapter<PackageProduct> typeAdapter(Gson gson) {
            return new AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter(gson);
        }
    }
}
