/*
 * Package-private concrete UseSwapPlusResult that the Gson adapter instantiates, passing both
 * fields unchanged to its base class.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseSwapPlusResult;

final class AutoValue_UseSwapPlusResult extends BaseUseSwapPlusResult {
  AutoValue_UseSwapPlusResult(String productIdentifier, UseSwapPlusResult.GameData gameData) {
    super(productIdentifier, gameData);
  }
}
