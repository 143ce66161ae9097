package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Banner and badge texts for one locale. Either may be null when the input omits it.
 */
public abstract class StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData{
    @SerializedName(value="banner_tag_text")
    public abstract String bannerTagText();

    @SerializedName(value="badge_tag_text")
    public abstract String badgeTagText();

    public static TypeAdapter<StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData> typeAdapter(Gson gson){
        return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData$GsonTypeAdapter(gson);
    }
}
