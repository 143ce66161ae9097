/*
 * Package-private concrete PartialMove built by its Gson adapter. Its constructor passes the type,
 * creation time, id, board checksum and metadata to the base class in that order, with no checks.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseSwapPlusResultPartialMove;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove extends BaseUseSwapPlusResultPartialMove {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(
      final String type,
      final long createdAt,
      final String partialMoveId,
      final int boardChecksum,
      final UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    super(type, createdAt, partialMoveId, boardChecksum, metaData);
  }
}
