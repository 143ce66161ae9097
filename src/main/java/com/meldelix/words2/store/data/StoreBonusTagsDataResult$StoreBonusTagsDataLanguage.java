package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * There is one accessor per locale key: en, gb, de, fr, it, pt, es. A locale absent from the input
 * leaves its accessor null unless a default was set on the adapter.
 */
public abstract class StoreBonusTagsDataResult$StoreBonusTagsDataLanguage {
    @SerializedName(value="en")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocaleEN();

    /**
     * "gb" is a separate key from "en", and the two are read independently.
     */
    @SerializedName(value="gb")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocaleGB();

    @SerializedName(value="de")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocaleDE();

    @SerializedName(value="fr")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocaleFR();

    @SerializedName(value="it")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocaleIT();

    @SerializedName(value="pt")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocalePT();

    @SerializedName(value="es")
    public abstract StoreBonusTagsDataResult$StoreBonusTagsDataLanguage$TagsLocaleData storeTagStringsLocaleES();

    public static TypeAdapter<StoreBonusTagsDataResult$StoreBonusTagsDataLanguage> typeAdapter(Gson gson){
        return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter(gson);
    }

}
