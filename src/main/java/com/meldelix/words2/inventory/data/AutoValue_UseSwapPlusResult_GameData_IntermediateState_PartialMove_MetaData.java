/*
 * Package-private concrete MetaData built by its Gson adapter. It only passes the tile id string
 * to its base class.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseSwapPlusResultPartialMoveMetaData;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData extends BaseUseSwapPlusResultPartialMoveMetaData {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(final String tileIds) {
    super(tileIds);
  }
}
