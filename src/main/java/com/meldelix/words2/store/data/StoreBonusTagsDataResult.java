package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class StoreBonusTagsDataResult {
    /**
     * Colors are kept as raw strings. No format is checked here.
     */
    @SerializedName(value="badge_background_color")
    public abstract String badgeBackgroundColor();

    @SerializedName(value="banner_background_color")
    public abstract String bannerBackgroundColor();

    @SerializedName(value="banner_tag_text_color")
    public abstract String bannerTagTextColor();

    @SerializedName(value="badge_tag_text_color")
    public abstract String badgeTagTextColor();

    /**
     * Per-locale banner and badge texts, keyed by language code under store_tag_strings.
     */
    @SerializedName(value="store_tag_strings")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage storeTagStrings();

    public static TypeAdapter<StoreBonusTagsDataResult> typeAdapter(Gson gson){
        return new AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter(gson);
    }
}
