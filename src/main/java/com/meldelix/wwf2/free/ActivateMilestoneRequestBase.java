package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$ActivateMilestoneRequest;

/**
 * Holds the values of a {@link XPromoRequestBodyData$ActivateMilestoneRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.network.xpromo only adds its constructor.
 */
public abstract class ActivateMilestoneRequestBase extends XPromoRequestBodyData$ActivateMilestoneRequest {
  private final Long gameId;
  private final Long userId;
  private final String gameName;
  private final String milestoneName;

  protected ActivateMilestoneRequestBase(
      Long gameId,
      Long userId,
      String gameName,
      String milestoneName) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (gameName == null) {
      throw new NullPointerException("Null gameName");
    }
    this.gameName = gameName;
    if (milestoneName == null) {
      throw new NullPointerException("Null milestoneName");
    }
    this.milestoneName = milestoneName;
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
  public String gameName() {
    return gameName;
  }

  @Override
  public String milestoneName() {
    return milestoneName;
  }

  @Override
  public String toString() {
    return "XPromoRequestBodyData$ActivateMilestoneRequest{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "gameName=" + gameName + ", "
        + "milestoneName=" + milestoneName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData$ActivateMilestoneRequest) {
      XPromoRequestBodyData$ActivateMilestoneRequest that = (XPromoRequestBodyData$ActivateMilestoneRequest) o;
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.gameName.equals(that.gameName())
          && this.milestoneName.equals(that.milestoneName());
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
    h ^= this.gameName.hashCode();
    h *= 1000003;
    h ^= this.milestoneName.hashCode();
    return h;
  }
}
