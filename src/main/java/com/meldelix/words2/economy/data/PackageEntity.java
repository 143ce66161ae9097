/*
 * Abstract read model of a store package. Nullable accessors mark fields that can be null, while
 * coinCost, isNew and storePriority are primitives that cannot be.
 */
package com.meldelix.words2.economy.data;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A store package as the server sends it. PackageMapper turns it into a domain Package.
 */
public abstract class PackageEntity {
    public abstract long coinCost();

    public abstract boolean isNew();

    @Nullable
    public abstract String packageIdentifier();

    @Nullable
    public abstract String displayName();

    @Nullable
    public abstract List<ProductEntity> products();

    @Nullable
    public abstract String thumbnailImage();

    @Nullable
    public abstract String tab();

    @Nullable
    public abstract String subtab();

    public abstract int storePriority();

    @Nullable
    public abstract String mtxIdentifier();

    @Nullable
    public abstract String usdCost();

    /**
     * Returns a new adapter on each call, bound to the Gson passed in.
     */
    public static TypeAdapter<PackageEntity> typeAdapter(Gson gson) {
        return new AutoValue_PackageEntity$GsonTypeAdapter(gson);
    }
}
