package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestoneDataRequest;

/**
 * Holds the values of a {@link XPromoRequestBodyData$AcknowledgeMilestoneDataRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.network.xpromo only adds its constructor.
 */
public abstract class AcknowledgeMilestoneDataRequestBase extends XPromoRequestBodyData$AcknowledgeMilestoneDataRequest {
  private final Long gameId;
  private final Long milestoneId;
  private final Long userId;

  protected AcknowledgeMilestoneDataRequestBase(
      Long gameId,
      Long milestoneId,
      Long userId) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (milestoneId == null) {
      throw new NullPointerException("Null milestoneId");
    }
    this.milestoneId = milestoneId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
  }

  @Override
  public Long gameId() {
    return gameId;
  }

  @Override
  public Long milestoneId() {
    return milestoneId;
  }

  @Override
  public Long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "XPromoRequestBodyData$AcknowledgeMilestoneDataRequest{"
        + "gameId=" + gameId + ", "
        + "milestoneId=" + milestoneId + ", "
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData$AcknowledgeMilestoneDataRequest) {
      XPromoRequestBodyData$AcknowledgeMilestoneDataRequest that = (XPromoRequestBodyData$AcknowledgeMilestoneDataRequest) o;
      return this.gameId.equals(that.gameId())
          && this.milestoneId.equals(that.milestoneId())
          && this.userId.equals(that.userId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.gameId.hashCode();
    h *= 1000003;
    h ^= this.milestoneId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    return h;
  }
}
