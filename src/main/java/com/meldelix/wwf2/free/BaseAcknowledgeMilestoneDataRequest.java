/*
 * Holds the three ids of one milestone acknowledgement as a value: gameId, userId and milestoneId,
 * all required. The constructor checks them in that order, and equals, hashCode and toString
 * follow the same order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;

/**
 * Holds the values of a {@link XPromoRequestBodyData.AcknowledgeMilestoneDataRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.xpromo.data only adds its constructor.
 */
public abstract class BaseAcknowledgeMilestoneDataRequest extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest {
  /**
   * The ids are boxed Long, so a caller can pass null, and the constructor rejects it.
   */
  private final Long gameId;
  private final Long userId;
  private final Long milestoneId;

  protected BaseAcknowledgeMilestoneDataRequest(
      Long gameId,
      Long userId,
      Long milestoneId) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (milestoneId == null) {
      throw new NullPointerException("Null milestoneId");
    }
    this.milestoneId = milestoneId;
  }

  @Override
  public Long gameId() {
    return gameId;
  }

  @Override
  public Long userId() {
    return userId;
  }

  @Override
  public Long milestoneId() {
    return milestoneId;
  }

  @Override
  public String toString() {
    return "AcknowledgeMilestoneDataRequest{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "milestoneId=" + milestoneId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.AcknowledgeMilestoneDataRequest) {
      XPromoRequestBodyData.AcknowledgeMilestoneDataRequest that = (XPromoRequestBodyData.AcknowledgeMilestoneDataRequest) o;
      // Uses Long.equals rather than ==, so equal ids match by value even when the boxes are
      // distinct objects outside the small cached range.
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.milestoneId.equals(that.milestoneId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds the high and low 32 bits together. For gameId 5, the first step gives
    // 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.gameId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    h *= 1000003;
    h ^= this.milestoneId.hashCode();
    return h;
  }
}
