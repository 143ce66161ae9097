package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class StoreBannerDataResult {
    /**
     * The list is read from the JSON key data_v2. Each entry is a StoreBannerData.
     */
    @SerializedName("data_v2")
    public abstract List<StoreBannerDataResult$StoreBannerData> storeBannerData();

    public static TypeAdapter<StoreBannerDataResult> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult$GsonTypeAdapter(gson);
    }
}
