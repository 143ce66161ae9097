/*
 * Contract for custom tilesets on the gameboard: a feature switch, the equippable tilesets, and
 * the equipped tileset read and written per game, passed as strings.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Custom tilesets on the gameboard. W3ProtocolProvider registers the implementation in
 * ProtocolMap.
 */
public interface CustomTileProtocol extends IProtocol {
  boolean isCustomTilesFeatureEnabled();

  String getEquippableTilesets();

  String getEquippedTileset(long gameId, long oppId);

  void setEquippedTileset(long gameId, String tileset);
}
