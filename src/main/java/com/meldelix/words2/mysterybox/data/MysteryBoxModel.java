/*
 * Abstract value type for a mystery box, read through accessor methods and built through the
 * abstract Builder, whose concrete class is MysteryBoxModelBuilderImpl. builder() pre-fills every
 * field except serverId and packageId. toBuilder starts a builder from an existing model, so a
 * changed copy can be made.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.MysteryBoxModelBuilderImpl;

public abstract class MysteryBoxModel implements IModelObject {

    /**
     * The local primary key is ignored. Storage identifies a model by serverId, kept in the
     * claimable_id column.
     */
    @Override
    public void setPrimaryKey(int primaryKey) {
    }

    @Override
    public abstract long serverId();
    public abstract String packageId();
    public abstract String taxonomyClazz();
    public abstract String taxonomyGenus();
    public abstract boolean isCollected();
    public abstract String titleOverride();
    public abstract String subtitleOverride();

    public abstract MysteryBoxModel.Builder toBuilder();

    /**
     * Text fields start empty and isCollected starts false. For example,
     * builder().serverId(5).packageId("p").build() would carry taxonomyClazz "" and isCollected
     * false.
     */
    public static MysteryBoxModel.Builder builder() {
        return new MysteryBoxModelBuilderImpl()
                .taxonomyClazz("")
                .taxonomyGenus("")
                .isCollected(false)
                .titleOverride("")
                .subtitleOverride("");
    }

    /**
     * Each setter returns the builder, so calls chain up to build().
     */
    public static abstract class Builder {
        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder serverId(long id);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder packageId(String packageId);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder taxonomyClazz(String taxonomyClazz);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder taxonomyGenus(String taxonomyGenus);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder isCollected(boolean collected);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder titleOverride(String titleOverride);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder subtitleOverride(String subtitleOverride);


        public abstract com.meldelix.words2.mysterybox.data.MysteryBoxModel build();
    }
}
