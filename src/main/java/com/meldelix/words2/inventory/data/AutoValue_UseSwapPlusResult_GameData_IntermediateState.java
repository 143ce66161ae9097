/*
 * Package-private concrete IntermediateState created by its Gson adapter. It passes the move
 * index, user id and partial-move list unchanged to its base class.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseSwapPlusResultIntermediateState;

import java.util.List;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState extends BaseUseSwapPlusResultIntermediateState {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState(
      final int moveIndex,
      final int userId,
      final List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves) {
    super(moveIndex, userId, partialMoves);
  }
}
