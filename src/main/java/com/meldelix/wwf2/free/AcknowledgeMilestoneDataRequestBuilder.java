package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.xpromo.AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestoneDataRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder;

/**
 * Builder that {@link XPromoRequestBodyData$AcknowledgeMilestoneDataRequest#builder()} hands out; build() makes the {@link AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest}.
 */
public final class AcknowledgeMilestoneDataRequestBuilder extends XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder {
  private Long userId;
  private Long gameId;
  private Long milestoneId;

  public AcknowledgeMilestoneDataRequestBuilder() {
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setUserId(Long userId) {
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setGameId(Long gameId) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setMilestoneId(Long milestoneId) {
    if (milestoneId == null) {
      throw new NullPointerException("Null milestoneId");
    }
    this.milestoneId = milestoneId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest build() {
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.gameId == null) {
      missing += " gameId";
    }
    if (this.milestoneId == null) {
      missing += " milestoneId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
        this.gameId,
        this.milestoneId,
        this.userId);
  }
}
