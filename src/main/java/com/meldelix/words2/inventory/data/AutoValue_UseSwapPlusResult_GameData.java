/*
 * Package-private concrete GameData built by its Gson adapter. It only forwards the game id and
 * intermediate state to its base class.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseSwapPlusResultGameData;

final class AutoValue_UseSwapPlusResult_GameData extends BaseUseSwapPlusResultGameData {
  AutoValue_UseSwapPlusResult_GameData(
      final long gameId,
      final UseSwapPlusResult.GameData.IntermediateState intermediateState) {
    super(gameId, intermediateState);
  }
}
