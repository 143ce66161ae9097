package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class StoreBannerDataResult$StoreBannerData$LanguageData {

    /**
     * Only the image name is carried per language, as the raw string under image_name.
     */
    @SerializedName(value="image_name")
    public abstract String imageName();

    public static TypeAdapter<StoreBannerDataResult$StoreBannerData$LanguageData> typeAdapter(Gson gson){
        return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(gson);
    }
}
