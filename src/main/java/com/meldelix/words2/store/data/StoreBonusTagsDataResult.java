/*
 * Declares the JSON shape of store bonus tag styling: four color strings, plus a store_tag_strings
 * block that maps seven locale keys to banner and badge texts. The annotated key names match the
 * literal keys the shown adapters read and write. Each level's typeAdapter factory returns a new
 * adapter built from the given Gson.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class StoreBonusTagsDataResult {
    @SerializedName(value="badge_background_color")
    public abstract String badgeBackgroundColor();

    @SerializedName(value="banner_background_color")
    public abstract String bannerBackgroundColor();

    @SerializedName(value="banner_tag_text_color")
    public abstract String bannerTagTextColor();

    @SerializedName(value="badge_tag_text_color")
    public abstract String badgeTagTextColor();

    @SerializedName(value="store_tag_strings")
    public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings();

    /**
     * Takes the Gson instance and returns a new top-level adapter on each call.
     */
    public static TypeAdapter<StoreBonusTagsDataResult> typeAdapter(Gson gson){
        return new AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter(gson);
    }

    /**
     * Seven accessors, one per locale key; after a read, each may be null when its key was missing
     * or null and no default was set.
     */
    public static abstract class StoreBonusTagsDataLanguage {
        @SerializedName(value="en")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN();

        @SerializedName(value="gb")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB();

        @SerializedName(value="de")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE();

        @SerializedName(value="fr")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR();

        @SerializedName(value="it")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT();

        @SerializedName(value="pt")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT();

        @SerializedName(value="es")
        public abstract StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES();

        /**
         * Each call builds a new adapter, so defaults set on one instance do not carry over to
         * adapters made by another call.
         */
        public static TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage> typeAdapter(Gson gson){
            return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter(gson);
        }

        /**
         * Holds one locale's pair of texts; either may be null after a read under the same
         * missing-or-null rule.
         */
        public static abstract class TagsLocaleData{
            @SerializedName(value="banner_tag_text")
            public abstract String bannerTagText();

            @SerializedName(value="badge_tag_text")
            public abstract String badgeTagText();

            public static TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> typeAdapter(Gson gson){
                return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData$GsonTypeAdapter(gson);
            }
        }
    }
}
