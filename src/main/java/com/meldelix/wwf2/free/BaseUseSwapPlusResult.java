/*
 * Pairs a product identifier string with the GameData of a swap-plus use and compares instances by
 * both values. Both values are required, and the constructor checks productIdentifier before
 * gameData. equals and hashCode delegate to String and to GameData's own equals and hashCode.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;

/**
 * Holds the values of a {@link UseSwapPlusResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseSwapPlusResult extends UseSwapPlusResult {
  private final String productIdentifier;
  private final UseSwapPlusResult.GameData gameData;

  protected BaseUseSwapPlusResult(
      String productIdentifier,
      UseSwapPlusResult.GameData gameData) {
    // Because this check comes first, a call with both arguments null reports only
    // productIdentifier; gameData is never checked in that case.
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (gameData == null) {
      throw new NullPointerException("Null gameData");
    }
    this.gameData = gameData;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public UseSwapPlusResult.GameData gameData() {
    return gameData;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult{"
        + "productIdentifier=" + productIdentifier + ", "
        + "gameData=" + gameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UseSwapPlusResult, so an instance can equal one from a different subclass that
    // holds equal values.
    if (o instanceof UseSwapPlusResult) {
      UseSwapPlusResult that = (UseSwapPlusResult) o;
      return this.productIdentifier.equals(that.productIdentifier())
          && this.gameData.equals(that.gameData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // productIdentifier is mixed in first and gameData second, following the same order as equals.
    h ^= this.productIdentifier.hashCode();
    h *= 1000003;
    h ^= this.gameData.hashCode();
    return h;
  }
}
