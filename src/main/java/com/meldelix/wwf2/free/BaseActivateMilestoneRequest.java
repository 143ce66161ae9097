/*
 * Carries the game id, user id, milestone name and game name of a milestone-activation request as
 * an immutable value. The constructor rejects a null in any of the four, so the accessors, equals,
 * hashCode and toString all use the fields without null checks.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;

/**
 * Holds the values of a {@link XPromoRequestBodyData.ActivateMilestoneRequest} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.xpromo.data only adds its constructor.
 */
public abstract class BaseActivateMilestoneRequest extends XPromoRequestBodyData.ActivateMilestoneRequest {
  private final Long gameId;
  private final Long userId;
  private final String milestoneName;
  private final String gameName;

  /**
   * Checks run in parameter order, so when several arguments are null the message names the first
   * one; for example, both ids null gives "Null gameId".
   */
  protected BaseActivateMilestoneRequest(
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
      // Accepts any ActivateMilestoneRequest, not only this subclass, and compares through the
      // other's accessors; the Long ids compare by value, so two requests with gameId 7 are equal
      // even when the boxes are distinct objects.
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.milestoneName.equals(that.milestoneName())
          && this.gameName.equals(that.gameName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // matters: swapping the gameId and userId values gives a different hash.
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
}
