/*
 * Declares the JSON shape of store banner entries: a result holding a list under data_v2, and
 * entries with product, tab and priority fields plus one language block. Each level has a
 * typeAdapter factory that takes the Gson instance and returns its own adapter for that type.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class StoreBannerDataResult {
    @SerializedName("data_v2")
    public abstract List<StoreBannerDataResult.StoreBannerData> storeBannerData();

    public static TypeAdapter<StoreBannerDataResult> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult$GsonTypeAdapter(gson);
    }

    public static abstract class StoreBannerData {

        @SerializedName(value="product_identifier")
        public abstract String productIdentifier();

        /**
         * Primitive accessors like this one and priority cannot hold null, unlike the String
         * fields.
         */
        @SerializedName("show_to_no_ads")
        public abstract boolean showToNoAds();

        @SerializedName("store_subtab")
        public abstract String storeSubTab();

        @SerializedName("store_tab")
        public abstract String storeTab();

        @SerializedName("priority")
        public abstract int priority();

        @SerializedName("package_identifier")
        public abstract String packageIdentifier();

        /**
         * Only the en key is bound here, so each entry carries a single language block with an
         * image name.
         */
        @SerializedName("en")
        public abstract StoreBannerDataResult.StoreBannerData.LanguageData languageData();

        public static TypeAdapter<StoreBannerDataResult.StoreBannerData> typeAdapter(Gson gson){
            return new AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(gson);
        }

        public static abstract class LanguageData {

            @SerializedName(value="image_name")
            public abstract String imageName();

            public static TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> typeAdapter(Gson gson){
                return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(gson);
            }
        }
    }
}
