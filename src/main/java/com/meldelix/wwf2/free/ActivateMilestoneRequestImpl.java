package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.ActivateMilestoneRequest;

/**
 * Value class of {@link XPromoRequestBodyData.ActivateMilestoneRequest}.
 */
public final class ActivateMilestoneRequestImpl extends XPromoRequestBodyData.ActivateMilestoneRequest {
  private final Long gameId;
  private final Long userId;
  private final String milestoneName;
  private final String gameName;

  ActivateMilestoneRequestImpl(
      Long gameId,
      Long userId,
      String milestoneName,
      String gameName) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (milestoneName == null) {
      throw new NullPointerException("Null milestoneName");
    }
    this.milestoneName = milestoneName;
    if (gameName == null) {
      throw new NullPointerException("Null gameName");
    }
    this.gameName = gameName;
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
  public String milestoneName() {
    return milestoneName;
  }

  @Override
  public String gameName() {
    return gameName;
  }

  @Override
  public String toString() {
    return "ActivateMilestoneRequest{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "milestoneName=" + milestoneName + ", "
        + "gameName=" + gameName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.ActivateMilestoneRequest) {
      XPromoRequestBodyData.ActivateMilestoneRequest that = (XPromoRequestBodyData.ActivateMilestoneRequest) o;
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.milestoneName.equals(that.milestoneName())
          && this.gameName.equals(that.gameName());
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
    h ^= this.milestoneName.hashCode();
    h *= 1000003;
    h ^= this.gameName.hashCode();
    return h;
  }

  public static final class Builder extends XPromoRequestBodyData.ActivateMilestoneRequest.Builder {
    private Long gameId;
    private Long userId;
    private String milestoneName;
    private String gameName;

    public Builder() {
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setGameId(Long gameId) {
      if (gameId == null) {
        throw new NullPointerException("Null gameId");
      }
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setUserId(Long userId) {
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setMilestoneName(String milestoneName) {
      if (milestoneName == null) {
        throw new NullPointerException("Null milestoneName");
      }
      this.milestoneName = milestoneName;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setGameName(String gameName) {
      if (gameName == null) {
        throw new NullPointerException("Null gameName");
      }
      this.gameName = gameName;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest build() {
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.milestoneName == null) {
        missing += " milestoneName";
      }
      if (this.gameName == null) {
        missing += " gameName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ActivateMilestoneRequestImpl(
            this.gameId,
            this.userId,
            this.milestoneName,
            this.gameName);
    }
  }
}
