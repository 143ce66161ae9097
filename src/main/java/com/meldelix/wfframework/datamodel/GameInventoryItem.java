package com.meldelix.wfframework.datamodel;

/**
 * An inventory item that a user has in one game, with the item's type and the platform it was
 * bought on. Game inventory items have no server id, so getServerId gives 0.
 */
public class GameInventoryItem extends WFModelObject {

    private final String productId;
    private final long gameId;
    private final long userId;
    private final String type;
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
