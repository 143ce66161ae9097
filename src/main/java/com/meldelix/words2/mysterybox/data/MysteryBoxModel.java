package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.MysteryBoxModelBuilderImpl;

public abstract class MysteryBoxModel implements IModelObject {

    /**
     * Rows are identified by serverId, so the local primary key is ignored.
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

    public abstract MysteryBoxModel$Builder toBuilder();

    /**
     * Preset defaults are empty strings and false. serverId and packageId get no default and
     * should be set before build().
     */
    public static MysteryBoxModel$Builder builder() {
        return new MysteryBoxModelBuilderImpl()
                .taxonomyClazz("")
                .taxonomyGenus("")
                .isCollected(false)
                .titleOverride("")
                .subtitleOverride("");
    }
}
