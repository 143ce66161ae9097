/*
 * Provides the builder for an acknowledge-milestone request, which needs a game id, a user id and
 * a milestone id. Setters reject null at once and return the builder for chaining. build then
 * checks that all three were set and passes them, in that order, to the
 * AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;

/**
 * Holds the builder of {@link XPromoRequestBodyData.AcknowledgeMilestoneDataRequest}; it builds the
 * AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest value class.
 */
public final class AcknowledgeMilestoneDataRequestImpl {
  /**
   * The outer class only groups Builder, and its private constructor prevents instances of it.
   */
  private AcknowledgeMilestoneDataRequestImpl() {
  }

  public static final class Builder extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder {
    private Long gameId;
    private Long userId;
    private Long milestoneId;

    public Builder() {
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setGameId(Long gameId) {
      // Passing null fails here with NullPointerException, so a field can be null at build time
      // only if its setter was never called.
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
      // The names of unset properties are collected with a leading space each. Leaving userId and
      // milestoneId unset throws "Missing required properties: userId milestoneId".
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
      return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
            this.gameId,
            this.userId,
            this.milestoneId);
    }
  }
}
