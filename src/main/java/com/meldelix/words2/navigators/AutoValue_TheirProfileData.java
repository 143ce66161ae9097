/*
 * Value class of a user id and a game id, whose equality and hash use both longs.
 */
package com.meldelix.words2.navigators;

/**
 * Value class of {@link TheirProfileData}.
 */
final class AutoValue_TheirProfileData extends TheirProfileData {
  private final long userId;
  private final long gameId;

  AutoValue_TheirProfileData(long userId, long gameId) {
    this.userId = userId;
    this.gameId = gameId;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "TheirProfileData{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TheirProfileData, not only this class, and compares through its getters.
    if (o instanceof TheirProfileData) {
      TheirProfileData that = (TheirProfileData) o;
      return this.gameId == that.gameId() && this.userId == that.userId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each 64-bit long is folded into 32 bits by xoring its high and low halves. For example,
    // gameId 1 folds to 1, so h becomes 1000003 ^ 1 = 1000002.
    h ^= (int) ((gameId >>> 32) ^ gameId);
    h *= 1000003;
    h ^= (int) ((userId >>> 32) ^ userId);
    return h;
  }
}
