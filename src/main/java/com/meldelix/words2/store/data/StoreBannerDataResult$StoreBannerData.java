package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class StoreBannerDataResult$StoreBannerData {

    @SerializedName(value="product_identifier")
    public abstract String productIdentifier();

    /**
     * The primitive boolean here and the int priority below cannot hold null.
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
     * Bound to the "en" key only, so banner language data for other locales is not read into this
     * type.
     */
    @SerializedName("en")
    public abstract StoreBannerDataResult$StoreBannerData$LanguageData languageData();

    public static TypeAdapter<StoreBannerDataResult$StoreBannerData> typeAdapter(Gson gson){
        return new AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(gson);
    }

}
