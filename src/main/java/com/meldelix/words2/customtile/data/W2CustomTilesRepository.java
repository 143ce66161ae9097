/*
 * Injected singleton for custom tile inventory and display updates. As written,
 * updateTileInventoryFromPurchaseResult hands back the map it receives, and the void methods do
 * nothing with their arguments.
 */
package com.meldelix.words2.customtile.data;

import com.meldelix.words2.economy.domain.Product;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2CustomTilesRepository {
  @Inject
  protected W2CustomTilesRepository() {

  }

  public void updateTileInventoryFromProductGrant(Product product) {

  }

  /**
   * Returns the same map instance, unchanged.
   */
  public Map<String, Integer> updateTileInventoryFromPurchaseResult(Map<String, Integer> customTilesTileSets) {
    return customTilesTileSets;
  }

  public void updateDisplayToggleForCurrentUser(boolean displayCustomTiles) {

  }

  public void persistMetaDatas( List<CustomTilesetMetaDataDatabaseModel> metaDatas) {
  }

}
