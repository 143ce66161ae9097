package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.AcknowledgeMilestoneDataRequest;

/**
 * Value class of {@link XPromoRequestBodyData.AcknowledgeMilestoneDataRequest}.
 */
public final class AcknowledgeMilestoneDataRequestImpl extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest {
  private final Long gameId;
  private final Long userId;
  private final Long milestoneId;

  AcknowledgeMilestoneDataRequestImpl(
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
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.milestoneId.equals(that.milestoneId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.gameId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    h *= 1000003;
    h ^= this.milestoneId.hashCode();
    return h;
  }

  public static final class Builder extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder {
    private Long gameId;
    private Long userId;
    private Long milestoneId;

    public Builder() {
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setGameId(Long gameId) {
      if (gameId == null) {
        throw new NullPointerException("Null gameId");
      }
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setUserId(Long userId) {
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setMilestoneId(Long milestoneId) {
      if (milestoneId == null) {
        throw new NullPointerException("Null milestoneId");
      }
      this.milestoneId = milestoneId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest build() {
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.milestoneId == null) {
        missing += " milestoneId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AcknowledgeMilestoneDataRequestImpl(
            this.gameId,
            this.userId,
            this.milestoneId);
    }
  }
}
