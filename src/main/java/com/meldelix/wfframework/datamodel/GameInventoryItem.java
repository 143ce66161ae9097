/*
 * Carries one game-scoped inventory row that Gson maps to and from JSON through the SerializedName
 * keys, while the primary key given to the superclass ties it to its local table row. Every field
 * is final, so an item is replaced rather than edited.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * An inventory item that a user has in one game, with the item's type and the platform it was
 * bought on, under the names the server and the database use. Game inventory items have no
 * server id, so getServerId gives 0.
 */
public class GameInventoryItem extends WFModelObject {

    /**
     * The Java name productId maps to the JSON key "inventory_key". Renaming the field leaves the
     * wire format unchanged, but changing the annotation does not.
     */
    @SerializedName("inventory_key")
    private final String productId;
    @SerializedName("game_id")
    private final long gameId;
    @SerializedName("user_id")
    private final long userId;
    @SerializedName("type")
    private final String type;
    @SerializedName("platform")
    private final String platform;

    public GameInventoryItem(int primaryKey, String productId, long gameId, long userId, String type, String platform) {
        super(primaryKey);
        this.productId = productId;
        this.gameId = gameId;
        this.userId = userId;
        this.type = type;
        this.platform = platform;
    }

    public String getProductId() {
        return productId;
    }

    public long getGameId() {
        return gameId;
    }

    public long getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public long getServerId() {
        return 0;
    }
}
