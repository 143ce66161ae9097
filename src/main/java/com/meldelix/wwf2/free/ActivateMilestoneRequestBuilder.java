package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.xpromo.AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$ActivateMilestoneRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$ActivateMilestoneRequest$Builder;

/**
 * Builder that {@link XPromoRequestBodyData$ActivateMilestoneRequest#builder()} hands out; build() makes the {@link AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest}.
 */
public final class ActivateMilestoneRequestBuilder extends XPromoRequestBodyData$ActivateMilestoneRequest$Builder {
  private Long gameId;
  private Long userId;
  private String gameName;
  private String milestoneName;

  public ActivateMilestoneRequestBuilder() {
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameId(Long gameId) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setUserId(Long userId) {
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameName(String gameName) {
    if (gameName == null) {
      throw new NullPointerException("Null gameName");
    }
    this.gameName = gameName;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setMilestoneName(String milestoneName) {
    if (milestoneName == null) {
      throw new NullPointerException("Null milestoneName");
    }
    this.milestoneName = milestoneName;
    return this;
  }

  @Override
  public XPromoRequestBodyData$ActivateMilestoneRequest build() {
    String missing = "";
    if (this.gameId == null) {
      missing += " gameId";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.gameName == null) {
      missing += " gameName";
    }
    if (this.milestoneName == null) {
      missing += " milestoneName";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
        this.gameId,
        this.userId,
        this.gameName,
        this.milestoneName);
  }
}
