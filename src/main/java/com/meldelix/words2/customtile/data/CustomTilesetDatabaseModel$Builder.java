/*
 * Fluent builder contract for CustomTilesetDatabaseModel: each setter takes one field value and
 * returns a builder, so calls chain and finish with build(). The storage class fills every setter
 * this way when loading a row, and the model's withSeen starts from toBuilder() and changes one
 * field.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.JsonObject;

import java.util.List;

public abstract class CustomTilesetDatabaseModel$Builder {
    public abstract CustomTilesetDatabaseModel$Builder serverId(long serverId);
    public abstract CustomTilesetDatabaseModel$Builder tilesetId(String tilesetId);
    public abstract CustomTilesetDatabaseModel$Builder rarity(String rarity);
    public abstract CustomTilesetDatabaseModel$Builder tileRollGroup(String tileRollGroup);
    public abstract CustomTilesetDatabaseModel$Builder collectionTarget(int collectionTarget);
    public abstract CustomTilesetDatabaseModel$Builder name(String name);
    public abstract CustomTilesetDatabaseModel$Builder nameLocalizations(JsonObject nameLocalizations);
    public abstract CustomTilesetDatabaseModel$Builder dooberNameLocalizations(JsonObject dooberNameLocalizations);
    public abstract CustomTilesetDatabaseModel$Builder themeColor(String themeColor);
    public abstract CustomTilesetDatabaseModel$Builder textColor(String textColor);
    public abstract CustomTilesetDatabaseModel$Builder tileColors(List<String> tileColors);
    public abstract CustomTilesetDatabaseModel$Builder tileColorIntervals(List<String> tileColorIntervals);
    public abstract CustomTilesetDatabaseModel$Builder meldTexture(String meldTexture);
    public abstract CustomTilesetDatabaseModel$Builder particleTexture(String particleTexture);
    /**
     * Boxed Boolean, so a model may carry no seen flag at all. The storage treats null differently
     * on insert and on update, so keep it nullable.
     */
    public abstract CustomTilesetDatabaseModel$Builder isSeen(Boolean isSeen);
    public abstract CustomTilesetDatabaseModel build();
}
