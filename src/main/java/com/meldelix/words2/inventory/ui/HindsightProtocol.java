/*
 * Both calls are keyed by player id, so the setting is held separately for each player.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Lets the game board ask whether Hindsight opens by itself after a player's move.
 */
public interface HindsightProtocol extends IProtocol
{
    void setAutoShowEnabled(long playerId, boolean enable);

    boolean isAutoShowEnabled(long playerId);
}
